/*
 * Serializable holder for a set of verification rules: a status, a verify flag, two video
 * thresholds, a URL and an order number, each with a plain getter and setter that keep whatever
 * value is set.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;

/**
 * 监测项数据
 */
public class FaceAuthenticationRules implements Serializable {
    private int status;
    private int learingVerify;
    /**
     * videoInMin and videoInMaxnum are stored independently; nothing here checks one against the
     * other.
     */
    private int videoInMin;
    private int videoInMaxnum;
    private String url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLearingVerify() {
        return learingVerify;
    }

    public void setLearingVerify(int learingVerify) {
        this.learingVerify = learingVerify;
    }

    public int getVideoInMin() {
        return videoInMin;
    }

    public void setVideoInMin(int videoInMin) {
        this.videoInMin = videoInMin;
    }

    public int getVideoInMaxnum() {
        return videoInMaxnum;
    }

    public void setVideoInMaxnum(int videoInMaxnum) {
        this.videoInMaxnum = videoInMaxnum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    private String orderNo;
}
