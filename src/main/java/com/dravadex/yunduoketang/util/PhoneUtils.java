/*
 * Checks strings against the mainland mobile number pattern and checks the configured screen size
 * class.
 */
package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.regex.Pattern;

/**
 * 手机号与设备类型判断
 */
public class PhoneUtils {
    /**
     * 中国大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String phone) {
        // matches() must cover the whole string, so spaces or a +86 prefix fail; null gives false.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 是否平板（屏幕尺寸为 large 及以上）
     */
    public static boolean isTabletDevice(Context context) {
        // Masks screenLayout down to its size bits; LARGE and XLARGE both pass.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
