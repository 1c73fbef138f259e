package com.dravadex.yunduoketang.view.activity.login;

import com.dravadex.yunduoketang.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControlActivity_MembersInjector implements MembersInjector<ControlActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<ControlPresenter> mPresenterProvider;

  public ControlActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<ControlPresenter> mPresenterProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ControlActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<ControlPresenter> mPresenterProvider) {
    return new ControlActivity_MembersInjector(mDaoSessionProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ControlActivity instance) {
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMDaoSession(ControlActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMPresenter(ControlActivity instance, ControlPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
