/*
 * Sets a CityListSelectActivity's mDaoSession and netManager fields from two providers, calling
 * get() on each provider once per injectMembers call, with the DAO session set before the network
 * manager.
 */
package com.dravadex.yunduoketang.view.activity.home;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityListSelectActivity_MembersInjector implements MembersInjector<CityListSelectActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> netManagerProvider;

  public CityListSelectActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> netManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.netManagerProvider = netManagerProvider;
  }

  public static MembersInjector<CityListSelectActivity> create(Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> netManagerProvider) {
    return new CityListSelectActivity_MembersInjector(mDaoSessionProvider, netManagerProvider);
  }

  @Override
  public void injectMembers(CityListSelectActivity instance) {
    // Each call fetches new values from the providers and overwrites whatever the activity already
    // held in these fields.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectNetManager(instance, netManagerProvider.get());
  }

  /**
   * The static setters skip the providers entirely, so a caller holding a ready value can assign
   * one field on its own.
   */
  public static void injectMDaoSession(CityListSelectActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectNetManager(CityListSelectActivity instance, NetManager netManager) {
    instance.netManager = netManager;
  }
}
