/*
 * Stores one course search term together with the id of the branch school it was saved under, plus
 * its own id.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 课程搜索历史，按分校保存。
 */
public class SearchHistory {

    private Long id;
    private String name;
    /**
     * Boxed Long, so a record built without a school keeps null here instead of 0.
     */
    private Long schoolId;

    public SearchHistory(Long id, String name, Long schoolId) {
        this.id = id;
        this.name = name;
        this.schoolId = schoolId;
    }

    public SearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }
}
