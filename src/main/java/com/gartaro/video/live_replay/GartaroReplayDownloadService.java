/*
 * Downloads replay lessons through three vendor SDKs, picking the HT PlaybackDownloader, the CC
 * DownLoadManager or the BJY BjyVideoSDKFun by each lesson's live type string. A static map keyed
 * by lesson id holds each lesson bean and its state name. Every change to that map is reported to
 * one shared ReplayDownLoadInterface callback, which is told about state changes, inserts and
 * deletions. The singleton initializes all three SDKs once, when it is first created. HT lessons
 * in a batch are appended one after another: each successful append starts the next lesson from
 * lessonsBeanList at currentIndex.
 */
package com.gartaro.video.live_replay;

import android.os.Environment;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.player.BjyVideoSDKFun;
import com.bokecc.dwlivedemo.CCLive;
import com.bokecc.dwlivedemo.download.DownLoadBean;
import com.bokecc.dwlivedemo.download.DownLoadManager;
import com.orhanobut.logger.Logger;
import com.talkfun.sdk.offline.PlaybackDownloader;
import com.talkfun.sdk.offline.http.PreDownLoad;
import com.talkfun.sdk.offline.mode.DownloadInfoMode;
import com.gartaro.video.live_replay.bean.LessonsBean2;
import com.gartaro.video.live_replay.listener.BJYRepalyDownloadListener;
import com.gartaro.video.live_replay.listener.CCRepalyDownloadListener;
import com.gartaro.video.live_replay.listener.HTDownloadController;
import com.gartaro.video.live_replay.reInterface.ReplayDownLoadInterface;
import com.dravadex.yunduoketang.basemodule.BaseModuleApplication;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.LiveCompanyTypeEnum;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：视频管理类
 */

public class GartaroReplayDownloadService {
    String TAG = getClass().getSimpleName();

    /**
     * Created lazily by getInstance; reset() clears it so the SDK setup runs again.
     */
    private static GartaroReplayDownloadService instance = null;

    /**
     * Shared by every instance and keyed by lesson id. The methods below synchronize on this map
     * before reading or writing it.
     */
    private static Map<Long, LessonsBean2> videoMap = new HashMap<>();

    /**
     * Static, so a single callback serves all instances; the instance setter replaces it for
     * everyone.
     */
    static ReplayDownLoadInterface replayDownLoadInterface;

    /**
     * Queue and cursor for chained HT appends: addHTDownLoadVideoList sets them, downLoadHTVideo
     * advances them.
     */
    List<LessonsBean2> lessonsBeanList;
    private int currentIndex;

    /**
     * Holds the subscription from the most recent BJY task creation and is overwritten by each
     * downLoadBJYVideo call.
     */
    private Disposable playbackDisposable;

    /**
     * One lazily built CC manager, reused by all CC operations through getCcDownLoadManagerByName.
     */
    private static DownLoadManager downLoadManager;

    /**
     * 添加回调
     *
     * @param replayDownLoadInterface
     */
    public void setReplayDownLoadInterface(ReplayDownLoadInterface replayDownLoadInterface) {
        // Writes the static field, so the most recent caller's callback is the one that receives
        // every update.
        this.replayDownLoadInterface = replayDownLoadInterface;
    }

