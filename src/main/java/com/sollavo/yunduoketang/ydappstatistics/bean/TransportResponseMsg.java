package com.sollavo.yunduoketang.ydappstatistics.bean;

/**
 * A reply of the statistics socket: its type and whether the request succeeded.
 */
public class TransportResponseMsg {

    private String type;
    private boolean success;

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }
}
