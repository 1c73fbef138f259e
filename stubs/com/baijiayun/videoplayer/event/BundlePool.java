// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.videoplayer.event;

import android.os.Bundle;

public class BundlePool {
    public static final String KEY_BOOL = "bool_data";

    /** A bundle carrying one boolean under KEY_BOOL. */
    public static Bundle obtain(boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_BOOL, value);
        return bundle;
    }
}
