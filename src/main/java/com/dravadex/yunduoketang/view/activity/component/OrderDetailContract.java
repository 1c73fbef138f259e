/*
 * Declares the View and Presenter pair for one order. Loading and cancelling both take the order's
 * int id, the detail comes back as a raw OkGo response, and cancellation is reported by a
 * no-argument call.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;

public interface OrderDetailContract {
    interface View extends BaseView<Presenter>, IProgressDialog {

        void setHttpOrderDetailData(Response<String> response);

        void setHttpCancelOrderData();
    }

    interface Presenter extends BasePresenter<View> {

        void getHttpOrderDetailData(int id);

        void getHttpCancelOrderData(int id);
    }
}
