/*
 * Thin wrappers over the orhanobut Logger. Each method picks a tag, falling back to TAG when it is
 * empty, and logs at debug level, except e(Exception), which logs the throwable at error level.
 * logTime keeps one static timestamp to report the milliseconds between successive calls.
 */
package com.dravadex.yunduoketang.basemodule.util.logger;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.util.Locale;

/**
 * 云朵课堂 Debug日志及错误信息
 */
public class YDLog {
    public static final String TAG = "YDLogger";
    public static final String TAG_ERROR = "YDErrorHandler";
    public static final String TAG_UPInfo = "UPInfo";
    public static final String TAG_MOBILE_INFO = "手机信息-->MobileInfo--->";

    private static long lastInitMs;

    /**
     * 时间点统计，用于检查代码耗时
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void logTime(String tag, String msg) {
        logTime(tag, msg, false);
    }

    /**
     * 时间点统计，用于检查代码耗时
     *
     * @param tag       标签
     * @param msg       日志内容
     * @param resetSpan 是否重置时间基准点
     */
    public static void logTime(String tag, String msg, boolean resetSpan) {
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        // The first call, or one with resetSpan, sets the base to now and so reports about 0 ms;
        // each call then moves the base to its own time, so calls at 1000 and 1250 ms print 250.
        if (resetSpan || lastInitMs == 0) {
            lastInitMs = System.currentTimeMillis();
        }
        Logger.t(tag).d(String.format(Locale.getDefault(), "%s\t-耗时=%d", msg, (System.currentTimeMillis() - lastInitMs)));
        lastInitMs = System.currentTimeMillis();
    }

    public static void d(String message) {
        d(null, message);
    }

    public static void upd(String message) {
        d(TAG_UPInfo, message);
    }

    public static void mobileInfo(String message) {
        d(TAG_MOBILE_INFO, message);
    }

    public static void d(String tag, String message) {
        Logger.t(TextUtils.isEmpty(tag) ? TAG : tag).d(message);
    }

    public static void logSeparator(String tag) {
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        Logger.t(tag).d("-------------------------------------------------------------------");
        Logger.t(tag).d("-------------------------------------------------------------------");
    }

    /**
     * Error text goes out at debug level under TAG_ERROR, not through Logger's error method.
     */
    public static void e(String message) {
        d(TAG_ERROR, message);
    }

    public static void e(Exception exception) {
        if (exception == null) return;
        // A null exception message is replaced by a fixed placeholder so the log line is never
        // empty.
        Logger.t(TAG_ERROR).e(exception, (exception.getMessage() == null) ? "错误信息" : exception.getMessage());
    }
}
