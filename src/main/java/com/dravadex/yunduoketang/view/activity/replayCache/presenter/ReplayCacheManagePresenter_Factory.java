/*
 * Dagger factory for ReplayCacheManagePresenter. get() asks both providers for a NetManager and a
 * DaoSession on each call and constructs a fresh presenter, so repeated calls never share an
 * instance. create wraps providers into a factory, and newInstance builds a presenter directly
 * from ready values.
 */
package com.dravadex.yunduoketang.view.activity.replayCache.presenter;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ReplayCacheManagePresenter}.
 */
public final class ReplayCacheManagePresenter_Factory implements Factory<ReplayCacheManagePresenter> {
    private final Provider<NetManager> mNetManagerProvider;

    private final Provider<DaoSession> mDaoSessionProvider;

    public ReplayCacheManagePresenter_Factory(
            Provider<NetManager> netManagerProvider,
            Provider<DaoSession> mDaoSessionProvider
    ) {
        this.mNetManagerProvider = netManagerProvider;
        this.mDaoSessionProvider = mDaoSessionProvider;
    }

    @Override
    public ReplayCacheManagePresenter get() {
        // The providers are queried on each call, so the presenter receives whatever DaoSession
        // its provider returns at that moment.
        return new ReplayCacheManagePresenter(mNetManagerProvider.get(), mDaoSessionProvider.get());
    }


    public static ReplayCacheManagePresenter_Factory create(
            Provider<NetManager> netManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
        return new ReplayCacheManagePresenter_Factory(netManagerProvider, mDaoSessionProvider);
    }


    public static ReplayCacheManagePresenter newInstance(NetManager netManager,DaoSession mDaoSession) {
        return new ReplayCacheManagePresenter(netManager,mDaoSession);
    }


}
