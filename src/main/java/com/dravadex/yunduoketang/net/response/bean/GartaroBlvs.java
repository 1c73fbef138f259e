/*
 * Holds eight string settings from a response: an app id and secret, and two parallel groups of
 * three SDK values, one of them under names prefixed private_. Every field has a plain setter and
 * getter that store and return the value unchanged. Nothing is checked, defaulted or derived, so a
 * field that is never set reads as null.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class GartaroBlvs {
    /**
     * Fields are package-private rather than private, so code in this package can read or write
     * them directly without going through the accessors.
     */
    String appId;
    String appSecret;
    String private_sdkPramsKey;
    String private_sdkScretStr;
    String private_sdkSecretKey;
    String sdkPramsKey;
    String sdkScretStr;
    String sdkSecretKey;


    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setPrivate_sdkPramsKey(String private_sdkPramsKey) {
        this.private_sdkPramsKey = private_sdkPramsKey;
    }

    public void setPrivate_sdkScretStr(String private_sdkScretStr) {
        this.private_sdkScretStr = private_sdkScretStr;
    }

    public void setPrivate_sdkSecretKey(String private_sdkSecretKey) {
        this.private_sdkSecretKey = private_sdkSecretKey;
    }

    public void setSdkPramsKey(String sdkPramsKey) {
        this.sdkPramsKey = sdkPramsKey;
    }

    public void setSdkScretStr(String sdkScretStr) {
        this.sdkScretStr = sdkScretStr;
    }

    public void setSdkSecretKey(String sdkSecretKey) {
        this.sdkSecretKey = sdkSecretKey;
    }

    public String getSdkSecretKey() {
        return sdkSecretKey;
    }

    public String getSdkPramsKey() {
        return sdkPramsKey;
    }

    public String getSdkScretStr() {
        return sdkScretStr;
    }

    public String getPrivate_sdkSecretKey() {
        return private_sdkSecretKey;
    }

    public String getPrivate_sdkPramsKey() {
        return private_sdkPramsKey;
    }

    public String getPrivate_sdkScretStr() {
        return private_sdkScretStr;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
