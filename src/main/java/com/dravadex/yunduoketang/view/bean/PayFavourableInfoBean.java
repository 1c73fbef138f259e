/*
 * Mutable discount row of the pay page: a type code, a name and a styled description, each with a
 * getter and a setter.
 */
package com.dravadex.yunduoketang.view.bean;

import android.text.SpannableStringBuilder;

/**
 * A discount row of the pay page: coupon (1000), balance (1001) or points (1002), with its
 * description.
 */
public class PayFavourableInfoBean {

    private int type;
    private String name;
    /**
     * The getter returns this same mutable object, so edits made by a caller also change this
     * row's text.
     */
    private SpannableStringBuilder spCoupon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SpannableStringBuilder getSpCoupon() {
        return spCoupon;
    }

    public void setSpCoupon(SpannableStringBuilder spCoupon) {
        this.spCoupon = spCoupon;
    }
}
