package com.dravadex.yunduoketang.view.bean;

/**
 * The ZS live platform sign-in of the user: uid, key (k) and nickname.
 */
public class ZsAuthBean {

    private String uid;
    private String k;
    private String nickname;

    public String getUid() {
        return uid;
    }

    public String getK() {
        return k;
    }

    public String getNickname() {
        return nickname;
    }
}
