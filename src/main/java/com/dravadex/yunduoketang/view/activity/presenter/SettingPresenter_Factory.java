/*
 * Builds SettingPresenter objects from a NetManager and a DaoSession. The two are fetched from
 * providers on each get() call or passed in directly through newInstance. No instance is kept, so
 * each get() yields a new presenter.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<NetManager> netManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public SettingPresenter_Factory(
      Provider<NetManager> netManagerProvider, Provider<DaoSession> daoSessionProvider) {
    this.netManagerProvider = netManagerProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public SettingPresenter get() {
    // Queries both providers on each call and passes the results in NetManager, DaoSession order
    // to match the constructor.
    return new SettingPresenter(netManagerProvider.get(), daoSessionProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; nothing is fetched until get() is
   * called.
   */
  public static SettingPresenter_Factory create(
      Provider<NetManager> netManagerProvider, Provider<DaoSession> daoSessionProvider) {
    return new SettingPresenter_Factory(netManagerProvider, daoSessionProvider);
  }

  /**
   * Skips the providers when the caller already holds both dependencies.
   */
  public static SettingPresenter newInstance(NetManager netManager, DaoSession daoSession) {
    return new SettingPresenter(netManager, daoSession);
  }
}
