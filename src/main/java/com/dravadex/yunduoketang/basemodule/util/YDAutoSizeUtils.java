/*
 * Unit conversions and screen-adaptation settings built on the AutoSize library. init stores the
 * Application, and the context-free converters and dimension readers all use it, so init must run
 * first or they throw a NullPointerException. Conversions from dp and sp to px are delegated to
 * AutoSizeUtils. Conversions from px back to dp and sp are done here by dividing by density or
 * scaledDensity and rounding. cancelSomeActivityAdapter tells the ExternalAdaptManager to leave
 * the listed activity classes unadapted, loading each class by its name.
 */
package com.dravadex.yunduoketang.basemodule.util;

import android.app.Application;
import android.content.Context;

import androidx.annotation.DimenRes;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptManager;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class YDAutoSizeUtils {
    /**
     * Written only by init and null until then; the deprecated overloads take their own context
     * instead.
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
    public static int getDimensionDP(@DimenRes int id){
        // getDimension gives pixels, which are converted back to dp: a 16dp resource at density
        // 2.0 reads as 32.0 px and returns (int)(32 / 2 + 0.5) = 16.
        float value = context.getResources().getDimension(id);
        return px2dp(value);
    }
    public static int getDimensionSP(@DimenRes int id){
        // Goes through scaledDensity, so an sp resource comes back in sp at the current font
        // scale.
        float value = context.getResources().getDimension(id);
        return px2sp(value);
    }
    public static int px2dp(float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value for positive input: 45 px at
        // density 2.0 gives 22.5 + 0.5 = 23.
        return (int) (pxValue / scale + 0.5f);
    }
    private static int px2sp(float pxValue) {
        // scaledDensity includes the user's font-size setting, so this result shifts with that
        // setting while px2dp does not.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
    public static int getWithInDp() {
        // Returns the design width configured in AutoSizeConfig, not the device's measured width.
        return AutoSizeConfig.getInstance().getDesignWidthInDp();
    }

    public static int getHeightInDp() {
        // Returns the configured design height, not the measured one.
        return AutoSizeConfig.getInstance().getDesignHeightInDp();
    }

    private YDAutoSizeUtils() {
    }


    /**
     * 取消干掉部分不适配的Activity
     */
    public static void cancelSomeActivityAdapter() {
        ExternalAdaptManager externalAdaptManager = AutoSizeConfig.getInstance().getExternalAdaptManager();
        // Each entry is looked up on its own. A class missing from the classpath is skipped, and
        // the entries after it are still registered.
        try {
            cancelAdapt(externalAdaptManager, "com.baijiayun.videoplayer.ui.activity.BaseActivity");
            cancelAdapt(externalAdaptManager, "com.baijiayun.videoplayer.ui.activity.PBRoomActivity");
            cancelAdapt(externalAdaptManager, "com.baijiayun.videoplayer.ui.activity.VideoPlayActivity");
            cancelAdapt(externalAdaptManager, "com.baijiayun.live.ui.LiveRoomTripleActivity");
            cancelAdapt(externalAdaptManager, "com.baijiayun.live.ui.LiveRoomSingleActivity");
            cancelAdapt(externalAdaptManager, "com.baijiayun.live.ui.activity.LiveRoomActivity");
            cancelAdapt(externalAdaptManager, "com.baijiayun.groupclassui.global.GroupClassActivity");
            cancelAdapt(externalAdaptManager, "com.liveroomsdk.ui.OneToManyActivity");
            cancelAdapt(externalAdaptManager, "com.liveroomsdk.ui.OneToOneActivity");
            cancelAdapt(externalAdaptManager, "com.liveroomsdk.ui.LiveActivity");
            cancelAdapt(externalAdaptManager, "com.liveroomsdk.ui.PermissionCheckActivity");

            cancelAdapt(externalAdaptManager, "com.easefun.polyv.cloudclassdemo.login.PolyvCloudClassLoginActivity");
            cancelAdapt(externalAdaptManager, "com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity");
            cancelAdapt(externalAdaptManager, "com.talkfun.cloudlive.core.play.live.rtc.activity.LiveOneToOneNativeActivity");
            cancelAdapt(externalAdaptManager, "com.talkfun.cloudlive.core.play.live.rtc.activity.LiveOneToMultiNativeActivity");
            cancelAdapt(externalAdaptManager, "com.talkfun.cloudlive.core.play.live.mix.LiveMixActivity");
            cancelAdapt(externalAdaptManager, "com.talkfun.cloudlive.core.play.live.normal.activity.LiveNativeActivity");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolving by name keeps the activity classes out of compile-time references, and
     * Class.forName also initializes each class it loads.
     */
    private static void cancelAdapt(ExternalAdaptManager manager, String className) {
        try {
            manager.addCancelAdaptOfActivity(Class.forName(className));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
