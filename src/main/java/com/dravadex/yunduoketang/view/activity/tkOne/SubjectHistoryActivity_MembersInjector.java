/*
 * Fills SubjectHistoryActivity's DaoSession field from a Provider. injectMembers fetches one
 * instance per call and assigns it straight to the package-visible field.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import com.dravadex.yunduoketang.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectHistoryActivity_MembersInjector
        implements MembersInjector<SubjectHistoryActivity> {
  /**
   * Queried on each injectMembers call, not once at construction.
   */
  private final Provider<DaoSession> mDaoSessionProvider;

  public SubjectHistoryActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<SubjectHistoryActivity> create(
      Provider<DaoSession> mDaoSessionProvider) {
    return new SubjectHistoryActivity_MembersInjector(mDaoSessionProvider);
  }

  @Override
  public void injectMembers(SubjectHistoryActivity instance) {
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMDaoSession(
      SubjectHistoryActivity instance, DaoSession mDaoSession) {
    // Direct field write, which needs this class in the same package as the activity.
    instance.mDaoSession = mDaoSession;
  }
}
