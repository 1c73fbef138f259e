package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.BaseGartaroApi;
import com.dravadex.yunduoketang.net.response.bean.Mechanism;

/**
 * Reply of the company/school query: {flag, msg, data: company with its schools}.
 */
public class MechanismResponse extends BaseGartaroApi {

    private Mechanism data;

    public Mechanism getData() {
        return data;
    }
}
