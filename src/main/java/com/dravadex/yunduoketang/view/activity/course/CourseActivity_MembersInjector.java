/*
 * Sets the two injected fields of a CourseActivity from Dagger providers. injectMembers asks each
 * provider for one instance, the network manager first and then the DAO session. It writes each
 * instance straight into the activity's package-visible fields, so those fields must stay
 * non-private and in this package. The static inject methods let a caller set either field on its
 * own.
 */
package com.dravadex.yunduoketang.view.activity.course;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseActivity_MembersInjector implements MembersInjector<CourseActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public CourseActivity_MembersInjector(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<CourseActivity> create(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    return new CourseActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(CourseActivity instance) {
    // Nothing is cached here; whether an instance is shared or new depends on the scope behind
    // each provider.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMNetManager(CourseActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(CourseActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
