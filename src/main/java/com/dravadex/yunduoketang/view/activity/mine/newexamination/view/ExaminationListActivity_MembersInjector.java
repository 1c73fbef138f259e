/*
 * Sets the mPresenter field of an ExaminationListActivity for Dagger. The stored provider is asked
 * for a presenter on each injectMembers call, and the static injectMPresenter assigns it.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.view;

import com.dravadex.yunduoketang.view.activity.mine.newexamination.prenster.ExaminationListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExaminationListActivity_MembersInjector implements MembersInjector<ExaminationListActivity> {
  private final Provider<ExaminationListPresenter> mPresenterProvider;

  public ExaminationListActivity_MembersInjector(
      Provider<ExaminationListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExaminationListActivity> create(
      Provider<ExaminationListPresenter> mPresenterProvider) {
    return new ExaminationListActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is called again on every injection, so whether two activities share a presenter
   * depends only on that provider.
   */
  @Override
  public void injectMembers(ExaminationListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ExaminationListActivity instance,
      ExaminationListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
