/*
 * Maps coupon type codes "0" to "3" to constants that each carry a label and a separate sort
 * position.
 */
package com.dravadex.yunduoketang.view.typeEnum;

/**
 * 卡券类型
 */
public enum CouponTypeEnum {
    //0:抵现券,1满减券,2折扣券,3代金券
    CASH("0", "抵现券", 3),
    CUT("1", "满减券", 1),
    DISCOUNT("2", "折扣券", 2),
    OKBUY("3", "代金券", 4),


    ;
    private String type, des;
    /**
     * Sort position is not the type code: CUT sorts first (1), then DISCOUNT (2), CASH (3) and
     * OKBUY (4).
     */
    private int sortid;

    CouponTypeEnum(String type, String des, int sortid) {
        this.type = type;
        this.des = des;
        this.sortid = sortid;
    }

    /**
     * Case-insensitive match on the type code; null or unmatched codes such as "7" return CASH.
     */
    public static CouponTypeEnum getTypeEnumByType(String type) {
        for (CouponTypeEnum couponTypeEnum : CouponTypeEnum.values()) {
            if (couponTypeEnum.getType().equalsIgnoreCase(type))
                return couponTypeEnum;
        }
        return CASH;
    }

    public String getType() {
        return type;
    }

    public String getDes() {
        return des;
    }

    public int getSortid() {
        return sortid;
    }
}
