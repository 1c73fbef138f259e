// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: a replay download first fetches the replay's files from the server, which can't
// be reached, so a new task ends in an error and no task is ever created.
package com.baijiayun.download;

import com.baijiahulian.common.networkv2.HttpException;

import io.reactivex.Observable;

public class DownloadManager {

    public DownloadManager() {
    }

    /** Loads the stored tasks; the stand-in has none. */
    public void loadDownloadInfo() {
    }

    public Observable<DownloadTask> newPlaybackDownloadTask(String fileName, long roomId, long sessionId,
                                                            String token, String extraInfo) {
        return Observable.error(new HttpException(-1, "网络连接失败，无法获取回放信息"));
    }
}
