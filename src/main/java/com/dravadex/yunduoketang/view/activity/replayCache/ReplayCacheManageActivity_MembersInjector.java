/*
 * Sets the three injected members of ReplayCacheManageActivity (presenter, mDaoSession and
 * mNetManager) from providers given at construction. injectMembers asks each provider for a value
 * in a fixed order and writes it through the static inject methods, which can also be called on
 * their own. create is a factory that does the same as the constructor.
 */
package com.dravadex.yunduoketang.view.activity.replayCache;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.replayCache.presenter.ReplayCacheManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplayCacheManageActivity_MembersInjector implements MembersInjector<ReplayCacheManageActivity> {
  private final Provider<ReplayCacheManagePresenter> presenterProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public ReplayCacheManageActivity_MembersInjector(
      Provider<ReplayCacheManagePresenter> presenterProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<ReplayCacheManageActivity> create(
      Provider<ReplayCacheManagePresenter> presenterProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new ReplayCacheManageActivity_MembersInjector(
        presenterProvider, mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(ReplayCacheManageActivity instance) {
    // Each call takes a new get() from every provider. Whether that yields a fresh or a shared
    // object depends on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's field must stay non-private and in this package.
   */
  public static void injectPresenter(
      ReplayCacheManageActivity instance, ReplayCacheManagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMDaoSession(
      ReplayCacheManageActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(
      ReplayCacheManageActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
