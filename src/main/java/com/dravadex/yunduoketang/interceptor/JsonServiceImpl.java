/*
 * Provides ARouter's SerializationService under "/service/json". ARouter calls it to turn objects
 * into JSON strings and back when passing and injecting object parameters, and every conversion is
 * delegated to JsonUtil.
 */
package com.dravadex.yunduoketang.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return JsonUtil.json2Bean(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JsonUtil.bean2Json(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return JsonUtil.json2Bean(input, clazz);
    }

    @Override
    public void init(Context context) {

    }
}
