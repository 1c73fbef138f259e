/*
 * Supplies ModifyUserInfoPresenter instances to the dependency graph. get() pulls a NetManager and
 * a DaoSession from the two providers and builds a new presenter on every call. create wraps the
 * providers in a factory, and newInstance builds a presenter directly from ready values without
 * providers.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyUserInfoPresenter_Factory implements Factory<ModifyUserInfoPresenter> {
  private final Provider<NetManager> netManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public ModifyUserInfoPresenter_Factory(
      Provider<NetManager> netManagerProvider, Provider<DaoSession> daoSessionProvider) {
    this.netManagerProvider = netManagerProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ModifyUserInfoPresenter get() {
    // The providers are read on each call, so whether the dependencies are shared is decided by
    // the providers, not by this factory.
    return new ModifyUserInfoPresenter(netManagerProvider.get(), daoSessionProvider.get());
  }

  public static ModifyUserInfoPresenter_Factory create(
      Provider<NetManager> netManagerProvider, Provider<DaoSession> daoSessionProvider) {
    return new ModifyUserInfoPresenter_Factory(netManagerProvider, daoSessionProvider);
  }

  public static ModifyUserInfoPresenter newInstance(
      NetManager netManager, DaoSession daoSession) {
    return new ModifyUserInfoPresenter(netManager, daoSession);
  }
}
