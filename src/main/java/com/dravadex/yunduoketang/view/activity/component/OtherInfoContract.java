/*
 * Declares the View and Presenter pair for the extra-information form: loading the fields,
 * uploading a file under a tag, and posting the edited FieldsBean list back. The upload callback
 * carries the same tag, so the View can match a result to its field.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.view.bean.OtherInfoBean;

import java.io.File;
import java.util.List;

/**
 * @description：其他信息
 */
public interface OtherInfoContract {

    interface View extends BaseView<Presenter>, IProgressDialog {

        void setHttpOtherData(Response<String> response);

        void setHttpUpFileData(Response<String> response, String tag);

        void postHttpInfoData(Response<String> response);
    }

    interface Presenter extends BasePresenter<View> {
        void getHttpOtherInfo();

        void getHttpUpFile(File file, String tag);

        void postHttpInfo(List<OtherInfoBean.FieldsBean> beans);
    }
}
