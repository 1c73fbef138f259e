// Stand-in for the Polyv VOD SDK (net.polyv.android:polyvPlayer/polyvDownload/polyvUpload): only the members this app calls.
// The served aars are not used: they need ijkplayer (tv.danmaku.ijk.media 0.8.8) and native libraries that no registry serves.
// Plain stand-in: a video's information comes from the Polyv server, which can't be reached, so
// loadVideo always hands back null.
package com.easefun.polyvsdk;

import android.os.Handler;
import android.os.Looper;

public class Video {
    private int dfNum;
    private String duration;
    private long[] fileSizes = new long[0];

    public static void loadVideo(String vid, OnVideoLoaded callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onloaded(null));
    }

    /** Number of definitions the video has. */
    public int getDfNum() {
        return dfNum;
    }

    public String getDuration() {
        return duration;
    }

    /** File size in bytes at the given bit rate (1 to dfNum), 0 when unknown. */
    public long getFileSizeMatchVideoType(int bitRate) {
        return bitRate >= 1 && bitRate <= fileSizes.length ? fileSizes[bitRate - 1] : 0;
    }

    public interface OnVideoLoaded {
        void onloaded(Video video);
    }
}
