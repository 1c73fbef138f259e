/*
 * Wraps CourseActivityModule.provideActivity as a Factory. get delegates to the static helper,
 * which returns the stored activity or throws NullPointerException when it is null. The factory
 * keeps no cached instance of its own, so any reuse under MainScope comes from whatever wraps it.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.view.activity.course.CourseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseActivityModule_ProvideActivityFactory
    implements Factory<CourseActivity> {
  private final CourseActivityModule module;

  public CourseActivityModule_ProvideActivityFactory(CourseActivityModule module) {
    this.module = module;
  }

  @Override
  public CourseActivity get() {
    return provideActivity(module);
  }

  public static CourseActivityModule_ProvideActivityFactory create(CourseActivityModule module) {
    return new CourseActivityModule_ProvideActivityFactory(module);
  }

  public static CourseActivity provideActivity(CourseActivityModule module) {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
