/*
 * Fills MyMoneyActivity's two injected fields. Each instance keeps one Provider per field, and
 * injectMembers asks each provider for a value on every call, assigning NetManager before
 * DaoSession. The static inject methods let a caller set a single field directly, and create is a
 * static factory that calls the constructor.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMoneyActivity_MembersInjector implements MembersInjector<MyMoneyActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public MyMoneyActivity_MembersInjector(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<MyMoneyActivity> create(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    return new MyMoneyActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(MyMoneyActivity instance) {
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the activity's fields are not private and
   * this class shares its package.
   */
  public static void injectMNetManager(MyMoneyActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(MyMoneyActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
