/*
 * Describes one paper in a list: category and subject, a cost time, name, the user's score with
 * total and pass marks, a status code, a description and the last record id. It is a plain holder
 * with no scoring, timing or status logic. Callers compare score, passScore and totalScore
 * themselves.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;

public class Tk2PaperBean implements Serializable {

    /**
     * id : 41
     * categoryId : 2835900118847393792
     * subjectId : 2800052078750748672
     * costTime : 1800000
     * examTime : 0
     * paperName : 自己加的第一个模拟试卷
     * score : 0
     * totalScore : 100
     * passScore : 60
     * exerciseStatusEnum : 2
     * paperDesc :
     * lastRecordId : null
     */

    private long id;
    private long categoryId;
    private long subjectId;
    /**
     * costTime is a long while examTime is a String, so the two cannot be compared without parsing
     * examTime first.
     */
    private long costTime;
    private String examTime;
    private String paperName;
    private double score;
    private double totalScore;
    private double passScore;
    /**
     * Raw int status with no named values in this class.
     */
    private int exerciseStatusEnum;
    private String paperDesc;
    /**
     * A primitive long, so when it is never set, as for the null in the sample, it reads 0.
     */
    private long lastRecordId;

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public void setExerciseStatusEnum(int exerciseStatusEnum) {
        this.exerciseStatusEnum = exerciseStatusEnum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastRecordId(long lastRecordId) {
        this.lastRecordId = lastRecordId;
    }

    public void setPaperDesc(String paperDesc) {
        this.paperDesc = paperDesc;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPassScore(double passScore) {
        this.passScore = passScore;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public long getId() {
        return id;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public long getCostTime() {
        return costTime;
    }

    public String getExamTime() {
        return examTime;
    }

    public String getPaperName() {
        return paperName;
    }

    public double getScore() {
        return score;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public double getPassScore() {
        return passScore;
    }

    public int getExerciseStatusEnum() {
        return exerciseStatusEnum;
    }

    public String getPaperDesc() {
        return paperDesc;
    }

    public long getLastRecordId() {
        return lastRecordId;
    }
}
