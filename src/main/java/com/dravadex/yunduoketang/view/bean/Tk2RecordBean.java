/*
 * Holds the values of one exercise record as a plain mutable object. Each field has a setter that
 * stores the argument unchanged and a getter that returns it, with no validation, defaults or
 * derived values. Counts, scores, ids and times are mostly kept as String, while totalCount,
 * exerciseType and exerciseStatus are int and costTime and id are long, so callers parse the text
 * themselves. Implementing Serializable lets Java serialization write and read an instance whole.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and copies serialized before that change no longer read back.
 */
public class Tk2RecordBean implements Serializable {


    /**
     * exerciseType and exerciseStatus are bare ints with no constants here, so their allowed
     * values are set by the code that fills and reads them; an unset value reads as 0.
     */
    private int exerciseType;
    /**
     * totalCount is an int but the other counts below are Strings, so summing or comparing them
     * needs parsing first, and a null or non-numeric String fails at that parse rather than here.
     */
    private int totalCount;
    private String chapterCount;
    /**
     * Scores are text: comparing them with String.compareTo orders "9" after "10", so parse them
     * to numbers before ranking them or checking them against passScore.
     */
    private String passScore;
    private String correctCount;
    private String wrongCount;
    private String sectionId;
    private String score;
    private String totalScore;
    private String chapterId;
    private String examId;
    private String examTime;
    private String paperId;
    private String dailyPracticeId;
    private int exerciseStatus;
    /**
     * costTime is a long that defaults to 0; this class sets no unit for it.
     */
    private long costTime;
    private String lastQsId;
    private String currentNo;
    private String lastStartTime;
    private String subjectId;
    private String difficulty;
    private String exerciseName;
    private String createTime;
    private String submitTime;

    /**
     * id stays 0 until setId is called, so this class alone cannot tell a record whose id is 0
     * from one whose id was never set.
     */
    private long id;

    public void setChapterCount(String chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCorrectCount(String correctCount) {
        this.correctCount = correctCount;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentNo(String currentNo) {
        this.currentNo = currentNo;
    }

    public void setDailyPracticeId(String dailyPracticeId) {
        this.dailyPracticeId = dailyPracticeId;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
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

    public void setLastQsId(String lastQsId) {
        this.lastQsId = lastQsId;
    }

    public void setLastStartTime(String lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPassScore(String passScore) {
        this.passScore = passScore;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setWrongCount(String wrongCount) {
        this.wrongCount = wrongCount;
    }

    public long getId() {
        return id;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getChapterCount() {
        return chapterCount;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getScore() {
        return score;
    }

    public String getPassScore() {
        return passScore;
    }

    public long getCostTime() {
        return costTime;
    }

    public int getExerciseStatus() {
        return exerciseStatus;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getDailyPracticeId() {
        return dailyPracticeId;
    }

    public String getExamTime() {
        return examTime;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getCorrectCount() {
        return correctCount;
    }

    public String getWrongCount() {
        return wrongCount;
    }

    public String getLastQsId() {
        return lastQsId;
    }

    public String getCurrentNo() {
        return currentNo;
    }

    public String getExamId() {
        return examId;
    }

    public String getLastStartTime() {
        return lastStartTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
