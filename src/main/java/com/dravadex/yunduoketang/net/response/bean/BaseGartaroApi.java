package com.dravadex.yunduoketang.net.response.bean;

/**
 * Common part of every main API reply: {flag, msg, ...}; flag 0 means success.
 */
public class BaseGartaroApi {

    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
