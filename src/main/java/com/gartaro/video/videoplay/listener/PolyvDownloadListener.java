/*
 * Tracks download progress for one video id on behalf of every lesson id that shares it, and
 * mirrors each callback into the download database and the per-lesson state map of
 * GartaroDownloadService. The constructor loads the video's download record once, and each
 * progress callback writes the new byte counts into that record before updating lesson states.
 * Success rewrites the stored record as fully downloaded and marks every listed lesson COMPLETED.
 * Failure marks them ERROR and shows the downloader's error message as a toast. Lesson ids can be
 * added or removed while the download runs, and the callbacks act only on the lessons listed at
 * that moment.
 */
package com.gartaro.video.videoplay.listener;

import android.annotation.SuppressLint;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.dravadex.yunduoketang.basemodule.BaseModuleApplication;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PolyvDownloadListener implements IPolyvDownloaderProgressListener {
    /**
     * Lesson ids waiting on this video, kept free of duplicates by addLessonid2List; its size is
     * what getListenerNum reports.
     */
    List<Long> lessonidList = new ArrayList<>();
    private long total;
    private String vid;
    private PolyvDownloadInfo downloadInfo;

    public PolyvDownloadListener(long lessonid, String vid) {
        addLessonid2List(lessonid);
        this.vid = vid;
        //获取下载信息,用于更新进度
        downloadInfo = GartaroDownloadService.getDownloadSQLiteHelper().getDownloadFileByVid(vid);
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
        //寻找要删除元素的位置
        int position = -1;
        for (int i = 0; i < lessonidList.size(); i++) {
            // The stored Long is unboxed here, so ids are compared by value rather than by
            // reference.
            if (lessonidList.get(i) == lessonid) {
                //找到了删除元素的位置
                position = i;
                break;
            }
        }

        //如果找到了,删除元素,否则直接返回.
        if (position < 0) {
            return;
        } else {
            lessonidList.remove(position);
        }
    }

    public boolean isContain(long lessonid) {
        boolean result = false;
        for (Long lesid : lessonidList) {
            if (lessonid == lesid) {
                result = true;
                break;
            }
        }
        return result;

    }

    @Override
    @SuppressLint("CheckResult")
    public void onDownload(final long current, final long total) {

        this.total = total;
        downloadInfo.setPercent(current);
        downloadInfo.setTotal(this.total);
        GartaroDownloadService.getDownloadSQLiteHelper().update(downloadInfo, current, this.total);
        for (final long lessonid : lessonidList) {
            // Each state read and change is made while holding the service's video map, so other
            // code that locks the map sees no half-finished update.
            synchronized (GartaroDownloadService.getVideoMap()) {
                DownloadState downloadState = GartaroDownloadService.getVideoState(lessonid);
                long progressnum = 0; //进度相关
                if (downloadInfo.getTotal() != 0) {
                    // Integer percentage of the stored record, for example 512 of 2048 bytes gives
                    // 25; it stays 0 when the total is unknown.
                    progressnum = (int) (downloadInfo.getPercent() * 100 / downloadInfo.getTotal());
                }
                //缓存大小
                long videoCache = downloadInfo.getFilesize()*progressnum/100;
                // Only lessons still downloading or waiting are set to DOWNLOGING; any other state
                // is left as it is.
                if (downloadState == DownloadState.DOWNLOGING || downloadState == DownloadState.WAITING) {
                    GartaroDownloadService.changeVideoState(lessonid, vid, DownloadState.DOWNLOGING);

                }
            }
        }

    }

    @Override
    public void onDownloadSuccess() {


        for (final long lessonid : lessonidList) {
            // A zero total becomes 1 so the stored record is written with equal current and total,
            // for example 1 of 1, which reads as complete.
            if (total == 0) {
                total = 1;
            }
            PolyvDownloadInfo polyvDownloadInfo = GartaroDownloadService.getDownloadSQLiteHelper().getDownloadFileByVid(vid);
            if (CheckUtil.isNotEmpty(polyvDownloadInfo)) {
                GartaroDownloadService.getDownloadSQLiteHelper().update(polyvDownloadInfo, total, total);
            }
            GartaroDownloadService.changeVideoState(lessonid, vid, DownloadState.COMPLETED);
        }

    }

    @Override
    public void onDownloadFail(PolyvDownloaderErrorReason error) {
        // With no lesson ids listed, nothing changes and no toast is shown.
        if (CheckUtil.isNotEmpty(lessonidList)) {
            for (long lessonid : lessonidList) {
                GartaroDownloadService.changeVideoState(lessonid, vid, DownloadState.ERROR);

            }
            String errorReason = PolyvErrorMessageUtils.getDownloaderErrorMessage(error.getType());
            YDToastUtil.showStringToast(BaseModuleApplication.getInstance().getApplication(), errorReason);
        }

    }
}
