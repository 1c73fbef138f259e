package com.dravadex.yunduoketang.view.bean;

/**
 * Reply of the instalment (LBF) pay request: flag 0 with the pay page address, else a message.
 */
public class LBFSageBean {

    private int flag;
    private String msg;
    private String access;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getAccess() {
        return access;
    }
}
