/*
 * Holds a read-only question count, accuracy and long duration; with no setters, the fields keep 0
 * unless they are written outside these methods.
 */
package com.dravadex.yunduoketang.view.bean;

public class YdTk2StaticsYearDataBean {

    private int questionCount;
    private double accuracy;
    private long duration;

    public int getQuestionCount() {
        return questionCount;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public long getDuration() {
        return duration;
    }
}
