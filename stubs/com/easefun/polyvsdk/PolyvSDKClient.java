// Stand-in for the Polyv VOD SDK (net.polyv.android:polyvPlayer/polyvDownload/polyvUpload): only the members this app calls.
// The served aars are not used: they need ijkplayer (tv.danmaku.ijk.media 0.8.8) and native libraries that no registry serves.
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

/** The SDK's account settings and download folder. */
public class PolyvSDKClient {
    private static PolyvSDKClient instance;
    private String userId;
    private String appKey;
    private String appSecret;
    private String viewerId;
    private File downloadDir;

    public static synchronized PolyvSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvSDKClient();
        }
        return instance;
    }

    public void setConfig(String userId, String appKey, String appSecret, Context context) {
        this.userId = userId;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }

    /** Applies the SDK's extra switches; the stand-in has none. */
    public void initSetting(Context context) {
    }

    public void setDownloadDir(File dir) {
        downloadDir = dir;
    }

    /** Null until setDownloadDir. */
    public File getDownloadDir() {
        return downloadDir;
    }
}
