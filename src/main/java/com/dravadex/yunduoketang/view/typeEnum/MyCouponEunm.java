package com.dravadex.yunduoketang.view.typeEnum;

/**
 * The tabs of "my coupons" (未使用, 已使用, 已过期); type is sent as the coupon state to list.
 */
public enum MyCouponEunm {
    COUPON_NOT_USED(0),
    COUPON_USED(1),
    COUPON_EXPIRED(2);

    private final int type;

    MyCouponEunm(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
