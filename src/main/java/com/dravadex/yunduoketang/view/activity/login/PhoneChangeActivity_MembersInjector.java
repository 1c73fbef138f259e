/*
 * Dagger members injector for PhoneChangeActivity: it takes one provider for the DaoSession and
 * one for the presenter, and injectMembers pulls a value from each and assigns it to the
 * activity's package-visible fields. The static inject methods do the single assignments, and
 * injectMembers uses them for both fields.
 */
package com.dravadex.yunduoketang.view.activity.login;

import com.dravadex.yunduoketang.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneChangeActivity_MembersInjector
  implements MembersInjector<PhoneChangeActivity>
{
  private final Provider<DaoSession> mDaoSessionProvider;
  private final Provider<PhoneChangePresenter> mPresenterProvider;
  
  public PhoneChangeActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider, Provider<PhoneChangePresenter> mPresenterProvider)
  {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static MembersInjector<PhoneChangeActivity> create(Provider<DaoSession> mDaoSessionProvider, Provider<PhoneChangePresenter> mPresenterProvider)
  {
    return new PhoneChangeActivity_MembersInjector(mDaoSessionProvider, mPresenterProvider);
  }
  
  public void injectMembers(PhoneChangeActivity activity)
  {
    // The DaoSession is assigned before the presenter; the activity needs both before takeView and
    // getUserInfo run in onCreate.
    injectMDaoSession(activity, mDaoSessionProvider.get());
    injectMPresenter(activity, mPresenterProvider.get());
  }

  public static void injectMDaoSession(PhoneChangeActivity activity, DaoSession mDaoSession)
  {
    activity.mDaoSession = mDaoSession;
  }

  public static void injectMPresenter(PhoneChangeActivity activity, PhoneChangePresenter mPresenter)
  {
    activity.mPresenter = mPresenter;
  }
}
