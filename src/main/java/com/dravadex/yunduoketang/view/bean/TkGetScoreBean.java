package com.dravadex.yunduoketang.view.bean;

/**
 * Score of a finished exercise (user/getscore).
 */
public class TkGetScoreBean {

    private int score;

    public int getScore() {
        return score;
    }
}
