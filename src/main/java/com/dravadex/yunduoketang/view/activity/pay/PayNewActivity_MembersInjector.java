/*
 * Dagger injector that sets PayNewActivity's mNetManager field from a provider. injectMembers asks
 * the provider for a value on each call and passes it to injectMNetManager, which assigns the
 * field directly, so the field cannot be private.
 */
package com.dravadex.yunduoketang.view.activity.pay;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayNewActivity_MembersInjector implements MembersInjector<PayNewActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  public PayNewActivity_MembersInjector(Provider<NetManager> mNetManagerProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<PayNewActivity> create(Provider<NetManager> mNetManagerProvider) {
    return new PayNewActivity_MembersInjector(mNetManagerProvider);
  }

  @Override
  public void injectMembers(PayNewActivity instance) {
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMNetManager(PayNewActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
