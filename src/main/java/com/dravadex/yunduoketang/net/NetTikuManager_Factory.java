/*
 * Dagger factory for NetTikuManager. The create method wraps a Context provider, and each get call
 * takes a Context from it and builds a new NetTikuManager through newInstance.
 */
package com.dravadex.yunduoketang.net;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetTikuManager_Factory implements Factory<NetTikuManager> {
  private final Provider<Context> contextProvider;

  public NetTikuManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetTikuManager get() {
    return newInstance(contextProvider.get());
  }

  public static NetTikuManager_Factory create(Provider<Context> contextProvider) {
    return new NetTikuManager_Factory(contextProvider);
  }

  public static NetTikuManager newInstance(Context context) {
    return new NetTikuManager(context);
  }
}
