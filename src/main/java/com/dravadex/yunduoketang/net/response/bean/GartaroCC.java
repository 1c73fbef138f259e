/*
 * Holds four string values from a response, two plain and two under private_-prefixed names, each
 * with a setter and getter that pass the value through unchanged; nothing is validated and unset
 * fields stay null.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class GartaroCC {
    private String ccApiKey;
    private String ccUserId;
    private String private_ccApiKey;
    private String private_ccUserId;

    public void setCcApiKey(String ccApiKey) {
        this.ccApiKey = ccApiKey;
    }

    public void setCcUserId(String ccUserId) {
        this.ccUserId = ccUserId;
    }

    public void setPrivate_ccApiKey(String private_ccApiKey) {
        this.private_ccApiKey = private_ccApiKey;
    }

    public void setPrivate_ccUserId(String private_ccUserId) {
        this.private_ccUserId = private_ccUserId;
    }

    public String getCcUserId() {
        return ccUserId;
    }

    public String getCcApiKey() {
        return ccApiKey;
    }

    public String getPrivate_ccUserId() {
        return private_ccUserId;
    }

    public String getPrivate_ccApiKey() {
        return private_ccApiKey;
    }
}
