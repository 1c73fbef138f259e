/*
 * Dagger factory for MyWorkToExaminationPresenter, which has no dependencies. create() always
 * returns one shared factory instance, and both get() and newInstance() build a new presenter on
 * every call.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import dagger.internal.Factory;

public final class MyWorkToExaminationPresenter_Factory implements Factory<MyWorkToExaminationPresenter> {
  private static final MyWorkToExaminationPresenter_Factory INSTANCE = new MyWorkToExaminationPresenter_Factory();

  @Override
  public MyWorkToExaminationPresenter get() {
    return new MyWorkToExaminationPresenter();
  }

  public static MyWorkToExaminationPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyWorkToExaminationPresenter newInstance() {
    return new MyWorkToExaminationPresenter();
  }
}
