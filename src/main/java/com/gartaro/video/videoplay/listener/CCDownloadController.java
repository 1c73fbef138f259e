/*
 * Keeps CC video downloads in two static lists of CCDownloadWrapper, downloadingList and
 * downloadedList, and schedules them by status code (100 waiting, 200 downloading, 300 paused, 400
 * done). init loads the saved DownloadInfo records through CCDownloadHelper and must run before
 * any lookup. insertDownloadInfo queues a new task. update moves finished wrappers to the done
 * list and starts one waiting task while fewer than three are running. Per-lesson listeners are
 * attached to a wrapper by vid with addCCDownloadListener and detached with
 * clearCCDownloadListener.
 */
package com.gartaro.video.videoplay.listener;

import com.gartaro.video.videoplay.cc_config.DownloadInfo;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CCDownloadController {
    /**
     * CopyOnWriteArrayList lets update and deleteDownloadInfo remove elements while looping,
     * because each loop walks a snapshot.
     */
    public static CopyOnWriteArrayList<CCDownloadWrapper> downloadingList = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<CCDownloadWrapper> downloadedList = new CopyOnWriteArrayList<>();


    public static void insertDownloadInfo(String videoId, String title, int definition) {
        // 状态100：等待
        DownloadInfo downloadInfo = new DownloadInfo(videoId, title, 100, 0, 0, new Date());
        downloadInfo.setDefinition(definition);
        CCDownloadWrapper wrapper = new CCDownloadWrapper(downloadInfo);
        downloadingList.add(wrapper);
        CCDownloadHelper.addDownloadInfo(downloadInfo);
    }

    public static void deleteDownloadInfo(CCDownloadWrapper wrapper) {
        if(CheckUtil.isEmpty(wrapper)) return;

        //删除已完成的
        if (CheckUtil.isNotEmpty(downloadedList) && downloadedList.contains(wrapper)) {
            // CopyOnWriteArrayList的迭代器不支持remove，遍历快照后直接从列表删除
            for (CCDownloadWrapper iterDownWrapper : downloadedList) {
                // Comparison is by identity, so only this exact wrapper instance is removed even
                // if another holds equal data.
                if (iterDownWrapper == wrapper) {
                    downloadedList.remove(iterDownWrapper);
                }
            }

        }
        //删除下载中的
        if (CheckUtil.isNotEmpty(downloadingList) && downloadingList.contains(wrapper)) {

            for (CCDownloadWrapper iterDownWrapper : downloadingList) {
                if (iterDownWrapper == wrapper) {
                    downloadingList.remove(iterDownWrapper);
                }
            }
        }
    }

    public static void addCCDownloadListener(long lessonId, String vid) {
        if (CheckUtil.isEmpty( vid)) return;
        // Only a wrapper already in one of the lists gets a listener, and an unknown vid is
        // ignored. One CCDownloadListener is shared by all lessons using this vid, and each lesson
        // id is added once.
        CCDownloadWrapper ccDownloadWrapper = getDownloaderWrapperByVid(vid);
            if (CheckUtil.isNotEmpty(ccDownloadWrapper)) {
                CCDownloadListener ccDownloadListener = ccDownloadWrapper.getCcDownloadListener();//可能会为空
                if (CheckUtil.isEmpty(ccDownloadListener))
                    ccDownloadListener = new CCDownloadListener(lessonId, vid);
                else
                    ccDownloadListener.addLessonid2List(lessonId);
                ccDownloadWrapper.setCcDownloadListener(ccDownloadListener);
        }
    }

    public static boolean clearCCDownloadListener(long lessonId, String vid) {
        // Returns true only when other lessons still listen after this lesson id is removed. It
        // returns false when the wrapper or listener is missing or when no lesson id remains; the
        // empty listener stays attached to the wrapper.
        CCDownloadWrapper ccDownloadWrapper = getDownloaderWrapperByVid(vid);
            if (CheckUtil.isNotEmpty(ccDownloadWrapper)) {
                CCDownloadListener ccDownloadListener = ccDownloadWrapper.getCcDownloadListener(); //可能会为空
                if (CheckUtil.isNotEmpty(ccDownloadListener)) {
                    ccDownloadListener.removeLessonidFromList(lessonId);
                    if(ccDownloadListener.getListenerNum() > 0){
                        return  true;
                    }
                }
            }

        return  false;
    }

    public static CCDownloadWrapper getDownloaderWrapperByVid(String vid) {
        CCDownloadWrapper wrapper = null;
        for (CCDownloadWrapper downloadingwrapper : downloadingList) {
            // Matching ignores case. Downloading tasks are searched first, so they win over a
            // finished task with the same vid; a null vid matches nothing.
            if (CheckUtil.isNotEmpty(downloadingwrapper) && downloadingwrapper.getDownloadInfo().getVideoId().equalsIgnoreCase(vid)) {
                wrapper = downloadingwrapper;
                break;
            }
        }
        if (CheckUtil.isNotEmpty(wrapper)) {
            return wrapper;
        }
        // 已下载的视频
        for (CCDownloadWrapper downloadedwrapper : downloadedList) {
            DownloadInfo downloadInfo = downloadedwrapper.getDownloadInfo();
            if (downloadInfo.getVideoId().equalsIgnoreCase(vid)) {
                // Finding a finished wrapper forces its in-memory status to 400 without saving it.
                downloadInfo.setStatus(400); //设置为完成了
                wrapper = downloadedwrapper;
                break;
            }
        }
        return wrapper;
    }

    public static void init() {
        List<DownloadInfo> downloadInfos = CCDownloadHelper.getDownloadInfos();

        // Clearing first means a repeated call rebuilds the lists from storage instead of
        // appending duplicates.
        downloadingList.clear();
        downloadedList.clear();
        for (DownloadInfo downloadInfo : downloadInfos) {
            CCDownloadWrapper wrapper = new CCDownloadWrapper(downloadInfo);
            if (downloadInfo.getStatus() == 400) {
                downloadedList.add(wrapper);
            } else {
                // A record saved as downloading is paused to 300 and saved again. update neither
                // counts paused tasks as active nor starts them, because it starts only status
                // 100.
                if (wrapper.getStatus() == 200) //重新加载
                    wrapper.pause();
                downloadingList.add(wrapper);
            }
        }
    }

    public static void update() {
        //无下载任务
        if (downloadingList.size() == 0) return;
        int count = 0;//下载中的个数
        for (CCDownloadWrapper wrapper : downloadingList) {
            // A finished wrapper moves to downloadedList during the loop; the snapshot iterator
            // keeps the loop valid.
            if (wrapper.getStatus() == 400) {
                downloadingList.remove(wrapper);
                downloadedList.add(wrapper);
            } else if (wrapper.getStatus() == 200) {
                // At most three tasks stay at 200. For example, with four downloading, the fourth
                // one reached is set back to waiting (100).
                if (count >= 3) {  //3个下载中，设置为等待
                    wrapper.setToWait();
                } else {
                    count++;
                }
            }
        }
        // At most one waiting task starts per call, and only while fewer than three are
        // downloading.
        if (count >= 3) return;
        //下载
        for (CCDownloadWrapper wrapper : downloadingList) {
            //等待中，即没开始下载的，放到下载中
            if (wrapper.getStatus() == 100) {
                wrapper.start();        //开始下载
                break;
            }
        }
    }

}
