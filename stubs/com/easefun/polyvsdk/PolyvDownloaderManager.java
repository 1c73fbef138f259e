// Stand-in for the Polyv VOD SDK (net.polyv.android:polyvPlayer/polyvDownload/polyvUpload): only the members this app calls.
// The served aars are not used: they need ijkplayer (tv.danmaku.ijk.media 0.8.8) and native libraries that no registry serves.
package com.easefun.polyvsdk;

import java.util.HashMap;
import java.util.Map;

/** One downloader per video, bit rate and file type. */
public class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> downloaders = new HashMap<>();
    private static int downloadQueueCount = 1;

    public static void setDownloadQueueCount(int count) {
        downloadQueueCount = count;
    }

    public static PolyvDownloader getPolyvDownloader(String vid, int bitRate) {
        return getPolyvDownloader(vid, bitRate, 0);
    }

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitRate, int fileType) {
        String key = vid + "_" + bitRate + "_" + fileType;
        PolyvDownloader downloader = downloaders.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitRate, fileType);
            downloaders.put(key, downloader);
        }
        return downloader;
    }

    /** Takes the video's downloader out of the manager and returns it. */
    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitRate) {
        PolyvDownloader downloader = downloaders.remove(vid + "_" + bitRate + "_0");
        return downloader != null ? downloader : new PolyvDownloader(vid, bitRate, 0);
    }

    /** Whether the download waits in the queue; no download ever gets that far. */
    public static boolean isWaitingDownload(String vid, int bitRate, int fileType) {
        return false;
    }
}
