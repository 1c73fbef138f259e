// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.groupclassui.global;

import com.baijiayun.livecore.context.LiveRoom;

/** Gives the group-class views access to the room. */
public interface IRouter {
    LiveRoom getLiveRoom();
}
