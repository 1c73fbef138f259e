/*
 * Dagger factory for CourseManager. It holds the module and one provider for each dependency. Each
 * get() pulls a context, a NetManager and a DaoSession from those providers and hands them to
 * AppModule.provideCourseManager. The static create and provideCourseManager methods let component
 * code either build the factory or call the module with arguments it already has. The null check
 * turns a null from the module into an exception.
 */
package com.dravadex.yunduoketang;

import android.content.Context;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCourseManagerFactory implements Factory<CourseManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetManager> netManagerProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public AppModule_ProvideCourseManagerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<NetManager> netManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.netManagerProvider = netManagerProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public CourseManager get() {
    // The providers are read on every call, in argument order. Nothing is cached here, and the
    // module method builds a new CourseManager each time it runs.
    return provideCourseManager(
        module, contextProvider.get(), netManagerProvider.get(), daoSessionProvider.get());
  }

  public static AppModule_ProvideCourseManagerFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<NetManager> netManagerProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new AppModule_ProvideCourseManagerFactory(
        module, contextProvider, netManagerProvider, daoSessionProvider);
  }

  public static CourseManager provideCourseManager(
      AppModule module, Context context, NetManager netManager, DaoSession daoSession) {
    return Preconditions.checkNotNull(module.provideCourseManager(context, netManager, daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
