package com.dravadex.yunduoketang.view.bean;

/**
 * Holds ten independent boolean flags describing a login screen's state: whether login is
 * requested, protocol agreement, phone login, password, password confirmation, verify code,
 * username, forgotten password, loginWXIV and bindWXTitleLayout. Every flag starts false and
 * changes only through its own setter. The class enforces no relation between flags, so a caller
 * can set, for example, both poneLogin and passWord true. Any rule about which combinations make
 * sense must be kept by the code that sets them.
 */
public class NewLoginStatus {

    /**
     * Set and read only through setToLogin and isToLogin; no other flag changes when it does.
     */
    private boolean toLogin;

    /**
     * The setters and getters are ordered differently from the fields, but each pair reads and
     * writes only its own field.
     */
    private boolean protocol ;
    private boolean poneLogin;
    private boolean passWord;
    private boolean passWordConfirm;
    private boolean verifyCode;
    private boolean username;
    private boolean forgotPWD;
    private boolean loginWXIV;
    private boolean bindWXTitleLayout;

    public void setBindWXTitleLayout(boolean bindWXTitleLayout) {
        this.bindWXTitleLayout = bindWXTitleLayout;
    }

    public void setForgotPWD(boolean forgotPWD) {
        this.forgotPWD = forgotPWD;
    }

    public void setLoginWXIV(boolean loginWXIV) {
        this.loginWXIV = loginWXIV;
    }

    public void setPassWord(boolean passWord) {
        this.passWord = passWord;
    }

    public void setPassWordConfirm(boolean passWordConfirm) {
        this.passWordConfirm = passWordConfirm;
    }

    public void setPoneLogin(boolean poneLogin) {
        this.poneLogin = poneLogin;
    }

    public void setProtocol(boolean protocol) {
        this.protocol = protocol;
    }

    public void setToLogin(boolean toLogin) {
        this.toLogin = toLogin;
    }

    public void setUsername(boolean username) {
        this.username = username;
    }

    public void setVerifyCode(boolean verifyCode) {
        this.verifyCode = verifyCode;
    }

    public boolean isPoneLogin() {
        return poneLogin;
    }

    public boolean isPassWord() {
        return passWord;
    }

    public boolean isPassWordConfirm() {
        return passWordConfirm;
    }

    public boolean isUsername() {
        return username;
    }

    public boolean isVerifyCode() {
        return verifyCode;
    }

    public boolean isForgotPWD() {
        return forgotPWD;
    }

    public boolean isToLogin() {
        return toLogin;
    }

    public boolean isProtocol() {
        return protocol;
    }

    public boolean isBindWXTitleLayout() {
        return bindWXTitleLayout;
    }

    public boolean isLoginWXIV() {
        return loginWXIV;
    }
}
