/*
 * Static shortcut that reads the UTDevice utdid for a caller-given context and passes it through
 * StringUtils.StringFilter.
 */
package com.dravadex.yunduoketang.basemodule.util;

import android.content.Context;

import com.ut.device.UTDevice;

public class DeviceInfoUtils {
    public static String getUUID(Context context) {
        return StringUtils.StringFilter(UTDevice.getUtdid(context));
    }
}
