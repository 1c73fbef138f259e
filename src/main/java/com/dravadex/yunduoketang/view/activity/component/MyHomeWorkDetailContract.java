/*
 * Declares the View and Presenter pair for a homework detail screen. It covers loading plan and
 * student homework detail, fetching upload configuration, compressing and uploading picked images,
 * checking and submitting work, and getting download paths and previews. Unlike most contracts
 * here, the View receives parsed beans rather than raw responses. It also gets flags such as
 * canBeUploadFile and a noticeError message callback.
 */
package com.dravadex.yunduoketang.view.activity.component;

import android.content.Context;

import com.obnolia.imagepicker.bean.MediaFile;
import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.response.bean.WorkVideoPreBean;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter.UploadBean;
import com.dravadex.yunduoketang.view.bean.MyWorkDetailBean;
import com.dravadex.yunduoketang.view.bean.WorkDetailResBean;
import com.dravadex.yunduoketang.view.bean.WorkDownLoadPathBean;
import com.dravadex.yunduoketang.view.bean.WorkPreViewBean;
import com.dravadex.yunduoketang.view.bean.WorkSubmitBody;

import java.util.List;

public interface MyHomeWorkDetailContract {

    interface View extends BaseView<Presenter>, IProgressDialog {

        void setDetailData(MyWorkDetailBean data);

        void setUploadSuccess(UploadBean bean);

        void setStuHomeworkDetail(WorkDetailResBean bean);

        void canBeUploadFile(boolean sure);

        void setSubmitHomework();

        void toFinishPage();

        void setDownLoadPath(WorkDownLoadPathBean bean);

        /**
         * The View receives a mediaType with the preview bean, the same kind of value getPreview
         * takes, so it knows which media the preview is for.
         */
        void setPreview(WorkPreViewBean previewBean,String mediaType);

        void playAudio(WorkVideoPreBean previewBean, int position);

        void noticeError(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getDetailData(String planId);

        void getUploadConfig(String businessCode);

        void getStuHomeworkDetail(String stuHomeworkId);

        void getCheckCanSubmitHomework(WorkSubmitBody workSubmitBody);

        void getDownLoadPath(String stuHomeworkId,String zipType);

        void getPreview(String keyId,String mediaType);

        /**
         * Needs a Context as well as the picked MediaFile list, so callers must pass one that is
         * still valid.
         */
        void compressAndUploadImage(Context mContext, List<MediaFile>list);

        void getHttpCCUpload(String cc_original,String cc_ctx, String mediaType,String cc_fileName);
    }
}
