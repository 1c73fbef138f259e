/*
 * Extends BasicResponse with an SmsCode payload: code and msg go to the parent constructor, and
 * data keeps the payload.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.net.response.BasicResponse;

public class SmsCodeResponse extends BasicResponse {
    private SmsCode data ;
    public SmsCodeResponse(int code, String msg, SmsCode data) {
        super(code,msg);
        this.data = data;
    }

    public SmsCode getData() {
        return data;
    }

    public void setData(SmsCode data) {
        this.data = data;
    }
}
