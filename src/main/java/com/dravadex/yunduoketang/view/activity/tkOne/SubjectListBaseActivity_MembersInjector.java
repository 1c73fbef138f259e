/*
 * Fills SubjectListBaseActivity's injected DaoSession and NetManager fields from their Providers.
 * The DaoSession is set first, then the NetManager, with one get per provider on each
 * injectMembers call.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectListBaseActivity_MembersInjector
        implements MembersInjector<SubjectListBaseActivity> {
    /**
     * Each provider is asked for a value on every injectMembers call.
     */
    private final Provider<DaoSession> mDaoSessionProvider;
    private final Provider<NetManager> mNetManagerProvider;

    public SubjectListBaseActivity_MembersInjector(
            Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
        this.mDaoSessionProvider = mDaoSessionProvider;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    public static MembersInjector<SubjectListBaseActivity> create(
            Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
        return new SubjectListBaseActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
    }

    @Override
    public void injectMembers(SubjectListBaseActivity instance) {
        // Both fields are written, so getDaoSession and getNetManager return injected values once
        // this has run.
        injectMDaoSession(instance, mDaoSessionProvider.get());
        injectMNetManager(instance, mNetManagerProvider.get());
    }

    public static void injectMDaoSession(
            SubjectListBaseActivity instance, DaoSession mDaoSession) {
        // Plain field assignment, which needs this class in the activity's package.
        instance.mDaoSession = mDaoSession;
    }

    public static void injectMNetManager(
            SubjectListBaseActivity instance, NetManager mNetManager) {
        instance.mNetManager = mNetManager;
    }
}
