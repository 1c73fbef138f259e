/*
 * Exposes the CourseActivity passed to the constructor as a graph binding, so components built
 * with this module can inject the very activity that created them.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.view.activity.course.CourseActivity;
import com.dravadex.yunduoketang.view.fragment.scope.MainScope;

import dagger.Provides;

@dagger.Module
public class CourseActivityModule {
    CourseActivity mMainActivity;

    public CourseActivityModule(CourseActivity mMainActivity) {
        this.mMainActivity = mMainActivity;
    }

    @MainScope
    @Provides
    public CourseActivity provideActivity() {
        return mMainActivity;
    }

}
