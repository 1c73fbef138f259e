/*
 * Copies a DaoSession and a NetManager into a MeetCourseDetailActivity's fields, fetching each
 * from its own Provider. injectMembers calls the two static setters in a fixed order, session
 * first and network manager second, and the static setters can also be called on their own to set
 * just one field.
 */
package com.dravadex.yunduoketang.view.activity.course;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetCourseDetailActivity_MembersInjector implements MembersInjector<MeetCourseDetailActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public MeetCourseDetailActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<MeetCourseDetailActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new MeetCourseDetailActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(MeetCourseDetailActivity instance) {
    // Each injection calls get() on the providers again, so whether the activity receives a shared
    // or a fresh object depends on how each provider was bound.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, which works because the injector sits
   * in the activity's package.
   */
  public static void injectMDaoSession(MeetCourseDetailActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(MeetCourseDetailActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
