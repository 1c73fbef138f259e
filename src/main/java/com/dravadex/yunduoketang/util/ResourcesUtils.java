/*
 * Resolves resource ids by name and type in the app's own package with getIdentifier; getId and
 * getMipmapId fix the type.
 */
package com.dravadex.yunduoketang.util;

import android.content.Context;

/**
 * 按名称查找资源 id，找不到时为 0
 */
public class ResourcesUtils {

    public static int getResId(Context context, String name, String type) {
        // Only the app's package is searched, so framework resources and unknown names give 0.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return getResId(context, name, "id");
    }

    public static int getMipmapId(Context context, String name) {
        return getResId(context, name, "mipmap");
    }
}
