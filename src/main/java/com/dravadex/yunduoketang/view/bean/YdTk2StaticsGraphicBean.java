/*
 * Holds a read-only question count, accuracy and duration; here duration is a double, unlike the
 * long in YdTk2StaticsYearDataBean.
 */
package com.dravadex.yunduoketang.view.bean;

public class YdTk2StaticsGraphicBean {

    private int questionCount;
    private double accuracy;
    private double duration;

    public int getQuestionCount() {
        return questionCount;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public double getDuration() {
        return duration;
    }
}
