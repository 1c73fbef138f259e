/*
 * Carries a protocol check for an order: protocol id, title, sign flag and type, plus product id,
 * product type and a use time, each with a plain getter and setter.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class PayorderCheckBean {

    /**
     * protocolId is a long while every other number here is an int, so only it can hold values
     * above 2147483647.
     */
    long protocolId;
    String protocolTitle;
    /**
     * Fields are package-private, so code in the same package can read or write them without the
     * accessors; unset numbers read as 0.
     */
    int signFlag;
    int protocolType;
    int productId;
    int productType;
    int useTime;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProtocolId(long protocolId) {
        this.protocolId = protocolId;
    }

    public void setProtocolTitle(String protocolTitle) {
        this.protocolTitle = protocolTitle;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public void setSignFlag(int signFlag) {
        this.signFlag = signFlag;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public long getProtocolId() {
        return protocolId;
    }

    public String getProtocolTitle() {
        return protocolTitle;
    }

    public int getSignFlag() {
        return signFlag;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public int getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public int getUseTime() {
        return useTime;
    }


}
