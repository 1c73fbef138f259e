/*
 * Adds four int flags about first login and password expiry to the user data inherited from
 * UserInfoBean, and exposes each one through a getter with no setter.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class LoginBean extends UserInfoBean{

    private int firstLoginFlag;

    private int firstLoginUpdateFlag;

    private int pwdExpiredFlag;

    private int pwdExpiredUpdateFlag;

    public int getFirstLoginFlag() {
        return firstLoginFlag;
    }

    public int getFirstLoginUpdateFlag() {
        return firstLoginUpdateFlag;
    }

    public int getPwdExpiredFlag() {
        return pwdExpiredFlag;
    }

    public int getPwdExpiredUpdateFlag() {
        return pwdExpiredUpdateFlag;
    }

}
