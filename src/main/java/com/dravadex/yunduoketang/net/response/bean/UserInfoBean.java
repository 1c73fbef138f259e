/*
 * Holds the logged-in user: ids and sign, VIP and membership state, names, avatar, the signature
 * text, identity data, points, balance and the policy notice. All members are getters, so the
 * object is read-only once filled. Some values are boxed types that can be null, and others are
 * primitives that fall back to 0 or false.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * The logged-in user as the server sends it (user/getCurrentUser; the login reply extends it).
 */
public class UserInfoBean {

    private long userId;
    /**
     * stuId is a boxed Long while userId is a primitive long, so only stuId can be null.
     */
    private Long stuId;
    private String sign;
    private int vipFlag;
    private String name;
    private String nickName;
    private String headPicMax;
    private String userSign;
    private String hkAddress;
    private String identityId;
    private String identityTypeCode;
    /**
     * integralRemaining and recharge are boxed and can be null; assigning either to an int or
     * double unboxes it and throws NullPointerException on null.
     */
    private Integer integralRemaining;
    private Double recharge;
    private int policyStatus;
    private String policyMsg;
    private int memberId;
    private int memberStatus;
    /**
     * This overdue flag is a String while vipFlag is an int, so the two are checked in different
     * ways.
     */
    private String vipIsOverdue;
    private String userVipConfigIco;

    public long getUserId() {
        return userId;
    }

    public Long getStuId() {
        return stuId;
    }

    public String getSign() {
        return sign;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPicMax() {
        return headPicMax;
    }

    public String getUserSign() {
        return userSign;
    }

    public String getHkAddress() {
        return hkAddress;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getIdentityTypeCode() {
        return identityTypeCode;
    }

    public Integer getIntegralRemaining() {
        return integralRemaining;
    }

    public Double getRecharge() {
        return recharge;
    }

    public int getPolicyStatus() {
        return policyStatus;
    }

    public String getPolicyMsg() {
        return policyMsg;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public String getVipIsOverdue() {
        return vipIsOverdue;
    }

    public String getUserVipConfigIco() {
        return userVipConfigIco;
    }
}
