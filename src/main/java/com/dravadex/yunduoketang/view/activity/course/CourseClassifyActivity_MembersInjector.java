/*
 * Sets the three injected fields of a CourseClassifyActivity from Dagger providers. Each
 * injectMembers call pulls one instance from every provider, in the order course manager, network
 * manager, DAO session. It assigns each instance directly to the activity's package-visible
 * fields. The static methods can set one field at a time, and create builds an injector from the
 * same three providers.
 */
package com.dravadex.yunduoketang.view.activity.course;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseClassifyActivity_MembersInjector
    implements MembersInjector<CourseClassifyActivity> {
  /**
   * Each provider is held for the injector's lifetime and queried anew on every injection.
   */
  private final Provider<CourseManager> mCourseManagerProvider;

  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public CourseClassifyActivity_MembersInjector(
      Provider<CourseManager> mCourseManagerProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.mCourseManagerProvider = mCourseManagerProvider;
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<CourseClassifyActivity> create(
      Provider<CourseManager> mCourseManagerProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new CourseClassifyActivity_MembersInjector(
        mCourseManagerProvider, mNetManagerProvider, mDaoSessionProvider);
  }

  /**
   * Nothing is cached here; whether each instance is shared or new depends on the scope behind its
   * provider.
   */
  @Override
  public void injectMembers(CourseClassifyActivity instance) {
    injectMCourseManager(instance, mCourseManagerProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  /**
   * Writes the field directly, so it needs the activity field to stay non-private and in this
   * package.
   */
  public static void injectMCourseManager(
      CourseClassifyActivity instance, CourseManager mCourseManager) {
    instance.mCourseManager = mCourseManager;
  }

  public static void injectMNetManager(CourseClassifyActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(CourseClassifyActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
