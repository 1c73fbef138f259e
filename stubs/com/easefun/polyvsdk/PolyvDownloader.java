// Stand-in for the Polyv VOD SDK (net.polyv.android:polyvPlayer/polyvDownload/polyvUpload): only the members this app calls.
// The served aars are not used: they need ijkplayer (tv.danmaku.ijk.media 0.8.8) and native libraries that no registry serves.
// Plain stand-in: a download first loads the video's information from the Polyv server, which
// can't be reached, so start reports onDownloadFail and nothing is written.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloadSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;

public class PolyvDownloader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String vid;
    private final int bitRate;
    private final int fileType;
    private IPolyvDownloaderProgressListener progressListener;
    private IPolyvDownloadSpeedListener speedListener;

    PolyvDownloader(String vid, int bitRate, int fileType) {
        this.vid = vid;
        this.bitRate = bitRate;
        this.fileType = fileType;
    }

    public void setPolyvDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        progressListener = listener;
    }

    public void setPolyvDownloadSpeedListener(IPolyvDownloadSpeedListener listener) {
        speedListener = listener;
    }

    public void start(Context context) {
        handler.post(() -> {
            if (progressListener != null) {
                progressListener.onDownloadFail(
                        new PolyvDownloaderErrorReason(PolyvDownloaderErrorReason.ErrorType.VIDEO_LOAD_FAILURE));
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Deletes the downloaded files of the video; none are ever written. */
    public void deleteVideo() {
        stop();
    }
}
