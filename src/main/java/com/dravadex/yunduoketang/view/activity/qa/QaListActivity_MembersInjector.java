/*
 * Sets a QaListActivity's database session and network manager from two providers. injectMembers
 * takes one value from each provider on every call and hands it to the matching static setter,
 * which writes the field directly. The static setters can also be used alone when only one field
 * needs setting.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QaListActivity_MembersInjector implements MembersInjector<QaListActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public QaListActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<QaListActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new QaListActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(QaListActivity instance) {
    // Each provider is asked again per injection, so instance sharing depends on how the provider
    // was set up.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(QaListActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(QaListActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
