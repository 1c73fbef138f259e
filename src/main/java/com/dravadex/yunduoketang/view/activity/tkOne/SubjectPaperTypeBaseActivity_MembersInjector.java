/*
 * Supplies SubjectPaperTypeBaseActivity with a DaoSession and a NetManager drawn from Providers.
 * injectMembers calls each provider once and writes the results straight into the activity's
 * package-visible fields.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectPaperTypeBaseActivity_MembersInjector
        implements MembersInjector<SubjectPaperTypeBaseActivity> {
    /**
     * Queried again on each injectMembers call rather than cached here.
     */
    private final Provider<DaoSession> mDaoSessionProvider;
    private final Provider<NetManager> mNetManagerProvider;

    public SubjectPaperTypeBaseActivity_MembersInjector(
            Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
        this.mDaoSessionProvider = mDaoSessionProvider;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    public static MembersInjector<SubjectPaperTypeBaseActivity> create(
            Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
        return new SubjectPaperTypeBaseActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
    }

    @Override
    public void injectMembers(SubjectPaperTypeBaseActivity instance) {
        // Order is DaoSession then NetManager; each static helper can also be called alone to set
        // one field.
        injectMDaoSession(instance, mDaoSessionProvider.get());
        injectMNetManager(instance, mNetManagerProvider.get());
    }

    public static void injectMDaoSession(
            SubjectPaperTypeBaseActivity instance, DaoSession mDaoSession) {
        // Direct assignment to the activity's field; a null argument is stored as is.
        instance.mDaoSession = mDaoSession;
    }

    public static void injectMNetManager(
            SubjectPaperTypeBaseActivity instance, NetManager mNetManager) {
        instance.mNetManager = mNetManager;
    }
}
