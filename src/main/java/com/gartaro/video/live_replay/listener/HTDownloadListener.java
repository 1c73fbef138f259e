/*
 * Observes download-info changes for one room from the offline download manager and maps the
 * numeric state to a DownloadState sent to GartaroReplayDownloadService. The room id and first
 * lesson id are fixed at construction. Further lesson ids may be added to a list, whose size
 * HTDownloadController uses to decide when to drop the listener.
 */
package com.gartaro.video.live_replay.listener;

import com.talkfun.sdk.offline.http.DownLoadManager;
import com.talkfun.sdk.offline.mode.DownloadInfoMode;
import com.gartaro.video.live_replay.GartaroReplayDownloadService;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class HTDownloadListener implements DownLoadManager.DownLoadObserver {
    String TAG = getClass().getSimpleName();
    List<Long> lessonidList = new ArrayList<>();
    String roomid;
    /**
     * Set once in the constructor. State changes are always reported under this id, even when
     * lessonidList holds further lessons added later.
     */
    private final long lessonid;

    public HTDownloadListener(long lessonid, String roomid) {
        addLessonid2List(lessonid);
        this.roomid = roomid;
        this.lessonid=lessonid;
    }

    public int getListenerNum() {
        return lessonidList.size();
    }


    public void addLessonid2List(long lessonid) {
        if (!isContain(lessonid)) {
            lessonidList.add(lessonid);
        }
    }

    public void removeLessonidFromList(long lessonid) {
        if (CheckUtil.isNotEmpty(lessonidList)) {
            int i = -1;
            for (int j = 0; j < lessonidList.size(); j++) {
                // Unboxes each element so ids compare by value, then removes by index; since ids
                // are never duplicated, at most one entry goes.
                if (lessonidList.get(j) == lessonid) {
                    i = j;
                    break;
                }
            }
            if (i >= 0) {
                lessonidList.remove(i);
            }

        }
    }

    public boolean isContain(long lessonid) {
        if (CheckUtil.isNotEmpty(lessonidList)) {
            for (Long lessonid2 : lessonidList) {
                if (lessonid == lessonid2) {
                    return true;
                }
            }
        }
        return false;
    }



    @Override
    public void onDownLoadInfoChange(DownloadInfoMode info) {
        // States 0 and 3 both map to WAITING, 1 to DOWNLOGING, 2 to PAUSEING, 4 to ERROR and 5 to
        // COMPLETED; any other value sends nothing.
        switch (info.state) {
            case 0: //将要下载状态
                GartaroReplayDownloadService.changeVideoState(lessonid, roomid, DownloadState.WAITING);
                break;
            case 1: //下载中状态
                GartaroReplayDownloadService.changeVideoState(lessonid, roomid, DownloadState.DOWNLOGING);
                break;
            case 5://下载结束状态
                GartaroReplayDownloadService.changeVideoState(lessonid, roomid, DownloadState.COMPLETED);

                break;
            case 4://下载错误状态
                GartaroReplayDownloadService.changeVideoState(lessonid, roomid, DownloadState.ERROR);

                break;
            case 2://下载暂停状态
                GartaroReplayDownloadService.changeVideoState(lessonid, roomid, DownloadState.PAUSEING);

                break;
            case 3:
                GartaroReplayDownloadService.changeVideoState(lessonid, roomid, DownloadState.WAITING);
                break;
        }
    }


}
