package com.dravadex.yunduoketang.net.response.bean;

/**
 * Counts of the user's messages: all, unread and read.
 */
public class MsgCountBean {

    private int total;
    private int unRead;
    private int read;

    public int getTotal() {
        return total;
    }

    public int getUnRead() {
        return unRead;
    }

    public int getRead() {
        return read;
    }
}
