// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPConstants;

/** State of a study room. */
public interface StudyRoomVM {
    boolean enableTutorMode();

    boolean enableDiscussMode();

    LPConstants.StudyRoomMode getStudyRoomMode();
}
