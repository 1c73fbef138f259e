package com.dravadex.yunduoketang.view.bean;

/**
 * The user's counts in a question bank subject: exercises done, wrong questions and collected
 * questions.
 */
public class DisciplineBean {

    private long studyNum;
    private int wrongNum;
    private int cllectNum;

    public void setStudyNum(long studyNum) {
        this.studyNum = studyNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    public void setCllectNum(int cllectNum) {
        this.cllectNum = cllectNum;
    }

    public long getStudyNum() {
        return studyNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public int getCllectNum() {
        return cllectNum;
    }
}
