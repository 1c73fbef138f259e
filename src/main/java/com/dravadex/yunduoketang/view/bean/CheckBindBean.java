/*
 * Holds a bind-check response: a status flag, a message, a boolean data result, a token and a
 * total count, as the sample in the class comment shows.
 */
package com.dravadex.yunduoketang.view.bean;

import lombok.Data;

@Data
public class CheckBindBean {


    /**
     * flag : 5
     * msg : 您的微信未关联公司账号，请使用手机号码登录后进行关联。
     * data : false
     * token :
     * totalCount : 0
     */

    private int flag;
    private String msg;
    private boolean data;
    private String token;
    private int totalCount;



    public void setData(boolean data) {
        this.data = data;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public int getTotalCount() {
        return totalCount;
    }


}
