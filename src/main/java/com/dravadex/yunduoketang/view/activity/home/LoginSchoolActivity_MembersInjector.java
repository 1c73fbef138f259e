/*
 * Fills LoginSchoolActivity's three injected fields from Dagger providers. create and the
 * constructor only store the providers. injectMembers takes one value from each provider in order
 * (net manager, DAO session, presenter). The static inject methods assign straight to the
 * activity's non-private fields, which is why those fields cannot be private.
 */
package com.dravadex.yunduoketang.view.activity.home;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.ShowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSchoolActivity_MembersInjector implements MembersInjector<LoginSchoolActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<ShowPresenter> mPresenterProvider;

  public LoginSchoolActivity_MembersInjector(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider, Provider<ShowPresenter> mPresenterProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginSchoolActivity> create(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider, Provider<ShowPresenter> mPresenterProvider) {
    return new LoginSchoolActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider, mPresenterProvider);
  }

  /**
   * Each call asks every provider again, so the provider's scope decides whether a fresh presenter
   * or a shared one is assigned.
   */
  @Override
  public void injectMembers(LoginSchoolActivity instance) {
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMNetManager(LoginSchoolActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(LoginSchoolActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMPresenter(LoginSchoolActivity instance, ShowPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
