/*
 * Fills the injected fields of OrderDetailActivity. It is built with three providers, and
 * injectMembers takes one instance from each and assigns the presenter, mDaoSession and
 * mNetManager fields in that order. The static inject methods set a single field each, so a caller
 * can set one field without the others.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> presenterProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> presenterProvider,
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> presenterProvider, Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new OrderDetailActivity_MembersInjector(presenterProvider, mDaoSessionProvider, mNetManagerProvider);
  }

  /**
   * Each call asks each provider for an instance; whether that instance is new or shared depends
   * on the provider's binding.
   */
  @Override
  public void injectMembers(OrderDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package.
   */
  public static void injectPresenter(OrderDetailActivity instance,
      OrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMDaoSession(OrderDetailActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(OrderDetailActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
