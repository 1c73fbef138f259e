/*
 * Fills a CaptureActivity's network manager, database session and ShowPresenter from three Dagger
 * providers. injectMembers fetches each value from its provider and passes it to a matching static
 * setter.
 */
package com.dravadex.yunduoketang.view.activity.home;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.ShowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptureActivity_MembersInjector implements MembersInjector<CaptureActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<ShowPresenter> mPresenterProvider;

  public CaptureActivity_MembersInjector(
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<ShowPresenter> mPresenterProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CaptureActivity> create(
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<ShowPresenter> mPresenterProvider) {
    return new CaptureActivity_MembersInjector(
        mNetManagerProvider, mDaoSessionProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CaptureActivity instance) {
    // Order is network manager, session, then presenter, and each provider is asked again on every
    // call.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Each setter writes one field directly with no null check, and any of them can be called on its
   * own.
   */
  public static void injectMNetManager(CaptureActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(CaptureActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMPresenter(CaptureActivity instance, ShowPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
