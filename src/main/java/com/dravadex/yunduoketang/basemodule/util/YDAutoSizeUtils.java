package com.dravadex.yunduoketang.basemodule.util;

import android.app.Application;
import android.content.Context;

import androidx.annotation.DimenRes;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptManager;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class YDAutoSizeUtils {
    /**
     * Set by init. Every method without a Context argument reads it, so init must run first or
     * those methods throw NullPointerException.
     */
    private static Application context;
    public static void init(Application context){
        YDAutoSizeUtils.context = context;
    }
    public static int dp2px(float value) {
        return AutoSizeUtils.dp2px(context, value);
    }
    public static int sp2px(float value) {
        return AutoSizeUtils.sp2px(context, value);
    }
    @Deprecated
    public static int dp2px(Context context, float dpValue) {
        return AutoSizeUtils.dp2px(context, dpValue);
    }
    @Deprecated
    public static int sp2px(Context context, float spValue) {
        return AutoSizeUtils.sp2px(context, spValue);
    }
    /**
     * Resource dimensions come back in pixels, so this converts them back to dp with the current
     * display density.
     */
    public static int getDimensionDP(@DimenRes int id){
        float value = context.getResources().getDimension(id);
        return px2dp(value);
    }
    public static int getDimensionSP(@DimenRes int id){
        float value = context.getResources().getDimension(id);
        return px2sp(value);
    }
    public static int px2dp(float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer. For
        // example, 110 px at density 3 is 36.67 + 0.5 = 37.17, giving 37. Negative values truncate
        // toward zero instead.
        return (int) (pxValue / scale + 0.5f);
    }
    private static int px2sp(float pxValue) {
        // scaledDensity includes the user's font size setting, so the same pixel value gives a
        // smaller sp when the system font is enlarged.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
    public static int getWithInDp() {
        return AutoSizeConfig.getInstance().getDesignWidthInDp();
    }

    public static int getHeightInDp() {
        return AutoSizeConfig.getInstance().getDesignHeightInDp();
    }

    private YDAutoSizeUtils() {
    }


    /**
     * 取消干掉部分不适配的Activity
     */
    public static void cancelSomeActivityAdapter() {
        // Activities registered here are excluded from AutoSize's density adaptation.
        ExternalAdaptManager externalAdaptManager = AutoSizeConfig.getInstance().getExternalAdaptManager();
        // One try covers every entry. The first class missing from the classpath throws, and the
        // entries after it are not registered.
        try {
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.baijiayun.videoplayer.ui.activity.BaseActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.baijiayun.videoplayer.ui.activity.PBRoomActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.baijiayun.videoplayer.ui.activity.VideoPlayActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.baijiayun.live.ui.LiveRoomTripleActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.baijiayun.live.ui.LiveRoomSingleActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.baijiayun.live.ui.activity.LiveRoomActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.baijiayun.groupclassui.global.GroupClassActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.liveroomsdk.ui.OneToManyActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.liveroomsdk.ui.OneToOneActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.liveroomsdk.ui.LiveActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.liveroomsdk.ui.PermissionCheckActivity"));

            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.easefun.polyv.cloudclassdemo.login.PolyvCloudClassLoginActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.talkfun.cloudlive.core.play.live.rtc.activity.LiveOneToOneNativeActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.talkfun.cloudlive.core.play.live.rtc.activity.LiveOneToMultiNativeActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.talkfun.cloudlive.core.play.live.mix.LiveMixActivity"));
            externalAdaptManager.addCancelAdaptOfActivity(Class.forName("com.talkfun.cloudlive.core.play.live.normal.activity.LiveNativeActivity"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
