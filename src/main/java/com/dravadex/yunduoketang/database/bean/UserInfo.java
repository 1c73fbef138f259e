/*
 * Mutable holder for one user's profile, contact and account values. It is filled either all at
 * once by the fourteen-argument constructor, or field by field through the setters after the empty
 * constructor. No method validates or transforms anything, so each getter returns exactly the last
 * value stored. Every field is a reference type, so any of them can be null.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 当前登录用户 (user/getCurrentUser)。
 */
public class UserInfo {

    /**
     * Boxed Long, so null means no id has been assigned yet.
     */
    private Long id;
    private String username;
    private String password;
    private String nickName;
    private String name;
    private String mobile;
    private String email;
    private String headPicMax;
    private String userSign;
    private String identityTypeCode;
    private String identityId;
    private String hkAddress;
    /**
     * Both numeric fields are boxed, so unboxing a null value into int or double in caller
     * arithmetic throws NullPointerException.
     */
    private Integer integralRemaining;
    private Double recharge;

    /**
     * Arguments are assigned by position in field order. The eleven parameters after id are all
     * Strings, so swapping two of them still compiles and stores the values in the wrong fields.
     */
    public UserInfo(Long id, String username, String password, String nickName, String name, String mobile, String email, String headPicMax, String userSign, String identityTypeCode, String identityId, String hkAddress, Integer integralRemaining, Double recharge) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.nickName = nickName;
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.headPicMax = headPicMax;
        this.userSign = userSign;
        this.identityTypeCode = identityTypeCode;
        this.identityId = identityId;
        this.hkAddress = hkAddress;
        this.integralRemaining = integralRemaining;
        this.recharge = recharge;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public UserInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadPicMax() {
        return headPicMax;
    }

    public void setHeadPicMax(String headPicMax) {
        this.headPicMax = headPicMax;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public String getIdentityTypeCode() {
        return identityTypeCode;
    }

    public void setIdentityTypeCode(String identityTypeCode) {
        this.identityTypeCode = identityTypeCode;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getHkAddress() {
        return hkAddress;
    }

    public void setHkAddress(String hkAddress) {
        this.hkAddress = hkAddress;
    }

    /**
     * Returns null, not zero, when no value was ever set.
     */
    public Integer getIntegralRemaining() {
        return integralRemaining;
    }

    public void setIntegralRemaining(Integer integralRemaining) {
        this.integralRemaining = integralRemaining;
    }

    /**
     * Returns null, not 0.0, when no value was ever set, and applies no rounding to the stored
     * double.
     */
    public Double getRecharge() {
        return recharge;
    }

    public void setRecharge(Double recharge) {
        this.recharge = recharge;
    }
}
