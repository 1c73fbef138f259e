// Stand-in for the Polyv VOD SDK (net.polyv.android:polyvPlayer/polyvDownload/polyvUpload): only the members this app calls.
// The served aars are not used: they need ijkplayer (tv.danmaku.ijk.media 0.8.8) and native libraries that no registry serves.
// Plain stand-in: a black FrameLayout with no media engine. setVid can't load the video's
// information (no server), so it reports PolyvPlayErrorReason.LOADING_VIDEO_ERROR; setVideoURI
// can't decode the file, so it reports onError. Nothing is ever prepared or played.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PolyvPlayerMediaController mediaController;
    private View bufferingIndicator;
    private boolean openAd;
    private boolean openTeaser;
    private boolean openQuestion;
    private boolean openSRT;
    private boolean openPreload;
    private boolean autoContinue;
    private boolean needGestureDetector;
    private float speed = 1f;
    private String vid;
    private int bitRate;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setMediaController(PolyvPlayerMediaController controller) {
        mediaController = controller;
    }

    public void setPlayerBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setOpenAd(boolean open) {
        openAd = open;
    }

    public void setOpenTeaser(boolean open) {
        openTeaser = open;
    }

    public void setOpenQuestion(boolean open) {
        openQuestion = open;
    }

    public void setOpenSRT(boolean open) {
        openSRT = open;
    }

    public void setOpenPreload(boolean open, int count) {
        openPreload = open;
    }

    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void setNeedGestureDetector(boolean need) {
        needGestureDetector = need;
    }

    /** Loads the video with the given id at the given bit rate. */
    public void setVid(String vid, int bitRate, boolean mustFromLocal) {
        this.vid = vid;
        this.bitRate = bitRate;
        handler.post(() -> {
            if (onVideoPlayErrorListener != null) {
                onVideoPlayErrorListener.onVideoPlayError(PolyvPlayErrorReason.LOADING_VIDEO_ERROR);
            }
        });
    }

    /** Plays a local file. */
    public void setVideoURI(Uri uri) {
        handler.post(() -> {
            if (onErrorListener != null) {
                onErrorListener.onError();
            }
        });
    }

    /** Null: no video's information has been loaded. */
    public Video getVideo() {
        return null;
    }

    public void changeBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public void start() {
    }

    public void pause() {
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isInPlaybackState() {
        return false;
    }

    public boolean isCompletedState() {
        return false;
    }

    public void seekTo(long msec) {
    }

    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public int getBufferPercentage() {
        return 0;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** Sets the window brightness, 0 to 100. */
    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(0, Math.min(brightness, 100)) / 100f;
        activity.getWindow().setAttributes(lp);
    }

    /** Sets the music volume, 0 to 100. */
    public void setVolume(int volume) {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, max * Math.max(0, Math.min(volume, 100)) / 100, 0);
    }

    public void clearGestureInfo() {
    }

    /** Returns whether the video was playing when the activity stopped. */
    public boolean onActivityStop() {
        return isPlaying();
    }

    public void onActivityResume() {
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        vid = null;
    }

    public void destroy() {
        release();
        mediaController = null;
    }
}
