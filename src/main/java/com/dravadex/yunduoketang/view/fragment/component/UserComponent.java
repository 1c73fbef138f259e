package com.dravadex.yunduoketang.view.fragment.component;

import com.dravadex.yunduoketang.view.adapter.UserGridAdapter;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;
import com.dravadex.yunduoketang.view.fragment.module.UserModule;
import com.dravadex.yunduoketang.view.fragment.scope.MainScope;

import dagger.Subcomponent;

/**
 * Fragment-level subcomponent for the user tab.
 */
@MainScope
@Subcomponent(modules = UserModule.class)
public interface UserComponent {
    void inject(UserBaseFragment fragment);

    /**
     * A new adapter on every call, built for the fragment UserModule holds.
     */
    UserGridAdapter provideAdapter();
}
