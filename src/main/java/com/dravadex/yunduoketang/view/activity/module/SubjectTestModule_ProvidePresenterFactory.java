/*
 * Produces SubjectTestPresenter instances for injection. get() resolves a DaoSession and then a
 * NetManager from the providers on every call, and hands both to the module's providePresenter.
 * Each call can therefore return a new presenter unless the module keeps one. The static
 * providePresenter runs the same module call for values already in hand.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectTestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubjectTestModule_ProvidePresenterFactory implements Factory<SubjectTestPresenter> {
  private final SubjectTestModule module;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public SubjectTestModule_ProvidePresenterFactory(
      SubjectTestModule module,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.module = module;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public SubjectTestPresenter get() {
    return providePresenter(module, mDaoSessionProvider.get(), mNetManagerProvider.get());
  }

  public static SubjectTestModule_ProvidePresenterFactory create(
      SubjectTestModule module,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new SubjectTestModule_ProvidePresenterFactory(
        module, mDaoSessionProvider, mNetManagerProvider);
  }

  public static SubjectTestPresenter providePresenter(
      SubjectTestModule module, DaoSession mDaoSession, NetManager mNetManager) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(module.providePresenter(mDaoSession, mNetManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
