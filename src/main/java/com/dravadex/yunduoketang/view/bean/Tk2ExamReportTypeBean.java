/*
 * Carries one named group's counts of correct and wrong questions for the exam report; no total is
 * stored, so callers add correctNum and errorNum themselves.
 */
package com.dravadex.yunduoketang.view.bean;

import java.io.Serializable;

public class Tk2ExamReportTypeBean implements Serializable{
    private int correctNum;//正确的题目数量
    private int errorNum;//错误的题目数
    private String name;//名称
    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public int getErrorNum() {
        return errorNum;
    }
}
