package com.dravadex.yunduoketang.view.bean;

/**
 * An education level of student/education: its code (key) and name (value).
 */
public class BasicInfoEducationBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
