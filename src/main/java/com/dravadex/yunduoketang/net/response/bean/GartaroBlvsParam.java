/*
 * Read-only holder of the Polyv channel id and two user ids, one for the player and one for chat.
 * Absent values stay null.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * Polyv live channel parameters of a lesson.
 */
public class GartaroBlvsParam {

    private String channelId;
    private String blvsUserId;
    private String chatUserId;

    public String getChannelId() {
        return channelId;
    }

    public String getBlvsUserId() {
        return blvsUserId;
    }

    public String getChatUserId() {
        return chatUserId;
    }
}
