// Stand-in for the TalkFun SDK (not served by Maven Central): only the members this app calls.
package com.talkfun.sdk.offline.http;

import com.talkfun.sdk.offline.mode.DownloadInfoMode;

public class DownLoadManager {

    public interface DownLoadObserver {
        void onDownLoadInfoChange(DownloadInfoMode info);
    }
}
