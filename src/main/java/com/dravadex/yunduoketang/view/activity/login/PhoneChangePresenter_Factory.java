/*
 * Dagger factory for PhoneChangePresenter: get takes a DaoSession from the provider on each call
 * and builds a new presenter, newInstance builds one from a session passed directly, and create
 * wraps a provider in a new factory.
 */
package com.dravadex.yunduoketang.view.activity.login;

import com.dravadex.yunduoketang.database.dao.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneChangePresenter_Factory implements Factory<PhoneChangePresenter> {
  private final Provider<DaoSession> daoSessionProvider;

  public PhoneChangePresenter_Factory(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public PhoneChangePresenter get() {
    return new PhoneChangePresenter(daoSessionProvider.get());
  }

  public static PhoneChangePresenter_Factory create(Provider<DaoSession> daoSessionProvider) {
    return new PhoneChangePresenter_Factory(daoSessionProvider);
  }

  public static PhoneChangePresenter newInstance(DaoSession daoSession) {
    return new PhoneChangePresenter(daoSession);
  }
}
