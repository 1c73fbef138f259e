/*
 * Dagger members injector for the course search activity. It keeps providers for the database
 * session and the network manager, and each injectMembers call takes one instance from each and
 * writes them into the activity's fields through the static helpers, with the database session
 * first. The static create factory builds the same injector as the public constructor.
 */
package com.dravadex.yunduoketang.view.activity.course;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseSearchActivity_MembersInjector implements MembersInjector<CourseSearchActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public CourseSearchActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<CourseSearchActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new CourseSearchActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(CourseSearchActivity instance) {
    // The providers are asked again on every call, so whether instances are shared depends on each
    // provider's scope.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(CourseSearchActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(CourseSearchActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
