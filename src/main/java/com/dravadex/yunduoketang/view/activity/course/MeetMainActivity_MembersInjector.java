/*
 * Sets MeetMainActivity's DaoSession and NetManager fields from two Providers. injectMembers
 * fetches and assigns the session first and the network manager second, and the static setters can
 * set either field alone.
 */
package com.dravadex.yunduoketang.view.activity.course;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetMainActivity_MembersInjector implements MembersInjector<MeetMainActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public MeetMainActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<MeetMainActivity> create(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new MeetMainActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(MeetMainActivity instance) {
    // Each injection asks the providers again, so whether the objects are shared depends on how
    // the providers were bound.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  /**
   * Static so a single field can be set without an injector instance. It writes the field
   * directly, which the shared package permits.
   */
  public static void injectMDaoSession(MeetMainActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(MeetMainActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
