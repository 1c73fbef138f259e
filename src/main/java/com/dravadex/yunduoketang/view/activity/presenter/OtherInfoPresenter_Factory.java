/*
 * Builds OtherInfoPresenter instances for dependency injection. get() asks the two providers for a
 * NetManager and a DaoSession on every call and passes them to the presenter's constructor. create
 * wraps a pair of providers in a factory, and newInstance builds a presenter directly from values
 * already in hand.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 
 * 描述：  其他信息 Presenter获取
 *
 */

public final class OtherInfoPresenter_Factory implements Factory<OtherInfoPresenter> {
    private final Provider<NetManager> mNetManagerProvider;

    private final Provider<DaoSession> mDaoSessionProvider;

    public OtherInfoPresenter_Factory(
            Provider<NetManager> mNetManagerProvider,
            Provider<DaoSession> mDaoSessionProvider) {
        this.mNetManagerProvider = mNetManagerProvider;
        this.mDaoSessionProvider = mDaoSessionProvider;
    }

    @Override
    public OtherInfoPresenter get() {
        // The providers are queried on each get(). Whether two presenters share the same
        // NetManager or DaoSession therefore depends only on how those providers are scoped.
        return new OtherInfoPresenter(mNetManagerProvider.get(), mDaoSessionProvider.get());
    }

    public static OtherInfoPresenter_Factory create(
            Provider<NetManager> mNetManagerProvider,
            Provider<DaoSession> mDaoSessionProvider) {
        return new OtherInfoPresenter_Factory(mNetManagerProvider, mDaoSessionProvider);
    }

    /**
     * Proxies {@link OtherInfoPresenter}
     */
    public static OtherInfoPresenter newInstance(NetManager netManager,
                                                 DaoSession daoSession) {
        return new OtherInfoPresenter(netManager, daoSession);
    }
}
