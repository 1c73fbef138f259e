package com.dravadex.yunduoketang.net.response.bean;

/**
 * A membership level with its discount (in tenths, 8 = 20% off) on a course or course package.
 */
public class MemberBean {

    private int memberId;
    private String memberLevel;
    private String ico;
    private double memberDiscount;
    private int openWay;

    public int getMemberId() {
        return memberId;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getIco() {
        return ico;
    }

    public double getMemberDiscount() {
        return memberDiscount;
    }

    public int getOpenWay() {
        return openWay;
    }
}
