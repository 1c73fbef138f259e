/*
 * Base answer-card entry: a display number, a correctness flag and a question type. It is
 * Java-serializable, and subclasses such as Tk2CardBean add child lists on top of it.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;

public class Tk2BaseCardBean implements Serializable {
    private int correctFlag;
    /**
     * A String rather than an int, so the label is shown as supplied, without arithmetic or
     * reformatting.
     */
    private String no;//答题卡上显示的序号
    private int questionType;

    public void setCorrectFlag(int correctFlag) {
        this.correctFlag = correctFlag;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getCorrectFlag() {
        return correctFlag;
    }

    public int getQuestionType() {
        return questionType;
    }

    public String getNo() {
        return no;
    }
}
