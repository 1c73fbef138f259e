/*
 * Serves the ProtocolActivity stored in ProtocolModule through the Factory interface. get and the
 * static helper both delegate to the module and throw NullPointerException if the stored activity
 * is null, for example when the module was built with null.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.view.activity.home.ProtocolActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProtocolModule_PrividePayContractViewFactory
    implements Factory<ProtocolActivity> {
  private final ProtocolModule module;

  public ProtocolModule_PrividePayContractViewFactory(ProtocolModule module) {
    this.module = module;
  }

  @Override
  public ProtocolActivity get() {
    return prividePayContractView(module);
  }

  public static ProtocolModule_PrividePayContractViewFactory create(ProtocolModule module) {
    return new ProtocolModule_PrividePayContractViewFactory(module);
  }

  public static ProtocolActivity prividePayContractView(ProtocolModule module) {
    return Preconditions.checkNotNull(module.prividePayContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
