package com.dravadex.yunduoketang.view.activity.newCache;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.NetworkUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.CourseVideoCheck;
import com.dravadex.yunduoketang.data.ProtocolManager;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.database.bean.MarqueeBean;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.VideoDataConversion;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.event.DownLoadPermissionEvent;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class DownLoadPrenster {
    private final CourseDownLoadActivity mContext;
    /**
     * The three worker threads serve only getAudioPath, so at most three audio address lookups run
     * at once and the rest wait in the queue.
     */
    ExecutorService fixedThreadPool = Executors.newFixedThreadPool(3);
    //返回数据中路径的字段名。
    String filePath = "filePath";
    /**
     * Sent as a string to the protocol check in checkAgreementSign.
     */
    private final int orderId;

    public DownLoadPrenster(CourseDownLoadActivity mContext, int orderId) {
        this.mContext = mContext;
        this.orderId = orderId;
    }

    /**
     * Parses a JSON array of VideoCourseBean, flattens it into DownLoadVideo items and starts them
     * as a select-all request (what = 1). An empty string, a parse failure (only printed) or an
     * empty result starts nothing.
     */
    public void strToListData(String class_fileMsg) {
        if (CheckUtil.isNotEmpty(class_fileMsg)) {
            List<VideoCourseBean> videoCourseBeans = null;
            try {
                videoCourseBeans = JsonUtil.json2List(class_fileMsg, new TypeToken<List<VideoCourseBean>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (CheckUtil.isNotEmpty(videoCourseBeans)) {
                List<DownLoadVideo> downLoadVideosList = CommonUtil.getDownLoadLists(videoCourseBeans);
                downLoadAll(downLoadVideosList, 1);
            }
        }

    }

    /**
     * 准备下载，调用接口校验权限，弹出网络环境提醒
     */
    public void downLoadAll(List<DownLoadVideo> downLoadVideosList, int what) {
        if (!NetworkUtils.isConnected(mContext)) {
            YDToastUtil.showToast(mContext, R.string.network_unactive);
            return;
        }
        // The application-wide flag is set before the dialog shows, so the warning appears only
        // while it is false, even if the user cancels. Cancel just dismisses without downloading,
        // while confirming continues to the permission check.
        if (NetworkUtils.isGSM(mContext) && !YunApplation.downloadHint) {
            YunApplation.downloadHint = true;
            //移动网络，弹出提示框。
            new ExamDialog(mContext).setGreenTitle(mContext.getResources().getString(R.string.download_hint_title)).
                    setContent(mContext.getResources().getString(R.string.download_hint_content)).setLeft("取消").setLeftClick(dialog -> dialog.dismiss()).
                    setRight("确定").setRightClick(dialog -> {
                dialog.dismiss();
                downLoadPermission(downLoadVideosList, what);
            }).show();

        } else {
            downLoadPermission(downLoadVideosList, what);
        }
    }

    //下载的权限校验
    private void downLoadPermission(List<DownLoadVideo> downLoadVideosList, int what) {
        // An empty list returns before any callback is registered or any check is made.
        if (CheckUtil.isEmpty(downLoadVideosList)) return;
        // The callback is registered before the check starts, so the videos that pass the check
        // arrive in toNextPage.
        CourseVideoCheck.setCheckDownCallBack(new CourseVideoCheck.CourseDownVideoCheckCallBack() {
            @Override
            public void toNextPage(List<DownLoadVideo> videos) {
                //下载
                toDownload(videos);
                //校验通过后，假如是全选，发布一个事件。
                if (what == 1) {
                    // Posted after the downloads are queued, and only for a select-all request
                    // (what == 1).
                    EventBus.getDefault().post(new DownLoadPermissionEvent());
                }
            }
        });
        CourseVideoCheck.downLoadPermission(mContext, mContext.getClassTypeId(), downLoadVideosList, what);
    }

    //继续下载
    private void toDownload(List<DownLoadVideo> downLoadVideosList) {
        if (CheckUtil.isEmpty(downLoadVideosList)) return;
        // For a single item, the NORMAL state means it was never downloaded, so a new task is
        // added; any other state toggles start or pause on the existing task. A batch adds every
        // item without looking at its state.
        if (downLoadVideosList.size() == 1) {
            DownLoadVideo downLoadVideo = downLoadVideosList.get(0);
            //假如是从来没有下载过。
            if (downLoadVideo.getState().equals(DownloadState.NORMAL.getName())) {
                downVideoOrAudio(downLoadVideo);
            } else {
                GartaroDownloadService.getInstance().startOrPauseDownload(VideoDataConversion.json2Bean(downLoadVideo));
            }

        } else {
            //假如是全选或者整体下载。
            for (DownLoadVideo downLoadVideo : downLoadVideosList) {
                downVideoOrAudio(downLoadVideo);
            }
        }
    }

    /**
     * 下载视频和音频
     */
    private void downVideoOrAudio(DownLoadVideo downLoadVideo) {
        //假如下载的是音频。
        if (downLoadVideo.isAudio()) {
            // Audio can't be queued directly; its download address has to be fetched first.
            getAudioPath(downLoadVideo);
        } else {
            GartaroDownloadService.getInstance().addDownLoadVideo(VideoDataConversion.json2Bean(downLoadVideo));
        }
    }

    /*下载音频，需要重新获取到音频的地址*/
    private void getAudioPath(DownLoadVideo downLoadVideo) {
        // Runs on the pool thread. An IOException is printed and shown as a toast. A non-zero flag
        // or a missing filePath field also ends the lookup, and the audio download is never queued.
        fixedThreadPool.execute(() -> {

            // The body carries the token and fileId, and userId is added only when it is not -1.
            JsonObject jsonObject = BasicBean.newInstance();
            jsonObject.addProperty("token", Setting.getInstance().getToken());
            jsonObject.addProperty("fileId", downLoadVideo.getFileId());
            if (Setting.getInstance().getUserId() != -1) {
                jsonObject.addProperty("userId", Setting.getInstance().getUserId());
            }
            try {
                Response response = NetManager.getDataAgain(UrlList.getApiUrl("course/getCourseVideoPath"), jsonObject);
                if (CheckUtil.isNotEmpty(response.body())) {
                    GartaroApiResult<JsonObject> bean = JsonUtil.json2Bean(response.body().string(), new TypeToken<GartaroApiResult<JsonObject>>() {
                    });
                    // A flag of 0 means success; only then is the data object read for the
                    // filePath field and the audio queued with that address.
                    if (CheckUtil.isNotEmpty(bean) && bean.getFlag() == 0) {
                        JsonObject data = bean.getData();
                        if (data.has(filePath)) {
                            String audioPath = data.get(filePath).getAsString();
                            GartaroDownloadService.getInstance().setAudioDownLoad(VideoDataConversion.json2Bean(downLoadVideo), audioPath);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The lambda runs on a pool thread, so the toast is posted to the UI thread.
                mContext.runOnUiThread(() -> YDToastUtil.showToast(mContext, R.string.network_unactive));
            }
        });
    }

    /*跳转到播放页面，先校验。*/
    public void toNextPlayPage(DownLoadVideo dv) {
        CourseVideoCheck.setCheckCallBack(new CourseVideoCheck.CourseVideoCheckCallBack() {
            @Override
            public void toPlayPage(DownLoadVideoPermission downLoadVideoPermission) {
                DownLoadPrenster.this.toPlayPage(downLoadVideoPermission, dv);
            }
        });
        // The play check is keyed by lessonId and the activity's class type id, and its result
        // arrives in the callback set just above.
        CourseVideoCheck.toNextPlayPage(mContext, dv.getLessonId(), mContext.getClassTypeId());
    }

    /**
     * 跳转到视频播放界面
     */
    private void toPlayPage(DownLoadVideoPermission downLoadVideoPermission, DownLoadVideo dv) {
        // Audio items are marked with the audio storage type before they are handed to the player.
        if (dv.isAudio()) {
            dv.setStorageType(VideoStorageTypeEnum.AUDIO_STORAGE_TYPE_AUDIO.getName());
        }
        int studyLength = 0;
        // Any failure reading the saved position falls back to 0, so playback starts from the
        // beginning.
        try {
            studyLength = mContext.getSeekToPosition(dv.getLessonId());
        } catch (Exception e) {
            studyLength = 0;
        }
        String jsonBean = "";
        // The first stored marquee row is passed as JSON, or as an empty string when there is
        // none.
        if (getMarqueeDao() != null) {
            jsonBean = JsonUtil.bean2Json(getMarqueeDao());
        }

        // Opens the cache player with the permission, the lesson, the resume position and the
        // marquee JSON; greenChannel skips ARouter interceptors.
        ARouterUtils.getARouterPostcardInstance("/yd/CachePlayActivity").
                withSerializable("dPermission", downLoadVideoPermission).
                withSerializable("dv", dv).   //学习时长
                        withInt("studyLength", studyLength).
                withString("jsonBean", jsonBean).
                greenChannel().
                navigation();
    }

    /*去播放校验*/
    public void checkAgreement(DownLoadVideo courseVideoBean, int bookPayStatus, int orderStatus, String actualAmount) {
        // When offline, the protocol check is skipped and the play-permission check runs directly.
        if (NetworkUtils.isConnected(mContext)) {
            checkAgreementSign(courseVideoBean, bookPayStatus, orderStatus, actualAmount);
        } else {
            toNextPlayPage(courseVideoBean);
        }
    }

    public void checkAgreementSign(DownLoadVideo courseVideoBean, int bookPayStatus, int orderStatus, String actualAmount) {
        long lessonId = courseVideoBean.getLessonId();
        // Only toNextStep leads to playback; every other outcome of the protocol check does
        // nothing here.
        ProtocolManager.setCallback(new ProtocolManager.ProtocolManageCallback() {
            @Override
            public void toShowPopupWindow() {
            }

            @Override
            public void toShowReplayPopupWindow() {
            }

            @Override
            public void buyZero(String courseTitle) {

            }

            @Override
            public void toNextStep() {

                toNextPlayPage(courseVideoBean);
            }

            @Override
            public void gotoBuy(BaseActivity activity, String courseName, String courseName1) {
            }
        });
        // Passes the order id, the lesson id, the amount and both payment statuses to the protocol
        // check, whose outcome arrives in the callback above.
        ProtocolManager.payOrderCheckHasProtocol(mContext, "2", "2", String.valueOf(orderId), 1, lessonId, actualAmount, null, bookPayStatus, orderStatus);

    }

    /**
     * 获取跑马灯数据
     */
    private MarqueeBean getMarqueeDao() {
        // Reads every stored marquee row and returns the first, or null when the table is empty.
        List<MarqueeBean> marqueeBeans = mContext.getMDaoSession().getMarqueeBeanDao().loadAll();
        if (marqueeBeans != null && !marqueeBeans.isEmpty()) {
            return marqueeBeans.get(0);
        }
        return null;
    }

}
