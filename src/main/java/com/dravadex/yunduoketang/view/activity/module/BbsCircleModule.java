/*
 * Supplies a dependency graph with the question list fragment stored at construction, and with a
 * QaPresenter built from that fragment plus a database session, network manager and circle view
 * that the graph provides.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.component.CircleComponent;
import com.dravadex.yunduoketang.view.activity.presenter.QaPresenter;
import com.dravadex.yunduoketang.view.fragment.home.QaListFragment;

import dagger.Provides;

@dagger.Module
public class BbsCircleModule {
    private QaListFragment circleActivity;

    public BbsCircleModule(QaListFragment circleActivity) {
        this.circleActivity = circleActivity;
    }

    @Provides
    QaListFragment privideCircleActivity() {
        return circleActivity;
    }

    /**
     * Unscoped, so each request builds a fresh QaPresenter; the stored fragment and the injected
     * circle view are both handed to it.
     */
    @Provides
    QaPresenter providePresenter(DaoSession mDaoSession, NetManager mNetManager, CircleComponent.View mCircleActivity) {
        return new QaPresenter(
                mNetManager, mDaoSession, circleActivity
        , mCircleActivity);
    }
}
