/*
 * Binds the ProtocolActivity given at construction and builds a ProtocolPresenter from it and a
 * NetManager the graph supplies. The presenter method takes the activity through the graph, so it
 * receives the instance returned by prividePayContractView.
 */
package com.dravadex.yunduoketang.view.activity.module;

import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.home.ProtocolActivity;
import com.dravadex.yunduoketang.view.activity.presenter.ProtocolPresenter;

import dagger.Provides;

@dagger.Module
public class ProtocolModule {
    private ProtocolActivity payActivity;

    public ProtocolModule(ProtocolActivity payActivity) {
        this.payActivity = payActivity;
    }

    @Provides
    ProtocolActivity prividePayContractView() {
        return payActivity;
    }

    @Provides
    ProtocolPresenter presenterProtocolPresenter(ProtocolActivity mProtocolActivity, NetManager mNetManager) {
        return new ProtocolPresenter(mProtocolActivity, mNetManager);
    }
}
