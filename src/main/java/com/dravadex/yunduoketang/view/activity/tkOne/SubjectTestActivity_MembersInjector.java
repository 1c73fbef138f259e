/*
 * Dagger MembersInjector for SubjectTestActivity. It keeps providers for the presenter, the
 * NetManager and the DaoSession, and writes one value from each into the activity's fields.
 * injectMembers fills them in that order, presenter first. The static inject methods let a caller
 * set any single field without an injector instance. Fields are assigned directly, so they must
 * stay visible to this package.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectTestActivity_MembersInjector implements MembersInjector<SubjectTestActivity> {
  private final Provider<SubjectTestPresenter> mPresenterProvider;

  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public SubjectTestActivity_MembersInjector(
      Provider<SubjectTestPresenter> mPresenterProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<SubjectTestActivity> create(
      Provider<SubjectTestPresenter> mPresenterProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new SubjectTestActivity_MembersInjector(
        mPresenterProvider, mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(SubjectTestActivity instance) {
    // The providers are asked on each call, so injecting the same activity twice replaces all
    // three fields with what the providers return at that time.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMPresenter(
      SubjectTestActivity instance, SubjectTestPresenter mPresenter) {
    // No value is checked; a null from the provider is stored as is.
    instance.mPresenter = mPresenter;
  }

  public static void injectMNetManager(SubjectTestActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(SubjectTestActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
