/*
 * Supplies ExaminationSelectRegionPresenter to Dagger through one shared static factory that
 * create returns; get builds a new presenter on every call.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.prenster;

import dagger.internal.Factory;

public final class ExaminationSelectRegionPresenter_Factory implements Factory<ExaminationSelectRegionPresenter> {
  private static final ExaminationSelectRegionPresenter_Factory INSTANCE = new ExaminationSelectRegionPresenter_Factory();

  @Override
  public ExaminationSelectRegionPresenter get() {
    return new ExaminationSelectRegionPresenter();
  }

  public static ExaminationSelectRegionPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Lets callers build a presenter without going through the factory object; the result is the
   * same as calling get.
   */
  public static ExaminationSelectRegionPresenter newInstance() {
    return new ExaminationSelectRegionPresenter();
  }
}
