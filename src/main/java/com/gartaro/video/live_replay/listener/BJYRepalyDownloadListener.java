/*
 * Receives progress and state callbacks for one playback download from the download library. Each
 * callback becomes a DownloadState change on GartaroReplayDownloadService, keyed by the lesson id
 * carried in the task's extraInfo. The listener also keeps a list of lesson ids, skipping
 * duplicates, whose size reports how many lessons are registered on it. The disposable passed in
 * is released when the download finishes.
 */
package com.gartaro.video.live_replay.listener;

import android.util.Log;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.playback.util.LPRxUtils;
import com.gartaro.video.live_replay.GartaroReplayDownloadService;
import com.gartaro.video.live_replay.bean.LessonsBean2;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BJYRepalyDownloadListener implements DownloadListener {
    private String TAG = getClass().getSimpleName();

    /**
     * Lesson ids registered on this listener; addLessonid2List keeps each id at most once.
     */
    private List<Long> lessonidList = new ArrayList<>();
    private LessonsBean2 lessonsBean;
    private Disposable mPlaybackDisposable;

    /**
     * The id is added before the fields are assigned, which works because lessonidList is
     * initialised at its declaration. A null lesson id in the bean fails on unboxing here.
     */
    protected BJYRepalyDownloadListener(Disposable disposable, LessonsBean2 lessonsBean) {
        addLessonid2List(lessonsBean.getLessonId());
        mPlaybackDisposable = disposable;
        this.lessonsBean=lessonsBean;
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
                // The Long element is unboxed, so this compares values, not references. The match
                // is then removed by int index, which avoids List.remove(Object), the overload a
                // boxed argument would select.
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
    public void onProgress(DownloadTask task) {
        Log.e("下载", "onProgress------");
        // extraInfo is parsed as the lesson id, so a non-numeric value throws
        // NumberFormatException. refreshVideoState is keyed by the video id, while
        // changeVideoState is keyed by the room id, as in every other callback here.
        GartaroReplayDownloadService.refreshVideoState(Long.parseLong(task.getVideoDownloadInfo().extraInfo), String.valueOf(task.getVideoDownloadInfo().videoId), DownloadState.DOWNLOGING);
        GartaroReplayDownloadService.changeVideoState(Long.parseLong(task.getVideoDownloadInfo().extraInfo), String.valueOf(task.getVideoDownloadInfo().roomId), DownloadState.DOWNLOGING);
    }

    @Override
    public void onError(DownloadTask task, HttpException e) {
        Log.e("下载", "onError------");
        GartaroReplayDownloadService.changeVideoState(Long.parseLong(task.getVideoDownloadInfo().extraInfo), String.valueOf(task.getVideoDownloadInfo().roomId), DownloadState.ERROR);
    }

    @Override
    public void onPaused(DownloadTask task) {
        Log.e("下载", "onPaused------");
        GartaroReplayDownloadService.changeVideoState(Long.parseLong(task.getVideoDownloadInfo().extraInfo), String.valueOf(task.getVideoDownloadInfo().roomId), DownloadState.PAUSEING);
    }

    @Override
    public void onStarted(DownloadTask task) {
        Log.e("下载", "onStarted------");
        GartaroReplayDownloadService.changeVideoState(Long.parseLong(task.getVideoDownloadInfo().extraInfo), String.valueOf(task.getVideoDownloadInfo().roomId), DownloadState.DOWNLOGING);
        // The bean given at construction is registered with the service only once the download has
        // actually started.
        GartaroReplayDownloadService.addDownLoadVideoToMap(lessonsBean);
    }

    @Override
    public void onFinish(DownloadTask task) {
        Log.e("下载", "onFinish------");
        GartaroReplayDownloadService.changeVideoState(Long.parseLong(task.getVideoDownloadInfo().extraInfo), String.valueOf(task.getVideoDownloadInfo().roomId), DownloadState.COMPLETED);
        // Releases the playback disposable given at construction once the download completes;
        // errors and pauses leave it alone.
        LPRxUtils.dispose(mPlaybackDisposable);
    }

    @Override
    public void onDeleted(DownloadTask task) {
        // Deletion only logs; no state change is sent.
        Log.e("下载", "onDeleted------");
    }

}
