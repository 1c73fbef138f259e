/*
 * Holds six string properties with plain getters and setters that pass values through unchanged.
 * Nothing is derived or checked, and any field left unset reads as null.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class GartaroSdkBean {
    private String realName;

    private String roomIdentifier;

    private String roomId;

    private String userType;

    private String accessKey;

    /**
     * sign is stored exactly as given; nothing here computes it or checks it against the other
     * fields.
     */
    private String sign;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRoomIdentifier() {
        return roomIdentifier;
    }

    public void setRoomIdentifier(String roomIdentifier) {
        this.roomIdentifier = roomIdentifier;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
