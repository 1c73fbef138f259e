/*
 * Fills the three injected fields of the course package detail activity from providers.
 * injectMembers calls get on each provider for every instance it injects, in the order DaoSession,
 * NetManager, presenter, and passes the results to the static inject methods. Those methods write
 * the fields directly, so the activity's mDaoSession, mNetManager and mPresenter must be visible
 * to this package; create only wraps the constructor.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.CoursePackagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePackageDetailActivity_MembersInjector implements MembersInjector<CoursePackageDetailActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<CoursePackagePresenter> mPresenterProvider;

  public CoursePackageDetailActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<CoursePackagePresenter> mPresenterProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoursePackageDetailActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider,
      Provider<CoursePackagePresenter> mPresenterProvider) {
    return new CoursePackageDetailActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CoursePackageDetailActivity instance) {
    // A new get call is made for every injection, so whether instances are shared between
    // activities is decided by each provider, not here.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMDaoSession(CoursePackageDetailActivity instance,
      DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(CoursePackageDetailActivity instance,
      NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMPresenter(CoursePackageDetailActivity instance,
      CoursePackagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
