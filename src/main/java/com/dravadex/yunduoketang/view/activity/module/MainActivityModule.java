/*
 * Exposes the MainActivity given to the constructor as a MainScope binding, letting components
 * built with this module inject the activity that created them.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.fragment.scope.MainScope;

import dagger.Provides;

@dagger.Module
public class MainActivityModule {
    MainActivity mMainActivity;

    public MainActivityModule(MainActivity mMainActivity) {
        this.mMainActivity = mMainActivity;
    }

    @MainScope
    @Provides
    public MainActivity provideActivity() {
        return mMainActivity;
    }

}
