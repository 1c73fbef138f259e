/*
 * Generic API reply wrapper built on BaseTkApi. createBean gives Gson the full parameterized type
 * so data is parsed into the requested class.
 */
package com.dravadex.yunduoketang.net.response;

import com.google.gson.reflect.TypeToken;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.response.bean.BaseTkApi;

import java.lang.reflect.Type;

public class TkApiResult<T> extends BaseTkApi {

    private T data;

    /**
     * The argument is not stored, so data is null until setData or deserialization sets it.
     */
    public TkApiResult(T o) {
    }

    /**
     * With dataType String, the type becomes TkApiResult<String>, so data is read as a String.
     */
    public static <T> TkApiResult<T> createBean(String json, Type dataType) {
        return JsonUtil.json2Bean(json, TypeToken.getParameterized(TkApiResult.class, dataType).getType());
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
