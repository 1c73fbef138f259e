/*
 * Adapts one class-ranking row from the exam report to Tk2RankingInterface.
 */
package com.dravadex.yunduoketang.view.bean;

public class Tk2RankingReportBean implements Tk2RankingInterface {

    private double userExamScore;
    private String userExamTakeTime2;
    private String userFrontName;
    private String userName;
    private String userNickName;
    private String userPhone;
    private String userPhotos;
    private int userRanking;

    @Override
    public String getName() {
        if (userName != null) return userName;
        if (userFrontName != null) return userFrontName;
        if (userPhone != null) return userPhone;
        return userNickName;
    }

    @Override
    public String getUserPhoto() {
        return userPhotos;
    }

    @Override
    public boolean isBlack() {
        return false;
    }

    @Override
    public int getUserRanking() {
        return userRanking;
    }

    @Override
    public double getScore() {
        return userExamScore;
    }

    @Override
    public String getTime() {
        return userExamTakeTime2;
    }

    @Override
    public long getUserId() {
        return 0;
    }
}
