/*
 * Dagger members injector that puts a NetTikuManager into the netTikuManager field of
 * YdTk2OptionConfigActivity. create wraps a Provider, and injectMembers takes one instance from it
 * per call and passes it to the static setter, which can also be called directly with a ready
 * value.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import com.dravadex.yunduoketang.net.NetTikuManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YdTk2OptionConfigActivity_MembersInjector implements MembersInjector<YdTk2OptionConfigActivity> {
  private final Provider<NetTikuManager> netTikuManagerProvider;

  public YdTk2OptionConfigActivity_MembersInjector(Provider<NetTikuManager> netTikuManagerProvider) {
    this.netTikuManagerProvider = netTikuManagerProvider;
  }

  public static MembersInjector<YdTk2OptionConfigActivity> create(
      Provider<NetTikuManager> netTikuManagerProvider) {
    return new YdTk2OptionConfigActivity_MembersInjector(netTikuManagerProvider);
  }

  @Override
  public void injectMembers(YdTk2OptionConfigActivity instance) {
    // get runs on each injection, so the provider's scope decides whether activities share one
    // instance.
    injectNetTikuManager(instance, netTikuManagerProvider.get());
  }

  public static void injectNetTikuManager(
      YdTk2OptionConfigActivity instance, NetTikuManager netTikuManager) {
    instance.netTikuManager = netTikuManager;
  }
}
