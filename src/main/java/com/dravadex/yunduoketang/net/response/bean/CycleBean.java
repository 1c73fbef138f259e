package com.dravadex.yunduoketang.net.response.bean;

/**
 * A home page banner: its picture and what a tap opens (cycleType "1" category, "2"
 * sub-category, "3" course, "4" course package, "5" package category, "6" web link).
 */
public class CycleBean {

    private int id;
    private String cycleType;
    private String picUrl;
    private String clickUrl;
    private String categoryCode;

    public int getId() {
        return id;
    }

    public String getCycleType() {
        return cycleType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getCategoryCode() {
        return categoryCode;
    }
}
