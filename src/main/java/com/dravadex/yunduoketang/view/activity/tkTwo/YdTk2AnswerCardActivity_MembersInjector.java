/*
 * Fills the two @Inject fields of YdTk2AnswerCardActivity from the providers given at
 * construction. injectMembers asks each provider for a value on every call and assigns it directly
 * to the package-visible field, DaoSession first and then NetManager. The static inject methods
 * let a caller set one field without a provider.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YdTk2AnswerCardActivity_MembersInjector implements MembersInjector<YdTk2AnswerCardActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public YdTk2AnswerCardActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  /**
   * Factory that only forwards both providers to the constructor.
   */
  public static MembersInjector<YdTk2AnswerCardActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new YdTk2AnswerCardActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(YdTk2AnswerCardActivity instance) {
    // get() is called per injection, so whether instances are shared depends on the provider's
    // scope.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(YdTk2AnswerCardActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(YdTk2AnswerCardActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
