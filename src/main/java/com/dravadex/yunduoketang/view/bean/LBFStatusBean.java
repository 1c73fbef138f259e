package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * Reply of the instalment (LBF) status query: whether instalments are offered and the numbers of
 * terms to choose from.
 */
public class LBFStatusBean {

    private int flag;
    private String msg;
    private int stageType;
    private List<Integer> txnTermList;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public int getStageType() {
        return stageType;
    }

    public List<Integer> getTxnTermList() {
        return txnTermList;
    }
}
