// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.viewmodels.StudyRoomVM;

/** A joined live room. */
public interface LiveRoom {
    StudyRoomVM getStudyRoomVM();
}
