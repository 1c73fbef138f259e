/*
 * Turns ProtocolModule.presenterProtocolPresenter into a Factory. It keeps the module and one
 * Provider per dependency, and each get resolves both dependencies and then asks the module for a
 * presenter. Because the module method constructs a new object every time, repeated get calls
 * yield distinct presenters.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.home.ProtocolActivity;
import com.dravadex.yunduoketang.view.activity.presenter.ProtocolPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProtocolModule_PresenterProtocolPresenterFactory
    implements Factory<ProtocolPresenter> {
  private final ProtocolModule module;

  private final Provider<ProtocolActivity> paProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public ProtocolModule_PresenterProtocolPresenterFactory(
      ProtocolModule module,
      Provider<ProtocolActivity> paProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.module = module;
    this.paProvider = paProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public ProtocolPresenter get() {
    // The activity provider is queried before the NetManager provider, matching the parameter
    // order of the module method.
    return presenterProtocolPresenter(module, paProvider.get(), mNetManagerProvider.get());
  }

  public static ProtocolModule_PresenterProtocolPresenterFactory create(
      ProtocolModule module,
      Provider<ProtocolActivity> paProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new ProtocolModule_PresenterProtocolPresenterFactory(module, paProvider, mNetManagerProvider);
  }

  public static ProtocolPresenter presenterProtocolPresenter(ProtocolModule module,
      ProtocolActivity pa, NetManager mNetManager) {
    // A null presenter triggers NullPointerException with the message below instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(module.presenterProtocolPresenter(pa, mNetManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
