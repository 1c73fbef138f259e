package com.dravadex.yunduoketang.net.response;

import com.google.gson.reflect.TypeToken;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.response.bean.BaseGartaroApi;

public class GartaroApiResult<T> extends BaseGartaroApi {

    private T data;

    /**
     * The argument is ignored, so data stays null until setData is called.
     */
    public GartaroApiResult(T o) {
    }

    public static <T> GartaroApiResult createBean(String json) {
        // T is erased at runtime, so Gson parses data without knowing T and yields its generic
        // JSON structures.
        return JsonUtil.json2Bean(json, new TypeToken<GartaroApiResult<T>>() {
        });
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
