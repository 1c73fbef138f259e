/*
 * Holds a single search string with no separate id; the name field is the whole record.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 题库科目搜索历史，搜索词为主键。
 */
public class SearchSubjectHistory {

    private String name;

    public SearchSubjectHistory(String name) {
        this.name = name;
    }

    public SearchSubjectHistory() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
