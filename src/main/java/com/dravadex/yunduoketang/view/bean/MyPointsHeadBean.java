package com.dravadex.yunduoketang.view.bean;

/**
 * Month header of the points/balance records: what was gained and used in that month.
 */
public class MyPointsHeadBean {

    private final String obtain;
    private final String use;
    private final String yearMonth;

    public MyPointsHeadBean(String obtain, String use, String yearMonth) {
        this.obtain = obtain;
        this.use = use;
        this.yearMonth = yearMonth;
    }

    public String getObtain() {
        return obtain;
    }

    public String getUse() {
        return use;
    }

    public String getYearMonth() {
        return yearMonth;
    }
}
