/*
 * Sends the CC SDK download events for one vid to every lesson that shows that video, by pushing a
 * DownloadState for each lesson id to GartaroDownloadService. CCDownloadWrapper forwards its SDK
 * events here. CCDownloadController adds or removes lesson ids as lessons begin or stop listening.
 */
package com.gartaro.video.videoplay.listener;

import android.annotation.SuppressLint;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;

import java.util.ArrayList;
import java.util.List;

public class CCDownloadListener implements DownloadListener {
    /**
     * Holds each lesson id at most once, because addLessonid2List skips ids already present.
     */
    List<Long> lessonIdList = new ArrayList<>();
    String vid;

    public CCDownloadListener(long lessonId, String vid) {
        this.addLessonid2List(lessonId);
        this.vid = vid;
    }

    public int getListenerNum(){
        return this.lessonIdList.size();
    }

    public void addLessonid2List(long lessonId) {
        if (isContain(lessonId) == false)
            this.lessonIdList.add(lessonId);
    }

    public void removeLessonidFromList(long lessonId) {
        int index = -1;
        for (int i = 0; i < this.lessonIdList.size(); i++) {
            // The Long element is unboxed before comparing with the long, so values are compared,
            // not references.
            if (this.lessonIdList.get(i) == lessonId) {
                index = i;
                break;
            }
        }
        if (index >= 0)
            this.lessonIdList.remove(index);
    }


    public boolean isContain(long lessonId) {
        for (long lid : this.lessonIdList) {
            if (lessonId == lid) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    public void handleProcess(long start, long end, String vid) {
        // 以各课时当前状态刷新，触发进度更新
        for (long lid : this.lessonIdList) {
            DownloadState currentSate = GartaroDownloadService.getVideoState(lid);
            GartaroDownloadService.changeVideoState(lid, this.vid, currentSate);
        }
    }


    @Override
    public void handleException(HuodeException e, int totalRetryCount) {
        for (long lid : this.lessonIdList) {
            // Every lesson listening to this vid is marked ERROR, whatever the retry count.
            GartaroDownloadService.changeVideoState(lid, this.vid, DownloadState.ERROR);
        }
    }

    // 根据下载状态码更新各课时的视频状态
    @Override
    public void handleStatus(String vid, int status) {
        // Locks the service's video map so the state change for all lessons happens as one step
        // relative to other code that locks the same map.
        synchronized (GartaroDownloadService.getVideoMap()) { //同步
            DownloadState currentSate;
            switch (status) {
                case 100://等待
                    currentSate = DownloadState.WAITING;
                    break;
                case 400: //完成
                    currentSate = DownloadState.COMPLETED;
                    break;
                case 200: //开始
                    currentSate = DownloadState.DOWNLOGING;
                    break;

                case 300: //停止
                    currentSate = DownloadState.PAUSEING;
                    break;
                // Any code not listed above is treated as waiting.
                default:
                   currentSate = DownloadState.WAITING;

            }
            for (long lid : this.lessonIdList) {
                GartaroDownloadService.changeVideoState(lid, this.vid, currentSate);
            }

        }
    }

    /**
     * Format and cancel events are ignored.
     */
    @Override
    public void getFormat(String format) {

    }

    @Override
    public void handleCancel(String vid) {

    }


}
