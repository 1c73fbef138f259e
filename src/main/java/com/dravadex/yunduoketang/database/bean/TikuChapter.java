/*
 * Mirrors one chapter row, with snake_case names matching its columns, and exposes each column
 * through a getter and setter. Numeric columns are primitives, so an unset one reads 0, while
 * del_flag and chapter_name are strings that can be null. Instances are built whole by the
 * eight-argument constructor, or built empty and then filled.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 章 (tiku_chapter of a subject database).
 * Its fields are copied by name into TikuChapterInfoBean.
 */
public class TikuChapter {

    /**
     * Primitive long, unlike the boxed Long ids of beans such as MarqueeBean, so it cannot be null
     * and defaults to 0.
     */
    private long id;
    private int remote_id;
    private int tiku_category_id;
    private int tiku_subject_id;
    private int chapter_order;
    /**
     * Kept as a string; no interpretation of the flag happens here.
     */
    private String del_flag;
    private String chapter_name;
    /**
     * Because the fields are copied by name, renaming any field here needs the same rename in
     * TikuChapterInfoBean, or that value stops being carried over.
     */
    private int company_id;

    public TikuChapter(long id, int remote_id, int tiku_category_id, int tiku_subject_id, int chapter_order, String del_flag, String chapter_name, int company_id) {
        this.id = id;
        this.remote_id = remote_id;
        this.tiku_category_id = tiku_category_id;
        this.tiku_subject_id = tiku_subject_id;
        this.chapter_order = chapter_order;
        this.del_flag = del_flag;
        this.chapter_name = chapter_name;
        this.company_id = company_id;
    }

    public TikuChapter() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(int remote_id) {
        this.remote_id = remote_id;
    }

    public int getTiku_category_id() {
        return tiku_category_id;
    }

    public void setTiku_category_id(int tiku_category_id) {
        this.tiku_category_id = tiku_category_id;
    }

    public int getTiku_subject_id() {
        return tiku_subject_id;
    }

    public void setTiku_subject_id(int tiku_subject_id) {
        this.tiku_subject_id = tiku_subject_id;
    }

    public int getChapter_order() {
        return chapter_order;
    }

    public void setChapter_order(int chapter_order) {
        this.chapter_order = chapter_order;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }
}
