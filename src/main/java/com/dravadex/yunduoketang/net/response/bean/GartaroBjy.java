/*
 * Read-only holder of what is needed to join a BJY live room for one lesson: the room, the user's
 * identity, and the sign and token pair. Every field is a String, so any value the reply leaves
 * out stays null.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * BJY live room parameters of a lesson.
 */
public class GartaroBjy {

    private String roomId;
    private String userRole;
    private String privateDomain;
    private String userName;
    private String userAvatar;
    private String userNumber;
    private String sign;
    private String token;

    public String getRoomId() {
        return roomId;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }
}
