/*
 * Injects a DaoSession and a NetManager into CacheManageActivity2's fields. injectMembers requests
 * one value from each provider per call, DaoSession first, and assigns each one directly. The
 * static methods assign a single field from a value the caller already has.
 */
package com.dravadex.yunduoketang.view.activity.newCache;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheManageActivity2_MembersInjector implements MembersInjector<CacheManageActivity2> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public CacheManageActivity2_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<CacheManageActivity2> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new CacheManageActivity2_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(CacheManageActivity2 instance) {
    // The fields are written one after the other, so if the NetManager provider throws, the
    // DaoSession field has already been set.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(CacheManageActivity2 instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(CacheManageActivity2 instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
