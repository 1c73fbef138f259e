/*
 * Wraps one long classTypeID, which the constructor sets and which can be read or replaced through
 * the getter and setter.
 */
package com.dravadex.yunduoketang.view.event;

public class ReplayRefreshDataEvent {

    private long classTypeID;

    public ReplayRefreshDataEvent(long classTypeID) {
        this.classTypeID = classTypeID;
    }

    public long getClassTypeID() {
        return classTypeID;
    }

    public void setClassTypeID(long classTypeID) {
        this.classTypeID = classTypeID;
    }
}
