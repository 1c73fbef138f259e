// Stand-in for the Polyv VOD SDK (net.polyv.android:polyvPlayer/polyvDownload/polyvUpload): only the members this app calls.
// The served aars are not used: they need ijkplayer (tv.danmaku.ijk.media 0.8.8) and native libraries that no registry serves.
// Plain stand-in: the Polyv upload server can't be reached, so an upload ends in fail.
package com.easefun.polyvsdk.upload;

import android.os.Handler;
import android.os.Looper;

public class PolyvUploader {
    /** Error code of an upload whose server can't be reached. */
    public static final int ERROR_NETWORK = 1;

    private final String filePath;
    private final String title;
    private final String desc;
    private UploadListener listener;

    PolyvUploader(String filePath, String title, String desc) {
        this.filePath = filePath;
        this.title = title;
        this.desc = desc;
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (listener != null) {
            UploadListener l = listener;
            new Handler(Looper.getMainLooper()).post(() -> l.fail(ERROR_NETWORK));
        }
    }

    public interface UploadListener {
        void success(long total, String vid);

        void fail(int category);

        void upCount(long total, long count);
    }
}
