package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.database.bean.MeetFunctionSetBean;

/**
 * Booking settings of a meet (one-to-one) course: whether the school offers booking, whether this
 * student may book, and the school's booking rules.
 */
public class MeetSetBean {

    private int meet_service;
    private int stuCanMeet;
    private MeetFunctionSetBean company_function_set;

    public int getMeet_service() {
        return meet_service;
    }

    public int getStuCanMeet() {
        return stuCanMeet;
    }

    public MeetFunctionSetBean getCompany_function_set() {
        return company_function_set;
    }
}
