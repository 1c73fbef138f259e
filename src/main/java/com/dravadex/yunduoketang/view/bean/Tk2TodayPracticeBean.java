/*
 * Carries one practice session's summary: paper and record ids, question counts, status, score,
 * rank, a number of people, time spent and accumulated days. Fields are plain setters and getters
 * with no cross-checks, so correctQsNum can exceed doneQsNum if a caller sets it so.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;

public class Tk2TodayPracticeBean implements Serializable {

    private long id;
    private long paperId;
    private int doneQsNum;
    /**
     * exerciseStatus starts at 1, not 0, so a new instance reports 1 until setExerciseStatus runs;
     * a check against 0 will not match an untouched bean.
     */
    private int exerciseStatus = 1;
    private int peopleNum;
    private int rankNum;
    private double score;
    private long costTime;
    /**
     * Both question counts are int, so a caller computing a ratio must cast first: 3 / 4 yields 0,
     * while 3.0 / 4 yields 0.75; a doneQsNum of 0 needs its own case.
     */
    private int correctQsNum;
    private long lastRecordId;
    private int accumulatedDays;


    public void setAccumulatedDays(int accumulatedDays) {
        this.accumulatedDays = accumulatedDays;
    }

    public void setCorrectQsNum(int correctQsNum) {
        this.correctQsNum = correctQsNum;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setDoneQsNum(int doneQsNum) {
        this.doneQsNum = doneQsNum;
    }

    public void setExerciseStatus(int exerciseStatus) {
        this.exerciseStatus = exerciseStatus;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastRecordId(long lastRecordId) {
        this.lastRecordId = lastRecordId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public long getId() {
        return id;
    }

    public long getPaperId() {
        return paperId;
    }

    public int getExerciseStatus() {
        return exerciseStatus;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public int getRankNum() {
        return rankNum;
    }

    public double getScore() {
        return score;
    }

    public long getCostTime() {
        return costTime;
    }

    public long getLastRecordId() {
        return lastRecordId;
    }

    public int getDoneQsNum() {
        return doneQsNum;
    }

    public int getCorrectQsNum() {
        return correctQsNum;
    }

    public int getAccumulatedDays() {
        return accumulatedDays;
    }
}
