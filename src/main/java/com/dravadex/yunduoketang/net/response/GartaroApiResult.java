/*
 * Wraps an API reply whose payload type varies. createBean builds the full generic type so Gson
 * can fill data with the requested class.
 */
package com.dravadex.yunduoketang.net.response;

import com.google.gson.reflect.TypeToken;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.response.bean.BaseGartaroApi;

import java.lang.reflect.Type;

public class GartaroApiResult<T> extends BaseGartaroApi {

    private T data;

    /**
     * The argument is ignored, so data stays null until setData is called or deserialization fills
     * it.
     */
    public GartaroApiResult(T o) {
    }

    /**
     * For dataType List<String>, the parameterized type is GartaroApiResult<List<String>>. Without
     * it, Gson would not know the class of data.
     */
    public static <T> GartaroApiResult<T> createBean(String json, Type dataType) {
        return JsonUtil.json2Bean(json, TypeToken.getParameterized(GartaroApiResult.class, dataType).getType());
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
