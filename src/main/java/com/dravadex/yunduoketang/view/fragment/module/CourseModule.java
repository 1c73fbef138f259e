/*
 * Dagger module built around one CourseFragment, which every provider here hands to the objects it
 * creates. It builds the CoursePresenter from that fragment plus the injected CourseManager and
 * DaoSession. It also builds two CourseSortAdapter bindings that are constructed identically and
 * told apart only by the names "sort" and "course". Under @MainScope each binding is created once
 * per component instance.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.adapter.CourseSortAdapter;
import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.presenter.CoursePresenter;
import com.dravadex.yunduoketang.view.fragment.scope.MainScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class CourseModule {
    /**
     * Set once in the constructor and shared by all three providers, so the presenter and both
     * adapters all talk to the same fragment.
     */
    private CourseFragment mCourseFragment;

    public CourseModule(CourseFragment courseFragment) {
        mCourseFragment = courseFragment;
    }

    @MainScope
    @Provides
    CoursePresenter providePresenter(CourseManager courseManager, DaoSession daoSession) {
        return new CoursePresenter(mCourseFragment, courseManager, daoSession);
    }

    @MainScope
    @Provides
    @Named("sort")
    CourseSortAdapter provideSortAdapter() {
        return new CourseSortAdapter(mCourseFragment);
    }

    @MainScope
    @Provides
    @Named("course")
    CourseSortAdapter provideCourseAdapter() {
        return new CourseSortAdapter(mCourseFragment);
    }
}
