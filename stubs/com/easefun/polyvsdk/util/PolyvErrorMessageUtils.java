// Stand-in for a class of the Polyv demo app (absent from the served Polyv aars): only the members this app calls.
package com.easefun.polyvsdk.util;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

/** User-facing texts for the SDK's error reasons. */
public class PolyvErrorMessageUtils {

    public static String getPlayErrorMessage(@PolyvPlayErrorReason.PlayErrorReason int reason) {
        switch (reason) {
            case PolyvPlayErrorReason.LOADING_VIDEO_ERROR:
                return "视频信息加载失败，请检查网络后重试";
            default:
                return "视频播放失败";
        }
    }

    public static String getDownloaderErrorMessage(PolyvDownloaderErrorReason.ErrorType type) {
        switch (type) {
            case VIDEO_LOAD_FAILURE:
                return "视频信息加载失败，请检查网络后重试";
            default:
                return "下载失败";
        }
    }
}
