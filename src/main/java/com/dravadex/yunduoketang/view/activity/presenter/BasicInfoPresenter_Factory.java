/*
 * Dagger factory that builds BasicInfoPresenter from providers of NetManager and DaoSession.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicInfoPresenter_Factory implements Factory<BasicInfoPresenter> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public BasicInfoPresenter_Factory(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public BasicInfoPresenter get() {
    // Both providers are asked again on each get, so every presenter gets whatever they supply at
    // that moment.
    return new BasicInfoPresenter(mNetManagerProvider.get(), mDaoSessionProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static BasicInfoPresenter_Factory create(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    return new BasicInfoPresenter_Factory(mNetManagerProvider, mDaoSessionProvider);
  }

  /**
   * Builds a presenter straight from the given objects, with no providers involved.
   */
  public static BasicInfoPresenter newInstance(NetManager netManager, DaoSession daoSession) {
    return new BasicInfoPresenter(netManager, daoSession);
  }
}
