/*
 * Holds the detail of one order: amounts paid, owed, actual and reduced, the order number and
 * times, the pay status, and two nested lists. One list holds the courses in the order and the
 * other its payment records. All values are stored and returned as given, with no computation or
 * cross-checking between fields. For example, needPay is not derived from realPrice and alreadPay.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

public class MoreGoodsDetailBean {
    private double alreadPay;
    /**
     * int flag; this class gives no meaning to its values and only stores and returns it.
     */
    private int forbiddenPay;
    private String invalidTime;
    /**
     * Typed as Object, so callers must check and cast whatever was stored before they use it.
     */
    private Object invoiceInfo;
    private double needPay;
    private String orderNum;
    private String orderTime;
    private String payStatus;
    private double realPrice;
    private double reduceCost;
    /**
     * A long here, while invalidTime and orderTime are Strings; no conversion between these forms
     * happens in this class.
     */
    private long validTime;
    /**
     * Both lists stay null until their setters run, so callers iterating getCourseInfo or
     * getPayHistory need a null check.
     */
    private List<CourseInfoBean> courseInfo;
    private List<PayHistoryBean> payHistory;

    /**
     * reduceCost has a getter but no setter, so it can be set only from inside this class or by
     * reflection.
     */
    public double getReduceCost() {
        return reduceCost;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public double getNeedPay() {
        return needPay;
    }

    public void setNeedPay(double needPay) {
        this.needPay = needPay;
    }

    public double getAlreadPay() {
        return alreadPay;
    }

    public void setAlreadPay(double alreadPay) {
        this.alreadPay = alreadPay;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getForbiddenPay() {
        return forbiddenPay;
    }

    public void setForbiddenPay(int forbiddenPay) {
        this.forbiddenPay = forbiddenPay;
    }

    public Object getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(Object invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public List<CourseInfoBean> getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(List<CourseInfoBean> courseInfo) {
        this.courseInfo = courseInfo;
    }

    public List<PayHistoryBean> getPayHistory() {
        return payHistory;
    }

    public void setPayHistory(List<PayHistoryBean> payHistory) {
        this.payHistory = payHistory;
    }

    /**
     * Static nested class, so it can be created without an enclosing MoreGoodsDetailBean. Each
     * instance describes one course in the order: status, cover URL, price and name.
     */
    public static class CourseInfoBean {
        private String courseStatus;
        private String coverUrl;
        private double realPrice;
        private String commodityName;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public double getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(double realPrice) {
            this.realPrice = realPrice;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(String courseStatus) {
            this.courseStatus = courseStatus;
        }
    }

    /**
     * Static nested class for one payment record: amount, status, time and type. The time and type
     * are stored as Strings.
     */
    public static class PayHistoryBean {
        private double payPrice;
        private String payStatus;
        private String payTime;
        private String payType;

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
