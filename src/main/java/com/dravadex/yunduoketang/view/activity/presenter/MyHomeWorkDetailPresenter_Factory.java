/*
 * Dagger factory that builds a MyHomeWorkDetailPresenter from a NetManager and a DaoSession.
 * create() wraps the two providers in a new factory, and get() builds a presenter from them.
 * newInstance() skips the providers and passes ready objects straight to the constructor.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyHomeWorkDetailPresenter_Factory implements Factory<MyHomeWorkDetailPresenter> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public MyHomeWorkDetailPresenter_Factory(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public MyHomeWorkDetailPresenter get() {
    // Both providers are queried on every get() call, and their results go to the constructor in
    // the order NetManager, then DaoSession.
    return new MyHomeWorkDetailPresenter(mNetManagerProvider.get(), mDaoSessionProvider.get());
  }

  public static MyHomeWorkDetailPresenter_Factory create(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    return new MyHomeWorkDetailPresenter_Factory(mNetManagerProvider, mDaoSessionProvider);
  }

  public static MyHomeWorkDetailPresenter newInstance(NetManager mNetManager, DaoSession mDaoSession) {
    return new MyHomeWorkDetailPresenter(mNetManager, mDaoSession);
  }
}
