/*
 * Lets Dagger fill the activity's public presenter field. The instance returned by create holds a
 * provider, and each injectMembers call takes one presenter from it and assigns it through
 * injectPresenter.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import com.dravadex.yunduoketang.view.activity.presenter.MyWorkToExaminationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWorkToExaminationDetailActivity_MembersInjector implements MembersInjector<MyWorkToExaminationDetailActivity> {
  private final Provider<MyWorkToExaminationPresenter> presenterProvider;

  public MyWorkToExaminationDetailActivity_MembersInjector(
      Provider<MyWorkToExaminationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyWorkToExaminationDetailActivity> create(
      Provider<MyWorkToExaminationPresenter> presenterProvider) {
    return new MyWorkToExaminationDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyWorkToExaminationDetailActivity instance) {
    // The provider is asked again on every call, so whether repeated injections share a presenter
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyWorkToExaminationDetailActivity instance,
      MyWorkToExaminationPresenter presenter) {
    instance.presenter = presenter;
  }
}
