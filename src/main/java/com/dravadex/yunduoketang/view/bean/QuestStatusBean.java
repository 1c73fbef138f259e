package com.dravadex.yunduoketang.view.bean;

/**
 * Reply of qa/queryQuestStatus: valiad is true when the question changed state (e.g. deleted).
 */
public class QuestStatusBean {

    private boolean valiad;

    public boolean isValiad() {
        return valiad;
    }
}
