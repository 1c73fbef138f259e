// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: no replay download task exists (see DownloadManager), so the per-room queries
// answer "none" and the per-room commands find nothing to act on.
package com.baijiayun.player;

import android.content.Context;
import android.widget.Toast;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.constant.TaskStatus;

public class BjyVideoSDKFun {
    private static BjyVideoSDKFun singleton;
    private static DownloadManager downloadManager;

    public static synchronized BjyVideoSDKFun getSingleton() {
        if (singleton == null) {
            singleton = new BjyVideoSDKFun();
        }
        return singleton;
    }

    /** Sets the private domain and the folder the replays are downloaded to. */
    public void init(Context context, String customDomain, String downloadPath) {
        getDownloadManager();
    }

    public static synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }
        return downloadManager;
    }

    /** Null: no task for this room. */
    public TaskStatus getTaskStatus(long roomId, long sessionId) {
        return null;
    }

    public long getTotalLength(long roomId, long sessionId) {
        return 0;
    }

    public long getDownloadedLength(long roomId, long sessionId) {
        return 0;
    }

    public long getDownloadedSpeed(long roomId, long sessionId) {
        return 0;
    }

    public void bjyDownStart(long roomId, long sessionId) {
    }

    public void bjyDownPause(long roomId, long sessionId) {
    }

    public void bjyDownDelete(long roomId, long sessionId) {
    }

    /** Plays a downloaded replay; nothing has been downloaded. */
    public void bjyToPlay(Context context, long roomId, long sessionId) {
        Toast.makeText(context, "未找到已下载的回放", Toast.LENGTH_SHORT).show();
    }
}
