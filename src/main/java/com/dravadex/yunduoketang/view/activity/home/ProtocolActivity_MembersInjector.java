/*
 * Fills a ProtocolActivity's database session, network manager and presenter from three Dagger
 * providers. injectMembers fetches each value on every call and passes it to a matching static
 * setter, which can also be used alone.
 */
package com.dravadex.yunduoketang.view.activity.home;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.ProtocolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProtocolActivity_MembersInjector implements MembersInjector<ProtocolActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<ProtocolPresenter> presenterProvider;

  public ProtocolActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<ProtocolPresenter> presenterProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProtocolActivity> create(
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<ProtocolPresenter> presenterProvider) {
    return new ProtocolActivity_MembersInjector(
        mDaoSessionProvider, mNetManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProtocolActivity instance) {
    // Order is session, network manager, then presenter; each provider is asked again for each
    // injected activity.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMDaoSession(ProtocolActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(ProtocolActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectPresenter(ProtocolActivity instance, ProtocolPresenter presenter) {
    // A direct field write without a null check, so the field must stay visible to this package.
    instance.presenter = presenter;
  }
}
