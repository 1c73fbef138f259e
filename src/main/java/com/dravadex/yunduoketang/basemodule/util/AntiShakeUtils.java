/*
 * Two debounce checks for taps. check(View) keys each tap by the view's ID, or by a method name
 * from the current thread's stack trace when the view has no ID, and keeps one OneClick per key in
 * a shared queue of capacity 20. isDoubleClick uses a single global timestamp for all callers.
 */
package com.dravadex.yunduoketang.basemodule.util;

import android.view.View;

public class AntiShakeUtils {
    private static final int SPACE_TIME = 500;
    private static long lastClickTime = 0;

    /**  触发操作状态保存队列  **/
    private static LimitQueue<OneClick> queue = new LimitQueue<>(20);

    /**
     * 防抖  整体防抖时间为基本防抖时间
     * @param v 需要防抖的按钮，必须native控件或者包裹控件的容器
     * @return true  防抖成功
     */
    public static boolean check(View v) {
        String methodName;
        // Boxed as Integer so the same value can be turned into a String key with toString below.
        Integer id = v.getId();
        // 防抖标记  如果控件ID为空，则使用触发控件方法名进行防抖
        if (id == View.NO_ID) {
            // 获取触发方法名
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            // 直接使用控件ID进行防抖
            methodName = id.toString();
        }
        // 防抖结果
        boolean enabled;
        // An existing entry for the same key decides the result, so repeated taps on one view
        // share its saved state.
        for (OneClick oneClick : queue.getArrayList()) {
            // 当前触发控件ID在队列中，确定检测是否在防抖时间内
            if (oneClick.getMethodName().equals(methodName)) {
                enabled = oneClick.check();
                return enabled;
            }
        }
        // First tap with this key: a new entry is queued before it is checked.
        OneClick oneClick = new OneClick(methodName);
        queue.offer(oneClick);
        enabled = oneClick.check();
        return enabled;
    }
    /**
     * Synchronized because lastClickTime is shared static state. With taps at 1000 ms and 1400 ms,
     * the gap of 400 is not over 500, so it returns true. lastClickTime moves only when a tap is
     * accepted, so a burst of rapid taps is measured from the last accepted one.
     */
    public synchronized static boolean isDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isClick2;
        if (currentTimeMillis - lastClickTime > SPACE_TIME) {
            isClick2 = false;
            lastClickTime = currentTimeMillis;
        } else {
            isClick2 = true;
        }
        return isClick2;
    }




}
