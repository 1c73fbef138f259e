/*
 * Supplies CourseDownLoadActivity with a DaoSession and a NetManager taken from two providers.
 * injectMembers reads each provider once and writes straight into the activity's fields,
 * DaoSession before NetManager. Each static inject method sets exactly one field from a value
 * passed in.
 */
package com.dravadex.yunduoketang.view.activity.newCache;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDownLoadActivity_MembersInjector implements MembersInjector<CourseDownLoadActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public CourseDownLoadActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<CourseDownLoadActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new CourseDownLoadActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(CourseDownLoadActivity instance) {
    // Every call overwrites both fields with fresh get() results, in DaoSession then NetManager
    // order. A failure in the second provider therefore leaves only the first field updated.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(CourseDownLoadActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(CourseDownLoadActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
