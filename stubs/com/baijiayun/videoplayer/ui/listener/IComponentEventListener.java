// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.videoplayer.ui.listener;

import android.os.Bundle;

/** Events from the player's controller cover, e.g. -80007 back, -80006 rotate. */
public interface IComponentEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
