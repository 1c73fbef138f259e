/*
 * Declares the View and Presenter pair for completing profile information. The Presenter declares
 * only the tagged file upload. The View receives a parsed PerfectInfoBean, a raw save response,
 * and upload results as a url plus an InfoUpLoadFileBean.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.view.bean.InfoUpLoadFileBean;
import com.dravadex.yunduoketang.view.bean.PerfectInfoBean;

import java.io.File;

public interface PerfectInfoContract {
    interface View extends BaseView<Presenter>, IProgressDialog {
        void getPerfectInfoData(PerfectInfoBean data);

        void setHttpSaveData(Response<String> response);

        void setHttpUpFileData(String url, InfoUpLoadFileBean infoUpLoadFileBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getHttpUpFile(File file, String tag);
    }
}
