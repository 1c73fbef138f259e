// Stand-in for AndroidAutoSize (not served by Maven Central): only the members this app calls.
package me.jessyan.autosize;

import android.content.res.Resources;

/**
 * Adapts a Resources object again, for views whose density was reset (e.g. by a WebView or a
 * video player).
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSize.autoConvertDensityOfGlobal(resources);
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSize.autoConvertDensity(resources, sizeInDp, isBaseOnWidth);
    }

    public static void autoConvertDensityBaseOnWidth(Resources resources, float designWidthInDp) {
        AutoSize.autoConvertDensity(resources, designWidthInDp, true);
    }
}
