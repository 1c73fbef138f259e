/*
 * Declares the View and Presenter pair that loads work detail and a score and passes both to the
 * View as parsed beans. The detail id is a String, while the score id is a long.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.base.BasePresenter;
import com.dravadex.yunduoketang.base.BaseView;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.view.bean.MyWorkDetailBean;
import com.dravadex.yunduoketang.view.bean.TkGetScoreBean;

public interface MyWorkToExaminationContract {
    interface View extends BaseView<Presenter>, IProgressDialog {

        void setDetailData(MyWorkDetailBean data);

        void setScoreData(TkGetScoreBean data);
    }

    interface Presenter extends BasePresenter<View> {

        void getDetailData(String id);

        void getScore(long id);
    }
}
