// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.videoplayer.listeners;

import com.baijiayun.videoplayer.player.PlayerStatus;

public interface OnPlayerStatusChangeListener {
    void onStatusChange(PlayerStatus status);
}
