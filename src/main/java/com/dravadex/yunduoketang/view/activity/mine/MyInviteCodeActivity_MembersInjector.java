/*
 * Fills MyInviteCodeActivity's DaoSession and NetManager fields from two Dagger providers. create
 * wraps the providers, and injectMembers takes one value from each and stores it through the
 * static setters, DaoSession before NetManager.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInviteCodeActivity_MembersInjector implements MembersInjector<MyInviteCodeActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public MyInviteCodeActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<MyInviteCodeActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new MyInviteCodeActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(MyInviteCodeActivity instance) {
    // The activity's initView passes both fields to MyInviteCodePresenter, so this must run before
    // onCreate reaches initView.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(MyInviteCodeActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(MyInviteCodeActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
