/*
 * Small static helpers for reading text from views, checking emptiness, loading formatted string
 * resources and filtering a string down to ASCII letters and digits.
 */
package com.dravadex.yunduoketang.basemodule.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 输入框内容，去掉首尾空格
     */
    public static String getEditTextText(EditText editText) {
        // trim() drops leading and trailing characters up to U+0020, so a field holding only
        // spaces yields an empty string.
        return editText.getText().toString().trim();
    }

    /**
     * 控件文字，原样返回（密码等不去空格）
     */
    public static String getTextViewText(TextView textView) {
        return textView.getText().toString();
    }

    /**
     * 按资源 id 取字符串，有参数时按格式填入
     */
    public static String getStringByKey(Context context, int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    /**
     * 只保留字母和数字
     */
    public static String StringFilter(String str) {
        if (str == null) {
            return "";
        }
        // Example: "a-b 1" becomes "ab1". Non-ASCII letters, such as Chinese characters, are
        // removed too.
        return str.replaceAll("[^a-zA-Z0-9]", "");
    }
}
