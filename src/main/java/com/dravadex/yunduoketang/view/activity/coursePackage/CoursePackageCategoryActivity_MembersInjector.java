/*
 * Fills the category activity's DaoSession and NetManager fields from providers held since
 * construction. create() is a factory with the same result as the constructor. injectMembers()
 * takes one value from each provider on every call and assigns both through the static setters,
 * which are public so a single field can also be set directly. The activity reads mNetManager in
 * getTypeList(), so this must complete before initView() runs.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePackageCategoryActivity_MembersInjector implements MembersInjector<CoursePackageCategoryActivity> {

    private final Provider<DaoSession> mDaoSessionProvider;

    private final Provider<NetManager> mNetManagerProvider;

    public CoursePackageCategoryActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
                                                         Provider<NetManager> mNetManagerProvider) {
        this.mDaoSessionProvider = mDaoSessionProvider;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    public static MembersInjector<CoursePackageCategoryActivity> create(
            Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
        return new CoursePackageCategoryActivity_MembersInjector(
                mDaoSessionProvider, mNetManagerProvider);
    }

    @Override
    public void injectMembers(CoursePackageCategoryActivity instance) {
        // Each call asks the providers again, so repeated injection may assign different
        // instances, depending on the provider.
        injectMDaoSession(instance, mDaoSessionProvider.get());
        injectMNetManager(instance, mNetManagerProvider.get());
    }

    public static void injectMDaoSession(
            CoursePackageCategoryActivity instance, DaoSession mDaoSession) {
        instance.mDaoSession = mDaoSession;
    }

    public static void injectMNetManager(
            CoursePackageCategoryActivity instance, NetManager mNetManager) {
        instance.mNetManager = mNetManager;
    }
}
