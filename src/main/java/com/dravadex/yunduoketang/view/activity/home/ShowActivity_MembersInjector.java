/*
 * Fills ShowActivity's three @Inject fields for Dagger. Each provider is stored at construction
 * time, and each get() call is deferred until injectMembers runs. The fields are package-private,
 * which lets the static helpers in this same package assign them directly. The helpers can also
 * set a single field on their own.
 */
package com.dravadex.yunduoketang.view.activity.home;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.ShowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowActivity_MembersInjector implements MembersInjector<ShowActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<ShowPresenter> mPresenterProvider;

  public ShowActivity_MembersInjector(
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<ShowPresenter> mPresenterProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowActivity> create(
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<ShowPresenter> mPresenterProvider) {
    return new ShowActivity_MembersInjector(
        mNetManagerProvider, mDaoSessionProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowActivity instance) {
    // Each provider is asked for its value here, so a scoped or unscoped binding decides whether
    // the activity gets a shared or a new instance.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMNetManager(ShowActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(ShowActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  /**
   * The presenter must be set before ShowActivity.onCreate calls takeView on it, or that call
   * fails on null.
   */
  public static void injectMPresenter(ShowActivity instance, ShowPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
