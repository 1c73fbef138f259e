/*
 * Holds a week's summary figures: an accuracy, a duration, two counts and a rank, each returned
 * unchanged by its getter.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;

public class Tk2WeekBean implements Serializable {


    /**
     * accuracy is a double and duration a long, while both counts and rank are Strings, so a rank
     * that was never set reads as null, not 0.
     */
    private double accuracy;
    private long duration;
    private String kbCount;
    private String questionCount;

    private String rank;

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setKbCount(String kbCount) {
        this.kbCount = kbCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public long getDuration() {
        return duration;
    }

    public String getKbCount() {
        return kbCount;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public String getRank() {
        return rank;
    }
}
