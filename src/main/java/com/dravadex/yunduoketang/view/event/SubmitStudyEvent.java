package com.dravadex.yunduoketang.view.event;

public class SubmitStudyEvent {

    long classTypeId;
    long lectureId;
    long studyLength;
    long totalMills;
    long playUUID;
    long actualTime;
    boolean isTallyDown;

    /**
     * The first five arguments are all long, so the compiler will not catch swapped positions.
     * Note that isTallyDown comes before beginCountTime here.
     */
    public SubmitStudyEvent(long classTypeId, long lectureId, long studyLength, long totalMills, long playUUID, boolean isTallyDown,  long beginCountTime) {
        this.classTypeId = classTypeId;
        this.lectureId = lectureId;
        this.studyLength = studyLength;
        this.totalMills = totalMills;
        this.playUUID = playUUID;
        // The parameter is named beginCountTime but is stored as actualTime and read through
        // getActualTime.
        this.actualTime = beginCountTime;
        this.isTallyDown = isTallyDown;
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    public long getLectureId() {
        return lectureId;
    }

    public long getStudyLength() {
        return studyLength;
    }

    public long getTotalMills() {
        return totalMills;
    }

    public long getPlayUUID() {
        return playUUID;
    }

    public void setPlayUUID(long playUUID) {
        this.playUUID = playUUID;
    }

    public boolean isTallyDown() {
        return isTallyDown;
    }

    public long getActualTime() {
        return actualTime;
    }

    public void setActualTime(long actualTime) {
        this.actualTime = actualTime;
    }
}
