/*
 * Implements Dagger's MembersInjector for TopicOptionConfigActivity: injectMembers takes one value
 * from each provider and writes it into the activity's mDaoSession and mNetManager fields.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicOptionConfigActivity_MembersInjector implements MembersInjector<TopicOptionConfigActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public TopicOptionConfigActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<TopicOptionConfigActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new TopicOptionConfigActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(TopicOptionConfigActivity instance) {
    // The providers are asked on every call, so their scoping decides whether the activity gets a
    // shared instance.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  /**
   * Assigns the field directly, which is why the activity's injected fields are package-private
   * rather than private.
   */
  public static void injectMDaoSession(TopicOptionConfigActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(TopicOptionConfigActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
