// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.download;

/** What a download task is fetching; extraInfo is the caller's own tag. */
public class VideoDownloadInfo {
    public long roomId;
    public long videoId;
    public String extraInfo;
}
