/*
 * Supplies NewsActivity's NetManager and DaoSession from two providers. create wraps the
 * constructor. injectMembers fetches one value from each provider, net manager first, and the
 * static helpers assign them to the activity's fields, which must be visible from this package.
 */
package com.dravadex.yunduoketang.view.activity.home;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public NewsActivity_MembersInjector(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<NewsActivity> create(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new NewsActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  /**
   * Calls get() again on each injection, so the providers' scopes decide whether instances are
   * shared.
   */
  @Override
  public void injectMembers(NewsActivity instance) {
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMNetManager(NewsActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(NewsActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
