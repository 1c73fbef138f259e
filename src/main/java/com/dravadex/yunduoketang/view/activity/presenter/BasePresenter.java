/*
 * Holds the network manager, database session and context that presenters share, and shows error
 * toasts through that context.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Context;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.NetTikuManager;

public abstract class BasePresenter {
    NetManager mNetManager;
    NetTikuManager netTikuManager;
    DaoSession mDaoSession;
    Context context;

    /**
     * Each constructor sets only one of the two network managers and the other stays null, so a
     * subclass must use the one its constructor received.
     */
    public BasePresenter(NetManager mNetManager, DaoSession mDaoSession, Context context) {
        this.mNetManager = mNetManager;
        this.mDaoSession = mDaoSession;
        this.context = context;
    }

    public BasePresenter(NetTikuManager netTikuManager, DaoSession mDaoSession, Context context){
        this.netTikuManager = netTikuManager;
        this.mDaoSession = mDaoSession;
        this.context = context;
    }

    public void notice(){
        // The toast is skipped when CheckUtil reports the context as empty.
        if(CheckUtil.isNotEmpty(context)) {
            YDToastUtil.showToast(context, R.string.network_data_error);
        }
    }

    public void notice(String msg){
        if(CheckUtil.isNotEmpty(context)) {
            YDToastUtil.showStringToast(context, msg);
        }
    }
}
