/*
 * Fills the two @Inject fields of MyQaActivity from Dagger providers. injectMembers takes
 * NetManager first, then DaoSession. The static helpers assign each value directly to the
 * activity's field, so those fields cannot be private.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyQaActivity_MembersInjector
    implements MembersInjector<MyQaActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public MyQaActivity_MembersInjector(
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<MyQaActivity> create(
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new MyQaActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  /**
   * Each call asks both providers again, so whether an instance is reused depends on their scope.
   */
  @Override
  public void injectMembers(MyQaActivity instance) {
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMNetManager(MyQaActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(MyQaActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
