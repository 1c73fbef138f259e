package com.dravadex.yunduoketang.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.logger.YDLog;
import com.dravadex.yunduoketang.database.bean.JpushDetailBean;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.JpushJumpUtils;
import com.dravadex.yunduoketang.view.event.EventShowDotEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends BroadcastReceiver {
    private final static String TAG = "MessageReceiver";
    private NotificationManager nm;
    private final static int NOTIFY_MESSAGE_ID = 1003;

    @Override
    public void onReceive(Context context, Intent intent) {
        YDLog.d("registrationId", JPushInterface.getRegistrationID(YunApplation.getYunApplation()));
        if (nm == null) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        //极光推送跟JPushInterface 绑定
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.d(TAG + "JPush 用户注册成功");
            YDLog.d("registrationId",
                    JPushInterface.getRegistrationID(YunApplation.getYunApplation()));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.d(TAG + "接受到推送下来的自定义消息");
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.d(TAG + "接受到推送下来的通知");
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.d(TAG + "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            Logger.d(TAG + "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 接受通知
     *
     * @param context
     * @param bundle
     */
    private void receivingNotification(Context context, Bundle bundle) {

        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Logger.d(TAG + " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Logger.d(TAG + "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.d(TAG + "extras : " + extras);
        JSONObject jb;
        try {
            jb = new JSONObject(extras);
            int num = 1;
            int type = 0;
            if (jb.has("num")) {
                num = Integer.parseInt(jb.getString("num"));
            }
            if (jb.has("messageType")) {
                type = Integer.parseInt(jb.getString("messageType"));
            }
            EventBus.getDefault().post(new EventShowDotEvent("/yd/MyMsgActivity", num));
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        showNotification(context, title, message);

    }

    public void showNotification(Context context, String title, String message) {
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .build();
        nm.notify(0, notification);
    }

    /**
     * 打开通知
     *
     * @param context
     * @param bundle
     */
    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            JSONObject json = new JSONObject(extras);
            if (json.has("msgId")) {
                String msgId = json.getString("msgId");
                Logger.d(TAG + "--" + msgId);
                if (CheckUtil.isNotEmpty(msgId)) {
                    getJumpContent(msgId);
                }
            }
        } catch (Exception e) {
            Logger.w(TAG + "Unexpected: extras is not a valid json", e);
            return;
        }

    }

    /**
     * 获取推送的详情
     *
     * @param msgId
     */
    private void getJumpContent(String msgId) {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("msgId", msgId);
        NetManager.getApiData("appPush/getMsg", params, CacheMode.NO_CACHE).subscribe(
                new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YDLog.d(response.body() + "--");
                        GartaroApiResult<JpushDetailBean> apiResult = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiResult<JpushDetailBean>>() {
                                });
                        if (CheckUtil.isNotEmpty(apiResult) && CheckUtil.isNotEmpty(apiResult.getData())) {
                            if (apiResult.getFlag() == 0) {
                                JpushDetailBean jpushDetailBean = apiResult.getData();
                                jpushDetailBean.setCanJump(true);
                                YunApplation.jpushDetailBean = jpushDetailBean;
                                JpushJumpUtils.INSTANCE.jump(jpushDetailBean);
                            } else {
                                YDLog.d("获取推送详情失败--" + apiResult.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        YDLog.d("获取推送详情失败--");
                    }
                });
    }
}
