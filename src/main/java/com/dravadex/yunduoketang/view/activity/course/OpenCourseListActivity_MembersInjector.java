/*
 * Assigns OpenCourseListActivity's DaoSession and NetManager fields from two providers.
 * injectMembers asks each provider for a value on every call and sets the fields in a fixed order:
 * DaoSession first, then NetManager. The static inject methods set one field directly, so a caller
 * can assign an instance without a provider.
 */
package com.dravadex.yunduoketang.view.activity.course;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the providers, so one injector can serve many activity instances.
 */
public final class OpenCourseListActivity_MembersInjector implements MembersInjector<OpenCourseListActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public OpenCourseListActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<OpenCourseListActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new OpenCourseListActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(OpenCourseListActivity instance) {
    // Each call asks the provider again, so whether two activities share an instance depends on
    // how the provider is scoped.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(OpenCourseListActivity instance,
      DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(OpenCourseListActivity instance,
      NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
