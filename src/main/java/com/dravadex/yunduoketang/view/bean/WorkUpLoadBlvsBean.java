package com.dravadex.yunduoketang.view.bean;

/**
 * Reply of uploadVideo/validateBLVS: flag 0 allows the Polyv upload, msg then carries the upload
 * key data the uploader takes.
 */
public class WorkUpLoadBlvsBean {

    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
