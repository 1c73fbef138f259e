/*
 * Dagger factory for HomePageManager. Each get() fetches a context and a NetManager from the two
 * providers given at construction and passes them to AppModule.provideHomeManager, failing with an
 * exception if the module returns null. create builds the factory, and the static
 * provideHomeManager lets callers supply the arguments themselves.
 */
package com.dravadex.yunduoketang;

import android.content.Context;

import com.dravadex.yunduoketang.data.HomePageManager;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeManagerFactory implements Factory<HomePageManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetManager> netManagerProvider;

  public AppModule_ProvideHomeManagerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<NetManager> netManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.netManagerProvider = netManagerProvider;
  }

  @Override
  public HomePageManager get() {
    // Nothing is cached here. Each call invokes the module again, and AppModule's method builds a
    // new HomePageManager every time.
    return provideHomeManager(module, contextProvider.get(), netManagerProvider.get());
  }

  public static AppModule_ProvideHomeManagerFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<NetManager> netManagerProvider) {
    return new AppModule_ProvideHomeManagerFactory(module, contextProvider, netManagerProvider);
  }

  public static HomePageManager provideHomeManager(
      AppModule module, Context context, NetManager netManager) {
    return Preconditions.checkNotNull(module.provideHomeManager(context, netManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
