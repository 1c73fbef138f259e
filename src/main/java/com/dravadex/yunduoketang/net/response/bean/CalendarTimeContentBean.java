package com.dravadex.yunduoketang.net.response.bean;

import java.util.Date;

/**
 * One part of a booking day (上午, 下午, 晚上): its time range and the length of one bookable step.
 */
public class CalendarTimeContentBean {

    private String title;
    private Date beginDate;
    private Date endDate;
    private long stepTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public long getStepTime() {
        return stepTime;
    }

    public void setStepTime(long stepTime) {
        this.stepTime = stepTime;
    }
}
