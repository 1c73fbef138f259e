/*
 * Builds CourseSortAdapter instances for Dagger. get() pulls a CourseFragment from the provider
 * and passes it to newInstance, so each call returns a new adapter.
 */
package com.dravadex.yunduoketang.view.adapter;

import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseSortAdapter_Factory implements Factory<CourseSortAdapter> {
  private final Provider<CourseFragment> courseFragmentProvider;

  public CourseSortAdapter_Factory(Provider<CourseFragment> courseFragmentProvider) {
    this.courseFragmentProvider = courseFragmentProvider;
  }

  @Override
  public CourseSortAdapter get() {
    // The fragment is fetched from the provider on each call, not cached.
    return newInstance(courseFragmentProvider.get());
  }

  public static CourseSortAdapter_Factory create(
      Provider<CourseFragment> courseFragmentProvider) {
    return new CourseSortAdapter_Factory(courseFragmentProvider);
  }

  public static CourseSortAdapter newInstance(CourseFragment courseFragment) {
    return new CourseSortAdapter(courseFragment);
  }
}
