package com.dravadex.yunduoketang.view.bean;

/**
 * Reply of drawing a coupon: flag "0" means drawn; result is the text to show.
 */
public class DrawCouponBean {

    private String flag;
    private String result;

    public String getFlag() {
        return flag;
    }

    public String getResult() {
        return result;
    }
}
