// Stand-in for the Robotpen SDK's ScreenUtil (not served by Maven Central): only the members this app calls.
package cn.robotpen.utils.screen;

import android.content.Context;

public class ScreenUtil {

    /** Width of the display in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the display in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
