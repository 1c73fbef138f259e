/*
 * Colour helpers on android.graphics.Color: parse a colour string, and darken a colour by a
 * percentage.
 */
package com.dravadex.yunduoketang.util;

import android.graphics.Color;

/**
 * 颜色工具
 */
public class GodUtils {

    /**
     * "#RRGGBB"/"#AARRGGBB" 转颜色值，格式不对时抛 IllegalArgumentException
     */
    public static int StringTransColor(String color) {
        return Color.parseColor(color);
    }

    /**
     * 颜色加深：RGB 各分量减少 percent%（透明度不变）
     */
    public static int TranslateDark(int color, int percent) {
        // e.g. percent 20 gives factor 0.8, so red 200 becomes 160 and blue 15 becomes 12; each
        // channel is truncated by the int cast.
        float factor = (100 - percent) / 100f;
        return Color.argb(Color.alpha(color),
                (int) (Color.red(color) * factor),
                (int) (Color.green(color) * factor),
                (int) (Color.blue(color) * factor));
    }
}
