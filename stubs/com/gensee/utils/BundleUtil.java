// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.utils;

import android.os.Bundle;

public class BundleUtil {
    /** The string under key, or null when the bundle is null or lacks it. */
    public static String getStringFormBundle(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getString(key);
    }
}
