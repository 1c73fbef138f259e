/*
 * Sends account and message requests for the signed-in user and formats message times for display.
 * Each request builds its body from BasicBean plus session values read from Setting, posts it
 * through NetManager with caching off, parses the body into GartaroApiResult and reports an int
 * through Callback. The callback runs only from the success handler, so the caller gets no result
 * when that path is not reached.
 */
package com.dravadex.yunduoketang.data;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MineSettingHelper {

    /**
     * The int's meaning depends on the request: isCanUpMobile and deleteMsg map to 0 or 1, while
     * readAllMessage forwards the server flag.
     */
    public interface Callback {
        void onResult(int flag);
    }

    // Reports 0 when the mobile number may be changed, otherwise 1
    public static void isCanUpMobile(final Callback callback) {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("schoolId", Setting.getInstance().getSchoolId());
        params.addProperty("companyId", Setting.getInstance().getCompanyId());

        NetManager.getApiData("user/isCanUpMobile", params, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        GartaroApiResult<JsonObject> result = JsonUtil.json2Bean(t.body(), new TypeToken<GartaroApiResult<JsonObject>>() {
                        });

                        if(callback != null){
                            // A null result, missing data or a non-boolean isCanUpMobile field
                            // throws inside the try and leaves ret false, so any parse failure
                            // reports 1.
                            boolean ret = false;
                            try {
                                ret = result.getData().get("isCanUpMobile").getAsBoolean();
                            }catch (Exception e){}
                            callback.onResult(ret ? 0 : 1);
                        }
                    }
                });
    }

    public static void readAllMessage(final Callback callback) {
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());

        NetManager.getApiData("user/readMessageAll", object, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        GartaroApiResult<JsonObject> result = JsonUtil.json2Bean(t.body(), new TypeToken<GartaroApiResult<JsonObject>>() {});

                        if(callback != null){
                            // Forwarded unchanged, so callers must interpret the server's own flag
                            // values.
                            callback.onResult(result.getFlag());
                        }
                    }
                });
    }

    /**
     * The suppression covers SimpleDateFormat built without a Locale; a new formatter is made on
     * each call.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getMsgShowTime(Date time) {
        String showTime = "";
        if (time == null) {
            return showTime;
        }

        Date nowDate = new Date();
        // Same-day is tested before same-year, so today's messages show 今天 rather than a month and
        // day.
        if (DateUtil.isSameDay(time, nowDate)) {
            //同一天显示今天
            return "今天";
        }
        // Within the current year the year is dropped, so the 5th of March shows as 3月5日; older
        // times get the four-digit year in front.
        if (DateUtil.isSameYear(time, nowDate)) {
            //同一年显示月日
            return DateUtil.getString(time, new SimpleDateFormat("M月d日"));
        }
        //非同一年显示年月日
        return DateUtil.getString(time, new SimpleDateFormat("yyyy年M月d日"));
    }

    public static void deleteMsg(Context context, long id, final Callback callback){
        // Uses the passed context for the base parameters, while the other requests use
        // YunApplation.context.
        JsonObject object = BasicBean.newInstance(context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("id", id);
        object.addProperty("userId", Setting.getInstance().getUserId());

        NetManager.getApiData("user/delMessage", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(null) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        GartaroApiResult result = JsonUtil.json2Bean(t.body(), new TypeToken<GartaroApiResult>() {});
                        // The callback is called without a null check, so it must be non-null; a
                        // null result or any flag other than 0 reports 1.
                        callback.onResult(result != null && result.getFlag() == 0 ? 0 : 1);
                    }
                });
    }
}
