package com.dravadex.yunduoketang.view.bean;

/**
 * WeChat binding of the account: the school's WeChat app id and switch, whether the user is bound
 * and the bound nickname; wxCode carries the authorization code to bind with.
 */
public class WXBindBean {

    private String appId;
    private boolean openSwitch;
    private boolean binding;
    private String userNickname;
    private String wxCode;

    public String getAppId() {
        return appId;
    }

    public boolean isOpenSwitch() {
        return openSwitch;
    }

    public boolean isBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }
}
