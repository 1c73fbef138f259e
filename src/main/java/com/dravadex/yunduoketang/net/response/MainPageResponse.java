package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.BaseGartaroApi;
import com.dravadex.yunduoketang.net.response.bean.MainPageBean;

/**
 * Reply of company/indexNew: {flag, msg, data: home page}.
 */
public class MainPageResponse extends BaseGartaroApi {

    private MainPageBean data;

    public MainPageBean getData() {
        return data;
    }
}
