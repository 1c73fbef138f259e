// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: the player has no media engine and the video servers can't be reached, so
// loading a video moves the player to STATE_ERROR and nothing plays.
package com.baijiayun.videoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.listeners.OnSeekCompleteListener;
import com.baijiayun.videoplayer.player.PlayerStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a player that only tracks a status and reports changes to status listeners; time and seek
 * listeners are never called.
 */
public class VideoPlayerFactory {

    public static class Builder {
        private boolean backgroundAudio;
        private boolean looping;
        private boolean breakPointPlay;
        private Lifecycle lifecycle;

        public Builder setSupportBackgroundAudio(boolean support) {
            backgroundAudio = support;
            return this;
        }

        public Builder setSupportLooping(boolean support) {
            looping = support;
            return this;
        }

        /** Resume each video where it was left; the positions are kept with the context. */
        public Builder setSupportBreakPointPlay(boolean support, Context context) {
            breakPointPlay = support;
            return this;
        }

        /** The player releases itself when this lifecycle is destroyed. */
        public Builder setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public IBJYVideoPlayer build() {
            Player player = new Player();
            if (lifecycle != null) {
                lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        player.release();
                    }
                });
            }
            return player;
        }
    }

    private static class Player implements IBJYVideoPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<OnPlayingTimeChangeListener> timeListeners = new ArrayList<>();
        private final List<OnSeekCompleteListener> seekListeners = new ArrayList<>();
        private final List<OnPlayerStatusChangeListener> statusListeners = new ArrayList<>();
        private PlayerStatus status = PlayerStatus.STATE_IDLE;

        @Override
        public void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener) {
            timeListeners.add(listener);
        }

        @Override
        public void addOnSeekCompleteListener(OnSeekCompleteListener listener) {
            seekListeners.add(listener);
        }

        @Override
        public void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
            statusListeners.add(listener);
        }

        @Override
        public void setupOnlineVideoWithId(long videoId, String token) {
            // Posted, so STATE_ERROR reaches listeners on the main thread after this returns; a
            // release before then drops it.
            handler.post(() -> setStatus(PlayerStatus.STATE_ERROR));
        }

        @Override
        public void play() {
            // Nothing here sets STATE_PREPARED, so after loading, play leaves the player in
            // STATE_ERROR.
            if (status == PlayerStatus.STATE_PREPARED || status == PlayerStatus.STATE_PAUSED) {
                setStatus(PlayerStatus.STATE_STARTED);
            }
        }

        @Override
        public void pause() {
            if (status == PlayerStatus.STATE_STARTED) {
                setStatus(PlayerStatus.STATE_PAUSED);
            }
        }

        /** Nothing is loaded, so there is nothing to seek in. */
        @Override
        public void seek(int seconds) {
        }

        @Override
        public int getCurrentPosition() {
            return 0;
        }

        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public PlayerStatus getPlayerStatus() {
            return status;
        }

        @Override
        public void release() {
            // Cancels a pending error post; the return to STATE_IDLE is not reported to listeners.
            handler.removeCallbacksAndMessages(null);
            status = PlayerStatus.STATE_IDLE;
        }

        private void setStatus(PlayerStatus newStatus) {
            status = newStatus;
            for (OnPlayerStatusChangeListener l : new ArrayList<>(statusListeners)) {
                l.onStatusChange(newStatus);
            }
        }
    }
}
