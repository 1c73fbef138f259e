/*
 * Sets a QaDetailActivity's database session and network manager from two providers. injectMembers
 * asks each provider for a value on every call and passes it to the matching static setter, which
 * writes the activity's package-visible field directly. The static setters can also be called on
 * their own when only one field needs setting.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QaDetailActivity_MembersInjector implements MembersInjector<QaDetailActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public QaDetailActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<QaDetailActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new QaDetailActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(QaDetailActivity instance) {
    // Each provider is asked again on every injection, so whether two activities share one
    // instance depends on how the provider was set up.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(QaDetailActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(QaDetailActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
