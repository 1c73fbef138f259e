/*
 * Declares the View and Presenter pair for reading and updating contact information. The Presenter
 * methods take plain arguments, and the View's callbacks receive the raw OkGo responses, so
 * parsing the body is left to the View.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;

public interface ContactInfoContract {
    interface View extends BaseView<Presenter>, IProgressDialog {

        void setHttpContactInfoData(Response<String> response);

        void setHttpUpContactInfoData(Response<String> response);

    }

    interface Presenter extends BasePresenter<View> {

        void getHttpContactInfoData();

        void getHttpUpContactInfoData(String relationship,String phone);
    }
}
