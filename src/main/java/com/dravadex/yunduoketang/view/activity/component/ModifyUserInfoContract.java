/*
 * Declares the View and Presenter pair for editing user information: fetching online data and card
 * types, and uploading a picture by file path. The View gets card types as a parsed CardTypeBean
 * but receives online data and upload results as raw OkGo responses.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.view.bean.CardTypeBean;

public interface ModifyUserInfoContract {
    interface View extends BaseView<Presenter>, IProgressDialog {

        void onLineData(Response<String> response);

        void httpCardType(CardTypeBean bean);

        void uploadPic(Response<String> response);

    }

    interface Presenter extends BasePresenter<View> {

        void getOnline();

        void getUploadPic(String filePath);

        void getHttpCardType();

    }
}
