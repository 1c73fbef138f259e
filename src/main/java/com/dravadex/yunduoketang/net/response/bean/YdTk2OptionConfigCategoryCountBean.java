/*
 * Holds three int question counts with getters and setters, and is Serializable so instances can
 * be written with Java serialization. Unset counts are 0, and nothing checks that the not-done or
 * wrong counts stay within the total.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;

public class YdTk2OptionConfigCategoryCountBean implements Serializable {

    private int totalQsNum;
    private int notDoneQsNum;
    private int wrongQsNum;

    public int getTotalQsNum() {
        return totalQsNum;
    }

    public void setTotalQsNum(int totalQsNum) {
        this.totalQsNum = totalQsNum;
    }

    public int getNotDoneQsNum() {
        return notDoneQsNum;
    }

    public void setNotDoneQsNum(int notDoneQsNum) {
        this.notDoneQsNum = notDoneQsNum;
    }

    public int getWrongQsNum() {
        return wrongQsNum;
    }

    public void setWrongQsNum(int wrongQsNum) {
        this.wrongQsNum = wrongQsNum;
    }
}
