/*
 * Reads typed values from a Bundle that may be null. Each two-argument getter passes the type's
 * zero, false or null as the default. Each three-argument getter returns that default for a null
 * bundle and otherwise uses Bundle's own lookup. The Serializable and Parcelable getters take no
 * default and return null for a null bundle.
 */
package com.dravadex.yunduoketang.util;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 从 Bundle 取值；Bundle 为 null 或没有该键时返回默认值（未给出时同 Bundle 的默认值）。
 */
public class BundleUtil {

    public static int getIntFormBundle(Bundle bundle, String key) {
        return getIntFormBundle(bundle, key, 0);
    }

    public static int getIntFormBundle(Bundle bundle, String key, int defaultValue) {
        // Bundle also returns the default when the key holds a value of another type.
        return bundle == null ? defaultValue : bundle.getInt(key, defaultValue);
    }

    public static long getLongFormBundle(Bundle bundle, String key) {
        return getLongFormBundle(bundle, key, 0L);
    }

    public static long getLongFormBundle(Bundle bundle, String key, long defaultValue) {
        return bundle == null ? defaultValue : bundle.getLong(key, defaultValue);
    }

    public static double getDoubleFormBundle(Bundle bundle, String key) {
        return getDoubleFormBundle(bundle, key, 0.0);
    }

    public static double getDoubleFormBundle(Bundle bundle, String key, double defaultValue) {
        return bundle == null ? defaultValue : bundle.getDouble(key, defaultValue);
    }

    public static boolean getBooleanFormBundle(Bundle bundle, String key) {
        return getBooleanFormBundle(bundle, key, false);
    }

    public static boolean getBooleanFormBundle(Bundle bundle, String key, boolean defaultValue) {
        return bundle == null ? defaultValue : bundle.getBoolean(key, defaultValue);
    }

    public static String getStringFormBundle(Bundle bundle, String key) {
        return getStringFormBundle(bundle, key, null);
    }

    public static String getStringFormBundle(Bundle bundle, String key, String defaultValue) {
        // Bundle.getString with a default returns it both when the key is missing and when the key
        // maps to null.
        return bundle == null ? defaultValue : bundle.getString(key, defaultValue);
    }

    public static Serializable getSerializableFormBundle(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getSerializable(key);
    }

    public static Parcelable getParcelableFormBundle(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getParcelable(key);
    }
}
