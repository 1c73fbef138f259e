// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.entity;

import com.gensee.common.ServiceType;

/** What RtComp needs to look a room up on the Gensee server. */
public class InitParam {
    private String domain;
    private String number;
    private String k;
    private long userId;
    private String loginAccount;
    private String loginPwd;
    private String nickName;
    private String joinPwd;
    private ServiceType serviceType;

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setK(String k) {
        this.k = k;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setJoinPwd(String joinPwd) {
        this.joinPwd = joinPwd;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }
}
