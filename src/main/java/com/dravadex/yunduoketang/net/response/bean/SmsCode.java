package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;

/**
 * Reply of the SMS sending: the encrypted code and the uuid that identifies the sending.
 */
public class SmsCode implements Serializable {

    private String smsCode;
    private String uuid;

    public String getSmsCode() {
        return smsCode;
    }

    public String getUuid() {
        return uuid;
    }
}
