/*
 * Loads protocol content for ProtocolActivity and records a signature. getProtocolSigned and
 * getProtocolUnsign post to the signed and unsigned content endpoints. On flag 0 they hand the
 * ProtocolEntity to activity.fillData; any other flag shows the server message and finishes the
 * activity. insertProtocol submits the signature, then posts course and protocol change events on
 * EventBus, toasts success and finishes the activity with a result that carries the list position.
 * The activity given to the constructor supplies the request context, the progress subscriber
 * owner and every UI callback.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.ProtocolEntity;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.home.ProtocolActivity;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.ProtocolStateChangeEvent;
import com.dravadex.yunduoketang.view.widget.PayProtocolView;

import org.greenrobot.eventbus.EventBus;

public class ProtocolPresenter {
    private ProtocolActivity activity;
    NetManager mNetManager;

    public ProtocolPresenter(ProtocolActivity activity, NetManager netManager) {
        this.activity = activity;
        this.mNetManager = netManager;
    }

    public void getProtocolSigned(long protocolId, int productId, String pruductType, long orderId) {
        // The activity is the context for the base request fields. Token and userId come from the
        // Setting singleton at call time.
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());
        object.addProperty("protocolId", protocolId);
        object.addProperty("productId", productId);
        object.addProperty("productType", pruductType);
        // orderId is always sent, even when it is 0, unlike the optional signPrice in the other
        // two requests.
        object.addProperty("orderId", orderId);
        NetManager.postApiDataNoCache("course/protocol/content/signed", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<ProtocolEntity> r = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiResult<ProtocolEntity>>() {
                                });
                        // Flag 0 means success and fills the page. Any other flag reports the
                        // message and closes the activity, so no protocol content is shown.
                        if (r.getFlag() == 0) {

                            ProtocolEntity data = r.getData();

                            activity.fillData(data);

                        } else {
                            activity.noticeError(r.getMsg());
                            activity.finish();
                        }
                    }
                });
    }


    public void getProtocolUnsign(long orderId, String signPrice, long protocolId, int productId, String productType) {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());
        object.addProperty("orderId", orderId);
        // signPrice is included only when CheckUtil finds it non-empty; every other field is
        // always sent.
        if (CheckUtil.isNotEmpty(signPrice)) {
            object.addProperty("signPrice", signPrice);
        }
        object.addProperty("protocolId", protocolId);
        object.addProperty("productId", productId);
        object.addProperty("productType", productType);
        NetManager.postApiDataNoCache("course/protocol/content/unsign", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<ProtocolEntity> r = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiResult<ProtocolEntity>>() {
                                });
                        // This is handled the same way as the signed request: content on flag 0,
                        // otherwise an error message and the activity finishes.
                        if (r.getFlag() == 0) {
                            ProtocolEntity data = r.getData();

                            activity.fillData(data);

                        } else {
                            activity.noticeError(r.getMsg());
                            activity.finish();
                        }
                    }
                });
    }


    public void insertProtocol(int position, long orderId, long protocolId, int productId, String productType, String signPrice) {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        // Unlike the two content requests, this one also sends schoolId from Setting.
        object.addProperty("schoolId", Setting.getInstance().getSchoolId());
        object.addProperty("userId", Setting.getInstance().getUserId());
        object.addProperty("orderId", orderId);
        object.addProperty("protocolId", protocolId);
        object.addProperty("productId", productId);
        object.addProperty("productType", productType);
        if (CheckUtil.isNotEmpty(signPrice)) {
            object.addProperty("signPrice", signPrice);
        }
        // This uses getApiDataFirstNet instead of the no-cache post used by the content requests.
        NetManager.getApiDataFirstNet("course/insertProtocol", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The result is parsed as a raw GartaroApiResult because only flag and msg
                        // are read.
                        GartaroApiResult r = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiResult>() {
                                });
                        if (r.getFlag() == 0) {
                            // Both events are posted before the activity finishes, so any
                            // subscribers can refresh course and protocol state.
                            EventBus.getDefault().post(new CourseStateChangeEvent());
                            EventBus.getDefault().post(new ProtocolStateChangeEvent());
                            YDToastUtil.showToast(activity, R.string.operate_success);
                            // The activity's own launch intent is reused. key_position is added so
                            // the caller receiving CODE_RECEVIE_PROTOCOL can tell which item was
                            // signed.
                            Intent intent = activity.getIntent();
                            intent.putExtra("key_position", position);
                            activity.setResult(PayProtocolView.CODE_RECEVIE_PROTOCOL, intent);
                            activity.finish();
                        } else {
                            // On failure the message is shown but the activity stays open, unlike
                            // the content requests, which finish it.
                            activity.noticeError(r.getMsg());
                        }
                    }
                });
    }
}
