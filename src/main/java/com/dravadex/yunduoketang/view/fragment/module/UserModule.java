/*
 * Dagger module for the user screen, holding one UserBaseFragment. It exposes that same fragment
 * as a binding and builds a UserPresenter from it plus the injected DaoSession. Both bindings are
 * @MainScope.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;
import com.dravadex.yunduoketang.view.fragment.presenter.UserPresenter;
import com.dravadex.yunduoketang.view.fragment.scope.MainScope;

import dagger.Provides;

@dagger.Module
public class UserModule {
    private UserBaseFragment mUserFragment;

    public UserModule(UserBaseFragment userFragment) {
        mUserFragment = userFragment;
    }

    @MainScope
    @Provides
    UserPresenter providePresenter(DaoSession daoSession) {
        return new UserPresenter(mUserFragment, daoSession);
    }

    @MainScope
    @Provides
    UserBaseFragment provideFragment() {
        // Returns the stored instance itself, so anything injecting UserBaseFragment receives the
        // exact fragment this module was built with.
        return mUserFragment;
    }
}
