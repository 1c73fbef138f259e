/*
 * Serves the user info screen through its contract: takeView attaches the view and dropView
 * detaches it. Each of the three requests builds a JSON body with the stored token and sends it
 * through the injected NetManager. The reply is passed to the view only while one is attached.
 * Card types are parsed into CardTypeBean, while the current-user and head-picture replies reach
 * the view as raw responses.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.component.ModifyUserInfoContract;
import com.dravadex.yunduoketang.view.bean.CardTypeBean;

import javax.inject.Inject;

/**
 * Retrieves the user info data and updates the view as required.
 */
public class ModifyUserInfoPresenter implements ModifyUserInfoContract.Presenter{


    private NetManager netManager;
    private DaoSession daoSession;
    /**
     * Null until takeView and again after dropView; every success handler checks it, so replies
     * that arrive after detaching are dropped.
     */
    private ModifyUserInfoContract.View mView;
    /**
     * Injectable constructor, so the dependency container supplies NetManager and DaoSession; it
     * is package-private and is built through the factory in this package.
     */
    @Inject
    ModifyUserInfoPresenter(NetManager netManager, DaoSession daoSession){
        this.netManager = netManager;
        this.daoSession = daoSession;
    }

    @Override
    public void getHttpCardType() {
        JsonObject rootJO = BasicBean.newInstance(YunApplation.context);
        rootJO.addProperty("token", Setting.getInstance().getToken());
        // Sent without cache. The progress subscriber receives mView as it is at this moment, so
        // takeView must run first for it to have a view.
        netManager.getApiData("user/queryIdentityType",rootJO, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> responseGartaroApiResult) {
                CardTypeBean bean = JsonUtil.json2Bean(responseGartaroApiResult.body(),new TypeToken<CardTypeBean>() {});
                if (mView != null) {
                    mView.httpCardType(bean);
                }
            }
        });
    }
    @Override
    public void getOnline() {
        JsonObject rootJO = BasicBean.newInstance(YunApplation.context);
        rootJO.addProperty("token", Setting.getInstance().getToken());
        rootJO.addProperty("userId", Setting.getInstance().getUserId());
        // Uses the overload without a cache mode, unlike the other two requests.
        netManager.getApiData("user/getCurrentUser",rootJO).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                if (mView != null) {
                    mView.onLineData(response);
                }
            }
        });
    }
    @Override
    public void getUploadPic(String str) {
        JsonObject rootJO = BasicBean.newInstance(YunApplation.context);
        rootJO.addProperty("token", Setting.getInstance().getToken());
        rootJO.addProperty("userId", Setting.getInstance().getUserId());
        // The given string is sent unchanged as imageStream, so any encoding of the picture must
        // happen before this call.
        rootJO.addProperty("imageStream", str);
        netManager.getApiData("user/modifyUserHeadPic",rootJO, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                if (mView != null) {
                    mView.uploadPic(stringResponse);
                }
            }
        });
    }
    @Override
    public void takeView(ModifyUserInfoContract.View view) {
        this.mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

}
