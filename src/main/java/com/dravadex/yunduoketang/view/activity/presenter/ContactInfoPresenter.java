/*
 * Fetches and saves a student's contact details for the contact-info screen. Requests carry the
 * token and user id from Setting on top of the BasicBean fields and are posted through
 * NetManager.getApiData with caching off. Their responses go to the view set by takeView, and
 * failures become short toasts of the exception message.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.component.ContactInfoContract;

import javax.inject.Inject;

public class ContactInfoPresenter implements ContactInfoContract.Presenter {
    /**
     * No dependencies are injected; the view is attached later through takeView.
     */
    @Inject
    public ContactInfoPresenter() {
    }

    private ContactInfoContract.View mView;

    @Override
    public void takeView(ContactInfoContract.View view) {
        this.mView = view;
    }

    @Override
    public void dropView() {
        // Callbacks read mView only when a response arrives, not when the request is made.
        this.mView = null;
    }

    /**
     * @Description 获取联系信息的数据
     */
    @Override
    public void getHttpContactInfoData() {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        // Uses the same student/info endpoint as the basic-info presenter and hands the raw
        // Response to the view.
        NetManager.getApiData("student/info", jsonObject, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                mView.setHttpContactInfoData(response);
            }

            @Override
            protected void onHandleError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * @Description 修改联系信息
     */
    @Override
    public void getHttpUpContactInfoData(String getDataName, String getDataValue) {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        // The caller chooses the field key, so one method updates any single contact field.
        jsonObject.addProperty(getDataName, getDataValue);
        // Saves go to student/info/save, the same endpoint the basic-info presenter uses for its
        // fields.
        NetManager.getApiData("student/info/save", jsonObject, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                mView.setHttpUpContactInfoData(response);
            }

            @Override
            protected void onHandleError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
