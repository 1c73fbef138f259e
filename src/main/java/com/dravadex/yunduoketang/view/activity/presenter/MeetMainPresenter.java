/*
 * Presenter for MeetMainActivity that hands its dependencies to BasePresenter and keeps the
 * activity and its Resources; it adds no methods of its own.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.res.Resources;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.course.MeetMainActivity;

public class MeetMainPresenter  extends BasePresenter{
    MeetMainActivity activity;
    Resources res;

    public MeetMainPresenter(NetManager netManager, DaoSession daoSession, MeetMainActivity mActivity) {
        super(netManager,daoSession,mActivity);

        activity = mActivity;
        // Resources are fetched once at construction and reused from this field.
        res = activity.getResources();


    }

}
