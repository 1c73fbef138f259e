/*
 * Dagger members injector that gives MainActivity its DaoSession and NetManager. The constructor
 * and create keep the two providers. injectMembers reads one value from each, DAO session first,
 * and the static methods write them straight into the activity's non-private fields.
 */
package com.dravadex.yunduoketang.view.activity.home;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public MainActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new MainActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  /**
   * Each call takes a new get() from both providers, so their scopes decide whether instances are
   * shared across activities.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(MainActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(MainActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
