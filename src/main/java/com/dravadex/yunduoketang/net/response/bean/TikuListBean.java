package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.database.bean.Subject;

import java.util.ArrayList;

/**
 * A question bank of the home page question bank section, with its subjects.
 */
public class TikuListBean {

    private long id;
    private String tikuName;
    private String iconUrl;
    private int allowUse;
    private ArrayList<Subject> subject;

    public long getId() {
        return id;
    }

    public String getTikuName() {
        return tikuName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getAllowUse() {
        return allowUse;
    }

    public ArrayList<Subject> getSubject() {
        return subject;
    }
}
