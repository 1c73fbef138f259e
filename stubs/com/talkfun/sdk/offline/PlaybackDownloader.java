// Stand-in for the TalkFun SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: the replay server can't be reached, so appending a task always fails and no
// download task ever exists; the per-room calls find nothing to act on.
package com.talkfun.sdk.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talkfun.sdk.offline.http.DownLoadManager;
import com.talkfun.sdk.offline.http.PreDownLoad;
import com.talkfun.sdk.offline.mode.DownloadInfoMode;

public class PlaybackDownloader {
    /** Code reported when the replay information can't be fetched. */
    private static final int ERR_NETWORK = -1;

    private static PlaybackDownloader instance;
    private int threadSize = 1;

    public static synchronized PlaybackDownloader getInstance() {
        if (instance == null) {
            instance = new PlaybackDownloader();
        }
        return instance;
    }

    public void init(Context context) {
    }

    public void setDownLoadThreadSize(int size) {
        threadSize = size;
    }

    public void appendDownloadTask(String token, String roomId, String title, String thumb,
                                   PreDownLoad.OnappendDownloadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.fail(ERR_NETWORK, "网络连接失败，无法获取回放信息"));
    }

    /** Null: no task exists for any room. */
    public DownloadInfoMode getDownLoadInfo(String roomId) {
        return null;
    }

    public void addDownLoadObserver(String roomId, DownLoadManager.DownLoadObserver observer) {
    }

    public void removeObserver(String roomId) {
    }

    public void startDownload(String roomId) {
    }

    public void pauseDownload(String roomId) {
    }

    public void deleteDownload(String roomId) {
    }

    public void startAllDownLoad() {
    }

    public void pauseAllDownload() {
    }

    public void destroy() {
    }
}
