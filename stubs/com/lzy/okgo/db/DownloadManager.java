// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The saved download records (the progress of each saved task, by tag), for OkDownload.restore.
 * Records are held in memory for the life of the process.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<String, Progress> progresses = new LinkedHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Every saved record, oldest first. */
    public synchronized List<Progress> getAll() {
        return new ArrayList<>(progresses.values());
    }

    public synchronized void replace(Progress progress) {
        progresses.put(progress.tag, progress);
    }

    public synchronized void delete(String tag) {
        progresses.remove(tag);
    }
}
