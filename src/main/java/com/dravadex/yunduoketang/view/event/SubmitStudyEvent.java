/*
 * Carries one study report: class type and lecture ids, studyLength, totalMills, playUUID,
 * actualTime and the isTallyDown flag. All seven are filled by the single constructor, and each
 * long is stored exactly as passed, with no unit conversion.
 */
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
     * Note that isTallyDown comes before actualTime here.
     */
    public SubmitStudyEvent(long classTypeId, long lectureId, long studyLength, long totalMills, long playUUID, boolean isTallyDown,  long actualTime) {
        // Each field is assigned by name, so the order of these assignments does not change which
        // value each field receives.
        this.classTypeId = classTypeId;
        this.lectureId = lectureId;
        this.studyLength = studyLength;
        this.totalMills = totalMills;
        this.playUUID = playUUID;
        this.actualTime = actualTime;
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

    /**
     * PlayUUID and actualTime are the only fields with setters. They can change after
     * construction, while the other five stay as the constructor set them.
     */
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
