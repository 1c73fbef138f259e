/*
 * Registry that maps each Polyv vid to one shared PolyvDownloadListener, which collects the lesson
 * ids watching that video. Adding creates or extends the entry. Clearing shrinks it and drops the
 * map entry once no lesson id remains.
 */
package com.gartaro.video.videoplay.listener;

import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

import java.util.HashMap;
import java.util.Map;

public class PolyvDownloadController {
    private static Map<String, PolyvDownloadListener> map = new HashMap<>();

    /**
     * 根据vid获取PolyvDownloadListener
     */
    public static PolyvDownloadListener getPolyvDownloadListenerByVid(String vid) {
        // Returns null for a vid that was never added or was already cleared.
        return map.get(vid);

    }

    public static PolyvDownloadListener addPolyvDownloadListener(long lessonId, String vid) {
        PolyvDownloadListener polyvDownloadListener = getPolyvDownloadListenerByVid(vid);
        if (CheckUtil.isEmpty( polyvDownloadListener))
            polyvDownloadListener = new PolyvDownloadListener(lessonId, vid);
        else
            polyvDownloadListener.addLessonid2List(lessonId);
        // put runs even for an existing listener; it replaces the entry with the same object.
        map.put(vid, polyvDownloadListener);
        return polyvDownloadListener;
    }

    public static boolean clearPolyvDownloadListener(long lessonId, String vid) {
        PolyvDownloadListener polyvDownloadListener = getPolyvDownloadListenerByVid(vid);
        if(CheckUtil.isNotEmpty(polyvDownloadListener)){
            polyvDownloadListener.removeLessonidFromList(lessonId);
            int listenerNum = polyvDownloadListener.getListenerNum();
            // true means other lessons still watch this vid. false covers both an unknown vid and
            // the last lesson leaving.
            if(listenerNum >0){
                return  true;
            }else {
                map.remove(vid);
            }
        }
        return  false;
    }

}
