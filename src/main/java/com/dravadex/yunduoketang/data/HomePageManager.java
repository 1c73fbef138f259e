/*
 * Holds the Context and NetManager given through its injected constructor. It has no logic and
 * exposes the NetManager as the public field mNetManager.
 */
package com.dravadex.yunduoketang.data;

import android.content.Context;

import com.dravadex.yunduoketang.net.NetManager;

import javax.inject.Inject;

/**
 * 首页数据管理，由 AppModule 提供给 HomePresenter。
 */
public class HomePageManager {

    private Context mContext;

    public NetManager mNetManager;

    @Inject
    public HomePageManager(Context context, NetManager netManager) {
        mContext = context;
        mNetManager = netManager;
    }
}
