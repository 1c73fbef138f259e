/*
 * Declares the View and Presenter pair for exam sign-up: loading exam data by id, uploading files
 * and pictures, and saving the sign-up body. Results come back to the View as raw OkGo
 * Response<String> objects.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.view.bean.ExaminationInfoSaveBody;

import java.io.File;

public interface ExaminationInfoContract {
    interface View extends BaseView<Presenter>, IProgressDialog {

        void setHttpExamData(Response<String> response);

        void setHttpUpFileData(Response<String> response, String tag, ExaminationInfoSaveBody.ExaminationInfoBody examinationInfoBody);

        void setHttpSignupSaveData(Response<String> response);

        void uploadPic(Response<String> response);
    }

    interface Presenter extends BasePresenter<View> {
        void getHttpExamData(int id);

        void getHttpSignupSave(ExaminationInfoSaveBody examinationInfoSaveBody);

        /**
         * setHttpUpFileData takes the same tag and ExaminationInfoBody types alongside the
         * response, so the View can tie an upload result to the entry it was made for.
         */
        void getHttpUpFile(File file, String tag, ExaminationInfoSaveBody.ExaminationInfoBody examinationInfoBody);

        void getUploadPic(File file);
    }

}
