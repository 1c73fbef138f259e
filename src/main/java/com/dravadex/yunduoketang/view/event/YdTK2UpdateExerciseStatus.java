/*
 * Reports an exercise status change, keyed by a YdTk2ExerciseTypeEnum and a record id. The flag
 * field records which constructor built the object, and so whether chapterId and sectionId were
 * filled in.
 */
package com.dravadex.yunduoketang.view.event;

import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;

public class YdTK2UpdateExerciseStatus {

    YdTk2ExerciseTypeEnum typeEnum;
    int flag;
    long chapterId;
    long sectionId;
    long recordId;

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Setting flag does not touch the chapter or section ids, so after setters are used the flag
     * may no longer match which ids hold real values.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public void setTypeEnum(YdTk2ExerciseTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }

    public int getFlag() {
        return flag;
    }

    public YdTk2ExerciseTypeEnum getTypeEnum() {
        return typeEnum;
    }

    public long getRecordId() {
        return recordId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public long getSectionId() {
        return sectionId;
    }

    public YdTK2UpdateExerciseStatus(long chapterId, long sectionId, YdTk2ExerciseTypeEnum typeEnum, long recordId) {
        // Flag 0 marks the full form, which also carries chapterId and sectionId.
        flag = 0;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        this.recordId = recordId;
        this.typeEnum = typeEnum;
    }

    public YdTK2UpdateExerciseStatus(YdTk2ExerciseTypeEnum typeEnum, long recordId) {
        // Flag 1 marks the short form, where chapterId and sectionId stay 0. For example, new
        // YdTK2UpdateExerciseStatus(type, 42) gives flag 1, recordId 42 and chapterId 0, so a
        // reader should check getFlag before using the chapter or section ids.
        this.flag = 1;
        this.typeEnum = typeEnum;
        this.recordId = recordId;
    }

}
