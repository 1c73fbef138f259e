/*
 * Fills a MeetMainTimeTeacherActivity's database session and network manager fields from two
 * Dagger providers. injectMembers asks each provider for a value on every call, session first, and
 * passes it to a static setter. Each setter can also be called alone to set just its one field.
 */
package com.dravadex.yunduoketang.view.activity.course;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetMainTimeTeacherActivity_MembersInjector implements MembersInjector<MeetMainTimeTeacherActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public MeetMainTimeTeacherActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<MeetMainTimeTeacherActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new MeetMainTimeTeacherActivity_MembersInjector(
        mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(MeetMainTimeTeacherActivity instance) {
    injectMDaoSession(instance, mDaoSessionProvider.get());
    // get() is called again on each injectMembers call, so every injected activity gets whatever
    // its provider returns at that moment.
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(
      MeetMainTimeTeacherActivity instance, DaoSession mDaoSession) {
    // Writes the field directly, so the field must stay visible to this package; the value is not
    // checked for null.
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(
      MeetMainTimeTeacherActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
