/*
 * Wraps one shared Gson instance for converting between JSON and objects. The parsing methods
 * catch any exception, print its stack trace and return null. The serialising methods let Gson's
 * exceptions through to the caller.
 */
package com.dravadex.yunduoketang.basemodule.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Json 与对象互转（Gson）。解析失败时返回 null。
 */
public class JsonUtil {
    /**
     * Shared by every method and exposed through getGson, so callers get the same configuration.
     */
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static <T> T json2Bean(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T json2Bean(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T json2Bean(String json, TypeToken<T> typeToken) {
        return json2Bean(json, typeToken.getType());
    }

    /**
     * Type arguments are erased at runtime. The TypeToken carries the full List<T> type that Gson
     * needs to build elements of T instead of generic maps.
     */
    public static <T> List<T> json2List(String json, TypeToken<List<T>> typeToken) {
        return json2Bean(json, typeToken.getType());
    }

    public static String bean2Json(Object bean) {
        return gson.toJson(bean);
    }

    public static String list2Json(List<?> list) {
        return gson.toJson(list);
    }

    public static String map2Json(Map<?, ?> map) {
        return gson.toJson(map);
    }
}
