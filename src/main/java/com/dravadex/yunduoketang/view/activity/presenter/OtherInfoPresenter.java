/*
 * Loads, uploads and saves the signed-in student's extra "other info" fields for an
 * OtherInfoContract view. takeView attaches the view and dropView clears it. Each request method
 * passes the current mView to its progress subscriber and, on success, hands the raw string
 * response straight back to that view without parsing it. getHttpOtherInfo fetches the fields,
 * getHttpUpFile uploads one file and returns its name along with the result, and postHttpInfo
 * sends the edited fields to be saved. Any request failure shows only a short toast of the error
 * message.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.component.OtherInfoContract;
import com.dravadex.yunduoketang.view.bean.OtherInfoBean;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * 描述： 其他信息 Presenter层
 */
public class OtherInfoPresenter implements OtherInfoContract.Presenter {


    private NetManager mNetManager;
    private DaoSession mDaoSession;

    /**
     * Set by takeView and cleared by dropView. Each request reads it once to build its subscriber
     * and again inside the success callback, so takeView must run before any request method.
     */
    private OtherInfoContract.View mView;


    @Inject
    public OtherInfoPresenter(NetManager mNetManager, DaoSession mDaoSession) {
        this.mNetManager = mNetManager;
        this.mDaoSession = mDaoSession;

    }

    @Override
    public void takeView(OtherInfoContract.View view) {
        this.mView = view;
    }

    @Override
    public void dropView() {
        this.mView = null;

    }

    @Override
    public void getHttpOtherInfo() {

        //请求其他信息
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        // Token and userId are read from the Setting singleton at call time. They are added on top
        // of the base fields that BasicBean.newInstance supplies.
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());

        // NO_CACHE sends every call to the network. The body is passed unparsed to
        // setHttpOtherData, so the view does all decoding.
        NetManager.getApiData("student/info/other", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        mView.setHttpOtherData(stringResponse);
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    @Override
    public void getHttpUpFile(File file, final String fileName) {

        NetManager.postFile("file/upload/signup", "file", file)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        mView.setHttpUpFileData(stringResponse, fileName);

                    }

                    @Override
                    protected void onHandleError(Throwable e) {

                        // String.valueOf turns a null message into the text "null", so the log
                        // call itself cannot fail on it.
                        Log.e("eee", String.valueOf(e.getMessage()));
                        ToastUtils.showShort(e.getMessage());

                    }
                });
    }


    @Override
    public void postHttpInfo(List<OtherInfoBean.FieldsBean> fieldArray) {
        // When CheckUtil reports the list empty, no request is sent and the view gets no callback
        // at all.
        if (CheckUtil.isEmpty(fieldArray)) {
            return;
        }
        JsonArray jsonArray = new JsonArray();
        // Each bean becomes one object with five properties, in list order. For example, a list of
        // three beans produces a three-element "fields" array.
        for (OtherInfoBean.FieldsBean bean : fieldArray) {
            JsonObject object = new JsonObject();
            object.addProperty("fieldName", bean.getFieldName());
            object.addProperty("fieldKey", bean.getFieldKey());
            object.addProperty("fieldValue", bean.getFieldValue());
            object.addProperty("isCustom", bean.getIsCustom());
            object.addProperty("isAllowNull", bean.getIsAllowNull());
            jsonArray.add(object);
        }

        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());
        // The array is nested under "fields" next to token and userId. It goes to the same save
        // endpoint that PerfectInfoPresenter.savePerfectStudentInfo uses.
        object.add("fields", jsonArray);
        NetManager.getApiData("student/saveStuPerfectInfo", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        mView.postHttpInfoData(stringResponse);

                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

}
