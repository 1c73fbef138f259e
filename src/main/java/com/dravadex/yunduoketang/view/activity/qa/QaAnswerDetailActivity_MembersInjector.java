/*
 * Sets QaAnswerDetailActivity's injected fields from two providers. injectMembers asks each
 * provider once per call and assigns mDaoSession and mNetManager. The static inject methods each
 * set one field from a value the caller already holds. The fields are package-visible, so this
 * class in the same package can write them.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QaAnswerDetailActivity_MembersInjector implements MembersInjector<QaAnswerDetailActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public QaAnswerDetailActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  /**
   * Wraps the providers without calling them; values are fetched only in injectMembers.
   */
  public static MembersInjector<QaAnswerDetailActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new QaAnswerDetailActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(QaAnswerDetailActivity instance) {
    // Provider.get() is called on every injection, so a provider that builds new objects gives
    // each activity its own.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(QaAnswerDetailActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(QaAnswerDetailActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
