// Stand-in for the CC (bokecc) SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: the CC servers can't be reached, so a definition query and a started download
// both end in a HuodeException; a failed download stops in the paused status (300).
package com.bokecc.sdk.mobile.download;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.exception.HuodeException;

import java.io.File;

public class Downloader {
    private static final int STATUS_WAIT = 100;
    private static final int STATUS_PAUSE = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final File file;
    private final String videoId;
    private int definition;
    private boolean https;
    private int reconnectLimit;
    private DownloadListener downloadListener;
    private OnProcessDefinitionListener definitionListener;

    public Downloader(File file, String videoId, String userId, String apiKey, String verificationCode) {
        this.file = file;
        this.videoId = videoId;
    }

    public Downloader(String videoId, String userId, String apiKey, String verificationCode) {
        this(null, videoId, userId, apiKey, verificationCode);
    }

    public void setDownloadDefinition(int definition) {
        this.definition = definition;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public void setReconnectLimit(int limit) {
        reconnectLimit = limit;
    }

    public void setDownloadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    public void setOnProcessDefinitionListener(OnProcessDefinitionListener listener) {
        definitionListener = listener;
    }

    /** Asks the server which definitions the video has. */
    public void getDefinitionMap() {
        if (definitionListener != null) {
            handler.post(() -> definitionListener.onProcessException(networkError()));
        }
    }

    public void start() {
        if (downloadListener != null) {
            handler.post(() -> downloadListener.handleException(networkError(), STATUS_PAUSE));
        }
    }

    public void resume() {
        start();
    }

    public void setToWaitStatus() {
        status(STATUS_WAIT);
    }

    public void pause() {
        status(STATUS_PAUSE);
    }

    public void cancel() {
        if (downloadListener != null) {
            handler.post(() -> downloadListener.handleCancel(videoId));
        }
    }

    private void status(int status) {
        if (downloadListener != null) {
            handler.post(() -> downloadListener.handleStatus(videoId, status));
        }
    }

    private HuodeException networkError() {
        return new HuodeException(HuodeException.NETWORK_ERROR, "网络连接失败", "CC server unreachable: " + videoId);
    }
}
