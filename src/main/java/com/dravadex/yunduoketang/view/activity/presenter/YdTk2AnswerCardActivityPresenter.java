/*
 * Presenter for YdTk2AnswerCardActivity that hands its dependencies to BasePresenter and keeps a
 * typed reference to the activity.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2AnswerCardActivity;

public class YdTk2AnswerCardActivityPresenter extends BasePresenter {

    /**
     * Typed reference to the same activity that was passed to BasePresenter.
     */
    private YdTk2AnswerCardActivity activity;

    public YdTk2AnswerCardActivityPresenter(NetManager netManager, DaoSession daoSession,YdTk2AnswerCardActivity activity) {
        super(netManager,daoSession,activity);
        this.activity = activity;
    }


}
