/*
 * On each global layout pass of the given view, reads the window's visible display frame and, when
 * its height has changed, sets the view's layout height to it and requests a new layout.
 * assistActivity only creates the helper, whose constructor registers the listener; the listener's
 * method reference keeps the instance reachable. checkDeviceHasNavigationBar is a separate check
 * reading the framework resource config_showNavigationBar.
 */
package com.dravadex.yunduoketang.view.fragment.video.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 有虚拟导航栏的设备横屏时，让播放器的高度跟随可见区域，不被导航栏挡住
 */
public class AndroidWorkaround {

    private final View mContent;
    /**
     * Height applied on the last change; it starts at 0, so the first layout with a nonzero
     * visible height always applies.
     */
    private int usableHeightPrevious;

    private AndroidWorkaround(View content) {
        mContent = content;
        mContent.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeToVisibleFrame);
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the resource does not exist, so that case reports no
        // navigation bar without calling getBoolean.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static void assistActivity(View content) {
        new AndroidWorkaround(content);
    }

    private void resizeToVisibleFrame() {
        Rect r = new Rect();
        mContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // requestLayout triggers another layout pass and so another callback; comparing with the
        // previous height stops that from looping once the height has settled.
        if (usableHeightNow != usableHeightPrevious) {
            ViewGroup.LayoutParams lp = mContent.getLayoutParams();
            lp.height = usableHeightNow;
            mContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
