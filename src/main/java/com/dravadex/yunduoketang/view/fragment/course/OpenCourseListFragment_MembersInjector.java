/*
 * Dagger member injector for OpenCourseListFragment: it holds providers for DaoSession and
 * NetManager and, when injectMembers runs, writes one fresh value from each into the fragment's
 * package-visible fields. The static inject methods let each field be set on its own without a
 * provider.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenCourseListFragment_MembersInjector implements MembersInjector<OpenCourseListFragment> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public OpenCourseListFragment_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<OpenCourseListFragment> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new OpenCourseListFragment_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(OpenCourseListFragment instance) {
    // Each call asks both providers again, so the values injected depend on how each provider is
    // scoped.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(OpenCourseListFragment instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(OpenCourseListFragment instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
