/*
 * Dagger MembersInjector for QaTagActivity. It keeps one Provider for the DaoSession and one for
 * the NetManager, and injectMembers takes a value from each and writes it straight into the
 * activity's fields, DaoSession first. The static inject methods each set one field, so a caller
 * can fill a single dependency without building the injector.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QaTagActivity_MembersInjector implements MembersInjector<QaTagActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public QaTagActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<QaTagActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new QaTagActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(QaTagActivity instance) {
    // The providers are asked again on every call, so a second injection overwrites both fields
    // with whatever they return at that time.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(QaTagActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(QaTagActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
