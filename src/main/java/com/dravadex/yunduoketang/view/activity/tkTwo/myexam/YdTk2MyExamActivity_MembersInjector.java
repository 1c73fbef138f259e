/*
 * Fills the two injected fields of YdTk2MyExamActivity, mDaoSession and mNetManager, from the
 * providers given at construction. injectMembers asks each provider for one instance per call. The
 * static helpers assign a given value directly, because the fields are package-visible rather than
 * private.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetTikuManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YdTk2MyExamActivity_MembersInjector implements MembersInjector<YdTk2MyExamActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetTikuManager> mNetManagerProvider;

  public YdTk2MyExamActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetTikuManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<YdTk2MyExamActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetTikuManager> mNetManagerProvider) {
    return new YdTk2MyExamActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(YdTk2MyExamActivity instance) {
    // The providers decide whether repeated injections get the same instance or new ones.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(YdTk2MyExamActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(YdTk2MyExamActivity instance, NetTikuManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
