/*
 * Supplies CoursePackagePresenter instances built from a NetManager provider, either through the
 * Factory interface or directly through the static helpers.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new CoursePackagePresenter; nothing is cached here.
 */
public final class CoursePackagePresenter_Factory implements Factory<CoursePackagePresenter> {
  /**
   * Read on every get(), so each presenter receives whatever NetManager the provider returns at
   * that moment.
   */
  private final Provider<NetManager> mNetManagerProvider;

  public CoursePackagePresenter_Factory(Provider<NetManager> mNetManagerProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
  }

  @Override
  public CoursePackagePresenter get() {
    return new CoursePackagePresenter(mNetManagerProvider.get());
  }

  public static CoursePackagePresenter_Factory create(Provider<NetManager> mNetManagerProvider) {
    return new CoursePackagePresenter_Factory(mNetManagerProvider);
  }

  /**
   * Bypasses the provider and builds the presenter from a NetManager the caller already holds.
   */
  public static CoursePackagePresenter newInstance(NetManager mNetManager) {
    return new CoursePackagePresenter(mNetManager);
  }
}
