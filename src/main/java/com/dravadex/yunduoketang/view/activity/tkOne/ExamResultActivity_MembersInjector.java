/*
 * Dagger members injector for ExamResultActivity. It keeps a NetManager provider, and on each
 * injectMembers call it takes one instance from it and writes that into the activity's
 * package-visible mNetManager field.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamResultActivity_MembersInjector implements MembersInjector<ExamResultActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  public ExamResultActivity_MembersInjector(Provider<NetManager> mNetManagerProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<ExamResultActivity> create(Provider<NetManager> mNetManagerProvider) {
    return new ExamResultActivity_MembersInjector(mNetManagerProvider);
  }

  @Override
  public void injectMembers(ExamResultActivity instance) {
    // A new get() runs per injection, so whether activities share one NetManager depends on the
    // provider's scope.
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMNetManager(ExamResultActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
