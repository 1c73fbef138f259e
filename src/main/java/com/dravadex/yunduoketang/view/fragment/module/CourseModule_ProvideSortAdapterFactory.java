/*
 * Dagger factory for the "sort" CourseSortAdapter. It delegates each get() to
 * CourseModule.provideSortAdapter, which creates a new adapter per call. A null return is rejected
 * by checkNotNull with a NullPointerException.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.view.adapter.CourseSortAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseModule_ProvideSortAdapterFactory implements Factory<CourseSortAdapter> {
  private final CourseModule module;

  public CourseModule_ProvideSortAdapterFactory(CourseModule module) {
    this.module = module;
  }

  @Override
  public CourseSortAdapter get() {
    return provideSortAdapter(module);
  }

  public static CourseModule_ProvideSortAdapterFactory create(CourseModule module) {
    return new CourseModule_ProvideSortAdapterFactory(module);
  }

  public static CourseSortAdapter provideSortAdapter(CourseModule module) {
    return Preconditions.checkNotNull(module.provideSortAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
