package com.dravadex.yunduoketang.view.bean;

/**
 * Reply of wapHomewrok/checkCanSubmitHomework: whether the homework may be submitted now.
 */
public class CheckWorkSubmitBean {

    private int flag;
    private boolean canCommit;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public boolean isCanCommit() {
        return canCommit;
    }

    public String getMsg() {
        return msg;
    }
}
