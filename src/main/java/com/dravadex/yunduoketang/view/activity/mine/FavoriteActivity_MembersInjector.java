/*
 * Fills FavoriteActivity's injected NetManager and DaoSession fields from two providers.
 * injectMembers fetches one instance from each provider and assigns them through the static
 * setters.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteActivity_MembersInjector implements MembersInjector<FavoriteActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public FavoriteActivity_MembersInjector(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<FavoriteActivity> create(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new FavoriteActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(FavoriteActivity instance) {
    // Each injectMembers call asks each provider for a value, so what a call receives depends on
    // how that provider is scoped.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  /**
   * The setters write the fields directly, which is why mNetManager and mDaoSession cannot be
   * private.
   */
  public static void injectMNetManager(FavoriteActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(FavoriteActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
