package com.dravadex.yunduoketang.net.response;

import java.util.List;

/**
 * Reply of the school's saas-business API whose data is a list; code "1" means success.
 */
public class BasicNewListResult<T> {

    private String code;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public List<T> getData() {
        return data;
    }
}
