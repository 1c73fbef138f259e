/*
 * Fills three fields of a PerfectInfoOldActivity for Dagger: the presenter, the DaoSession and the
 * NetManager. The constructor keeps one provider per field. injectMembers asks each provider for a
 * value and passes it to the matching static inject method, and each of those methods can also be
 * called alone to set one field.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.PerfectInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectInfoOldActivity_MembersInjector implements MembersInjector<PerfectInfoOldActivity> {
  private final Provider<PerfectInfoPresenter> mPresenterProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public PerfectInfoOldActivity_MembersInjector(
      Provider<PerfectInfoPresenter> mPresenterProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<PerfectInfoOldActivity> create(
      Provider<PerfectInfoPresenter> mPresenterProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new PerfectInfoOldActivity_MembersInjector(mPresenterProvider, mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(PerfectInfoOldActivity instance) {
    // Fields are set in the order presenter, DaoSession, NetManager, so a provider that throws
    // leaves the later fields unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  /**
   * Each static setter writes the activity field directly, so these fields cannot be private.
   */
  public static void injectMPresenter(PerfectInfoOldActivity instance,
      PerfectInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDaoSession(PerfectInfoOldActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(PerfectInfoOldActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
