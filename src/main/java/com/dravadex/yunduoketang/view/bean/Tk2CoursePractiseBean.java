/*
 * Holds a single long record ID behind a setter and getter.
 */
package com.dravadex.yunduoketang.view.bean;

public class Tk2CoursePractiseBean {
    private long recordId; //答题记录

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public long getRecordId() {
        return recordId;
    }
}
