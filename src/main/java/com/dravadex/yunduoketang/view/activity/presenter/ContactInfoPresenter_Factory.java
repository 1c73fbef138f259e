/*
 * Dagger factory for ContactInfoPresenter. It has no dependencies, so it keeps one shared factory
 * instance, yet each get or newInstance call builds a new presenter.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import dagger.internal.Factory;

public final class ContactInfoPresenter_Factory implements Factory<ContactInfoPresenter> {
  private static final ContactInfoPresenter_Factory INSTANCE = new ContactInfoPresenter_Factory();

  @Override
  public ContactInfoPresenter get() {
    return new ContactInfoPresenter();
  }

  public static ContactInfoPresenter_Factory create() {
    return INSTANCE;
  }

  public static ContactInfoPresenter newInstance() {
    return new ContactInfoPresenter();
  }
}
