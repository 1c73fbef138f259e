/*
 * Dagger members injector for ModifyUserInfoActivity. It keeps providers for the presenter, the
 * DaoSession and the NetManager, and injectMembers fills the matching fields of a given activity.
 * Static per-field setters allow one field to be set without an injector instance.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.ModifyUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyUserInfoActivity_MembersInjector implements MembersInjector<ModifyUserInfoActivity> {
  private final Provider<ModifyUserInfoPresenter> mPresenterProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  /**
   * The constructor and create take the providers in the same order (presenter, DaoSession,
   * NetManager), so callers must pass them in that order.
   */
  public ModifyUserInfoActivity_MembersInjector(
      Provider<ModifyUserInfoPresenter> mPresenterProvider,
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<ModifyUserInfoActivity> create(
      Provider<ModifyUserInfoPresenter> mPresenterProvider,
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new ModifyUserInfoActivity_MembersInjector(mPresenterProvider, mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(ModifyUserInfoActivity instance) {
    // Fields are set in a fixed order, presenter first, each with the value its provider returns
    // on this call.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  /**
   * Direct field writes mean mPresenter, mDaoSession and mNetManager on the activity cannot be
   * private.
   */
  public static void injectMPresenter(ModifyUserInfoActivity instance,
      ModifyUserInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDaoSession(ModifyUserInfoActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(ModifyUserInfoActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
