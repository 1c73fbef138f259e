package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.BaseTkApi;

import java.util.List;

/**
 * Question bank reply whose data is a list: {code, message, data: [...]}.
 */
public class TkApiListResult<T> extends BaseTkApi {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
