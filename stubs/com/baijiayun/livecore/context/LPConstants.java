// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.livecore.context;

public class LPConstants {

    public enum LPUserType {
        Student, Teacher, Assistant
    }

    public enum StudyRoomMode {
        SelfStudy, Tutor, Discuss
    }
}
