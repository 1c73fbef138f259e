package com.dravadex.yunduoketang.view.fragment.component;

import com.dravadex.yunduoketang.view.adapter.CourseSortAdapter;
import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule;
import com.dravadex.yunduoketang.view.fragment.scope.MainScope;

import dagger.Subcomponent;

import javax.inject.Named;

/**
 * Fragment-level subcomponent for the course list. The two adapters share a type and are told
 * apart by name.
 */
@MainScope
@Subcomponent(modules = CourseModule.class)
public interface CourseComponent {
    void inject(CourseFragment fragment);

    @Named("sort")
    CourseSortAdapter provideSortAdapter();

    @Named("course")
    CourseSortAdapter provideCourseAdapter();
}
