/*
 * Data holder for a graded answer card: a bit mask of the correct options and two arrays of option
 * indexes. ResultCardDialog reads it to show letters and to decide right or wrong. The arrays are
 * stored and returned as given, without copying.
 */
package com.gensee.rtdemo.card;

/**
 * 答题卡结果：rightAnswerMask 为正确答案（按位表示选项，第 0 位是 A），myAnswers 为我选的选项序号，wrongAnswers 为答错的选项序号。
 */
public class CardAnswerBean {

    private int rightAnswerMask;
    private int[] myAnswers;
    private int[] wrongAnswers;

    public int getRightAnswerMask() {
        return rightAnswerMask;
    }

    public void setRightAnswerMask(int rightAnswerMask) {
        this.rightAnswerMask = rightAnswerMask;
    }

    public int[] getMyAnswers() {
        return myAnswers;
    }

    public void setMyAnswers(int[] myAnswers) {
        this.myAnswers = myAnswers;
    }

    public int[] getWrongAnswers() {
        return wrongAnswers;
    }

    public void setWrongAnswers(int[] wrongAnswers) {
        this.wrongAnswers = wrongAnswers;
    }
}
