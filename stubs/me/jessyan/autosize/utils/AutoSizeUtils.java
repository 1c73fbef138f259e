// Stand-in for AndroidAutoSize (not served by Maven Central): only the members this app calls.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions with the context's current (possibly adapted) display metrics.
 */
public class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
