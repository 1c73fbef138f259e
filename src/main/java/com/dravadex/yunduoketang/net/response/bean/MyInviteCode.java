/*
 * Holds invite data: the code, image url, rule url and invite count as strings, the integral
 * reward as an int and the voucher amount as a double. Each field has a plain getter and setter,
 * and no value is checked or derived.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class MyInviteCode {
    String invitCode; // 我的邀请码
    String invitImageUrl; // 邀请图片地址
    String inviteCount; // 累计邀请好友
    int integral; // 邀请获取积分
    double voucher; // 邀请获取抵用券

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setInvitCode(String invitCode) {
        this.invitCode = invitCode;
    }

    public void setInvitImageUrl(String invitImageUrl) {
        this.invitImageUrl = invitImageUrl;
    }

    public void setInviteCount(String inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public void setVoucher(double voucher) {
        this.voucher = voucher;
    }

    public double getVoucher() {
        return voucher;
    }

    String ruleUrl; // 邀请规则地址

    public int getIntegral() {
        return integral;
    }

    /**
     * inviteCount is kept as a String, so a caller that needs to count with it must parse it
     * first.
     */
    public String getInviteCount() {
        return inviteCount;
    }


    public String getInvitCode() {
        return invitCode;
    }

    public String getInvitImageUrl() {
        return invitImageUrl;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }
}
