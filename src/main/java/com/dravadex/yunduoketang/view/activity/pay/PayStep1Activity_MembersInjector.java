/*
 * Sets PayStep1Activity's package-visible mNetManager field from a Provider. injectMembers asks
 * the provider for a value on each call and passes it to the static injectMNetManager, which can
 * also be called directly with a NetManager already in hand.
 */
package com.dravadex.yunduoketang.view.activity.pay;

import com.dravadex.yunduoketang.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @description: MembersInjector的实现类
 */
public final class PayStep1Activity_MembersInjector implements MembersInjector<PayStep1Activity> {
    private final Provider<NetManager> mNetManagerProvider;

    public PayStep1Activity_MembersInjector(Provider<NetManager> mNetManagerProvider) {
        this.mNetManagerProvider = mNetManagerProvider;
    }

    public static MembersInjector<PayStep1Activity> create(Provider<NetManager> mNetManagerProvider) {
        return new PayStep1Activity_MembersInjector(mNetManagerProvider);
    }

    @Override
    public void injectMembers(PayStep1Activity instance) {
        injectMNetManager(instance, mNetManagerProvider.get());
    }

    public static void injectMNetManager(PayStep1Activity instance, NetManager mNetManager) {
        instance.mNetManager = mNetManager;
    }
}
