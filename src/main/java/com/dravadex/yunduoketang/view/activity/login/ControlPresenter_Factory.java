package com.dravadex.yunduoketang.view.activity.login;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlPresenter_Factory implements Factory<ControlPresenter> {
  private final Provider<NetManager> netManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public ControlPresenter_Factory(
      Provider<NetManager> netManagerProvider, Provider<DaoSession> daoSessionProvider) {
    this.netManagerProvider = netManagerProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ControlPresenter get() {
    return new ControlPresenter(netManagerProvider.get(), daoSessionProvider.get());
  }

  public static ControlPresenter_Factory create(
      Provider<NetManager> netManagerProvider, Provider<DaoSession> daoSessionProvider) {
    return new ControlPresenter_Factory(netManagerProvider, daoSessionProvider);
  }

  public static ControlPresenter newInstance(NetManager netManager, DaoSession daoSession) {
    return new ControlPresenter(netManager, daoSession);
  }
}
