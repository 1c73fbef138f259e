/*
 * Dagger factory for SubjectTestPresenter. It holds providers for the activity, the DAO session
 * and the network manager, and asks each of them for a value on every get, so each call builds a
 * new presenter. create only wraps the providers, while newInstance skips them and builds a
 * presenter from values the caller already has.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectTestActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectTestPresenter_Factory implements Factory<SubjectTestPresenter> {
  /**
   * Supplies the SubjectTestActivity that becomes the presenter's first constructor argument.
   */
  private final Provider<SubjectTestActivity> subjectPaperTypeActivityProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<NetManager> netManagerProvider;

  public SubjectTestPresenter_Factory(
      Provider<SubjectTestActivity> subjectPaperTypeActivityProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<NetManager> netManagerProvider) {
    this.subjectPaperTypeActivityProvider = subjectPaperTypeActivityProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.netManagerProvider = netManagerProvider;
  }

  @Override
  public SubjectTestPresenter get() {
    return new SubjectTestPresenter(
        subjectPaperTypeActivityProvider.get(),
        daoSessionProvider.get(),
        netManagerProvider.get());
  }

  public static SubjectTestPresenter_Factory create(
      Provider<SubjectTestActivity> subjectPaperTypeActivityProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<NetManager> netManagerProvider) {
    return new SubjectTestPresenter_Factory(
        subjectPaperTypeActivityProvider, daoSessionProvider, netManagerProvider);
  }

  public static SubjectTestPresenter newInstance(
      SubjectTestActivity subjectPaperTypeActivity, DaoSession daoSession, NetManager netManager) {
    return new SubjectTestPresenter(subjectPaperTypeActivity, daoSession, netManager);
  }
}
