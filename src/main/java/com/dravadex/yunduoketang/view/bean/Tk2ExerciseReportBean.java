/*
 * Carries the result of one practice session: time used, share correct, score with its pass and
 * total marks, submission time, and question lists by type. Every member is a plain accessor with
 * no derived values. So the meanings that vary by practice kind, as the field notes record, must
 * be handled by the caller.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;
import java.util.List;

public class Tk2ExerciseReportBean implements Serializable {
    private long costTime;//用时
    private String exerciseName;//练习名称
    /**
     * Held as a double and returned unchanged; no scaling happens here.
     */
    private double percent;//答对百分比
    /**
     * Shares the element type Tk2CardTypeBean with questionList, but the two lists are set and
     * read independently.
     */
    private List<Tk2CardTypeBean> questionCountList;//题型统计
    /**
     * 试卷/章节练习：分数
     * 模拟测试：平均分
     * 闯关练习：固定为0或100
     */
    private double score;
    /**
     * No pass or fail is computed here; only the raw threshold is kept for comparison with score.
     */
    private double passScore;//及格分数

    /**
     * 试卷：试卷分值
     * 章节练习：不返回
     * 模拟测试：固定100
     * 闯关练习：固定为0
     */
    private double totalScore;//试卷总分

    /**
     * 试卷：提交时间
     * 章节练习：不返回
     * 模拟测试：考试结束时间
     * 闯关练习：当前时间
     */
    private long submitTime;
    /**
     * Score limit for challenge practice, kept apart from passScore and not checked in this class.
     */
    private double exerciseLimit;//闯关练习限分
    private List<Tk2CardTypeBean> questionList;
    /**
     * correctCount and totalCount are independent fields, and percent is never recomputed from
     * them, so all three must be set consistently by whoever fills the bean.
     */
    private int correctCount;
    private int totalCount;//题目总数

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setExerciseLimit(double exerciseLimit) {
        this.exerciseLimit = exerciseLimit;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public void setPassScore(double passScore) {
        this.passScore = passScore;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setQuestionCountList(List<Tk2CardTypeBean> questionCountList) {
        this.questionCountList = questionCountList;
    }

    public void setQuestionList(List<Tk2CardTypeBean> questionList) {
        this.questionList = questionList;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public long getCostTime() {
        return costTime;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public double getPercent() {
        return percent;
    }

    public List<Tk2CardTypeBean> getQuestionCountList() {
        return questionCountList;
    }

    public double getScore() {
        return score;
    }

    public double getPassScore() {
        return passScore;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public double getExerciseLimit() {
        return exerciseLimit;
    }

    public List<Tk2CardTypeBean> getQuestionList() {
        return questionList;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
