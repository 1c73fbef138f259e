package com.dravadex.yunduoketang.net.response.bean;

/**
 * Common part of every question bank reply: {code, message, ...}; code 1 means success.
 */
public class BaseTkApi {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
