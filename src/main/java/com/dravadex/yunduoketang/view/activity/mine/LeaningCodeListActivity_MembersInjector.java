/*
 * Dagger members injector for LeaningCodeListActivity. It holds providers for the NetManager and
 * the DaoSession and writes their values straight into the activity's fields.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaningCodeListActivity_MembersInjector implements MembersInjector<LeaningCodeListActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public LeaningCodeListActivity_MembersInjector(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<LeaningCodeListActivity> create(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    return new LeaningCodeListActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(LeaningCodeListActivity instance) {
    // NetManager is set first, then DaoSession; each call asks both providers, even though the
    // list screen's init reads only the DaoSession.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  /**
   * Static setters let a component fill one field on its own; the fields must be reachable from
   * this package.
   */
  public static void injectMNetManager(LeaningCodeListActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(LeaningCodeListActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
