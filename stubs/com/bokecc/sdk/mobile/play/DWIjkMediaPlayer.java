// Stand-in for the CC (bokecc) SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: there is no media engine and the CC servers can't be reached. Preparing an online
// video reports a HuodeException through OnDreamWinErrorListener; preparing a local file or an
// audio URL reports OnErrorListener.onError. Nothing is ever prepared or played.
package com.bokecc.sdk.mobile.play;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.WindowManager;

import com.bokecc.sdk.mobile.exception.HuodeException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DWIjkMediaPlayer implements IMediaPlayer {
    public static final int NORMAL_DEFINITION = 10;
    public static final int HIGH_DEFINITION = 20;

    /** android.media.MediaPlayer's MEDIA_ERROR_UNKNOWN and MEDIA_ERROR_IO. */
    private static final int MEDIA_ERROR_UNKNOWN = 1;
    private static final int MEDIA_ERROR_IO = -1004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnDreamWinErrorListener onDreamWinErrorListener;
    private OnAuthMsgListener onAuthMsgListener;
    private OnHotspotListener onHotspotListener;
    private String videoId;
    private String path;
    private Surface surface;
    private int drmServerPort;
    private int defaultDefinition = NORMAL_DEFINITION;
    private float speed = 1f;
    private boolean audioPlay;
    private String customId;
    private boolean screenOnWhilePlaying;
    private boolean keepInBackground;

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnDreamWinErrorListener(OnDreamWinErrorListener listener) {
        onDreamWinErrorListener = listener;
    }

    public void setOnAuthMsgListener(OnAuthMsgListener listener) {
        onAuthMsgListener = listener;
    }

    public void setOnHotspotListener(OnHotspotListener listener) {
        onHotspotListener = listener;
    }

    /** Keeps the screen from being recorded or captured while the activity shows. */
    public void setAntiRecordScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setDRMServerPort(int port) {
        drmServerPort = port;
    }

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
        this.videoId = videoId;
        this.path = null;
    }

    public void setOfflineVideoPath(String path, Context context) throws IOException {
        this.path = path;
        this.videoId = null;
    }

    public void setDataSource(String path) throws IOException {
        this.path = path;
        this.videoId = null;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setDefaultDefinition(int definition) {
        defaultDefinition = definition;
    }

    /** Switches the definition and loads the video again. */
    public void setDefinition(Context context, int definition) throws IOException {
        defaultDefinition = definition;
        prepareAsync();
    }

    /** Definition name to definition; empty until a video's information has been loaded. */
    public Map<String, Integer> getDefinitions() {
        return new HashMap<>();
    }

    public PlayInfo getPlayInfo() {
        return null;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setAudioPlay(boolean audioPlay) {
        this.audioPlay = audioPlay;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
    }

    public void setKeepInBackground(boolean keep) {
        keepInBackground = keep;
    }

    /**
     * Unlike a working player, which loads the source and then calls OnPreparedListener, this stub
     * never reports prepared, and with neither a video id nor a path set it reports nothing at
     * all.
     */
    public void prepareAsync() {
        if (videoId != null) {
            HuodeException e = new HuodeException(HuodeException.NETWORK_ERROR, "网络连接失败",
                    "CC server unreachable: " + videoId);
            handler.post(() -> {
                if (onDreamWinErrorListener != null) {
                    onDreamWinErrorListener.onPlayError(e);
                }
            });
        } else if (path != null) {
            handler.post(() -> {
                if (onErrorListener != null) {
                    onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                }
            });
        }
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

    @Override
    public void seekTo(long msec) {
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void clearMediaData() {
        videoId = null;
        path = null;
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
        clearMediaData();
    }

    public void release() {
        reset();
        surface = null;
    }
}
