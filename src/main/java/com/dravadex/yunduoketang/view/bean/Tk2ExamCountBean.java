/*
 * Carries the flags and counters for one exam as received. Yes/no states are ints that use 0 and 1
 * according to the field notes, and statuses are small int codes, so callers compare against those
 * literals rather than booleans. No method derives anything: for example, whether another attempt
 * is allowed is not computed from userExamCount and totalExamCount but is reported separately in
 * allowUserExam. All fields have plain getters and setters without range checks.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;

public class Tk2ExamCountBean implements Serializable {
    private int allowUserExam; //是否允许继续考试  0否; 1是
    /**
     * Plain int with no unit or meaning defined in this class. It is only passed through the
     * getter and setter.
     */
    private int examDateLimit;
    private int examQualification;// 是否有做试题权限 0否; 1是
    private String examQualificationInfo; // 权限描述
    private int examStatus; //考试状态 0未开始; 1考试中; 2已结束;
    private int paperDelete; //该试卷是否删除 0否; 1是
    private int publishStatus; //考试发布状态：0-未发布；1-已发布
    /**
     * totalExamCount and userExamCount are stored side by side, and nothing here checks that
     * userExamCount stays at or below totalExamCount.
     */
    private int totalExamCount;
    /**
     * An int ID, passed through unchanged.
     */
    private int unDoneRecordId;
    private int userExamCount;

    public void setAllowUserExam(int allowUserExam) {
        this.allowUserExam = allowUserExam;
    }

    public void setExamDateLimit(int examDateLimit) {
        this.examDateLimit = examDateLimit;
    }

    public void setExamQualification(int examQualification) {
        this.examQualification = examQualification;
    }

    public void setExamQualificationInfo(String examQualificationInfo) {
        this.examQualificationInfo = examQualificationInfo;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    public void setPaperDelete(int paperDelete) {
        this.paperDelete = paperDelete;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setTotalExamCount(int totalExamCount) {
        this.totalExamCount = totalExamCount;
    }

    public void setUnDoneRecordId(int unDoneRecordId) {
        this.unDoneRecordId = unDoneRecordId;
    }

    public void setUserExamCount(int userExamCount) {
        this.userExamCount = userExamCount;
    }

    public int getExamDateLimit() {
        return examDateLimit;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public int getPaperDelete() {
        return paperDelete;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public int getTotalExamCount() {
        return totalExamCount;
    }

    public int getUserExamCount() {
        return userExamCount;
    }

    public int getExamQualification() {
        return examQualification;
    }

    public String getExamQualificationInfo() {
        return examQualificationInfo;
    }

    public int getAllowUserExam() {
        return allowUserExam;
    }

    public int getUnDoneRecordId() {
        return unDoneRecordId;
    }
}
