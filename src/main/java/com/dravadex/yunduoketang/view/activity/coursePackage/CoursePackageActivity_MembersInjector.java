/*
 * Fills the activity's DaoSession and NetManager fields from two providers given at construction.
 * create() returns the same result as calling the constructor, and injectMembers() writes one
 * value from each provider through the public static setters, which can also set a single field on
 * their own.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePackageActivity_MembersInjector implements MembersInjector<CoursePackageActivity> {

    private final Provider<DaoSession> mDaoSessionProvider;

    private final Provider<NetManager> mNetManagerProvider;

    public CoursePackageActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
        this.mDaoSessionProvider = mDaoSessionProvider;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    public static MembersInjector<CoursePackageActivity> create(Provider<DaoSession> mDaoSessionProvider,
                                                                Provider<NetManager> mNetManagerProvider) {
        return new CoursePackageActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
    }

    @Override
    public void injectMembers(CoursePackageActivity instance) {
        // get() is called on every injection, so each call stores whatever the provider returns at
        // that moment, DaoSession first and then NetManager.
        injectMDaoSession(instance, mDaoSessionProvider.get());
        injectMNetManager(instance, mNetManagerProvider.get());
    }

    public static void injectMDaoSession(CoursePackageActivity instance, DaoSession mDaoSession) {
        instance.mDaoSession = mDaoSession;
    }

    public static void injectMNetManager(CoursePackageActivity instance, NetManager mNetManager) {
        instance.mNetManager = mNetManager;
    }
}
