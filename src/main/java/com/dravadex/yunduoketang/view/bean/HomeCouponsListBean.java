/*
 * Read-only parsed coupon: only getters exist and every value stays as received. The amount fields
 * are doubles, so a value such as 0.1 may not be exact in binary. Format these amounts for
 * display, and don't compare them with ==.
 */
package com.dravadex.yunduoketang.view.bean;

/**
 * A coupon of the home page coupon section. useWay 0 cash, 1 spend-and-cut, 2 discount;
 * commodityType 0 courses, 1 course packages; cclId is not 0 once the user has drawn it.
 */
public class HomeCouponsListBean {

    private int id;
    private int cclId;
    private int useWay;
    private int multiCommodityFlag;
    /**
     * A preformatted string, not a date; nothing here parses it.
     */
    private String timeLimitStr;
    private double insCashNum;
    private double overNum;
    private double overCutNum;
    private double discountNum;
    private int commodityType;
    private int useRange;
    /**
     * The range descriptions arrive as Strings and are not parsed here.
     */
    private String discipline;
    private String courseLine;
    private String rangeItemPackageCategory;

    public int getId() {
        return id;
    }

    public int getCclId() {
        return cclId;
    }

    public int getUseWay() {
        return useWay;
    }

    public int getMultiCommodityFlag() {
        return multiCommodityFlag;
    }

    public String getTimeLimitStr() {
        return timeLimitStr;
    }

    public double getInsCashNum() {
        return insCashNum;
    }

    public double getOverNum() {
        return overNum;
    }

    public double getOverCutNum() {
        return overCutNum;
    }

    public double getDiscountNum() {
        return discountNum;
    }

    public int getCommodityType() {
        return commodityType;
    }

    public int getUseRange() {
        return useRange;
    }

    public String getDiscipline() {
        return discipline;
    }

    public String getCourseLine() {
        return courseLine;
    }

    public String getRangeItemPackageCategory() {
        return rangeItemPackageCategory;
    }
}
