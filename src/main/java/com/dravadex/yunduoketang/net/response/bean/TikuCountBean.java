package com.dravadex.yunduoketang.net.response.bean;

/**
 * Question bank counts of the user (all banks, usable banks) and the free trial days.
 */
public class TikuCountBean {

    private int tikuCount;
    private int canTikuCount;
    private String freeDay;
    private String freeDayOver;

    public int getTikuCount() {
        return tikuCount;
    }

    public int getCanTikuCount() {
        return canTikuCount;
    }

    public String getFreeDay() {
        return freeDay;
    }

    public String getFreeDayOver() {
        return freeDayOver;
    }
}
