/*
 * Dagger factory for OrderDetailPresenter. create() wraps the providers in a new factory, get()
 * reads both providers on every call, and newInstance() passes ready objects straight to the
 * constructor. The order is DaoSession first, then NetManager, to match the constructor. This is
 * the reverse of the order in MyHomeWorkDetailPresenter_Factory.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<NetManager> netManagerProvider;

  public OrderDetailPresenter_Factory(Provider<DaoSession> daoSessionProvider,
      Provider<NetManager> netManagerProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.netManagerProvider = netManagerProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Each get() call builds a new presenter, so no view attached with takeView carries over
    // between instances.
    return new OrderDetailPresenter(daoSessionProvider.get(), netManagerProvider.get());
  }

  public static OrderDetailPresenter_Factory create(Provider<DaoSession> daoSessionProvider,
      Provider<NetManager> netManagerProvider) {
    return new OrderDetailPresenter_Factory(daoSessionProvider, netManagerProvider);
  }

  public static OrderDetailPresenter newInstance(DaoSession daoSession, NetManager netManager) {
    return new OrderDetailPresenter(daoSession, netManager);
  }
}
