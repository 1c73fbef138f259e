/*
 * Declares the MVP contract for the replay-cache screen. The presenter loads a course and its
 * playback records and hands both to the view through setHttpListData, or calls errorData on
 * failure. A delete confirmation dialog calls back showDeleteDialogViewState.
 */
package com.dravadex.yunduoketang.view.activity.replayCache.contract;

import android.app.Activity;
import android.content.Context;

import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.database.bean.LivePlayBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;

import java.util.List;

public interface RepalyCacheManageContract {

    interface View extends BaseView<Presenter>, IProgressDialog {

        void showDeleteDialogViewState();

        void noticeError(String msg);

        Activity getActivity();

        /**
         * Supplies the course id the presenter uses to query the locally cached lessons before
         * starting downloads.
         */
        long getCourseID();

        void setHttpListData(List<LivePlayBean> list, CourseBean course);

        void errorData();

    }

    interface Presenter extends BasePresenter<View> {
        void getCourseDetail(long courseid);

        void showDeleteDialog(Context context);
    }
}
