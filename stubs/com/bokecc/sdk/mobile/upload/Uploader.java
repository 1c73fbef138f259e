// Stand-in for the CC (bokecc) SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: the CC upload server can't be reached, so an upload ends in status 500 (failed).
package com.bokecc.sdk.mobile.upload;

import android.os.Handler;
import android.os.Looper;

public class Uploader {
    private static final int STATUS_FAILED = 500;

    private final VideoInfo videoInfo;
    private final String apiKey;
    private UploadListener listener;

    public Uploader(VideoInfo videoInfo, String apiKey) {
        this.videoInfo = videoInfo;
        this.apiKey = apiKey;
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.handleStatus(videoInfo, STATUS_FAILED));
        }
    }
}
