/*
 * Holds the payment reply: either a pay page url, or the fields of a WeChat pay request, which are
 * kept as the strings received.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of payment/appUnionPay: the pay page url (Alipay) or the WeChat pay request fields.
 */
public class AppUnionPayBean {

    private String payUrl;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is package, a Java keyword, so Gson maps it onto packageValue through
     * SerializedName.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPayUrl() {
        return payUrl;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
