/*
 * Read-only holder of a lesson's CC user id, password, and room, live and replay ids. The class
 * has only getters, so a missing value stays null.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * CC cloud classroom parameters of a lesson.
 */
public class GartaroCCCloudClassParams {

    private String ccUserId;
    private String liveRoomId;
    private String liveId;
    private String rePlayId;
    private String ccPassWord;

    public String getCcUserId() {
        return ccUserId;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getRePlayId() {
        return rePlayId;
    }

    public String getCcPassWord() {
        return ccPassWord;
    }
}
