/*
 * Read-only holder of one order: identity and commodity fields, times, payment state, and a set of
 * double amounts. The class computes nothing, so every amount is read exactly as the reply gives
 * it.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * An order of the user: what was bought, the amounts (in yuan) and the payment state.
 */
public class OrderBean {

    private int id;
    private String orderNum;
    private String commodityId;
    private String commodityName;
    private String commdityType;
    private String orderTime;
    private long validTime;
    /**
     * payStatus is a String, so compare it with equals rather than ==, since equal text need not
     * be the same object.
     */
    private String payStatus;
    private boolean forbiddenPay;
    private String payType;
    private String payTime;
    private int mixFlag;
    /**
     * The amounts are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004. Round to two
     * decimals, or use BigDecimal, before comparing or showing them.
     */
    private double realPrice;
    private double originalPrice;
    private double payPrice;
    private double dealPrice;
    private double alreadPay;
    private double needPay;
    private double reduceCost;
    private String couponCode;
    private double usedRecharge;
    private double integralUsed;

    public int getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommdityType() {
        return commdityType;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public long getValidTime() {
        return validTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public boolean getForbiddenPay() {
        return forbiddenPay;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getMixFlag() {
        return mixFlag;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public double getAlreadPay() {
        return alreadPay;
    }

    public double getNeedPay() {
        return needPay;
    }

    public double getReduceCost() {
        return reduceCost;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public double getUsedRecharge() {
        return usedRecharge;
    }

    public double getIntegralUsed() {
        return integralUsed;
    }
}
