package com.dravadex.yunduoketang.net.response.bean;

/**
 * Ids of the play history records the server keeps for a lecture's study progress.
 */
public class PlayVideoHistoryBean {

    private int historyId;
    private int historyAllId;

    public int getHistoryId() {
        return historyId;
    }

    public int getHistoryAllId() {
        return historyAllId;
    }
}
