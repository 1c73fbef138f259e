// Stand-in for the CC (bokecc) SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: the CC servers can't be reached, so preparing a video reports a HuodeException
// through OnDreamWinErrorListener and the player is never prepared.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.bokecc.sdk.mobile.exception.HuodeException;

public class DWMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private OnDreamWinErrorListener onDreamWinErrorListener;
    private MediaMode playMode = MediaMode.VIDEO;
    private int audioStreamType;
    private int drmServerPort;
    private String videoId;
    private Surface surface;

    public void setDefaultPlayMode(MediaMode mode, OnPlayModeListener listener) {
        playMode = mode;
    }

    public void setAudioStreamType(int streamType) {
        audioStreamType = streamType;
    }

    public void setDRMServerPort(int port) {
        drmServerPort = port;
    }

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
        this.videoId = videoId;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnDreamWinErrorListener(OnDreamWinErrorListener listener) {
        onDreamWinErrorListener = listener;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void prepareAsync() {
        HuodeException e = new HuodeException(HuodeException.NETWORK_ERROR, "网络连接失败",
                "CC server unreachable: " + videoId);
        handler.post(() -> {
            if (onDreamWinErrorListener != null) {
                onDreamWinErrorListener.onPlayError(e);
            }
        });
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public boolean isPlaying() {
        return false;
    }

    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Told which mode (video or audio only) the player ends up in. */
    public interface OnPlayModeListener {
        void onPlayMode(MediaMode mode);
    }
}
