package com.dravadex.yunduoketang.util;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

/**
 * 应用内 Activity 信息
 */
public class ApplicationUtils {

    /**
     * 当前存活的 Activity（由 blankj Utils.init 注册的生命周期回调记录）
     */
    public static List<Activity> getActivities() {
        return ActivityUtils.getActivityList();
    }
}
