/*
 * Holds three registration flags as boxed Integers, plus a protocol url and an appid.
 * isMobileRegister, isUsernameRegister and isCloseRegister each turn one flag into a boolean that
 * is true only for the value 1.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;

public class RegisterConfigBean implements Serializable {

    private Integer mobileFlag;
    private Integer usernameFlag;
    private Integer closeFlag;


    public String getProtocolUrl() {
        return protocolUrl;
    }

    private String protocolUrl;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    private String appid;

    /**
     * Sets only the three flags; protocolUrl and appid stay null, and protocolUrl has no setter.
     */
    public RegisterConfigBean(Integer mobileFlag, Integer usernameFlag, Integer closeFlag) {
        this.mobileFlag = mobileFlag;
        this.usernameFlag = usernameFlag;
        this.closeFlag = closeFlag;
    }

    public Integer getMobileFlag() {
        return mobileFlag;
    }

    public void setMobileFlag(Integer mobileFlag) {
        this.mobileFlag = mobileFlag;
    }

    public Integer getUsernameFlag() {
        return usernameFlag;
    }

    public void setUsernameFlag(Integer usernameFlag) {
        this.usernameFlag = usernameFlag;
    }

    public Integer getCloseFlag() {
        return closeFlag;
    }

    public void setCloseFlag(Integer closeFlag) {
        this.closeFlag = closeFlag;
    }

    /**
     * Comparing the Integer with 1 unboxes it: 0 or 2 give false, and a null flag throws
     * NullPointerException, so each flag must be set before these checks run.
     */
    public boolean isMobileRegister(){
        return mobileFlag==1;
    }

    public boolean isUsernameRegister(){
        return usernameFlag==1;
    }

    public boolean isCloseRegister(){
        return closeFlag==1;
    }
}
