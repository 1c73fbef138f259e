/*
 * Assigns PushCommentsActivity's NetManager field from a provider. injectMembers asks the provider
 * for a value on each call and stores it through the static injectMNetManager. Callers can also
 * use that static method to set the field directly.
 */
package com.dravadex.yunduoketang.view.activity.course;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushCommentsActivity_MembersInjector implements MembersInjector<PushCommentsActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  public PushCommentsActivity_MembersInjector(Provider<NetManager> mNetManagerProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<PushCommentsActivity> create(
      Provider<NetManager> mNetManagerProvider) {
    return new PushCommentsActivity_MembersInjector(mNetManagerProvider);
  }

  @Override
  public void injectMembers(PushCommentsActivity instance) {
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMNetManager(PushCommentsActivity instance,
      NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
