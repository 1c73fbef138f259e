/*
 * Typed reply of the category query: flag and msg come from BaseGartaroApi, and data holds the
 * top-level categories.
 */
package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.BaseGartaroApi;
import com.dravadex.yunduoketang.net.response.bean.CategoryBean;

import java.util.List;

/**
 * Reply of coursePackage/queryCategory: {flag, msg, data: [category]}.
 */
public class CategoryResponse extends BaseGartaroApi {

    private List<CategoryBean> data;

    public List<CategoryBean> getData() {
        return data;
    }
}
