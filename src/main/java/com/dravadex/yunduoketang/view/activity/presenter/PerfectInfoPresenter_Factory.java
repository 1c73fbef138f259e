/*
 * Builds PerfectInfoPresenter instances for dependency injection. get() asks the two providers for
 * a NetManager and a DaoSession on every call and passes them to the presenter's constructor.
 * create wraps a pair of providers in a factory, and newInstance builds a presenter directly from
 * values already in hand.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 
 * 描述：  完善信息获取
 *
 */

public final class PerfectInfoPresenter_Factory implements Factory<PerfectInfoPresenter> {
    private final Provider<NetManager> mNetManagerProvider;

    private final Provider<DaoSession> mDaoSessionProvider;

    public PerfectInfoPresenter_Factory(
            Provider<NetManager> mNetManagerProvider,
            Provider<DaoSession> mDaoSessionProvider) {
        this.mNetManagerProvider = mNetManagerProvider;
        this.mDaoSessionProvider = mDaoSessionProvider;
    }

    @Override
    public PerfectInfoPresenter get() {
        // The presenter's constructor is package-private, so this factory can only construct it
        // while it stays in the same package. Each get() returns a new presenter.
        return
                new PerfectInfoPresenter(
                        mNetManagerProvider.get(),
                        mDaoSessionProvider.get());
    }

    public static PerfectInfoPresenter_Factory create(
            Provider<NetManager> mNetManagerProvider,
            Provider<DaoSession> mDaoSessionProvider) {
        return new PerfectInfoPresenter_Factory(mNetManagerProvider, mDaoSessionProvider);
    }

    /**
     * Proxies {@link PerfectInfoPresenter}
     */
    public static PerfectInfoPresenter newInstance(
            NetManager netManager, DaoSession daoSession) {
        return new PerfectInfoPresenter(netManager, daoSession);
    }
}
