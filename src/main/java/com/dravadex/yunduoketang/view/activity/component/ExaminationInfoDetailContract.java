/*
 * Declares the View and Presenter pair that loads one sign-up's detail by its signupMainId and
 * hands the raw OkGo Response<String> to the View to parse and show.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;

public interface ExaminationInfoDetailContract {
    interface View extends BaseView<Presenter>, IProgressDialog {

        void setHttpDetailData(Response<String> response);
    }

    interface Presenter extends BasePresenter<View> {
        void getHttpDetailData(int signupMainId);
    }
}
