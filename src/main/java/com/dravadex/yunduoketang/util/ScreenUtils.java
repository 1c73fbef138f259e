/*
 * Screen measurements. Width and height come from the given context's display metrics. Density
 * comes from Resources.getSystem(), so it reflects the device display and not any per-context
 * configuration.
 */
package com.dravadex.yunduoketang.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * 屏幕尺寸工具类
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // Values are in pixels and follow the current orientation, so width and height swap on
        // rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 状态栏高度（px），取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name; getIdentifier gives 0 when it does not exist.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 底部弹出选择框的高度：屏幕高度的一半
     */
    public static int getBottomDialogHeight(Context context) {
        // Integer division, e.g. a 2400px screen gives 1200px.
        return getScreenHeight(context) / 2;
    }

    /**
     * 是否刘海屏（Android P 起由系统给出的刘海区域判断）
     */
    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // getRootWindowInsets is null before the decor view is attached, so a call made too early
        // reports no notch.
        WindowInsets insets = decorView.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
