/*
 * Static helpers for the video player: screen size and dp conversion from display metrics,
 * brightness on a 0-255 scale mapped to the window's 0-1 screenBrightness, network type from the
 * active network, and a minutes:seconds formatter. Every method is stateless and reads the current
 * system or window state on each call.
 */
package com.dravadex.yunduoketang.view.fragment.video.huode;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

/**
 * 播放器用到的小工具：屏幕尺寸、亮度(0~255)、网络状态、时间格式
 */
public class MultiUtils {

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * Fills metrics from the window manager's default display, so the two screen getters report
     * that display's size in pixels.
     */
    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 rounds to nearest before truncation: 10 dip at density 2.75 gives 27.5 + 0.5
        // = 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 系统设置里的亮度，读不到时按最亮
     */
    public static int getSystemBrightness(Activity activity) {
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return 255;
        }
    }

    /**
     * 当前窗口的亮度，窗口跟随系统时取系统亮度
     */
    public static int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        // A negative screenBrightness means the window follows the system setting, so the system
        // value is returned instead.
        if (brightness < 0) {
            return getSystemBrightness(activity);
        }
        // Scales the window's 0-1 value back to 0-255, truncating: 0.5 gives 127.
        return (int) (brightness * 255);
    }

    /**
     * 只改当前窗口的亮度，不改系统设置
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Out-of-range input is clamped first: 300 becomes 255 (1.0f) and -5 becomes 0 (0.0f).
        lp.screenBrightness = Math.max(0, Math.min(brightness, 255)) / 255f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 0：无网络，1：WIFI，2：移动网络
     */
    public static int getNetWorkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both give 0, as does a network that exists but is
        // not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Every connected type other than WiFi, not only cellular, is reported as 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /**
     * 毫秒转成“分:秒”，如 75000 → 01:15
     */
    public static String millsecondsToMinuteSecondStr(long ms) {
        // Minutes are not wrapped into hours: 3,725,000 ms is 3725 s, giving 62:05; a sub-second
        // remainder is dropped.
        long seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static boolean isActivityAlive(Activity activity) {
        // isDestroyed is only present from API level 17 onward.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 播放校验码，与 WorkVideoCCPlayFragment 一样不做播放端校验，传空串
     */
    public static String getVerificationCode() {
        return "";
    }
}
