/*
 * Drives the student "perfect info" form: it asks which fields the student must complete, uploads
 * attached files and saves the filled-in fields. takeView attaches the view and dropView clears
 * it. All three requests go through NetManager's static methods with a progress subscriber bound
 * to the view. An SmsCode stored earlier through setSmsCode is decrypted and attached to the save
 * request, so it must be set before savePerfectStudentInfo runs to be included. Query and upload
 * responses are parsed with JsonUtil, while the save response reaches the view as a raw string.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.SmsCode;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.DesUtil;
import com.dravadex.yunduoketang.view.activity.component.PerfectInfoContract;
import com.dravadex.yunduoketang.view.bean.InfoUpLoadFileBean;
import com.dravadex.yunduoketang.view.bean.PerfectInfoBean;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public class PerfectInfoPresenter implements PerfectInfoContract.Presenter {

    private PerfectInfoContract.View mView;
    private NetManager mNetManager;
    private DaoSession mDaoSession;


    @Inject
    PerfectInfoPresenter(NetManager netManager, DaoSession daoSession) {
        this.mNetManager = netManager;
        this.mDaoSession = daoSession;
    }

    @Override
    public void takeView(PerfectInfoContract.View view) {
        this.mView = view;
    }

    @Override
    public void dropView() {

        this.mView = null;
    }


    @Override
    public void getHttpUpFile(File file, final String key) {
        // The progress subscriber gets the view and true, unlike the query and save requests,
        // which pass the view alone.
        NetManager.postFile("file/upload/signup", "file", file)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> s) {
                        GartaroApiResult gartaroApiResult = JsonUtil.json2Bean(s.body(), new TypeToken<GartaroApiResult<InfoUpLoadFileBean>>() {
                        });
                        // The view hears about the upload only when the parse result is non-empty,
                        // flag is 0 and data is present. In every other case the response is
                        // silently dropped.
                        if (CheckUtil.isNotEmpty(gartaroApiResult) && gartaroApiResult.getFlag() == 0 && CheckUtil.isNotEmpty(gartaroApiResult.getData())) {
                            InfoUpLoadFileBean upLoadFileBean = (InfoUpLoadFileBean) gartaroApiResult.getData();
                            // key is passed back unchanged, so the view can tell which form field
                            // the uploaded file belongs to.
                            mView.setHttpUpFileData(key, upLoadFileBean);
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        e.printStackTrace();
                        Log.e("eee", String.valueOf(e.getMessage()));
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    //查询完善信息


    /**
     * @param perfectType   为"1"时必传协议id
     * @param id            协议id
     * @param cusCode       作为cusType提交
     * @param courseId      课程id
     * @param orderId       作为orderId提交，为0时不传
     */
    public void checkPerfectStudentInfo(String perfectType, String id, String cusCode, String courseId, int orderId) {
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());
        object.addProperty("perfectType", perfectType);
        // perfectType must be non-null because equals is called on it. With perfectType "1",
        // protocolId is always added and cusType is not. Any other type adds protocolId only when
        // CheckUtil finds id non-empty, and always adds cusType. For example, perfectType "1" with
        // id "7" sends protocolId "7" and no cusType.
        if (perfectType.equals("1")) {
            object.addProperty("protocolId", id);
        } else {
            if (CheckUtil.isNotEmpty(id)) {
                object.addProperty("protocolId", id);
            }
            object.addProperty("cusType", cusCode);
        }
        if (CheckUtil.isNotEmpty(courseId)) {
            object.addProperty("courseId", courseId);
        }

        // An orderId of 0 leaves the property out. For example, 15 sends orderId 15 as a JSON
        // number.
        if (orderId != 0) {
            object.addProperty("orderId", orderId);
        }

        // No onHandleError is overridden here, so failures fall back to the subscriber's own error
        // handling.
        NetManager.getApiData("student/perfectStudentInfo", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        PerfectInfoBean bean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<PerfectInfoBean>() {
                        });
                        // The view is checked here because the response can arrive after dropView
                        // has cleared it.
                        if (mView != null) {
                            mView.getPerfectInfoData(bean);
                        }
                    }
                });
    }


    //完善信息

    public void savePerfectStudentInfo(ArrayList<PerfectInfoBean.DataBean.FieldsBean> fieldsBeanList) {
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());
        // SMS fields are added only when an SmsCode has been set. Its code is decrypted with
        // DesUtil using a fixed key. If decryption throws, an empty smsCode is sent, still
        // alongside the uuid.
        if (CheckUtil.isNotEmpty(smsCode)) {
            String smscode;
            try {
                smscode = DesUtil.decrypt(smsCode.getSmsCode(), "DES_KEY_PLACEHOLDER");
            } catch (Exception e) {
                e.printStackTrace();
                smscode = "";
            }
            object.addProperty("smsCode", smscode);
            object.addProperty("smsUuid", smsCode.getUuid());
        }
        JsonArray jsonArray = new JsonArray();
        // The list is iterated without an emptiness check, so it must not be null. An empty list
        // sends an empty "fields" array.
        for (PerfectInfoBean.DataBean.FieldsBean bean : fieldsBeanList) {
            JsonObject o = new JsonObject();
            o.addProperty("fieldName", bean.getFieldName());
            o.addProperty("fieldKey", bean.getFieldKey());
            o.addProperty("fieldValue", bean.getFieldValue());
            o.addProperty("isCustom", bean.getIsCustom());
            o.addProperty("isAllowNull", bean.getIsAllowNull());
            jsonArray.add(o);
        }
        object.add("fields", jsonArray);
        NetManager.getApiData("student/saveStuPerfectInfo", object, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                mView.setHttpSaveData(stringResponse);
            }
        });
    }

    /**
     * Holds the value set by setSmsCode until a save runs. It is never cleared afterwards, so
     * later saves send the same code again.
     */
    SmsCode smsCode;

    public void setSmsCode(SmsCode smsCode) {
        this.smsCode = smsCode;
    }
}
