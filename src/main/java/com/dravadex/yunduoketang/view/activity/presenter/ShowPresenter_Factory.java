/*
 * Dagger factory that builds a ShowPresenter from a NetManager and a DaoSession. Each get() call
 * asks both providers for an instance and constructs a new presenter from them.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowPresenter_Factory implements Factory<ShowPresenter> {
  private final Provider<NetManager> netManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public ShowPresenter_Factory(
      Provider<NetManager> netManagerProvider, Provider<DaoSession> daoSessionProvider) {
    this.netManagerProvider = netManagerProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ShowPresenter get() {
    // The providers are queried here, on every call, and not when the factory is created.
    return new ShowPresenter(netManagerProvider.get(), daoSessionProvider.get());
  }

  public static ShowPresenter_Factory create(
      Provider<NetManager> netManagerProvider, Provider<DaoSession> daoSessionProvider) {
    return new ShowPresenter_Factory(netManagerProvider, daoSessionProvider);
  }

  /**
   * Builds a presenter straight from dependencies the caller already holds, with no providers
   * involved.
   */
  public static ShowPresenter newInstance(NetManager netManager, DaoSession daoSession) {
    return new ShowPresenter(netManager, daoSession);
  }
}
