/*
 * Fills the DaoSession and NetTikuManager fields of a YdTk2ExamRecordActivity from two Dagger
 * providers. injectMembers asks each provider for a value on every call and hands it to the
 * matching static setter, which writes the activity's field directly. The static setters can also
 * be called on their own to set just one field.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetTikuManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YdTk2ExamRecordActivity_MembersInjector implements MembersInjector<YdTk2ExamRecordActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetTikuManager> mNetManagerProvider;

  public YdTk2ExamRecordActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetTikuManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<YdTk2ExamRecordActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetTikuManager> mNetManagerProvider) {
    return new YdTk2ExamRecordActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(YdTk2ExamRecordActivity instance) {
    // The session is set before the network manager. Each get() may return a new or a shared
    // instance, depending on how the provider is scoped.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(YdTk2ExamRecordActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(YdTk2ExamRecordActivity instance,
      NetTikuManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
