/*
 * Dagger module that ties a HomeBaseFragment to its HomePresenter. The single provider combines
 * the fragment given at construction with three injected collaborators: CourseManager, DaoSession
 * and HomePageManager. Under @MainScope it is created once per component instance.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.data.HomePageManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.fragment.presenter.HomePresenter;
import com.dravadex.yunduoketang.view.fragment.scope.MainScope;

import dagger.Provides;

@dagger.Module
public class HomeModule {
    private HomeBaseFragment mHomeFragment;

    public HomeModule(HomeBaseFragment homeFragment) {
        mHomeFragment = homeFragment;
    }

    @MainScope
    @Provides
    HomePresenter providePresenter(CourseManager courseManager, DaoSession daoSession,
                                   HomePageManager homePageManager) {
        // The constructor argument order (fragment, course manager, session, home page manager)
        // must match HomePresenter's constructor. The fragment is the one passed to this module,
        // not an injected one.
        return new HomePresenter(mHomeFragment, courseManager, daoSession, homePageManager);
    }
}
