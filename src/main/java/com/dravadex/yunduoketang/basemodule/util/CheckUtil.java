/*
 * Tests the argument's type in a fixed order and applies that type's own size or emptiness check.
 * An object of any other type counts as non-empty.
 */
package com.dravadex.yunduoketang.basemodule.util;

import com.google.gson.JsonArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 非空判断工具类
 * <p>
 * null 为空；字符串、集合、Map、数组、JsonArray 在长度为 0 时为空；其它对象只要不为 null 就不为空。
 */
public class CheckUtil {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof JsonArray) {
            return ((JsonArray) obj).size() == 0;
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Covers primitive arrays as well as object arrays, since Array.getLength accepts both;
        // for example, new int[0] is empty.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
