/*
 * Points to the last unfinished chapter practice and the last unfinished paper or exam within a
 * category and subject, each as a record id plus a status. Both pairs are plain fields, and
 * nothing checks that an id matches its status.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;

/**
 * The status fields are longs like the ids, and no status codes are named here, so callers must
 * know the values.
 */
public class Tk2LastChapterExerciseBean implements Serializable {

    /**
     * Scope for the two record pairs; stored and returned unchanged.
     */
    private long categoryId;//分类id
    private long subjectId;//学科id

    /**
     * 上一次未完成的章节练习id
     */
    private long lastRecordId;

    /**
     * 上一次未完成的章节练习状态
     */
    private long lastRecordStatus;
    /**
     * 上一次未完成的试卷/考试id
     */
    private long lastOrderRecordId;

    /**
     * 上一次未完成的试卷/考试状态
     */
    private long lastOrderRecordStatus;

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setLastOrderRecordId(long lastOrderRecordId) {
        this.lastOrderRecordId = lastOrderRecordId;
    }

    public void setLastOrderRecordStatus(long lastOrderRecordStatus) {
        this.lastOrderRecordStatus = lastOrderRecordStatus;
    }

    public void setLastRecordId(long lastRecordId) {
        this.lastRecordId = lastRecordId;
    }

    public void setLastRecordStatus(long lastRecordStatus) {
        this.lastRecordStatus = lastRecordStatus;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public long getLastRecordId() {
        return lastRecordId;
    }

    public long getLastRecordStatus() {
        return lastRecordStatus;
    }

    public long getLastOrderRecordId() {
        return lastOrderRecordId;
    }

    public long getLastOrderRecordStatus() {
        return lastOrderRecordStatus;
    }

}
