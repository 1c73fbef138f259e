/*
 * Dagger subcomponent, built from CourseActivityModule, that injects CourseActivity and can create
 * a child CourseComponent. Bindings scoped with MainScope are kept per instance of this component,
 * so each new instance yields fresh scoped objects.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.view.activity.course.CourseActivity;
import com.dravadex.yunduoketang.view.activity.module.CourseActivityModule;
import com.dravadex.yunduoketang.view.fragment.component.CourseComponent;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule;
import com.dravadex.yunduoketang.view.fragment.scope.MainScope;

import dagger.Subcomponent;

@MainScope
@Subcomponent(modules = CourseActivityModule.class)
public interface CourseActivityComponent {
    void inject(CourseActivity courseActivity);

    /**
     * ======================================Fragment=============================================
     */
    @MainScope
    CourseComponent plus(CourseModule module);
}
