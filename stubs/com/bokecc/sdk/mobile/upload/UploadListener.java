// Stand-in for the CC (bokecc) SDK (not served by Maven Central): only the members this app calls.
package com.bokecc.sdk.mobile.upload;

import com.bokecc.sdk.mobile.exception.HuodeException;

public interface UploadListener {
    void handleProcess(long uploadedSize, long totalSize, String videoId);

    void handleException(HuodeException e, int status);

    /** status: 400 finished, 500 failed. */
    void handleStatus(VideoInfo videoInfo, int status);

    void handleCancel(String videoId);

    void onVideoInfoUpdate(VideoInfo videoInfo);
}
