/*
 * Presenter for MeetMainTeacherTimeActivity that hands its dependencies to BasePresenter and keeps
 * the activity and its Resources; it adds no methods of its own.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.res.Resources;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.course.MeetMainTeacherTimeActivity;

public class MeetMainTeacherTimePresenter extends BasePresenter {
    MeetMainTeacherTimeActivity activity;
    Resources res;

    public MeetMainTeacherTimePresenter(NetManager netManager, DaoSession daoSession, MeetMainTeacherTimeActivity mActivity) {
        super(netManager,daoSession,mActivity);

        activity = mActivity;
        // Resources are fetched once at construction and reused from this field.
        res = activity.getResources();


    }

}
