/*
 * Dagger subcomponent, built from MainActivityModule, that injects MainActivity and creates child
 * subcomponents for course, home and user fragments, each from its own module. Bindings scoped
 * with MainScope are held per instance of this component.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.activity.module.MainActivityModule;
import com.dravadex.yunduoketang.view.fragment.component.CourseComponent;
import com.dravadex.yunduoketang.view.fragment.component.HomeComponent;
import com.dravadex.yunduoketang.view.fragment.component.UserComponent;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule;
import com.dravadex.yunduoketang.view.fragment.module.HomeModule;
import com.dravadex.yunduoketang.view.fragment.module.UserModule;
import com.dravadex.yunduoketang.view.fragment.scope.MainScope;

import dagger.Subcomponent;

@MainScope
@Subcomponent(modules = MainActivityModule.class)
public interface MainActivityComponent {
    void inject(MainActivity mainActivity);

    /**
     * ======================================Fragment=============================================
     */
    @MainScope
    CourseComponent plus(CourseModule module);

    /**
     * Each plus call builds a new child component, so a fragment must keep its own instance to go
     * on reusing that child's scoped objects.
     */
    @MainScope
    HomeComponent plus(HomeModule module);

    @MainScope
    UserComponent plus(UserModule module);
}
