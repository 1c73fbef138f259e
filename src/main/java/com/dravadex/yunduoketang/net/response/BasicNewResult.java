package com.dravadex.yunduoketang.net.response;

/**
 * Reply of the school's saas-business API: {code, message, data}; code "1" means success.
 */
public class BasicNewResult<T> {

    private String code;
    private T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
