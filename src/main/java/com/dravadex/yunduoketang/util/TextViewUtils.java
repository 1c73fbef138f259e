/*
 * Small TextView helpers for null-safe text, typeface style, and compact large-number formatting.
 */
package com.dravadex.yunduoketang.util;

import android.graphics.Typeface;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * TextView 工具类
 */
public class TextViewUtils {

    /**
     * 设置文字，null 显示为空
     */
    public static void setText(TextView textView, CharSequence text) {
        textView.setText(text == null ? "" : text);
    }

    public static void setText(TextView textView, int resId) {
        textView.setText(resId);
    }

    /**
     * 设置字形，如 Typeface.BOLD
     */
    public static void setTextStyle(TextView textView, int style) {
        // Replaces the current typeface with the default family in the given style.
        textView.setTypeface(Typeface.defaultFromStyle(style));
    }

    /**
     * 大数显示：一万及以上显示为 "x.x万"，一亿及以上为 "x.x亿"；不是数字时原样返回
     */
    public static String formatBigNum(String num) {
        BigDecimal value;
        try {
            value = new BigDecimal(num);
        } catch (Exception e) {
            return num;
        }
        BigDecimal yi = new BigDecimal(100000000);
        BigDecimal wan = new BigDecimal(10000);
        if (value.compareTo(yi) >= 0) {
            // Divides with scale 1 and rounding DOWN, so digits are truncated: 150000000 gives
            // "1.5亿", 123456 gives "12.3万".
            return value.divide(yi, 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "亿";
        }
        if (value.compareTo(wan) >= 0) {
            // 10000 divides to 1.0, which stripTrailingZeros makes 1; toPlainString turns 1E+1
            // into "10". Values below ten thousand, negatives included, return the input
            // unchanged.
            return value.divide(wan, 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
        }
        return num;
    }
}
