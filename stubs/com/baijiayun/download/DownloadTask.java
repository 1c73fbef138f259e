// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.download;

import com.baijiahulian.common.networkv2.HttpException;

/** One replay download; DownloadManager hands tasks out. */
public class DownloadTask {
    private final VideoDownloadInfo info;
    private DownloadListener listener;

    DownloadTask(VideoDownloadInfo info) {
        this.info = info;
    }

    public VideoDownloadInfo getVideoDownloadInfo() {
        return info;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    /** The file server can't be reached: the task reports an error. */
    public void start() {
        if (listener != null) {
            listener.onError(this, new HttpException(-1, "网络连接失败"));
        }
    }
}
