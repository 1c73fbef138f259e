// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: an empty black FrameLayout holding the few controller-cover views the app looks
// up by id (found by name in the app's resources); playing is left to the player, which plays
// nothing.
package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.listener.IComponentEventListener;

public class BJYVideoView extends BaseVideoView {
    private IBJYVideoPlayer player;
    private IComponentEventListener componentEventListener;
    private boolean defaultNetworkListener;

    public BJYVideoView(Context context) {
        this(context, null);
    }

    public BJYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        addCoverView(new ImageView(context), "cover_player_controller_image_view_back_icon");
        addCoverView(new TextView(context), "cover_player_controller_text_view_video_title");
        addCoverView(new TextView(context), "cover_player_controller_subtitle_top");
        addCoverView(new TextView(context), "cover_player_controller_rate_top");
    }

    private void addCoverView(View view, String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id != 0) {
            view.setId(id);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void initPlayer(IBJYVideoPlayer player) {
        this.player = player;
    }

    public void setupOnlineVideoWithId(long videoId, String token) {
        if (player != null) {
            player.setupOnlineVideoWithId(videoId, token);
        }
    }

    public void useDefaultNetworkListener(boolean use) {
        defaultNetworkListener = use;
    }

    public void setComponentEventListener(IComponentEventListener listener) {
        componentEventListener = listener;
    }

    /** Passes an event to the controller cover; the stand-in cover has no handlers. */
    public void sendCustomEvent(int eventCode, Bundle bundle) {
    }

    public PlayerStatus getPlayerStatus() {
        return player == null ? PlayerStatus.STATE_IDLE : player.getPlayerStatus();
    }

    public void play() {
        if (player != null) {
            player.play();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void seek(int seconds) {
        if (player != null) {
            player.seek(seconds);
        }
    }

    /** Seconds played. */
    public int getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    /** Length in seconds. */
    public int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public void onDestroy() {
        if (player != null) {
            player.release();
        }
    }
}
