/*
 * Dagger MembersInjector for ReplayCourseDownLoadActivity, holding a NetManager provider and a
 * DaoSession provider. injectMembers takes a value from each, in that order, and assigns the
 * activity's mNetManager and mDaoSession fields directly, so those fields must be visible to this
 * package. The static helpers do the same one field at a time.
 */
package com.dravadex.yunduoketang.view.activity.replayCache;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplayCourseDownLoadActivity_MembersInjector implements MembersInjector<ReplayCourseDownLoadActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public ReplayCourseDownLoadActivity_MembersInjector(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<ReplayCourseDownLoadActivity> create(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    return new ReplayCourseDownLoadActivity_MembersInjector(
        mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(ReplayCourseDownLoadActivity instance) {
    // No value is checked; a null from either provider is stored as is.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMNetManager(
      ReplayCourseDownLoadActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(
      ReplayCourseDownLoadActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
