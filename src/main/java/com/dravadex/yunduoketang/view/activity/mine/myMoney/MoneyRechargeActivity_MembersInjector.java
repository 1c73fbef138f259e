/*
 * Fills MoneyRechargeActivity's injected NetManager and DaoSession fields from the two providers
 * it is built with. injectMembers gets one value from each provider per call and assigns it, while
 * the static inject methods each set a single field directly.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyRechargeActivity_MembersInjector implements MembersInjector<MoneyRechargeActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public MoneyRechargeActivity_MembersInjector(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<MoneyRechargeActivity> create(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    return new MoneyRechargeActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(MoneyRechargeActivity instance) {
    // Each call asks the providers again, so whether the activity gets a shared instance or a new
    // one depends on how the providers were bound.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMNetManager(MoneyRechargeActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(MoneyRechargeActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
