/*
 * Supplies ExaminationListPresenter to Dagger. create always returns the same static factory; get
 * and newInstance both construct a new presenter on every call and need no dependencies.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.prenster;

import dagger.internal.Factory;

public final class ExaminationListPresenter_Factory implements Factory<ExaminationListPresenter> {
  private static final ExaminationListPresenter_Factory INSTANCE = new ExaminationListPresenter_Factory();

  @Override
  public ExaminationListPresenter get() {
    return new ExaminationListPresenter();
  }

  public static ExaminationListPresenter_Factory create() {
    return INSTANCE;
  }

  public static ExaminationListPresenter newInstance() {
    return new ExaminationListPresenter();
  }
}
