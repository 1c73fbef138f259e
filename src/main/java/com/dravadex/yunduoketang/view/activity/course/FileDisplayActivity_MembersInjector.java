/*
 * Supplies FileDisplayActivity's DaoSession. create wraps a Provider, and each injectMembers call
 * takes one DaoSession from it and writes it into the activity's package-visible mDaoSession field
 * through injectMDaoSession.
 */
package com.dravadex.yunduoketang.view.activity.course;

import com.dravadex.yunduoketang.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDisplayActivity_MembersInjector implements MembersInjector<FileDisplayActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  public FileDisplayActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<FileDisplayActivity> create(
      Provider<DaoSession> mDaoSessionProvider) {
    return new FileDisplayActivity_MembersInjector(mDaoSessionProvider);
  }

  @Override
  public void injectMembers(FileDisplayActivity instance) {
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMDaoSession(FileDisplayActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
