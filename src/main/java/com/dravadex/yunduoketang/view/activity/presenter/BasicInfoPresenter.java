/*
 * Loads and saves a student's profile data for the basic-info screen. Each call builds a JSON body
 * from BasicBean plus the token, and usually the user id, from Setting. It posts the body through
 * the static NetManager.getApiData with caching off and hands the response to the view. takeView
 * must run before any request, because mView is passed to the progress subscriber and also
 * receives the result; dropView clears it.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.blankj.utilcode.util.ToastUtils;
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
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.component.BasicInfoContract;
import com.dravadex.yunduoketang.view.bean.CardTypeBean;

import javax.inject.Inject;

public class BasicInfoPresenter implements BasicInfoContract.Presenter {
    /**
     * Stored by the injected constructor; the requests below call NetManager.getApiData statically
     * instead.
     */
    private NetManager mNetManager;
    private BasicInfoContract.View mView;
    private DaoSession mDaoSession;

    @Inject
    public BasicInfoPresenter(NetManager netManager, DaoSession mDaoSession) {
        this.mNetManager = netManager;
        this.mDaoSession = mDaoSession;
    }

    /**
     * @Description 获取证件类型选择框的选项
     */
    @Override
    public void httpCardTypeDialogData() {
        // Only the token is sent here. The response is parsed into a CardTypeBean before it
        // reaches the view, and since there is no onHandleError override, failures fall to the
        // subscriber's own handling.
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiData("user/queryIdentityType", jsonObject, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                CardTypeBean cardTypeBean = JsonUtil.json2Bean(response.body(), new TypeToken<CardTypeBean>() {
                });
                mView.getCardTypeDialogData(cardTypeBean);
            }

        });
    }

    /**
     * @Description 获取学员基本信息
     */
    @Override
    public void getHttpBasicData() {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("student/info", jsonObject, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // The raw Response is passed on unparsed, leaving parsing to the view.
                mView.setHttpBasicData(response);
            }

            @Override
            protected void onHandleError(Throwable e) {
                // Failures show the exception message as a short toast instead of reaching the
                // view.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * @Description 修改学员基本信息
     */
    @Override
    public void getHttpBasicSave(String getDataName, String getDataValue) {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        // The caller picks the field by name, so one method saves any single field: a call with
        // "sex" and "1" adds "sex":"1" beside the token and user id.
        jsonObject.addProperty(getDataName, getDataValue);
        NetManager.getApiData("student/info/save", jsonObject, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                mView.setHttpBasicSave(response);
            }

            @Override
            protected void onHandleError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    /**
     * @Description 提交省市区信息
     */
    @Override
    public void getHttpBasicPccSave(String province, String city, String county) {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("county", county);
        // Uses the same endpoint and view callback as getHttpBasicSave, but sends the three region
        // fields in one request.
        NetManager.getApiData("student/info/save", jsonObject, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                mView.setHttpBasicSave(response);
            }

            @Override
            protected void onHandleError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    @Override
    public void getHttpBasicPccSave(JsonObject jsonObject) {
        // The caller's object is sent as it is; nothing adds the token or user id here, so the
        // caller must have included them.
        NetManager.getApiData("student/info/save", jsonObject, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                mView.setHttpBasicSave(response);
            }

            @Override
            protected void onHandleError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * @Description 获取用户学历
     */
    @Override
    public void getHttpEducationData() {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        // Like the card-type query, this sends only the token, not the user id.
        NetManager.getApiData("student/education", jsonObject, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                mView.setHttpEducationData(response);
            }

            @Override
            protected void onHandleError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    @Override
    public void takeView(BasicInfoContract.View view) {
        // Sets the view that each request passes to its progress subscriber and that receives the
        // results.
        this.mView = view;
    }

    @Override
    public void dropView() {
        // Callbacks read mView when a response arrives, not when the request starts.
        this.mView = null;
    }
}
