/*
 * Plain holder for share settings of three platforms, QQ, WeChat and Weibo: an app id and key for
 * each, plus a Weibo callback URL. Every field has a setter and getter that store and return it
 * unchanged, with no validation, so null or empty values pass straight through to whoever reads
 * them. The fields are package-private, so classes in the same package can also read and write
 * them directly without the accessors.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class InviteShareConfigBean {

    public void setQqAppId(String qqAppId) {
        this.qqAppId = qqAppId;
    }

    public void setQqAppKey(String qqAppKey) {
        this.qqAppKey = qqAppKey;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public void setWechatAppKey(String wechatAppKey) {
        this.wechatAppKey = wechatAppKey;
    }

    public void setWeiboAppId(String weiboAppId) {
        this.weiboAppId = weiboAppId;
    }

    public void setWeiboAppKey(String weiboAppKey) {
        this.weiboAppKey = weiboAppKey;
    }

    public void setWeiboCallbackUrl(String weiboCallbackUrl) {
        this.weiboCallbackUrl = weiboCallbackUrl;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public String getQqAppKey() {
        return qqAppKey;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getWechatAppKey() {
        return wechatAppKey;
    }

    public String getWeiboAppId() {
        return weiboAppId;
    }

    public String getWeiboAppKey() {
        return weiboAppKey;
    }

    public String getWeiboCallbackUrl() {
        return weiboCallbackUrl;
    }

    String qqAppId;
    String qqAppKey;
    String wechatAppId;
    String wechatAppKey;
    String weiboAppId;
    String weiboAppKey;
    String weiboCallbackUrl;

}
