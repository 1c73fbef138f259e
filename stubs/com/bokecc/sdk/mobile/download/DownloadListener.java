// Stand-in for the CC (bokecc) SDK (not served by Maven Central): only the members this app calls.
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.HuodeException;

public interface DownloadListener {
    void handleProcess(long start, long end, String videoId);

    void handleException(HuodeException e, int status);

    /** status: 100 waiting, 200 downloading, 300 paused, 400 finished. */
    void handleStatus(String videoId, int status);

    void handleCancel(String videoId);

    void getFormat(String format);
}
