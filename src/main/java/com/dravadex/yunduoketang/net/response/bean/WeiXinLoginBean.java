package com.dravadex.yunduoketang.net.response.bean;

/**
 * Reply of the WeChat login: the bound user, or no userId when the WeChat account is not bound
 * yet; remark then carries the WeChat code to the bind page.
 */
public class WeiXinLoginBean {

    private String userId;
    private String mobile;
    private String userSign;
    private long stuId;
    private int vipFlag;
    private String remark;

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserSign() {
        return userSign;
    }

    public long getStuId() {
        return stuId;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
