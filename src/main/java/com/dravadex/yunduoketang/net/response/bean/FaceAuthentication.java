/*
 * Carries the values of one face verification order as read from a reply. The class has only
 * getters, so nothing in the app changes these values once the object is filled.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * Face verification order of faceverify: the keys the face SDK needs and the user it checks.
 */
public class FaceAuthentication {

    private String appId;
    private String nonce;
    private String license;
    private String orderNo;
    private String faceId;
    private String facetype;
    private String sign;
    /**
     * This is an int, so an absent value reads as 0 rather than null, unlike the String fields
     * around it.
     */
    private int verifyType;
    private String userId;
    private String name;
    private String identityId;

    public String getAppId() {
        return appId;
    }

    public String getNonce() {
        return nonce;
    }

    public String getLicense() {
        return license;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getFacetype() {
        return facetype;
    }

    public String getSign() {
        return sign;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getIdentityId() {
        return identityId;
    }
}
