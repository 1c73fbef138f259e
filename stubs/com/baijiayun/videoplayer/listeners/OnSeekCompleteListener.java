// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.videoplayer.listeners;

public interface OnSeekCompleteListener {
    void onSeekComplete(int positionMs, int providerId);
}
