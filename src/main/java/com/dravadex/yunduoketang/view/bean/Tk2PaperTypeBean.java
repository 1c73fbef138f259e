/*
 * Describes one question-type section of a paper: its custom name, question count, score per
 * question and section total. totalQsScore is stored, not computed, so it can disagree with
 * scorePerQs times qsNum unless the source keeps them in step. In the sample, 10 per question
 * times 2 questions gives the listed 20.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;

public class Tk2PaperTypeBean implements Serializable {

    /**
     * id : 151
     * scorePerQs : 10
     * totalQsScore : 20
     * qsNum : 2
     * customTypeName : 单选题
     */

    private long id;
    private double scorePerQs;
    private double totalQsScore;
    private int qsNum;
    private String customTypeName;

    public void setCustomTypeName(String customTypeName) {
        this.customTypeName = customTypeName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setQsNum(int qsNum) {
        this.qsNum = qsNum;
    }

    public void setScorePerQs(double scorePerQs) {
        this.scorePerQs = scorePerQs;
    }

    public void setTotalQsScore(double totalQsScore) {
        this.totalQsScore = totalQsScore;
    }

    public long getId() {
        return id;
    }

    public double getScorePerQs() {
        return scorePerQs;
    }

    public double getTotalQsScore() {
        return totalQsScore;
    }

    public int getQsNum() {
        return qsNum;
    }

    public String getCustomTypeName() {
        return customTypeName;
    }
}
