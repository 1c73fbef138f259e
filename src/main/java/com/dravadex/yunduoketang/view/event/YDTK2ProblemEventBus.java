package com.dravadex.yunduoketang.view.event;

/**
 * The total of a record tab of the question bank records page; flag names the tab.
 */
public class YDTK2ProblemEventBus {

    private int flag;
    private int total;

    public YDTK2ProblemEventBus(int flag, int total) {
        this.flag = flag;
        this.total = total;
    }

    public int getFlag() {
        return flag;
    }

    public int getTotal() {
        return total;
    }
}
