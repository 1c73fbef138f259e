/*
 * Dagger members injector for BasicInfoActivity. It holds one provider per @Inject field, and
 * injectMembers assigns each field from its provider's get(). The static inject methods write the
 * fields directly, which is why those fields are not private in the activity.
 */
package com.dravadex.yunduoketang.view.activity.base;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.BasicInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicInfoActivity_MembersInjector
    implements MembersInjector<BasicInfoActivity> {
  private final Provider<BasicInfoPresenter> mpPersenterProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public BasicInfoActivity_MembersInjector(Provider<BasicInfoPresenter> mpPersenterProvider,
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.mpPersenterProvider = mpPersenterProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  /**
   * Factory used in place of the constructor, taking the same three providers in the same order.
   */
  public static MembersInjector<BasicInfoActivity> create(
      Provider<BasicInfoPresenter> mpPersenterProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new BasicInfoActivity_MembersInjector(
        mpPersenterProvider, mDaoSessionProvider, mNetManagerProvider);
  }

  /**
   * Each call asks every provider again, so whether the activity gets a shared or a new object
   * depends on each provider's scope. The presenter is set first, then the DAO session, then the
   * network manager.
   */
  @Override
  public void injectMembers(BasicInfoActivity instance) {
    injectMpPersenter(instance, mpPersenterProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMpPersenter(
      BasicInfoActivity instance, BasicInfoPresenter mpPersenter) {
    instance.mpPersenter = mpPersenter;
  }

  public static void injectMDaoSession(BasicInfoActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(BasicInfoActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
