/*
 * Fills the two @Inject fields of MyOrderActivity from Dagger providers. injectMembers asks each
 * provider for a value, DaoSession first and then NetManager, and the static helpers write each
 * value straight into the activity's field.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderActivity_MembersInjector
    implements MembersInjector<MyOrderActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public MyOrderActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<MyOrderActivity> create(
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new MyOrderActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  /**
   * Each call makes a fresh get() on both providers, so whether an instance is reused depends on
   * the provider's scope.
   */
  @Override
  public void injectMembers(MyOrderActivity instance) {
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(MyOrderActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(MyOrderActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
