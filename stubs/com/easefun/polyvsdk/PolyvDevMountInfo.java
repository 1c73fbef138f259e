// Stand-in for the Polyv VOD SDK (net.polyv.android:polyvPlayer/polyvDownload/polyvUpload): only the members this app calls.
// The served aars are not used: they need ijkplayer (tv.danmaku.ijk.media 0.8.8) and native libraries that no registry serves.
package com.easefun.polyvsdk;

import android.content.Context;

/** Finds the storage the SDK may write to, then calls back. */
public class PolyvDevMountInfo {
    private static PolyvDevMountInfo instance;

    public static synchronized PolyvDevMountInfo getInstance() {
        if (instance == null) {
            instance = new PolyvDevMountInfo();
        }
        return instance;
    }

    /** The stand-in looks nothing up: the app picks its own folder, so it calls back at once. */
    public void init(Context context, OnLoadCallback callback) {
        if (callback != null) {
            callback.callback();
        }
    }

    public interface OnLoadCallback {
        void callback();
    }
}
