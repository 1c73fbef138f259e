/*
 * One row of a daily ranking list, exposed through Tk2RankingInterface, which Tk2RankingReportBean
 * also implements.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.basemodule.util.DateUtil;

public class Tk2RankingDailyBean implements Tk2RankingInterface {

    private long costTime;
    /**
     * Set by setBlack and returned directly by the interface's isBlack().
     */
    private boolean isBlack;
    private String mobile;
    private String nickName;
    private int rankNum;
    private double score;
    private String stuName;
    private String userHeadImg;
    private long userId;
    private String username;

    @Override
    public String getName() {
        if (stuName != null) return stuName;
        if (username != null) return username;
        if (mobile != null) return mobile;
        return nickName;
    }

    @Override
    public String getUserPhoto() {
        return userHeadImg;
    }

    @Override
    public int getUserRanking() {
        return rankNum;
    }

    @Override
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    @Override
    public String getTime() {
        return DateUtil.getCostTime(costTime);
    }

    @Override
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public boolean isBlack() {
        return isBlack;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }
}
