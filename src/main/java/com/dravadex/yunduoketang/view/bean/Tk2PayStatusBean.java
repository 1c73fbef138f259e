/*
 * Carries the payment and marking status for one record id, the same pair that Tk2ExamReportBean
 * combines; here getMarkStatus returns the raw value with no payment check.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;

public class Tk2PayStatusBean implements Serializable {
    private int markStatus;
    private int payStatus;
    private long recordId;

    public void setMarkStatus(int markStatus) {
        this.markStatus = markStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public long getRecordId() {
        return recordId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getMarkStatus() {
        return markStatus;
    }
}
