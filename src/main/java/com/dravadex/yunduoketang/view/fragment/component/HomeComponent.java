package com.dravadex.yunduoketang.view.fragment.component;

import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.fragment.module.HomeModule;
import com.dravadex.yunduoketang.view.fragment.scope.MainScope;

import dagger.Subcomponent;

/**
 * Fragment-level subcomponent for the home tab; HomeModule supplies its HomePresenter.
 */
@MainScope
@Subcomponent(modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeBaseFragment fragment);
}
