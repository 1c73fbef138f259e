// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.videoplayer;

import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.listeners.OnSeekCompleteListener;
import com.baijiayun.videoplayer.player.PlayerStatus;

public interface IBJYVideoPlayer {
    void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener);

    void addOnSeekCompleteListener(OnSeekCompleteListener listener);

    void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);

    /** Loads a video from the BaiJiaYun servers by id and token. */
    void setupOnlineVideoWithId(long videoId, String token);

    void play();

    void pause();

    void seek(int seconds);

    int getCurrentPosition();

    int getDuration();

    PlayerStatus getPlayerStatus();

    void release();
}
