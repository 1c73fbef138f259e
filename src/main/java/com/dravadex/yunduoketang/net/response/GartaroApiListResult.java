package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.BaseGartaroApi;

import java.util.List;

/**
 * Main API reply whose data is a list: {flag, msg, data: [...], totalCount}.
 */
public class GartaroApiListResult<T> extends BaseGartaroApi {

    private List<T> data;
    private int totalCount;

    public List<T> getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
