/*
 * Three int counters with plain accessors. Nothing checks that studiedKbCount stays within
 * allKbCount or that remainingDays is non-negative, and no ratio is derived here.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;

public class Tk2CountBean implements Serializable {
    private int allKbCount;
    /**
     * Stored as a whole number of days, with no date kept to recompute it from.
     */
    private int remainingDays;
    private int studiedKbCount;

    public void setAllKbCount(int allKbCount) {
        this.allKbCount = allKbCount;
    }

    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setStudiedKbCount(int studiedKbCount) {
        this.studiedKbCount = studiedKbCount;
    }

    public int getAllKbCount() {
        return allKbCount;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    public int getStudiedKbCount() {
        return studiedKbCount;
    }
}
