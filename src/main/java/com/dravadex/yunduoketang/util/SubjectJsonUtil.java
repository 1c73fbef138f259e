/*
 * Renames JSON object keys between camelCase and snake_case. The array methods pass each element
 * through the object methods. Those build a new object whose top-level keys are converted by
 * camelToUnderline or underlineToCamel2, with values added unchanged, so nested objects keep their
 * original keys.
 */
package com.dravadex.yunduoketang.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类功能描述:练习的json转化
 */

public class SubjectJsonUtil {
    public final static char UNDERLINE = '_';

    /**
     * jsonArray 驼峰转下划线
     */
    public static JsonArray camelJsonArray2UnderlineJsonArray(JsonArray camelArray) {
        JsonArray underlineArray = new JsonArray();
        for (int i = 0; i < camelArray.size(); i++) {
            // Each element must be a JSON object, or getAsJsonObject throws IllegalStateException.
            underlineArray.add(camelJsonObject2UnderlineJsonObject(camelArray.get(i).getAsJsonObject()));
        }
        return underlineArray;
    }

    /**
     * jsonobject 驼峰转下划线
     */
    public static JsonObject camelJsonObject2UnderlineJsonObject(JsonObject jsonObject) {

        JsonObject underlineObject = new JsonObject();
        if (CheckUtil.isNotEmpty(jsonObject)) {
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                // If two keys convert to the same name, the later one replaces the earlier in the
                // new object.
                underlineObject.add(camelToUnderline(entry.getKey()), entry.getValue());
            }
        }
        return underlineObject;
    }

    /**
     * 下划线jsonArray 转驼峰
     */
    public static JsonArray underlineJsonArray2CamelJsonArray(JsonArray javascriptArray) {
        JsonArray javaArray = new JsonArray();
        for (int i = 0; i < javascriptArray.size(); i++) {
            javaArray.add(underlineJsonObject2CameJsonObject(javascriptArray.get(i).getAsJsonObject()));
        }
        return javaArray;
    }

    /**
     * 下划线jsonObject 转驼峰
     */
    public static JsonObject underlineJsonObject2CameJsonObject(JsonObject javascriptObject) {
        JsonObject javaObject = new JsonObject();
        if (CheckUtil.isNotEmpty(javascriptObject)) {
            for (Map.Entry<String, JsonElement> entry : javascriptObject.entrySet()) {
                javaObject.add(underlineToCamel2(entry.getKey()), entry.getValue());
            }
        }
        return javaObject;
    }

    /**
     * 驼峰转下划线
     */
    public static String camelToUnderline(String param) {
        if (param == null || "".equals(param.trim())) {
            return "";
        }
        int len = param.length();
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            char c = param.charAt(i);
            // Each uppercase letter becomes an underscore plus its lowercase form. "userId"
            // becomes "user_id", and a leading capital gives a leading underscore, so "Id" becomes
            // "_id". Null or blank input gives "".
            if (Character.isUpperCase(c)) {
                sb.append(UNDERLINE);
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 下划线转驼峰
     */
    public static String underlineToCamel2(String param) {
        if (param == null || "".equals(param.trim())) {
            return "";
        }
        StringBuilder sb = new StringBuilder(param);
        Matcher mc = Pattern.compile("_").matcher(param);
        int i = 0;
        while (mc.find()) {
            // 每去掉一个下划线，后续位置前移一位
            int position = mc.end() - (i++);
            sb.replace(position - 1, position + 1, sb.substring(position, position + 1).toUpperCase());
        }
        return sb.toString();
    }

    public static void main(String[] args) {
        // Prints "userId", then "user_id" after converting it back.
        String s = underlineToCamel2("user_id");
        System.out.println(s);
        s = camelToUnderline(s);
        System.out.println(s);
    }
}
