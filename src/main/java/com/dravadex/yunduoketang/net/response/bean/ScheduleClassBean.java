package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * The dates of a month on which the user has lessons.
 */
public class ScheduleClassBean {

    private List<String> dates;

    public List<String> getDates() {
        return dates;
    }
}
