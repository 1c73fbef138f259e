/*
 * Dagger factory exposing the module's UserBaseFragment. Each get() returns whatever
 * UserModule.provideFragment returns, which is the fragment stored at module construction. If that
 * fragment was null, checkNotNull throws a NullPointerException here.
 */
package com.dravadex.yunduoketang.view.fragment.module;

import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideFragmentFactory implements Factory<UserBaseFragment> {
  private final UserModule module;

  public UserModule_ProvideFragmentFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserBaseFragment get() {
    return provideFragment(module);
  }

  public static UserModule_ProvideFragmentFactory create(UserModule module) {
    return new UserModule_ProvideFragmentFactory(module);
  }

  public static UserBaseFragment provideFragment(UserModule module) {
    return Preconditions.checkNotNull(module.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
