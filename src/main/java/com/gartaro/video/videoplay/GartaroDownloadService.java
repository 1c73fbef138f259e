/*
 * Tracks and drives downloads of lesson media through three back ends: the Polyv SDK for the BLVS
 * storage type, the CC SDK for the CC storage type, and OkDownload for audio files. The singleton
 * keeps static state shared by every call: a map from lesson id to DownLoadVideo2 record, the
 * Polyv SQLite helper, a UI callback, the application context and a timer that polls
 * CCDownloadController. Public entry points such as add, start or pause, stop all and delete
 * branch on the audio flag or storage type. They set the record's state through changeVideoState,
 * then attach or detach back-end listeners through addDownloadListener and clearDownloadListener,
 * which both read the record from the map. getInstance must run first so that the context, timer
 * and SDK setup exist.
 */
package com.gartaro.video.videoplay;

import android.content.Context;

import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.download.OnProcessDefinitionListener;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.gartaro.video.videoplay._interface.DownLoadInterface;
import com.gartaro.video.videoplay.bean.DownLoadVideo2;
import com.gartaro.video.videoplay.cc_config.ConfigUtil;
import com.gartaro.video.videoplay.cc_config.MediaUtil;
import com.gartaro.video.videoplay.listener.AudioDownloadListener;
import com.gartaro.video.videoplay.listener.CCDownloadController;
import com.gartaro.video.videoplay.listener.CCDownloadHelper;
import com.gartaro.video.videoplay.listener.CCDownloadWrapper;
import com.gartaro.video.videoplay.listener.PolyvDownloadController;
import com.dravadex.yunduoketang.basemodule.BaseModuleApplication;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.VideoStorageTypeEnum;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.DeviceInfoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class GartaroDownloadService {

    /**
     * Definition used for CC when no SDK wrapper or definition list is available; it is also the
     * single key of the fallback definition map.
     */
    private static final int CC_DEFAULT_DEFINITION = 10;
    /**
     * One cap shared by the Polyv download queue size and the OkDownload thread pool core size.
     */
    public static final int Max_DownloadVideoNum = 3;

    private static GartaroDownloadService instance = null;
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper = null;
    private static DownLoadInterface downLoadInterface = null;
    private static Context context = null;
    private static OkDownload okDownload;
    /**
     * Central store, one record per lesson id; putting the same lesson id again replaces the
     * record. Iterating a ConcurrentHashMap in startAll and stopAll does not throw if entries
     * change during the loop.
     */
    private static ConcurrentHashMap<Long, DownLoadVideo2> videoMap = new ConcurrentHashMap<>();
    /**
     * Created by each initialisation and cancelled by reset before the next one creates a new
     * timer.
     */
    private static Timer timer;

    /**
     * An instance method that writes a static field, so the callback survives reset replacing the
     * singleton.
     */
    public void setDownLoadInterface(DownLoadInterface downLoadInterface) {
        GartaroDownloadService.downLoadInterface = downLoadInterface;
    }

    public static PolyvDownloadSQLiteHelper getDownloadSQLiteHelper() {
        return downloadSQLiteHelper;
    }

    /**
     * Returns the live map, so callers that change it change the service's state directly.
     */
    public static ConcurrentHashMap<Long, DownLoadVideo2> getVideoMap() {
        return videoMap;
    }

    /**
     * 停止，清空数据，重置服务
     */
    public void reset() {
        // Order matters: pausing runs while records are still in the map, because
        // clearDownloadListener looks them up there. Clearing first would make
        // stopAllDownLoadVideo a no-op. After the timer is cancelled, getInstance rebuilds the
        // singleton and reruns initialisation, which finds an empty map and so restarts nothing.
        stopAllDownLoadVideo();
        videoMap.clear();
        if (timer != null) {
            timer.cancel();
        }
        instance = null;
        getInstance();
    }

    /**
     * Lazy singleton; the context and all back-end setup are created only when no instance exists.
     */
    public static GartaroDownloadService getInstance() {
        if (instance == null) {
            instance = new GartaroDownloadService();
            context = BaseModuleApplication.getInstance().getApplication();
            initOrResetDownloadConfig();
        }
        return instance;
    }

    /**
     * 初始化下载数据
     */
    public static void initDownData(List<DownLoadVideo2> list) {
        // A null list is ignored. Records with the same lesson id overwrite earlier ones, last
        // wins. Only the map is filled; no listener is attached and no state changes.
        if (list != null) {
            for (DownLoadVideo2 video : list) {
                videoMap.put(video.getLessonId(), video);
            }
        }
    }

    private static void initOrResetDownloadConfig() {
        // The first poll runs 1000 ms after start and then every 200 ms, on the timer's own thread
        // rather than the caller's.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                CCDownloadController.update();
            }
        }, 1000, 200);
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);
        // Limits concurrent Polyv downloads to Max_DownloadVideoNum.
        PolyvDownloaderManager.setDownloadQueueCount(Max_DownloadVideoNum);
        CCDownloadHelper.init(context);
        CCDownloadController.init();
        initAudio();
        // Only a map filled before the first getInstance, for example by initDownData, is resumed
        // here; instance is already assigned by getInstance, so the call is valid.
        if (videoMap.size() > 0) {
            instance.startAllDownLoadVideo();
        }
    }

    /**
     * 改变视频状态
     */
    public static void changeVideoState(long lessonId, String vid, DownloadState myState) {
        // An unknown lesson id does nothing. The state name is compared case-insensitively.
        // videoUpDataState fires only when the name changes, but refreshVideoState fires every
        // time. For example, calling with WAITING on a WAITING record skips videoUpDataState and
        // still refreshes the UI.
        DownLoadVideo2 lv = videoMap.get(lessonId);
        if (CheckUtil.isNotEmpty(lv)) {
            if (!lv.getState().equalsIgnoreCase(myState.getName())) {
                lv.setState(myState.getName());
                if (downLoadInterface != null) {
                    downLoadInterface.videoUpDataState(lessonId, vid, myState.getName());
                }
            }
            videoMap.put(lessonId, lv);
            if (downLoadInterface != null) {
                downLoadInterface.refreshVideoState(lessonId, vid, myState);
            }
        }
    }

    /**
     * A lesson missing from the map reports NORMAL instead of null.
     */
    public static DownloadState getVideoState(long lessonId) {
        DownLoadVideo2 video = videoMap.get(lessonId);
        if (CheckUtil.isNotEmpty(video)) {
            return DownloadState.getTypeEnumByName(video.getState());
        } else {
            return DownloadState.NORMAL;
        }
    }

    /**
     * 判断是否已在下载列表中
     */
    private static boolean isContain(long lessonId) {
        if (CheckUtil.isEmpty(getDownLoadVideoFromMap(lessonId))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 从map中获取视频
     */
    public static DownLoadVideo2 getDownLoadVideoFromMap(long lessonId) {
        return videoMap.get(lessonId);
    }


    /**
     * 开始所有下载
     */
    public void startAllDownLoadVideo() {
        if (videoMap == null) {
            return;
        }
        for (Map.Entry<Long, DownLoadVideo2> entry : videoMap.entrySet()) {
            DownLoadVideo2 video = entry.getValue();
            // Audio records start their existing OkDownload task whatever their stored state, then
            // skip the video logic.
            if (video.isAudio()) {
                loadAudio(video);
                continue;
            }
            DownloadState myState = DownloadState.getTypeEnumByName(video.getState());
            // Only ERROR and PAUSEING videos are resumed. WAITING, DOWNLOGING and COMPLETED
            // records are left as they are, so repeated calls do not attach a second listener to
            // running downloads.
            if (myState == DownloadState.ERROR || myState == DownloadState.PAUSEING) {
                changeVideoState(video.getLessonId(), video.getVid(), DownloadState.WAITING);
                addDownloadListener(video);
            }
        }
    }


    /**
     * 停止下载所有视频
     */
    public static void stopAllDownLoadVideo() {
        if (videoMap == null) {
            return;
        }
        for (Map.Entry<Long, DownLoadVideo2> entry : videoMap.entrySet()) {
            // Each entry is handled in its own try block, so an exception on one record does not
            // stop the others from pausing.
            try {
                DownLoadVideo2 video = entry.getValue();
                // Audio and video entries that are COMPLETED keep their state.
                if (video.isAudio()) {
                    DownloadState myState = DownloadState.getTypeEnumByName(video.getState());
                    if (myState != DownloadState.COMPLETED) {
                        pauseAudio(video);
                        changeVideoState(video.getLessonId(), video.getVid(), DownloadState.PAUSEING);
                    }
                    continue;
                }
                if (DownloadState.getTypeEnumByName(video.getState()) != DownloadState.COMPLETED) {
                    // The listener is detached while the record is still in its old state, then
                    // the record is marked PAUSEING.
                    clearDownloadListener(video);
                    changeVideoState(video.getLessonId(), video.getVid(), DownloadState.PAUSEING);
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * 开始或暂停下载
     */
    public void startOrPauseDownload(DownLoadVideo2 video) {
        if (video == null) {
            return;
        }
        if (video.isAudio()) {
            // The audio vid is rewritten to the file id as a string, matching setAudioDownLoad.
            // The task is found by the lesson id string used as its tag in startDownloadAudio.
            video.setVid(String.valueOf(video.getFileId()));
            DownloadTask audioTask = OkDownload.getInstance().getTask( String.valueOf(video.getLessonId()));
            if (audioTask == null) {
                return;
            }
            // NONE, WAITING, PAUSE and ERROR start the task, LOADING pauses it, and other statuses
            // such as FINISH do nothing. This branch does not update the map record's state
            // itself.
            switch (audioTask.progress.status) {
                case Progress.NONE:
                case Progress.WAITING:
                case Progress.PAUSE:
                case Progress.ERROR:
                    audioTask.start();
                    break;
                case Progress.LOADING:
                    audioTask.pause();
                    break;
                default:
                    break;

            }
            return;
        }
        // Storage types other than BLVS and CC are ignored.
        VideoStorageTypeEnum myVideoType = VideoStorageTypeEnum.getTypeEnumByName(video.getStorageType());
        switch (myVideoType) {
            case VIDEO_STORAGE_TYPE_BLVS:
                startOrPauseBLVSDownload(video);
                break;
            case VIDEO_STORAGE_TYPE_CC:
                startOrPauseCCDownload(video);
                break;
            default:
                break;
        }
    }

    /**
     * 添加下载
     */
    public void addDownLoadVideoList(List<DownLoadVideo2> videoList) {
        for (DownLoadVideo2 video : videoList) {
            addDownLoadVideo(video);
        }
    }

    /**
     * 添加下载
     */
    public void addDownLoadVideo(DownLoadVideo2 video) {
        if (video == null) {
            return;
        }
        VideoStorageTypeEnum storageType = VideoStorageTypeEnum.getTypeEnumByName(video.getStorageType());
        // For a lesson already in the map, the stored record is used and the fields of the passed
        // video are ignored. It is queued again only when it is not COMPLETED, WAITING or
        // DOWNLOGING, so an active or finished download is not restarted.
        if (isContain(video.getLessonId())) {
            switch (storageType) {
                case VIDEO_STORAGE_TYPE_BLVS:
                case VIDEO_STORAGE_TYPE_CC:
                    DownLoadVideo2 lv = getDownLoadVideoFromMap(video.getLessonId());
                    DownloadState myState = DownloadState.getTypeEnumByName(lv.getState());
                    if (myState != DownloadState.COMPLETED && myState != DownloadState.WAITING && myState != DownloadState.DOWNLOGING) {
                        changeVideoState(lv.getLessonId(), lv.getVid(), DownloadState.WAITING);
                        addDownloadListener(lv);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A new lesson goes to the back-end-specific setup. Audio is added through
            // setAudioDownLoad, not here.
            switch (storageType) {
                case VIDEO_STORAGE_TYPE_BLVS:
                    downLoadBLBSVideo(video);
                    break;
                case VIDEO_STORAGE_TYPE_CC:
                    downLoadCCVideo(video);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 删除多个下载视频
     */
    public void deleteDownLoadVideoList(List<DownLoadVideo2> videoList) {
        if (CheckUtil.isEmpty(videoList)) {
            return;
        }
        for (DownLoadVideo2 video : videoList) {
            // Pausing first detaches the downloader while the record is still in the map, because
            // deletion then removes it.
            pauseDownload(video);
            deleteDownLoadVideo(video);
        }
    }

    /**
     * 删除已经下载视频
     */
    public void deleteDownLoadVideo(DownLoadVideo2 video) {
        if (video == null) {
            return;
        }
        // Lessons not in the map are ignored.
        if (isContain(video.getLessonId())) {
            if (video.isAudio()) {
                // In OkDownload, remove(true) drops the task and also deletes its downloaded file.
                removeAudio(video);
            }
            List<DownLoadVideo2> videoList = new ArrayList();
            videoList.add(video);
            // This must run before the map removal below, because clearDownloadListener looks up
            // the stored record by lesson id.
            clearDownloadListener(getDownLoadVideoFromMap(video.getLessonId()));
            if (downLoadInterface != null) {
                // The callback gets the Polyv SQLite helper and a one-item list so it can delete
                // the stored data for this video.
                downLoadInterface.videoDeletDatas(downloadSQLiteHelper, videoList);
            }

            videoMap.remove(video.getLessonId());
            if (downLoadInterface != null) {
                downLoadInterface.refreshCompliteDataNum();
            }
        }
    }


    /**
     * 暂停下载
     */
    private void pauseDownload(DownLoadVideo2 video) {
        if (video == null) {
            return;
        }
        // Only BLVS and CC records are paused here; other storage types fall through.
        VideoStorageTypeEnum myVideoType = VideoStorageTypeEnum.getTypeEnumByName(video.getStorageType());
        switch (myVideoType) {
            case VIDEO_STORAGE_TYPE_BLVS:
                pauseBLVSDownload(video);
                break;
            case VIDEO_STORAGE_TYPE_CC:
                pauseCCDownload(video);
                break;
            default:
                break;
        }
    }

    /**
     * 添加到Map中
     */
    private void addDownLoadVideoToMap(DownLoadVideo2 video) {
        // Stores the record in memory and asks the callback to persist it with insert-or-replace
        // semantics.
        videoMap.put(video.getLessonId(), video);
        if (downLoadInterface != null) {
            downLoadInterface.insertOrReplaceData(video);
        }
    }


    /*==============================================CC视频===============================================*/

    /**
     * CC点击逻辑
     */
    private void startOrPauseCCDownload(DownLoadVideo2 video) {
        if (CheckUtil.isEmpty(video)) {
            return;
        }
        // A lesson not yet in the map starts a fresh CC download. A known one toggles: PAUSEING or
        // ERROR goes to WAITING and is reattached, DOWNLOGING or WAITING goes to PAUSEING and is
        // detached, and any other state is left alone.
        if (!isContain(video.getLessonId())) {
            downLoadCCVideo(video);
        } else {
            DownLoadVideo2 lv = getDownLoadVideoFromMap(video.getLessonId());
            DownloadState myState = getVideoState(lv.getLessonId());
            switch (myState) {
                case PAUSEING:
                case ERROR:
                    changeVideoState(lv.getLessonId(), lv.getVid(), DownloadState.WAITING);
                    addDownloadListener(lv);
                    break;
                case DOWNLOGING:
                case WAITING:
                    changeVideoState(lv.getLessonId(), lv.getVid(), DownloadState.PAUSEING);
                    clearDownloadListener(lv);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 暂停CC下载
     */
    private void pauseCCDownload(DownLoadVideo2 video) {
        if (video == null) {
            return;
        }
        // The record is read from the map, so the lesson must already be stored.
        DownLoadVideo2 lv = getDownLoadVideoFromMap(video.getLessonId());
        DownloadState myState = getVideoState(lv.getLessonId());
        switch (myState) {
            case DOWNLOGING:
            case WAITING:
                changeVideoState(lv.getLessonId(), lv.getVid(), DownloadState.PAUSEING);
                clearDownloadListener(lv);
                break;
            default:
                break;
        }
    }

    /**
     * 下载CC视频
     */
    private void downLoadCCVideo(DownLoadVideo2 video) {
        if (CheckUtil.isEmpty(video)) {
            return;
        }
        // An existing SDK wrapper for this vid seeds the record's definition and state. Status 100
        // maps to WAITING, 400 to COMPLETED and 200 to DOWNLOGING. Any other status keeps WAITING.
        CCDownloadWrapper ccDownloadWrapper = CCDownloadController.getDownloaderWrapperByVid(video.getVid());
        DownloadState myState = DownloadState.WAITING;
        video.setBitrate(CC_DEFAULT_DEFINITION);
        if (CheckUtil.isNotEmpty(ccDownloadWrapper)) {
            video.setBitrate(ccDownloadWrapper.getDownloadInfo().getDefinition());
            switch (ccDownloadWrapper.getDownloadInfo().getStatus()) {
                case 100:
                    myState = DownloadState.WAITING;
                    break;
                case 400:
                    myState = DownloadState.COMPLETED;
                    break;
                case 200:
                    myState = DownloadState.DOWNLOGING;
                    break;
                default:
                    break;
            }
        }
        // The record is stamped with creation time, company and user before it is stored and
        // announced to the UI.
        video.setCreatedate(DateUtil.getTimeMillis());
        video.setState(myState.getName());
        video.setCompanyId(Setting.getInstance().getCompanyId());
        video.setUserId(Setting.getInstance().getUserId());
        addDownLoadVideoToMap(video);
        if (downLoadInterface != null) {
            downLoadInterface.refreshCompliteDataNum();
            downLoadInterface.refreshVideoState(video.getLessonId(), video.getVid(), myState);
        }
        // The download itself continues asynchronously once the definition query answers.
        queryCCDefinition(video);
    }

    /**
     * 获得清晰度
     */
    private void queryCCDefinition(final DownLoadVideo2 lv) {
        // This Downloader is used only to fetch the definition map; the answer arrives through the
        // listener set below.
        final Downloader downloader = new Downloader(lv.getVid(), ConfigUtil.USERID, ConfigUtil.API_KEY, "");
        downloader.setOnProcessDefinitionListener(new OnProcessDefinitionListener() {
            @Override
            public void onProcessDefinition(HashMap<Integer, String> definitionMap) {
                // An empty answer and a query exception both fall back to a map holding only
                // CC_DEFAULT_DEFINITION, so downloadCC always receives at least one key.
                if (CheckUtil.isEmpty(definitionMap)) {
                    definitionMap = new HashMap<>();
                    definitionMap.put(CC_DEFAULT_DEFINITION, "清晰");
                }
                downloadCC(lv, definitionMap);
            }

            @Override
            public void onProcessException(HuodeException arg0) {
                HashMap<Integer, String> definitionMap = new HashMap<>();
                definitionMap.put(CC_DEFAULT_DEFINITION, "清晰");
                downloadCC(lv, definitionMap);
            }
        });
        downloader.getDefinitionMap();
    }

    private void downloadCC(DownLoadVideo2 diversDownloadVideo, HashMap<Integer, String> definitionMap) {
        if (CheckUtil.isEmpty(definitionMap)) {
            return;
        }
        // The keys are sorted ascending and the first is taken, so the smallest definition wins.
        // For example, keys {20, 10, 30} give 10.
        List<Integer> defs = new ArrayList<Integer>(definitionMap.keySet());
        Collections.sort(defs, (lhs, rhs) -> lhs - rhs);
        int definition = defs.get(0);
        diversDownloadVideo.setBitrate(definition);
        DownLoadInterface downLoadInterface = GartaroDownloadService.downLoadInterface;
        CCDownloadWrapper ccDownloadWrapper = CCDownloadController.getDownloaderWrapperByVid(diversDownloadVideo.getVid());
        // With no wrapper for this vid yet, any file already at the vid's media path is deleted so
        // the download starts from an empty file. The video is then registered with the controller
        // at the chosen definition.
        if (CheckUtil.isEmpty(ccDownloadWrapper)) {
            String vid = diversDownloadVideo.getVid();
            File file = MediaUtil.createFile(vid);
            if (file != null && file.exists()) {
                file.delete();
            }
            CCDownloadController.insertDownloadInfo(diversDownloadVideo.getVid(), vid, definition);
        }
        // The listener is attached only after the record's bitrate has been set to the chosen
        // definition.
        addDownloadListener(diversDownloadVideo);
    }

    /*==============================================保利威尔视频===============================================*/

    /**
     * 下载或暂停分块加密视频
     */
    private void startOrPauseBLVSDownload(DownLoadVideo2 video) {
        if (CheckUtil.isEmpty(video)) {
            return;
        }
        // Same toggle as for CC, except a running download is detached before its state changes to
        // PAUSEING.
        if (!isContain(video.getLessonId())) {
            downLoadBLBSVideo(video);
        } else {
            DownLoadVideo2 lv = getDownLoadVideoFromMap(video.getLessonId());
            DownloadState myState = getVideoState(lv.getLessonId());
            switch (myState) {
                case PAUSEING:
                case ERROR:
                    changeVideoState(lv.getLessonId(), lv.getVid(), DownloadState.WAITING);
                    addDownloadListener(lv);
                    break;
                case DOWNLOGING:
                case WAITING:
                    clearDownloadListener(lv);
                    changeVideoState(lv.getLessonId(), lv.getVid(), DownloadState.PAUSEING);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 暂停分块加密视频下载
     */
    private void pauseBLVSDownload(DownLoadVideo2 video) {
        if (CheckUtil.isEmpty(video)) {
            return;
        }
        // The record is read from the map, so the lesson must already be stored.
        DownLoadVideo2 lv = getDownLoadVideoFromMap(video.getLessonId());
        DownloadState myState = getVideoState(lv.getLessonId());
        switch (myState) {
            case DOWNLOGING:
            case WAITING:
                clearDownloadListener(lv);
                changeVideoState(lv.getLessonId(), lv.getVid(), DownloadState.PAUSEING);
                break;
            default:
                break;
        }
    }

    /**
     * 下载保利威尔视频
     */
    private void downLoadBLBSVideo(DownLoadVideo2 video) {
        if (CheckUtil.isEmpty(video)) {
            return;
        }
        DownloadState myState = DownloadState.WAITING;
        // Provisional bitrate; loadBlvsVideo overwrites it once the video's metadata arrives.
        video.setBitrate(PolyvBitRate.liuChang.getNum());
        video.setCreatedate(DateUtil.getTimeMillis());
        video.setState(myState.getName());
        video.setCompanyId(Setting.getInstance().getCompanyId());
        video.setUserId(Setting.getInstance().getUserId());
        addDownLoadVideoToMap(video);
        if (downLoadInterface != null) {
            downLoadInterface.refreshCompliteDataNum();
            downLoadInterface.refreshVideoState(video.getLessonId(), video.getVid(), myState);
        }
        // Metadata loading and the download start happen asynchronously after this returns.
        loadBlvsVideo(video);
    }

    /**
     * 添加视频数据
     */
    private void loadBlvsVideo(DownLoadVideo2 diversDownloadVideo) {
        // If no video metadata comes back, nothing happens and the record stays WAITING.
        Video.loadVideo(diversDownloadVideo.getVid(), (Video.OnVideoLoaded) video -> {
            if (video == null) {
                return;
            }
            // The quality is the length of the bitrate-name array for the video's dfNum; for
            // example, three names give quality 3. With no names, the liuChang value is kept.
            int defaultDownloaderQuality = PolyvBitRate.liuChang.getNum();
            String[] bitrate = PolyvBitRate.getBitRateNameArray(video.getDfNum());
            if (CheckUtil.isNotEmpty(bitrate)) {
                defaultDownloaderQuality = bitrate.length;
            }
            PolyvDownloadInfo info = new PolyvDownloadInfo(diversDownloadVideo.getVid(), video.getDuration(), video.getFileSizeMatchVideoType(defaultDownloaderQuality), defaultDownloaderQuality, diversDownloadVideo.getVideoName());
            // The download row is inserted only if it is not already present. Because
            // addDownloadListener checks this helper by vid, the insert makes its BLVS branch
            // start the downloader instead of loading metadata again.
            if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isAdd(info)) {
                downloadSQLiteHelper.insert(info);
            }
            diversDownloadVideo.setBitrate(defaultDownloaderQuality);
            addDownloadListener(diversDownloadVideo);
        });
    }

    /**
     * 监听下载
     */
    private void addDownloadListener(DownLoadVideo2 video) {
        if (CheckUtil.isEmpty(video)) {
            return;
        }
        // Works from the stored map record rather than the argument, so the record must be in the
        // map first. For BLVS, a missing SQLite row triggers a metadata load, otherwise the
        // downloader for vid and bitrate gets a lesson-keyed progress listener and starts. For CC,
        // a missing wrapper triggers a definition query, otherwise a listener is attached and the
        // wrapper is set to wait.
        DownLoadVideo2 dbVideo = getDownLoadVideoFromMap(video.getLessonId());
        VideoStorageTypeEnum myVideoType = VideoStorageTypeEnum.getTypeEnumByName(dbVideo.getStorageType());
        switch (myVideoType) {
            case VIDEO_STORAGE_TYPE_BLVS:
                if (CheckUtil.isEmpty(downloadSQLiteHelper.getDownloadFileByVid(dbVideo.getVid()))) {
                    loadBlvsVideo(dbVideo);
                } else {
                    PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(dbVideo.getVid(), dbVideo.getBitrate());
                    downloader.setPolyvDownloadProressListener(PolyvDownloadController.addPolyvDownloadListener(dbVideo.getLessonId(), dbVideo.getVid()));
                    downloader.start(context);
                }
                break;
            case VIDEO_STORAGE_TYPE_CC:
                CCDownloadWrapper ccDownloadWrapper = CCDownloadController.getDownloaderWrapperByVid(dbVideo.getVid());
                if (CheckUtil.isEmpty(ccDownloadWrapper)) {
                    queryCCDefinition(dbVideo);
                } else {
                    CCDownloadController.addCCDownloadListener(dbVideo.getLessonId(), dbVideo.getVid());
                    ccDownloadWrapper.setToWait();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 清空下载监听器
     */
    private static void clearDownloadListener(DownLoadVideo2 video) {
        if (CheckUtil.isEmpty(video)) {
            return;
        }
        DownLoadVideo2 dbVideo = getDownLoadVideoFromMap(video.getLessonId());
        VideoStorageTypeEnum myVideoType = VideoStorageTypeEnum.getTypeEnumByName(dbVideo.getStorageType());
        switch (myVideoType) {
            case VIDEO_STORAGE_TYPE_BLVS:
                // When the controller reports that it cleared nothing, the downloader is stopped
                // directly. For BLVS this happens only if the helper has a row for the vid; the
                // progress listener is nulled before stopping.
                boolean clear = PolyvDownloadController.clearPolyvDownloadListener(dbVideo.getLessonId(), dbVideo.getVid());
                if (!clear) {
                    if (CheckUtil.isNotEmpty(downloadSQLiteHelper.getDownloadFileByVid(dbVideo.getVid()))) {
                        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(dbVideo.getVid(), dbVideo.getBitrate());
                        downloader.setPolyvDownloadProressListener(null);
                        downloader.stop();
                    }
                }
                break;
            case VIDEO_STORAGE_TYPE_CC:
                // For CC, when the controller reports that it cleared nothing, any existing
                // wrapper is paused directly.
                boolean clearSign = CCDownloadController.clearCCDownloadListener(dbVideo.getLessonId(), dbVideo.getVid());
                if (!clearSign) {
                    CCDownloadWrapper ccDownloadWrapper = CCDownloadController.getDownloaderWrapperByVid(dbVideo.getVid());
                    if (CheckUtil.isNotEmpty(ccDownloadWrapper)) {
                        ccDownloadWrapper.pause();
                    }
                }
                break;
            default:
                break;
        }
    }

    // 刷新音频进度
    public static void refreshAudioProgress(long lessonId, String vid, DownloadState state) {
        // Forwards audio progress to the UI callback only; the map record is not changed.
        if (downLoadInterface != null) {
            downLoadInterface.refreshVideoState(lessonId, vid, state);
        }
    }

    /*==============================================音频文件===============================================*/

    //初始化音频下载
    private static void initAudio() {
        // Sets the audio download folder and thread pool size, then caches the OkDownload instance
        // used by the bulk audio methods below. Those methods need getInstance to have run first.
        OkDownload.getInstance().setFolder(DeviceInfoManager.getInstance(context).getAudioloadPath());
        OkDownload.getInstance().getThreadPool().setCorePoolSize(Max_DownloadVideoNum);
        okDownload = OkDownload.getInstance();
    }


    private void startDownloadAudio(String audioUrl, DownLoadVideo2 video) {
        DownloadTask audioTask = OkDownload.getInstance().getTask( String.valueOf(video.getLessonId()));
        DownloadState myState = DownloadState.WAITING;
        // With no task under this lesson id, the record is stored and a new task is created. The
        // task is keyed by the lesson id string, writes fileId.mp3, carries the record in extra1,
        // is saved, and reports through AudioDownloadListener.
        if (CheckUtil.isEmpty(audioTask)) {
            video.setCreatedate(DateUtil.getTimeMillis());
            video.setCompanyId(Setting.getInstance().getCompanyId());
            video.setUserId(Setting.getInstance().getUserId());
            video.setFileUrl(audioUrl);
            addDownLoadVideoToMap(video);
            if (downLoadInterface != null) {
                downLoadInterface.refreshCompliteDataNum();
                downLoadInterface.refreshVideoState(video.getLessonId(), video.getVid(), myState);
            }
            GetRequest<File> download_task = OkGo.<File>get(audioUrl).tag("NET_TAG_DOWN");
            OkDownload.request( String.valueOf(video.getLessonId()), download_task)
                    .priority(0)
                    .fileName(video.getFileId() + ".mp3")
                    .extra1(video)
                    .save()
                    .register(new AudioDownloadListener())
                    .start();
        } else {
            // For an existing task, PAUSE, LOADING and ERROR restart it as DOWNLOGING, WAITING
            // restarts it as WAITING, and FINISH only marks COMPLETED. Any other status keeps
            // WAITING without starting.
            switch (audioTask.progress.status) {
                case Progress.PAUSE:
                    myState = DownloadState.DOWNLOGING;
                    audioTask.start();
                    break;
                case Progress.LOADING:
                    myState = DownloadState.DOWNLOGING;
                    audioTask.start();
                    break;
                case Progress.ERROR:
                    myState = DownloadState.DOWNLOGING;
                    audioTask.start();
                    break;
                case Progress.WAITING:
                    myState = DownloadState.WAITING;
                    audioTask.start();
                    break;
                case Progress.FINISH:
                    myState = DownloadState.COMPLETED;
                    break;
                default:
                    break;
            }
            video.setState(myState.getName());
            changeVideoState(video.getLessonId(), video.getVid(), myState);
        }
    }

    public void setAudioDownLoad(DownLoadVideo2 video, String recourseUrl) {
        // The vid becomes the file id string so audio records carry the same id on every path.
        video.setVid(String.valueOf(video.getFileId()));
        startDownloadAudio(recourseUrl, video);
    }

    public void startAudios(List<DownLoadVideo2> list) {
        for (DownLoadVideo2 video : list) {
        }
    }

    public void pauseAudios() {
        // Pauses every OkDownload task but leaves the map states unchanged.
        okDownload.pauseAll();
    }

    public void pauseOrStartAudios(DownLoadVideo2 video) {
        DownloadTask audioTask = OkDownload.getInstance().getTask( String.valueOf(video.getLessonId()));
        // Does nothing when no task exists for the lesson. LOADING is paused and becomes PAUSEING,
        // PAUSE and ERROR restart as DOWNLOGING, WAITING restarts as WAITING, and FINISH becomes
        // COMPLETED.
        if (CheckUtil.isNotEmpty(audioTask)) {
            DownloadState myState = DownloadState.WAITING;
            switch (audioTask.progress.status) {
                case Progress.PAUSE:
                    myState = DownloadState.DOWNLOGING;
                    audioTask.start();
                    break;
                case Progress.ERROR:
                    myState = DownloadState.DOWNLOGING;
                    audioTask.start();
                    break;
                case Progress.LOADING:
                    myState = DownloadState.PAUSEING;
                    audioTask.pause();
                    break;
                case Progress.WAITING:
                    myState = DownloadState.WAITING;
                    audioTask.start();
                    break;
                case Progress.FINISH:
                    myState = DownloadState.COMPLETED;
                    break;
                default:
                    break;
            }
            video.setState(myState.getName());
            changeVideoState(video.getLessonId(), video.getVid(), myState);
        }
    }

    public static void pauseAudio(DownLoadVideo2 video) {
        // Only pauses the task; stopAllDownLoadVideo sets the PAUSEING state itself after calling
        // this.
        DownloadTask audioTask = OkDownload.getInstance().getTask( String.valueOf(video.getLessonId()));
        if (CheckUtil.isNotEmpty(audioTask)) {
            audioTask.pause();
        }
    }

    public void loadAudios() {
        okDownload.startAll();
    }

    public static void loadAudio(DownLoadVideo2 video) {
        // Starts the lesson's task whatever its current status; with no task nothing happens.
        DownloadTask audioTask = OkDownload.getInstance().getTask( String.valueOf(video.getLessonId()));
        if (CheckUtil.isNotEmpty(audioTask)) {
            audioTask.start();
        }
    }

    public static void removeAudio(DownLoadVideo2 video) {
        DownloadTask audioTask = OkDownload.getInstance().getTask( String.valueOf(video.getLessonId()));
        if (CheckUtil.isNotEmpty(audioTask)) {
            audioTask.remove(true);
        }
    }

    public void removeAudios() {
        // Removes every OkDownload task without touching videoMap, so the records stay in the map.
        okDownload.removeAll();
    }

}
