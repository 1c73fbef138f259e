/*
 * Dagger member injector that fetches a ShowPresenter from its provider and stores it in
 * GuideActivity.mPresenter, a field left non-private so this class can write it.
 */
package com.dravadex.yunduoketang.view.activity.home;

import com.dravadex.yunduoketang.view.activity.presenter.ShowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<ShowPresenter> mPresenterProvider;

  public GuideActivity_MembersInjector(Provider<ShowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GuideActivity> create(Provider<ShowPresenter> mPresenterProvider) {
    return new GuideActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // The provider is asked on every injection, so whether instances are shared depends on how it
    // is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GuideActivity instance, ShowPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
