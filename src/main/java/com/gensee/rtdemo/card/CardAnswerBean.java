package com.gensee.rtdemo.card;

/**
 * 答题卡结果：i1 为正确答案（按位表示选项，第 0 位是 A），ints 为我选的选项序号，ints1 为答错的选项序号。
 */
public class CardAnswerBean {

    private int i1;
    private int[] ints;
    private int[] ints1;

    public int getI1() {
        return i1;
    }

    public void setI1(int i1) {
        this.i1 = i1;
    }

    public int[] getInts() {
        return ints;
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }

    public int[] getInts1() {
        return ints1;
    }

    public void setInts1(int[] ints1) {
        this.ints1 = ints1;
    }
}
