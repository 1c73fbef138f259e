/*
 * Fills ModifyPWdActivity's DaoSession and NetManager fields from their providers. injectMembers
 * calls get() once on each provider per call, DaoSession first, and writes the results straight
 * into the activity. The static methods each perform a single assignment without any provider.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPWdActivity_MembersInjector implements MembersInjector<ModifyPWdActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public ModifyPWdActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<ModifyPWdActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new ModifyPWdActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(ModifyPWdActivity instance) {
    // Calling injectMembers again replaces both fields with whatever the providers return at that
    // time, dropping the earlier references.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(ModifyPWdActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(ModifyPWdActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
