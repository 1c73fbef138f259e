/*
 * Supplies the search activity's mDaoSession and mNetManager from two providers, calling get on
 * each for every injectMembers call and assigning the results directly through the static inject
 * methods.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePackageSearchActivity_MembersInjector implements MembersInjector<CoursePackageSearchActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public CoursePackageSearchActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  /**
   * create only wraps the constructor and keeps the same provider order: DaoSession first, then
   * NetManager.
   */
  public static MembersInjector<CoursePackageSearchActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new CoursePackageSearchActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(CoursePackageSearchActivity instance) {
    // Both fields must be set before the activity's initDatas runs, because loadHistoryData
    // queries mDaoSession during onCreate.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(CoursePackageSearchActivity instance,
      DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(CoursePackageSearchActivity instance,
      NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
