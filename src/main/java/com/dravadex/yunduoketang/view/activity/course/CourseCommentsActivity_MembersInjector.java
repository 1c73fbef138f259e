/*
 * Dagger members injector that fills the network manager field of a course comments activity: it
 * holds one provider, and each injectMembers call takes an instance from that provider and writes
 * it into the activity through the static helper.
 */
package com.dravadex.yunduoketang.view.activity.course;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCommentsActivity_MembersInjector implements MembersInjector<CourseCommentsActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  public CourseCommentsActivity_MembersInjector(Provider<NetManager> mNetManagerProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<CourseCommentsActivity> create(
      Provider<NetManager> mNetManagerProvider) {
    return new CourseCommentsActivity_MembersInjector(mNetManagerProvider);
  }

  @Override
  public void injectMembers(CourseCommentsActivity instance) {
    // The provider is asked again on every call, so whether activities share one instance depends
    // on the provider's scope.
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMNetManager(CourseCommentsActivity instance,
      NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
