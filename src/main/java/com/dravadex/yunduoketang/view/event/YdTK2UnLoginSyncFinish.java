/*
 * Carries an int sync status and a long record id. The one-argument constructor leaves recordId at
 * 0, and setters let either value change later.
 */
package com.dravadex.yunduoketang.view.event;

public class YdTK2UnLoginSyncFinish {
    private long recordId;
    private int syncStatus;

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public long getRecordId() {
        return recordId;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public YdTK2UnLoginSyncFinish(long recordId, int syncStatus) {
        this.recordId = recordId;
        this.syncStatus = syncStatus;
    }

    /**
     * RecordId keeps its default of 0 here, so a reader cannot tell it apart from a real record id
     * of 0.
     */
    public YdTK2UnLoginSyncFinish(int syncStatus) {
        this.syncStatus = syncStatus;
    }
}
