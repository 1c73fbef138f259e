package com.dravadex.yunduoketang.net.response;

/**
 * Reply envelope {flag, msg} for the responses that carry their own typed data field.
 */
public class BasicResponse {

    private int flag;
    private String msg;

    public BasicResponse(int flag, String msg) {
        this.flag = flag;
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
