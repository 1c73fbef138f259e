/*
 * Dagger member injector that copies a DaoSession from its provider into
 * DevelopSettingActivity.mDaoSession, which is why that field cannot be private. Each
 * injectMembers call asks the provider once.
 */
package com.dravadex.yunduoketang.view.activity.home;

import com.dravadex.yunduoketang.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevelopSettingActivity_MembersInjector implements MembersInjector<DevelopSettingActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  public DevelopSettingActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<DevelopSettingActivity> create(Provider<DaoSession> mDaoSessionProvider) {
    return new DevelopSettingActivity_MembersInjector(mDaoSessionProvider);
  }

  @Override
  public void injectMembers(DevelopSettingActivity instance) {
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  /**
   * Static entry point that callers already holding a session can use without going through a
   * provider.
   */
  public static void injectMDaoSession(DevelopSettingActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
