// Stand-in for the CC (bokecc) live demo module (not served by Maven Central): only the members this app calls.
package com.bokecc.dwlivedemo.download;

import java.util.LinkedHashMap;
import java.util.Map;

/** The download tasks by package URL (kept in memory by the stand-in). */
public class TasksManagerDBController {
    private final Map<String, DownLoadBean> beans = new LinkedHashMap<>();

    public synchronized DownLoadBean getDownLoadBeanByUrl(String url) {
        return url == null ? null : beans.get(url);
    }

    synchronized void save(DownLoadBean bean) {
        beans.put(bean.getUrl(), bean);
    }

    synchronized void remove(DownLoadBean bean) {
        beans.remove(bean.getUrl());
    }
}
