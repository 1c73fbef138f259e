/*
 * Reports to a NavigationListener whenever the observed root view's height changes: hide() when
 * the new height equals the display's full height, show() for any other height. The last seen
 * height is cached, so layout passes that leave the size unchanged fire nothing. Callbacks only
 * arrive after the instance is added to the view's ViewTreeObserver.
 */
package com.dravadex.yunduoketang.view.fragment.video.custom;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.dravadex.yunduoketang.YunApplation;

/**
 * 功能：全面屏手机安全区域监听界面切换
 */
public class GartaRoGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    /**
     * Starts at 0, so the first layout pass with a nonzero height always triggers one callback.
     */
    private int rootViewHeight;

    private NavigationListener navigationListener;

    public interface NavigationListener {
        void hide();
        void show();
    }

    public GartaRoGlobalLayoutListener(View rootView, NavigationListener listener) {
        this.rootView = rootView;
        this.navigationListener = listener;
    }

    /**
     * On API 17 and above getRealMetrics reports the whole physical display, including system
     * decorations such as the navigation bar. Below that, getMetrics reports only the area
     * available to the app.
     */
    public static int getRealHeight() {
        WindowManager windowManager = (WindowManager) YunApplation.getYunApplation().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }

    public void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public void onGlobalLayout() {
        int newHeight = rootView.getHeight();
        // Comparing before storing means each distinct height is reported once, even if a layout
        // pass repeats it.
        if (rootViewHeight != newHeight) {
            rootViewHeight = newHeight;
            // Example: on a 2340-pixel-tall display, a root height of 2340 calls hide() and a
            // height of 2214 calls show().
            if (rootViewHeight == getRealHeight()) {
                // With no listener set, the new height is still cached, so a listener set later
                // only hears about the next change.
                if (null != navigationListener){
                    navigationListener.hide();
                }
            } else {
                if (null != navigationListener){
                    navigationListener.show();
                }
            }
        }
    }
}