    public static Map<Long, LessonsBean2> getVideoMap() {
        return videoMap;
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public static GartaroReplayDownloadService getInstance() {
        // SDK initialization runs only in the branch that creates the instance, so later calls
        // return the existing one without initializing again.
        if (CheckUtil.isEmpty(instance)) {
            instance = new GartaroReplayDownloadService();
            initDownloadConfig();
        }
        return instance;
    }

    private static void initDownloadConfig() {
        PlaybackDownloader.getInstance().init(BaseModuleApplication.getInstance().getApplication());
        // HT runs at most three download threads at once.
        PlaybackDownloader.getInstance().setDownLoadThreadSize(3);

        initCCDown();

        initBJYDown();
    }

    private static void initBJYDown() {
        // BJY is given the school URL and a storage folder under external storage named after the
        // app package, ending in /reBjy/.
        BjyVideoSDKFun.getSingleton().init(BaseModuleApplication.getInstance().getApplication(), Setting.getInstance().getSchoolUrl(), getFilePosition(LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_BJY));

    }

    /**
     * Rebuilding the instance runs initDownloadConfig again. videoMap, the callback and the CC
     * manager are static and are left as they are, so the existing CC manager is reused.
     */
    public static void reset() {
        instance = null;
        GartaroReplayDownloadService.getInstance();
    }

    public static void stopAllDownLoadVideo() {
    }

    /**
     * 改变下载状态
     *
     * @param lessonId
     * @param state
     */
    public static void changeVideoState(long lessonId, String liveRoomNo, DownloadState state) {
        // A lesson id that is not in the map is ignored. The callback's updateReDownLoadVideoState
        // fires only when the state name differs, compared without regard to case.
        // refreshVideoState fires on every call, even when the state is unchanged.
        synchronized (videoMap) {
            LessonsBean2 temp = videoMap.get(lessonId);
            if (CheckUtil.isNotEmpty(temp)) {
                if (!temp.getState().equalsIgnoreCase(state.getName())) {
                    temp.setState(state.getName());
                    if (replayDownLoadInterface != null) {
                        replayDownLoadInterface.updateReDownLoadVideoState(lessonId, liveRoomNo, state.getName());
                    }
                }
                videoMap.put(lessonId, temp);
                refreshVideoState(lessonId, liveRoomNo, state);
            }
        }
    }

    /**
     * 刷新UI
     *
     * @param lessonId
     * @param state
     */
    public static void refreshVideoState(long lessonId, String liveRoomNo, DownloadState state) {
        if (replayDownLoadInterface != null) {
            replayDownLoadInterface.refreshVideoState(lessonId, liveRoomNo, state);
        }
    }

    /**
     * 取视频状态
     *
     * @param lessonId
     */
    public static DownloadState getVideoState(long lessonId) {
        // A lesson that is not in the map reports NORMAL instead of null.
        synchronized (videoMap) {
            LessonsBean2 temp = videoMap.get(lessonId);
            if (CheckUtil.isNotEmpty(temp)) {
                return DownloadState.getTypeEnumByName(temp.getState());
            }
            return DownloadState.NORMAL;
        }
    }

    /**
     * 添加一个下载任务
     *
     * @param video
     */
    public static void addDownLoadVideoToMap(LessonsBean2 video) {
        // A lesson id that is already present is overwritten, and insertOrReplaceDb is called
        // while the map lock is held.
        synchronized (videoMap) {
            videoMap.put(video.getLessonId(), video);
            if (replayDownLoadInterface != null) {
                replayDownLoadInterface.insertOrReplaceDb(video);
            }
        }
    }

    /**
     * 根据lessonId，取下载任务
     *
     * @param lessonId
     * @return
     */
    public static LessonsBean2 getDownLoadVideoFromMap(long lessonId) {
        synchronized (videoMap) {
            // Returns null for an unknown lesson id.
            return videoMap.get(lessonId);
        }
    }

    /**
     * 判断当前ID，是否在集合中
     *
     * @param lessonId
     * @return
     */
    private static boolean isContain(long lessonId) {
        synchronized (videoMap) {
            // Taking the map lock again inside getDownLoadVideoFromMap is allowed because Java
            // monitors are reentrant.
            return CheckUtil.isNotEmpty(getDownLoadVideoFromMap(lessonId));
        }
    }

    /**
     * 批量暂停
     */
    public static void stopAllDownLoadVideo(List<LessonsBean2> items) {
        // Only the first item's live type is read, so the list is expected to hold one vendor
        // only; an empty list throws IndexOutOfBoundsException.
        LiveCompanyTypeEnum liveType = LiveCompanyTypeEnum.getTypeEnumByName(items.get(0).getLiveType());
        switch (liveType) {
            case LIVE_COMPANY_TYPE_HT:
                // HT pauses every task in the downloader, not only the listed ones.
                PlaybackDownloader.getInstance().pauseAllDownload();
                break;
            case LIVE_COMPANY_TYPE_CC:
            case LIVE_COMPANY_TYPE_CC_CLOUD_CLASS:
                for (LessonsBean2 temp : items) {
                    // CC pauses each item directly, without the downloading-status check that
                    // pauseDownloadTask makes.
                    getCcDownLoadManagerByName().pause(lessonsBean2DownLoadBean(temp));
                }
                break;
            case LIVE_COMPANY_TYPE_BJY:
                BJYPauseAll(items);
                break;
            default:
                break;
        }
    }

    /**
     * 取下载视频大小
     *
     * @param item
     * @return
     */
    public static long getVideoSize(LessonsBean2 item) {
        // A missing item counts as zero bytes.
        if (CheckUtil.isEmpty(item)) {
            return 0;
        }
        long size = 0;
        LiveCompanyTypeEnum liveType = LiveCompanyTypeEnum.getTypeEnumByName(item.getLiveType());
        // The figure means different things per vendor: HT returns finishSize, CC returns the
        // stored total, BJY returns getTotalLength. Lessons stay at 0 when no record is found.
        switch (liveType) {
            case LIVE_COMPANY_TYPE_HT:
                DownloadInfoMode tempHt = PlaybackDownloader.getInstance().getDownLoadInfo(item.getLiveRoomNo());
                if (CheckUtil.isNotEmpty(tempHt)) {
                    size = tempHt.finishSize;
                }
                break;
            case LIVE_COMPANY_TYPE_CC:
            case LIVE_COMPANY_TYPE_CC_CLOUD_CLASS:
                if (CheckUtil.isNotEmpty(DownLoadManager.getTasksManagerDBController())) {
                    DownLoadBean temp = DownLoadManager.getTasksManagerDBController().getDownLoadBeanByUrl(item.getOfflinePackageUrl());
                    if (CheckUtil.isNotEmpty(temp)) {
                        size = temp.getTotal();
                    }
                }
                break;
            case LIVE_COMPANY_TYPE_BJY:
                // The room number must parse as a long, or NumberFormatException is thrown.
                size = BjyVideoSDKFun.getSingleton().getTotalLength(Long.parseLong(item.getLiveRoomNo()), 0);
                break;
            default:
                break;

        }
        return size;
    }

    public static DownLoadManager getCcDownLoadManagerByName() {
        // Created on first use with a query size of 3. Later calls return the same manager,
        // including after reset().
        if (CheckUtil.isEmpty(downLoadManager)) {
            downLoadManager = new DownLoadManager();
            downLoadManager.setDownLoaddingQuerySize(3);
        }
        return downLoadManager;
    }

    private static void initCCDown() {
        // The CC live singleton is set up with the application before the manager is created.
        CCLive.getSingleton(BaseModuleApplication.getInstance().getApplication());
        getCcDownLoadManagerByName();
    }

    /**
     * 回收DownLoadListener
     */
    private static void clearDownloadListener(LessonsBean2 item) {
        // Only HT tasks have an observer to remove; all other types do nothing here.
        if (CheckUtil.isEmpty(item)) {
            return;
        }
        LiveCompanyTypeEnum lcte = LiveCompanyTypeEnum.getTypeEnumByName(item.getLiveType());
        switch (lcte) {
            case LIVE_COMPANY_TYPE_HT:
                PlaybackDownloader.getInstance().removeObserver(item.getLiveRoomNo());
                break;
            default:
                break;
        }
    }

    /**
     * 添加多个下载任务
     *
     * @param videos
     */
    public void addDownLoadVideoList(List<LessonsBean2> videos) {
        // Each lesson goes through addDownLoadVideo separately. HT lessons here still advance
        // currentIndex and may chain into whatever lessonsBeanList holds.
        for (LessonsBean2 video : videos) {
            addDownLoadVideo(video);
        }
    }

    /**
     * 添加HT下载任务，逐个追加
     */

    public void addHTDownLoadVideoList(List<LessonsBean2> videos) {
        // Starts an HT chain. With three lessons, item 0 is appended and currentIndex becomes 1;
        // its success appends item 1, which sets it to 2; then item 2 sets it to 3, and that
        // success finds no item at index 3 and resets the cursor to 0.
        currentIndex = 0;
        lessonsBeanList = videos;
        if (lessonsBeanList.size() <= 0) {
            return;
        }
        addDownLoadVideo(lessonsBeanList.get(currentIndex));
    }

    /**
     * 添加一个下载任务
     *
     * @param item
     */
    public void addDownLoadVideo(final LessonsBean2 item) {
        if (CheckUtil.isEmpty(item)) {
            return;
        }
        LiveCompanyTypeEnum liveType = LiveCompanyTypeEnum.getTypeEnumByName(item.getLiveType());

        // For a lesson already in the map, CC restarts its existing task. A new CC lesson goes
        // through startDownloadCC, which adds it to the map first. HT and BJY take the same path
        // in both branches.
        if (isContain(item.getLessonId())) {
            switch (liveType) {
                case LIVE_COMPANY_TYPE_HT:
                    downLoadHTVideo(item);
                    break;
                case LIVE_COMPANY_TYPE_CC:
                case LIVE_COMPANY_TYPE_CC_CLOUD_CLASS:
                    reStartDownloadTask(lessonsBean2DownLoadBean(item));
                    break;
                case LIVE_COMPANY_TYPE_BJY:
                    downLoadBJYVideo(item);
                    break;
                default:
                    break;
            }
        } else {
            switch (liveType) {
                case LIVE_COMPANY_TYPE_HT:
                    downLoadHTVideo(item);
                    break;
                case LIVE_COMPANY_TYPE_CC:
                case LIVE_COMPANY_TYPE_CC_CLOUD_CLASS:
                    startDownloadCC(item);
                    break;
                case LIVE_COMPANY_TYPE_BJY:
                    downLoadBJYVideo(item);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 删除多个下载任务
     *
     * @param videos
     */
    public void deleteDownLoadVideoList(List<LessonsBean2> videos) {
        // Each lesson is paused before it is removed from the map and view. Deleting the SDK files
        // is a separate call, deleteDownload.
        if (CheckUtil.isNotEmpty(videos)) {
            for (LessonsBean2 temp : videos) {
                pauseDownload(temp);
                deleteDownLoadVideo(temp);
            }

        }
    }

    /**
     * 删除一个下载任务
     *
     * @param item
     */
    public void deleteDownLoadVideo(LessonsBean2 item) {
        if (CheckUtil.isEmpty(item)) {
            return;
        }
        synchronized (videoMap) {
            List<LessonsBean2> temp = new ArrayList<>();
            temp.add(item);
            // The listener is cleared through the map's copy, looked up before the entry is
            // removed below, so an item not in the map clears nothing.
            clearDownloadListener(getDownLoadVideoFromMap(item.getLessonId()));
            if (replayDownLoadInterface != null) {
                // The view callback receives this service and a one-element list holding the item.
                replayDownLoadInterface.deleteReplayDownView(this, temp);
            }
            videoMap.remove(item.getLessonId());
            if (replayDownLoadInterface != null) {
                // Sent after the map entry is removed, so any count taken from the map no longer
                // includes the item.
                replayDownLoadInterface.postNumChange();
            }
        }
    }

    /**
     * 批量恢复
     */
    public void startAllDownLoadVideo(List<LessonsBean2> items) {
        // As in the batch pause, the first item decides the vendor, and an empty list throws.
        LiveCompanyTypeEnum liveType = LiveCompanyTypeEnum.getTypeEnumByName(items.get(0).getLiveType());
        switch (liveType) {
            case LIVE_COMPANY_TYPE_HT:
                // HT resumes every task the downloader holds.
                PlaybackDownloader.getInstance().startAllDownLoad();
                break;
            case LIVE_COMPANY_TYPE_CC:
            case LIVE_COMPANY_TYPE_CC_CLOUD_CLASS:
                for (LessonsBean2 temp : items) {
                    reStartDownloadTask(lessonsBean2DownLoadBean(temp));
                }

                break;
            case LIVE_COMPANY_TYPE_BJY:
                BJYDownLoadingAll(items);
                break;
            default:
                break;
        }
    }

    /**
     * 暂停下载任务
     *
     * @param item
     */
    public void pauseDownload(
            LessonsBean2 item) {
        if (CheckUtil.isEmpty(item)) {
            return;
        }
        // BJY lessons fall through to default and are not paused singly; BJYPauseAll pauses them
        // in a batch.
        LiveCompanyTypeEnum liveType = LiveCompanyTypeEnum.getTypeEnumByName(item.getLiveType());
        switch (liveType) {
            case LIVE_COMPANY_TYPE_HT:
                PlaybackDownloader.getInstance().pauseDownload(item.getLiveRoomNo());
                break;
            case LIVE_COMPANY_TYPE_CC:
            case LIVE_COMPANY_TYPE_CC_CLOUD_CLASS:
                pauseDownloadTask(lessonsBean2DownLoadBean(item));
                break;
            default:
                break;
        }
    }


    /**
     * 删除下载任务
     *
     * @param item
     */
    public void deleteDownload(
            LessonsBean2 item) {
        if (CheckUtil.isEmpty(item)) {
            return;
        }
        LiveCompanyTypeEnum liveType = LiveCompanyTypeEnum.getTypeEnumByName(item.getLiveType());
        switch (liveType) {
            case LIVE_COMPANY_TYPE_HT:
                PlaybackDownloader.getInstance().deleteDownload(item.getLiveRoomNo());
                break;
            case LIVE_COMPANY_TYPE_CC:
            case LIVE_COMPANY_TYPE_CC_CLOUD_CLASS:
                deleteVideoCC(item);
                break;
            case LIVE_COMPANY_TYPE_BJY:
                BJYDeleteVideo(item);
                break;
            default:
                break;
        }
    }

    /**
     * BJY lessons are not added to the map here; state changes reach the map only for lessons
     * already in it.
     */
    public void downLoadBJYVideo(LessonsBean2 item) {
        if (CheckUtil.isEmpty(item)) {
            return;
        }
        // With no private domain set, the user sees a toast and no task is created.
        if (!CheckUtil.isNotEmpty(item.getPrivateDomain())) {
            YDToastUtil.show("请设置个性域名");
        } else {
            DownloadManager downloadManager = BjyVideoSDKFun.getDownloadManager();
            // Download info is loaded before a new playback task is requested.
            downloadManager.loadDownloadInfo();
            playbackDisposable =
                    downloadManager.newPlaybackDownloadTask(
                            item.getLessonName(),
                            Long.parseLong(item.getLiveRoomNo()),
                            0,
                            item.getToken(),
                            String.valueOf(item.getLessonId()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    bjyPlayBackDownloadTask -> {
                                        // The lambda reads playbackDisposable when it runs, not
                                        // when the subscription is made, and hands that value to
                                        // the listener along with the item.
                                        bjyPlayBackDownloadTask.setDownloadListener(new BJYRepalyDownloadListener(playbackDisposable, item) {
                                        });
                                        bjyPlayBackDownloadTask.start();
                                    },
                                    e -> {
                                        e.printStackTrace();
                                        YDToastUtil.show(item.getLessonName() + "下载失败");
                                        // Marks the lesson ERROR, which takes effect only if the
                                        // lesson is already in the map.
                                        changeVideoState(item.getLessonId(), item.getLiveRoomNo(), DownloadState.ERROR);
                                    });
        }
    }

    /**
     * CC 开始下载
     *
     * @param item
     */
    public void startDownloadCC(LessonsBean2 item) {
        // The map entry is created before the CC task starts.
        addDownLoadVideoToMap(item);
        // One CCRepalyDownloadListener is installed on the shared manager the first time and then
        // serves every CC task.
        if (getCcDownLoadManagerByName().getDownLoadTaskListener() == null) {
            getCcDownLoadManagerByName().setDownLoadTaskListener(new CCRepalyDownloadListener());
        }
        getCcDownLoadManagerByName().start(lessonsBean2DownLoadBean(item));
    }

    /**
     * BLBS下载
     *
     * @param item
     */
    private void downLoadBLBSVideo(LessonsBean2 item) {
        if (CheckUtil.isEmpty(item)) {
            return;
        }

    }


    /**
     * GS下载
     *
     * @param item
     */
    private void downLoadGSVideo(LessonsBean2 item) {
        if (CheckUtil.isEmpty(item)) {
            return;
        }
    }

    /**
     * HT 开始下载
     *
     * @param lesson
     */
    private void downLoadHTVideo(LessonsBean2 lesson) {

        // A null lesson returns before the cursor moves, so the chain stops there.
        if (CheckUtil.isEmpty(lesson)) {
            return;
        }
        // The cursor advances before the append, so the success callback finds the next lesson at
        // currentIndex.
        currentIndex++;
        PlaybackDownloader.getInstance()
                .appendDownloadTask(lesson.getAssessToken(), lesson.getLiveRoomNo(), "",
                        "", new PreDownLoad.OnappendDownloadListener() {

                            @Override
                            public void success() {
                                // The observer, the start of the download and the map entry all
                                // wait for a successful append.
                                addDownloadListener(lesson);
                                // Continues only while the cursor is inside the list; otherwise
                                // the cursor goes back to 0 for the next batch.
                                if (lessonsBeanList != null && currentIndex <= lessonsBeanList.size() - 1) {
                                    downLoadHTVideo(lessonsBeanList.get(currentIndex));
                                } else {
                                    currentIndex = 0;
                                }
                            }

                            @Override
                            public void fail(int code, String msg) {
                                // On failure the chain stops: no later lesson is appended and
                                // currentIndex keeps its value.
                                Logger.e("HT下载报错信息：" + code + msg);
                                YDToastUtil.show(lesson.getLessonName() + "下载失败");
                                changeVideoState(lesson.getLessonId(), lesson.getLiveRoomNo(), DownloadState.ERROR);
                            }
                        });
    }

    /**
     * 添加下载监听
     *
     * @param item
     */
    private void addDownloadListener(LessonsBean2 item) {

        if (CheckUtil.isEmpty(item)) {
            return;
        }
        LiveCompanyTypeEnum liveType = LiveCompanyTypeEnum.getTypeEnumByName(item.getLiveType());
        switch (liveType) {
            case LIVE_COMPANY_TYPE_HT:
                try {
                    // The observer comes from HTDownloadController and is keyed by lesson id and
                    // room. The download starts only after it is registered, and the lesson is
                    // added to the map last. If any step throws, the later steps are skipped and
                    // the toast shown below reports the lesson as unsupported.
                    PlaybackDownloader.getInstance().addDownLoadObserver(item.getLiveRoomNo(), HTDownloadController
                            .addHTDownloadListener(item.getLessonId(), item.getLiveRoomNo()));
                    PlaybackDownloader.getInstance().startDownload(item.getLiveRoomNo());
                    addDownLoadVideoToMap(item);
                } catch (Exception e) {
                    e.printStackTrace();
                    YDToastUtil.show(item.getLessonName() + "不支持回放下载");
                }
                break;

            default:

        }
    }

    /**
     * Returns null when the CC task database controller is empty, and callers that dereference the
     * result will then throw. A bean already stored for the same URL is reused as it is; otherwise
     * a new one is built from the lesson.
     */
    public static DownLoadBean lessonsBean2DownLoadBean(LessonsBean2 lessonsBean) {
        DownLoadBean temp = null;
        String offlinePackageUrl = lessonsBean.getOfflinePackageUrl();
        if (CheckUtil.isNotEmpty(DownLoadManager.getTasksManagerDBController())) {
            temp = DownLoadManager.getTasksManagerDBController().getDownLoadBeanByUrl(offlinePackageUrl);
            if (!CheckUtil.isNotEmpty(temp)) {
                temp = new DownLoadBean();
                // The lesson id is narrowed with intValue, so ids beyond the int range are
                // truncated.
                temp.setId(lessonsBean.getLessonId().intValue());
                temp.setLessonId(lessonsBean.getLessonId());
                temp.setRoomId(lessonsBean.getLiveRoomNo());
                temp.setUrl(offlinePackageUrl);
                if (CheckUtil.isNotEmpty(offlinePackageUrl)) {
                    // The file name is the last path segment of the URL, placed under the CC
                    // folder. For example, a URL ending in /x/y.zip gives a path ending in
                    // /reCC/y.zip, which relies on that folder ending in a slash.
                    String fileName = offlinePackageUrl.substring(offlinePackageUrl.lastIndexOf("/") + 1);
                    temp.setPath(getFilePosition(LiveCompanyTypeEnum.LIVE_COMPANY_TYPE_CC) + fileName);
                }

                // Maps state names to the CC status codes that parseStatus reads: WAITING 0,
                // NORMAL 1, DOWNLOGING 2, PAUSEING 3, COMPLETED 4, ERROR 5. Any other name becomes
                // 0. These checks are case-sensitive, unlike changeVideoState, and a null state
                // throws.
                if (lessonsBean.getState().equals(DownloadState.WAITING.getName())) {
                    temp.setTaskStatus(0);
                } else if (lessonsBean.getState().equals(DownloadState.COMPLETED.getName())) {
                    temp.setTaskStatus(4);
                } else if (lessonsBean.getState().equals(DownloadState.ERROR.getName())) {
                    temp.setTaskStatus(5);
                } else if (lessonsBean.getState().equals(DownloadState.PAUSEING.getName())) {
                    temp.setTaskStatus(3);
                } else if (lessonsBean.getState().equals(DownloadState.DOWNLOGING.getName())) {
                    temp.setTaskStatus(2);
                } else if (lessonsBean.getState().equals(DownloadState.NORMAL.getName())) {
                    temp.setTaskStatus(1);
                } else {
                    temp.setTaskStatus(0);
                }
            }
        }
        return temp;
    }


    /**
     * Each of these CC helpers makes sure the shared listener is set and then forwards the bean to
     * the manager.
     */
    public static void startDownloadTask(DownLoadBean item) {
        if (getCcDownLoadManagerByName().getDownLoadTaskListener() == null) {
            getCcDownLoadManagerByName().setDownLoadTaskListener(new CCRepalyDownloadListener());
        }
        getCcDownLoadManagerByName().start(item);
    }

    public static void reStartDownloadTask(DownLoadBean item) {
        if (getCcDownLoadManagerByName().getDownLoadTaskListener() == null) {
            getCcDownLoadManagerByName().setDownLoadTaskListener(new CCRepalyDownloadListener());
        }
        getCcDownLoadManagerByName().reStart(item);
    }

    public static void reDownloadTask(DownLoadBean item) {
        if (getCcDownLoadManagerByName().getDownLoadTaskListener() == null) {
            getCcDownLoadManagerByName().setDownLoadTaskListener(new CCRepalyDownloadListener());
        }
        getCcDownLoadManagerByName().reDownload(item);
    }

    /**
     * For a fresh bean this pauses only lessons whose state is DOWNLOGING, since that is the only
     * state mapped to 2.
     */
    public static void pauseDownloadTask(DownLoadBean item) {
        if (getCcDownLoadManagerByName().getDownLoadTaskListener() == null) {
            getCcDownLoadManagerByName().setDownLoadTaskListener(new CCRepalyDownloadListener());
        }
        // 只有下载中(2)的任务才暂停
        if (item.getTaskStatus() == 2) {
            getCcDownLoadManagerByName().pause(item);
        }
    }

    /**
     * CC 删除下载
     *
     * @param item
     */
    private void deleteVideoCC(LessonsBean2 item) {

        // Relies on the bean from lessonsBean2DownLoadBean, which can be null as described there.
        getCcDownLoadManagerByName().delete(lessonsBean2DownLoadBean(item));

    }


    /**
     * BJY批量  暂停
     *
     * @param items
     */
    private static void BJYPauseAll(List<LessonsBean2> items) {
        if (CheckUtil.isEmpty(items)) {
            return;
        }
        for (LessonsBean2 lesson : items) {
            // Every room number must parse as a long; one bad entry throws and stops the loop, so
            // later lessons are not paused.
            BjyVideoSDKFun.getSingleton().bjyDownPause(Long.parseLong(lesson.getLiveRoomNo()), 0);
        }
    }


    /**
     * BJY批量恢复下载
     *
     * @param items
     */
    private static void BJYDownLoadingAll(List<LessonsBean2> items) {
        if (CheckUtil.isEmpty(items)) {
            return;
        }
        for (LessonsBean2 lesson : items) {
            BjyVideoSDKFun.getSingleton().bjyDownStart(Long.parseLong(lesson.getLiveRoomNo()), 0);
        }
    }


    /**
     * BJY删除下载
     *
     * @param item
     */
    public static void BJYDeleteVideo(LessonsBean2 item) {
        // A null item or a room number that is not a long throws here, because this method has no
        // empty check.
        BjyVideoSDKFun.getSingleton().bjyDownDelete(Long.parseLong(item.getLiveRoomNo()), 0);
    }

    public static String getFilePosition(LiveCompanyTypeEnum lcte) {

        // The base is the external storage path plus the app package name. HT appends /reHt with
        // no trailing slash, CC and BJY append folders ending in a slash, and any other type gets
        // the bare base.
        String filePosition = Environment.getExternalStorageDirectory().getPath() + "/" +
                BaseModuleApplication.getInstance().getApplication().getPackageName();
        switch (lcte) {
            case LIVE_COMPANY_TYPE_HT:
                filePosition += "/reHt";
                break;
            case LIVE_COMPANY_TYPE_CC:
            case LIVE_COMPANY_TYPE_CC_CLOUD_CLASS:
                filePosition += "/reCC/";
                break;
            case LIVE_COMPANY_TYPE_BJY:
                filePosition += "/reBjy/";
                break;
            default:
                break;
        }
        return filePosition;
    }

    /**
     * Turns CC status codes into Chinese labels: 0 to 5 match the codes set in
     * lessonsBean2DownLoadBean, and 6 to 11 cover the download-complete and unpacking stages. Any
     * other code returns the download-failed label.
     */
    public static String parseStatus(int status) {
        switch (status) {
            case 0:
                return "等待中";
            case 1:
                return "开始下载";
            case 2:
                return "下载中";
            case 3:
                return "暂停";
            case 4:
                return "下载完成";
            case 5:
                return "下载失败";
            case 6:
                return "下载完成  等待解压";
            case 7:
                return "下载完成  开始解压";
            case 8:
                return "下载完成  正在解压";
            case 9:
                return "下载完成  暂停解压";
            case 10:
                return "下载完成  解压完成";
            case 11:
                return "下载完成  解压失败";

        }
        return "下载失败";
    }

}
