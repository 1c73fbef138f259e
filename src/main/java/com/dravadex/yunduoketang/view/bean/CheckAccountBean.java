package com.dravadex.yunduoketang.view.bean;

/**
 * Reply of user/checkUserNameAndMobile: 1 when the mobile or the user name is already taken.
 */
public class CheckAccountBean {

    private int mobileExist;
    private int userNameExist;
    private String msg;

    public int getMobileExist() {
        return mobileExist;
    }

    public int getUserNameExist() {
        return userNameExist;
    }

    public String getMsg() {
        return msg;
    }
}
