package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SubmitStudyProgressBean {
    @Id
    private Long id;

    long userId;
    long classTypeId;
    long lectureId;
    long studyLength;
    long actualTime;
    long totalMills;
    long palyUUID;
    int historyId;
    int historyAllId;
    int isSync=0;

    @Generated(hash = 98963835)
    public SubmitStudyProgressBean() {
    }

    @Generated(hash = 1035353535)
    public SubmitStudyProgressBean(long userId, long classTypeId, long lectureId, long studyLength, long actualTime, long totalMills, long palyUUID, int historyId, int historyAllId, int isSync, Long id) {
        this.userId = userId;
        this.classTypeId = classTypeId;
        this.lectureId = lectureId;
        this.studyLength = studyLength;
        this.actualTime = actualTime;
        this.totalMills = totalMills;
        this.palyUUID = palyUUID;
        this.historyId = historyId;
        this.historyAllId = historyAllId;
        this.isSync = isSync;
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getClassTypeId() {
        return this.classTypeId;
    }

    public void setClassTypeId(long classTypeId) {
        this.classTypeId = classTypeId;
    }

    public long getLectureId() {
        return this.lectureId;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    public long getStudyLength() {
        return this.studyLength;
    }

    public void setStudyLength(long studyLength) {
        this.studyLength = studyLength;
    }

    public long getTotalMills() {
        return this.totalMills;
    }

    public void setTotalMills(long totalMills) {
        this.totalMills = totalMills;
    }

    public long getPalyUUID() {
        return this.palyUUID;
    }

    public void setPalyUUID(long palyUUID) {
        this.palyUUID = palyUUID;
    }

    public int getHistoryId() {
        return this.historyId;
    }

    public void setHistoryId(int historyId) {
        this.historyId = historyId;
    }

    public int getHistoryAllId() {
        return this.historyAllId;
    }

    public void setHistoryAllId(int historyAllId) {
        this.historyAllId = historyAllId;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public long getActualTime() {
        return this.actualTime;
    }

    public void setActualTime(long actualTime) {
        this.actualTime = actualTime;
    }

}
