/*
 * Dagger members injector that fills the mDaoSession and mNetManager fields of
 * MeetMainTeacherTimeActivity. create wraps two providers. On every call, injectMembers takes one
 * value from each provider and assigns it through the static helpers, which also let a component
 * set the fields directly.
 */
package com.dravadex.yunduoketang.view.activity.course;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetMainTeacherTimeActivity_MembersInjector
    implements MembersInjector<MeetMainTeacherTimeActivity> {
  /**
   * Provider values are fetched at injection time, not when the injector is built.
   */
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public MeetMainTeacherTimeActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<MeetMainTeacherTimeActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new MeetMainTeacherTimeActivity_MembersInjector(
        mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(MeetMainTeacherTimeActivity instance) {
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(
      MeetMainTeacherTimeActivity instance, DaoSession mDaoSession) {
    // Assigns the field directly, so the field must stay non-private and reachable from this
    // package.
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(
      MeetMainTeacherTimeActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
