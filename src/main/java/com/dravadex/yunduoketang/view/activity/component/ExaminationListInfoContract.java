/*
 * Declares the paged exam-list View and Presenter pair. The clear flag given with a page number
 * also appears in setHttpExamListData, so the View learns which mode each request used.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;

public interface ExaminationListInfoContract {
    interface View extends BaseView<Presenter>, IProgressDialog {

        void setHttpExamListData(Response<String> response,boolean clear);
    }

    interface Presenter extends BasePresenter<View> {
        void getHttpExamListData(int pageNum,boolean clear);
    }
}
