/*
 * Stores one guest practice result: subject, chapter, section, paper, score, time spent, finish
 * count, type and status. Unlike the Tiku beans, every field except name is a primitive, so a new
 * instance reads 0 or 0.0 instead of null, and only getName can return null. It implements
 * Serializable and holds only primitives and a String, so default Java serialization can write the
 * whole object.
 */
package com.dravadex.yunduoketang.database.bean;

import java.io.Serializable;

/**
 * 游客在新版题库做题的本地记录。
 */
public class Tk2UnLoginSubject implements Serializable {

    /**
     * A primitive long that is 0 after the no-arg constructor, which cannot be told apart from a
     * stored 0.
     */
    private long id;
    private long subjectId;
    private long chapterId;
    private long sectionId;
    private String name;
    private long paperId;
    /**
     * A double that defaults to 0.0; no method derives it from costTime or finishCount.
     */
    private double score;
    private long costTime;
    private long finishCount;
    /**
     * Both are int fields, and the class gives no meaning to particular values, so any int is
     * accepted.
     */
    private int exerciseType;
    private int exerciseSatus;

    /**
     * Takes eleven arguments in field order. Seven of them are long, so a swapped pair among those
     * compiles without complaint.
     */
    public Tk2UnLoginSubject(long id, long subjectId, long chapterId, long sectionId, String name, long paperId, double score, long costTime, long finishCount, int exerciseType, int exerciseSatus) {
        this.id = id;
        this.subjectId = subjectId;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        this.name = name;
        this.paperId = paperId;
        this.score = score;
        this.costTime = costTime;
        this.finishCount = finishCount;
        this.exerciseType = exerciseType;
        this.exerciseSatus = exerciseSatus;
    }

    /**
     * Leaves the numbers at 0 and name null.
     */
    public Tk2UnLoginSubject() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public long getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(long finishCount) {
        this.finishCount = finishCount;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public int getExerciseSatus() {
        return exerciseSatus;
    }

    public void setExerciseSatus(int exerciseSatus) {
        this.exerciseSatus = exerciseSatus;
    }
}
