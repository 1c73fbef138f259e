/*
 * Keeps one HTDownloadListener per room id in a static map, so several lessons downloading from
 * the same room share a listener. Adding either creates the listener or adds the lesson to the
 * existing one. Clearing removes the lesson and drops the map entry once no lessons remain.
 */
package com.gartaro.video.live_replay.listener;

import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

import java.util.HashMap;
import java.util.Map;

public class HTDownloadController {

    private static Map<String, HTDownloadListener> map;

    static {
        map = new HashMap<>();
    }

    public static HTDownloadListener getHTDownloadListenerById(String roomid) {
        return map.get(roomid);
    }

    public static HTDownloadListener addHTDownloadListener(long lessonid, String roomid) {
        HTDownloadListener listener = getHTDownloadListenerById(roomid);
        if (CheckUtil.isEmpty(listener)) {
            listener = new HTDownloadListener(lessonid, roomid);
        } else {
            listener.addLessonid2List(lessonid);
        }
        map.put(roomid, listener);
        return listener;
    }

    /**
     * Returns true only while the room's listener still holds other lessons. For example, with
     * lessons 1 and 2 on room r, clearing 1 returns true, and clearing 2 returns false and removes
     * r. A room with no listener also returns false.
     */
    public static boolean clearHTDownloadListener(long lessonid, String roomid) {
        HTDownloadListener listener = getHTDownloadListenerById(roomid);
        if (CheckUtil.isNotEmpty(listener)) {
            listener.removeLessonidFromList(lessonid);
            if (listener.getListenerNum() <= 0) {
                map.remove(roomid);
                return false;
            }
            return true;
        }
        return false;
    }
}
