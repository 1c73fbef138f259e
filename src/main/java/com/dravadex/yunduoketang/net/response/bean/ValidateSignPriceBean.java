package com.dravadex.yunduoketang.net.response.bean;

/**
 * Reply of payOrder/validateSignPrice: whether the price changed so the agreement must be signed
 * again.
 */
public class ValidateSignPriceBean {

    private boolean reSign;

    public boolean isReSign() {
        return reSign;
    }
}
