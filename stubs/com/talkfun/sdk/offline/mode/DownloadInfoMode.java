// Stand-in for the TalkFun SDK (not served by Maven Central): only the members this app calls.
package com.talkfun.sdk.offline.mode;

/** One room's replay download. state: 0 new, 1 downloading, 2 paused, 3 waiting, 4 error, 5 done. */
public class DownloadInfoMode {
    public int state;
    public long finishSize;
    public long totalSize;
}
