/*
 * Common view of one ranking row: name, photo, flag, rank, score, time text and user id.
 */
package com.dravadex.yunduoketang.view.bean;

public interface Tk2RankingInterface {

    String getName();

    String getUserPhoto();

    boolean isBlack();

    int getUserRanking();

    double getScore();

    String getTime();

    long getUserId();
}
