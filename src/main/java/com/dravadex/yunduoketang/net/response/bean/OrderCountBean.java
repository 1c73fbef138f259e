/*
 * Holds four int order counts (all, completed, in progress and expired), each with a getter and a
 * setter.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class OrderCountBean {
    private int allNum; // 总数量

    /**
     * Setters accept any int, negatives included, and nothing here keeps allNum equal to the sum
     * of the other three; every count is 0 until set.
     */
    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public void setCompletedNum(int completedNum) {
        this.completedNum = completedNum;
    }

    public void setInvalidNum(int invalidNum) {
        this.invalidNum = invalidNum;
    }

    public void setUndoneNum(int undoneNum) {
        this.undoneNum = undoneNum;
    }

    private int completedNum; // 已学完数量
    private int undoneNum; //学习中数量
    private int invalidNum; //已失效数量

    public int getAllNum() {
        return allNum;
    }

    public int getCompletedNum() {
        return completedNum;
    }

    public int getUndoneNum() {
        return undoneNum;
    }

    public int getInvalidNum() {
        return invalidNum;
    }
}
