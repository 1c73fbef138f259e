/*
 * Describes the most recent practice record so work can be resumed. It holds subject, chapter and
 * section ids, progress as done against total questions, type, status, score, time spent and an
 * optional paper id. It only stores and returns values, and the sample above the fields shows that
 * some come back null.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;

public class Tk2LastExerciseBean implements Serializable {

    /**
     * id : 2828144925832450560
     * subjectId : 339661852
     * chapterId : 2828144925832450560
     * sectionId : 2828148187649626112
     * exerciseName : null
     * totalCount : 3
     * doneQsNum : 0
     * exerciseType : 1
     * exerciseStatus : 3
     * score : 0
     * costTime : null
     * paperId : null
     */

    private long id;//最后一次做题记录的id
    private long subjectId;//当前科目id
    private long chapterId;//当前章节id
    private long sectionId;//当前小节id
    private String exerciseName;//练习名称
    private int totalCount;//当前章节题数
    /**
     * Progress is doneQsNum out of totalCount; nothing here clamps or divides them, so a zero
     * totalCount must be handled before a caller computes a ratio.
     */
    private int doneQsNum;//做过的题数
    /**
     * Type and status are raw ints with no named constants in this class.
     */
    private int exerciseType;//当前章节练习的类型
    private int exerciseStatus;//练习状态
    private double score;//当前做的题的分数
    /**
     * A String, unlike the long cost times in the other report beans, so no time arithmetic is
     * done on it here.
     */
    private String costTime;//做的总时间
    /**
     * A primitive long: if never set it reads 0, which is how a missing paper id appears.
     */
    private long paperId;//当试卷来做的时候返回

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public void setDoneQsNum(int doneQsNum) {
        this.doneQsNum = doneQsNum;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public void setExerciseStatus(int exerciseStatus) {
        this.exerciseStatus = exerciseStatus;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getId() {
        return id;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public long getSectionId() {
        return sectionId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getDoneQsNum() {
        return doneQsNum;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public int getExerciseStatus() {
        return exerciseStatus;
    }

    public double getScore() {
        return score;
    }

    public String getCostTime() {
        return costTime;
    }

    public long getPaperId() {
        return paperId;
    }
}
