package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.content.Context;

import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;

/**
 * @description：课程包详情
 */
public interface CoursePackageDetailConstract {
    interface View extends BaseView<Presenter>, IProgressDialog {

        /**
         * Gets the loaded package before the access and delete checks run.
         */
        void update(CoursePackageNewBean coursePackageBean);

        /**
         * Gets the package only when it may be shown.
         */
        void fillData(CoursePackageNewBean coursePackageBean);

        void updateCollection(boolean coll);

        void finishActivity();

        /**
         * Null when no contact entry is switched on.
         */
        void setContactUsItemBean(ContactUsBean contactUsBean);

        void noticeError(String msg);

        Context getViewContext();
    }

    interface Presenter extends BasePresenter<View> {
    }
}
