/*
 * Holds the two invite switches as plain ints with no checking; the open flag uses 2 for on, while
 * twoInviteFlag uses 1, so each must be compared with its own value.
 */
package com.dravadex.yunduoketang.database.bean;

public class InviteConfigBean {
    //邀请有礼开关（0：关闭2：打开）
    int openFlag;
    //支持二级分销（0：不支持1：支持）
    int twoInviteFlag;

    public InviteConfigBean(int openFlag, int twoInviteFlag) {
        this.openFlag = openFlag;
        this.twoInviteFlag = twoInviteFlag;
    }

    public InviteConfigBean() {
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public int getTwoInviteFlag() {
        return twoInviteFlag;
    }

    public void setTwoInviteFlag(int twoInviteFlag) {
        this.twoInviteFlag = twoInviteFlag;
    }
}
