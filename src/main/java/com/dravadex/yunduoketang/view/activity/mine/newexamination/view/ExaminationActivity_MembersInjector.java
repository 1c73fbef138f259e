/*
 * Sets the mPresenter field of an ExaminationActivity for Dagger. The injector holds one provider,
 * and injectMembers asks it for a presenter on each call and hands that presenter to the static
 * injectMPresenter.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view;

import com.dravadex.yunduoketang.view.activity.mine.newexamination.prenster.ExaminationDetailListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExaminationActivity_MembersInjector implements MembersInjector<ExaminationActivity> {
  private final Provider<ExaminationDetailListPresenter> mPresenterProvider;

  public ExaminationActivity_MembersInjector(Provider<ExaminationDetailListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExaminationActivity> create(
      Provider<ExaminationDetailListPresenter> mPresenterProvider) {
    return new ExaminationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExaminationActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The field is written directly from this class, so it cannot be private in the activity;
   * callers may also use this method on its own to assign a given presenter.
   */
  public static void injectMPresenter(ExaminationActivity instance,
      ExaminationDetailListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
