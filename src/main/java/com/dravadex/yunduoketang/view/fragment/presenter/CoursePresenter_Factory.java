/*
 * Dagger factory that builds CoursePresenter from three providers: one for CourseFragment, one for
 * CourseManager and one for DaoSession.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  private final Provider<CourseFragment> courseFragmentProvider;

  private final Provider<CourseManager> courseManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public CoursePresenter_Factory(
      Provider<CourseFragment> courseFragmentProvider,
      Provider<CourseManager> courseManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.courseFragmentProvider = courseFragmentProvider;
    this.courseManagerProvider = courseManagerProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public CoursePresenter get() {
    return new CoursePresenter(
        courseFragmentProvider.get(), courseManagerProvider.get(), daoSessionProvider.get());
  }

  /**
   * Wraps the three providers in a new factory without calling them yet.
   */
  public static CoursePresenter_Factory create(
      Provider<CourseFragment> courseFragmentProvider,
      Provider<CourseManager> courseManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new CoursePresenter_Factory(
        courseFragmentProvider, courseManagerProvider, daoSessionProvider);
  }

  /**
   * Skips the providers and builds a presenter from instances that are already in hand.
   */
  public static CoursePresenter newInstance(
      CourseFragment courseFragment, CourseManager courseManager, DaoSession daoSession) {
    return new CoursePresenter(courseFragment, courseManager, daoSession);
  }
}
