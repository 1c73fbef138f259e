/*
 * Abstract base for live-and-replay course detail presenters. It holds the loaded course
 * (mCourseDetail) and its chapter list (video), which subclasses fill and which most methods here
 * read. Purchase and protocol checks go through ProtocolManager. A callback is registered just
 * before each call and routes buyZero, gotoBuy, toNextStep and the two download screens back into
 * this presenter. toShowPopupWindow merges the chapter list with saved download records and hands
 * it to the download screen through a sticky EventBus event. submitStudy updates a lecture's
 * progress and status, queues a progress row in the local database and starts the submit service,
 * while cancelling a booked lesson and fetching marquee text are network requests whose replies
 * update the activity or the database.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDPermission;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.data.ProtocolManager;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.MarqueeBean;
import com.dravadex.yunduoketang.database.bean.SubmitStudyProgressBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.service.GartaroSubimtStudyProgresdService;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.VideoDataConversion;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.activity.newCache.CourseDownLoadActivity;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.activity.replayCache.ReplayCourseDownLoadActivity;
import com.dravadex.yunduoketang.view.event.CourseDownloadDataStrEvent;
import com.dravadex.yunduoketang.view.fragment.course.MeetLive2Fragment;
import com.dravadex.yunduoketang.view.fragment.course.MeetLiveFragment;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  直播回放 基Presenter
 */

public abstract class MeetDetailBasePresenter extends BasePresenter {
    /**
     * Course loaded by the subclass and null until then. buy returns early when it is empty, but
     * toShowPopupWindow, toShowReplayPopupWindow and payOrdercheckHasProtocal dereference it
     * directly, so it must be set before they run.
     */
    public CourseBean mCourseDetail;
    /**
     * Chapter list for the course. toShowPopupWindow stamps ids onto these same objects and
     * rebuilds each one's video list in place, so those changes are visible to anything else
     * reading this list.
     */
    public List<VideoCourseBean> video = new ArrayList<>();
    /**
     * Same activity given to the superclass, kept with its concrete type so that getClassTypeId,
     * refreshData, getCurrentFragment and the other activity methods used below can be called.
     */
    public MeetCourseDetailBaseActivity baseActivity;

    public CourseBean getMCourseDetail() {
        return mCourseDetail;
    }

    public MeetDetailBasePresenter(NetManager netManager, DaoSession daoSession, MeetCourseDetailBaseActivity mActivity) {
        super(netManager, daoSession, mActivity);
        this.baseActivity = mActivity;
    }

    //设置CC 和 保利威视 的配置
    public void initDownloadConfig() {
        // Reads the player keys from Setting at call time, so Setting must already hold them when
        // this runs; both SDK setups receive the same true flag.
        CommonUtil.initBlVSConfig(YunApplation.context,
                Setting.getInstance().getBlvsSecretKey(),
                Setting.getInstance().getBlvsPramsKey(),
                Setting.getInstance().getBlvsSdkScretStr(),true);

        CommonUtil.initCCConfig((YunApplation) baseActivity.getApplication(),
                Setting.getInstance().getCCUserId(),
                Setting.getInstance().getCCApiKey(),true);

    }

    public void buy() {
        if (CheckUtil.isEmpty(mCourseDetail)) {
            return;
        }
        // 0 marks a free course and 1 a paid one, decided by exact equality with zero: a real
        // price of 0.00 gives 0, and 0.01 gives 1.
        int priceType = mCourseDetail.getRealPrice().doubleValue() == 0.0 ? 0 : 1;

        // The callback is registered before detectionBuyPerfect so that ProtocolManager can route
        // its outcome back here; the string id is parsed with Integer.parseInt, which throws on a
        // non-numeric id.
        ProtocolManager.setCallback3(new ProtocolManager.ProtocolManage3Callback() {
            @Override
            public void buyZero(String id) {
                MeetDetailBasePresenter.this.buyZero(Integer.parseInt(id));
            }

            @Override
            public void gotoBuy(BaseActivity baseActivity, String companyId, String type) {
                MeetDetailBasePresenter.this.gotoBuy(baseActivity, companyId, type);
            }
        });
        ProtocolManager.detectionBuyPerfect(baseActivity, "CourseBuyType", priceType,
                "2", "1", String.valueOf(mCourseDetail.getId()),
                String.valueOf(mCourseDetail.getProtocolId()),
                String.valueOf(mCourseDetail.getOrderId()),
                null, "请完善信息", mCourseDetail.getName(),
                String.valueOf(mCourseDetail.getComId()));
    }

    public abstract void buyZero(int id);


    /**
     *  初始化 视频数据    不同子类 初始化数据不同
     */
    public abstract void initDownloadConfigVideoListResult();

    /**
     *  打开下载弹框
     */
    public void toShowPopupWindow() {
        // An outdated course shows a toast and stops before the chapter list is touched; an empty
        // chapter list stops silently.
        if (!mCourseDetail.isDataValid()) {
            YDToastUtil.showToast(baseActivity, R.string.course_is_outdate);
            return;
        }
        if (CheckUtil.isEmpty(video)) {
            return;
        }
        List<VideoCourseBean> videoCourseBeans = new ArrayList<>();
        // Each chapter gets its own id as group id, plus the current company, course and user ids;
        // videoCourseBeans holds the same objects as video, not copies.
        for (int i = 0; i < video.size(); i++) {
            VideoCourseBean v = video.get(i);
            v.setGroupNewId(v.getId());
            v.setCompanyId(Setting.getInstance().getCompanyId());
            v.setCourseId(mCourseDetail.getId());
            v.setUserId(Setting.getInstance().getUserId());
            videoCourseBeans.add(v);
        }
        // Builds flat download entries from the stamped chapters; an empty result means nothing
        // can be downloaded, so a toast is shown and no screen opens.
        List<DownLoadVideo> downLoadVideos = CommonUtil.getDownLoadVideoByVCB(mCourseDetail, videoCourseBeans, baseActivity);
        /**  第一层封装数据*/
        if (CheckUtil.isEmpty(downLoadVideos)) {
            YDToastUtil.showToast(baseActivity, R.string.no_course_voide_to_download);
            return;
        }
        // Second pass: each chapter's video list is cleared and refilled with the download entries
        // whose module id equals the chapter id, in their order in downLoadVideos.
        for (int i = 0; i < videoCourseBeans.size(); i++) {
            VideoCourseBean vcb = videoCourseBeans.get(i);
            if (CheckUtil.isNotEmpty(vcb.getVideo())) {
                vcb.getVideo().clear();
            }
            for (int j = 0; j < downLoadVideos.size(); j++) {
                if (vcb.getId() == downLoadVideos.get(j).getModuleId()) {
                    DownLoadVideo dl = downLoadVideos.get(j);
                    //获取下载状态
                    DownLoadVideo down = VideoDataConversion.json2Bean(GartaroDownloadService.getDownLoadVideoFromMap(dl.getLessonId()));
                    if (CheckUtil.isNotEmpty(down)) {
                        down.setDownFlag(1); //下载记录中的视频
                        down.setSort(dl.getSort());//下载视频的位置
                        down.setFileType(dl.getFileType());//设置视频文件的格式类型
                        if (down.isAudio()) {//设置是否 是音频课程
                            down.setStorageType(VideoStorageTypeEnum.AUDIO_STORAGE_TYPE_AUDIO.getName());
                        }
                        vcb.getVideo().add(down);
                    } else {
                        if (dl.isAudio()) {
                            dl.setStorageType(VideoStorageTypeEnum.AUDIO_STORAGE_TYPE_AUDIO.getName());
                        }
                        dl.setDownFlag(0);
                        dl.setState(DownloadState.NORMAL.getName());
                        vcb.getVideo().add(dl);
                    }
                }
            }
        }

        /**
         * 请求sd卡读取存储权限
         */
        YDPermission.requestStorage(() -> {
            // Runs only after storage permission is granted; the list travels as a sticky event
            // rather than an intent extra, so CourseDownLoadActivity can read it after it starts.
            String str = JsonUtil.list2Json(videoCourseBeans);
            EventBus.getDefault().postSticky(new CourseDownloadDataStrEvent(str));

            Intent intent = new Intent(baseActivity, CourseDownLoadActivity.class);
            intent.putExtra("OriginalPrice", mCourseDetail.getOriginalPrice());
            intent.putExtra("classId", baseActivity.getClassTypeId());
            intent.putExtra("courseOrderId", mCourseDetail.getOrderId());
            intent.putExtra("courseID", mCourseDetail.getId());
            intent.putExtra("product_type", mCourseDetail.getProductType());
            intent.putExtra("product_id", mCourseDetail.getProductId());
            intent.putExtra("courseName", mCourseDetail.getName());
            baseActivity.startActivity(intent);
        });
    }

    //判断是否含有非免费的课节
    private boolean isContainNoFreeCourseLecture() {
        // Returns true at the first lecture whose free flag is neither 1 nor 2; an empty chapter
        // list, or chapters without lectures, give false.
        if (CheckUtil.isEmpty(video)) {
            return false;
        }
        List<GartaroLecture> gartaroLectures;
        for (int i = 0; i < video.size(); i++) {
            gartaroLectures = video.get(i).getLectures();
            if (CheckUtil.isNotEmpty(gartaroLectures)) {
                for (GartaroLecture yl : gartaroLectures) {
                     if(yl.getFreeFlag()!=1 && yl.getFreeFlag()!=2){
                         return true;
                     }
                }
            }
        }
        return false;
    }

    /**
     * 判断是否需要弹出协议框
     *
     * @param courseBean  直播 视频 课程
     * @param type        跳转到不同界面类型
     * @param video       当前播放的视频 类型 回放的时候传递
     * @param lecturebean 当前播放的视频  直播用 回放的时候传递
     * @param liveFace    当前播放的视频   直播用 回放的时候传递
     */
    public void payOrdercheckHasProtocal(CourseBean courseBean, int type, VideoCourseBean video, GartaroLecture lecturebean, LiveFace liveFace) {
        // The callback captures type, video, lecturebean and liveFace; video is not sent to
        // ProtocolManager and reaches toNextStep only through this callback.
        ProtocolManager.setCallback(new ProtocolManager.ProtocolManageCallback() {
            @Override
            public void toNextStep() {
                MeetDetailBasePresenter.this.toNextStep(type, video, lecturebean, liveFace);
            }

            @Override
            public void toShowPopupWindow() {
                MeetDetailBasePresenter.this.toShowPopupWindow();
            }

            @Override
            public void toShowReplayPopupWindow() {
                MeetDetailBasePresenter.this.toShowReplayPopupWindow();
            }

            @Override
            public void buyZero(String id) {
                MeetDetailBasePresenter.this.buyZero(Integer.parseInt(id));
            }

            @Override
            public void gotoBuy(BaseActivity baseActivity, String companyId, String type) {
                MeetDetailBasePresenter.this.gotoBuy(baseActivity, companyId, type);
            }
        });
        // The price type comes from courseBean (0 when its real price is exactly zero), but the
        // course id below comes from mCourseDetail, so both must be set.
        int priceType = courseBean.getRealPrice().doubleValue() == 0.0 ? 0 : 1;

        ProtocolManager.payOrderCheckHasProtocol(baseActivity, priceType, "1", "2",
                String.valueOf(courseBean.getOrderId()), type, lecturebean,
                liveFace, mCourseDetail.getId(), courseBean.getName(), String.valueOf(courseBean.getComId()),courseBean.getProductType(),courseBean.getProductId());
    }

    /**
     * Opens the payment screen with the company id and type from the protocol callback, plus
     * GOTO_LBF_PAY set to the fixed value COURSE_STATE.
     */
    private void gotoBuy(BaseActivity baseActivity, String companyId, String type) {
        Intent intent = new Intent(baseActivity, PayNewActivity.class);
        intent.putExtra("comId", companyId);
        intent.putExtra("classTypeId", type);
        intent.putExtra("GOTO_LBF_PAY", "COURSE_STATE");
        baseActivity.startActivity(intent);
    }

    /**
     * 判断是否需要弹出协议框  直播 完成跳转到 介绍页面
     */
    public abstract void toNextStep(int type, VideoCourseBean video, GartaroLecture lecturebean, LiveFace liveFace);

    /**
     * 打开回放下载页面
     */

    public void toShowReplayPopupWindow() {
        // After storage permission is granted, the whole course object is passed to the replay
        // download screen as the mCourseDetail extra.
        YDPermission.requestStorage(() -> {
            Intent intent = new Intent(baseActivity, ReplayCourseDownLoadActivity.class);
            intent.putExtra("mCourseDetail", mCourseDetail);
            baseActivity.startActivity(intent);
        });
    }

    /**
     * 提交 或者保存 学习进度
     *
     * @param courseBean  当前课程
     * @param studyLength 总学习时长
     * @param lecture     当前直播回放的详情
     * @param context     当前上下文
     */
    public GartaroLecture submitStudy(CourseBean courseBean, long studyLength, GartaroLecture lecture, Activity context, long palyUUID, long actualTime) {
        // Negative lengths are clamped to 0. studyLength is in milliseconds and is stored on the
        // lecture in whole seconds, so 90500 becomes 90.
        if (studyLength <= 0) {
            studyLength = 0;
        }
        lecture.setStudyLength((int)(studyLength / 1000));
        long totalMills = DateUtil.getMilliSecondFromHms(lecture.getVideoTime());
        //获取当前的播放率值
        double result = getResultPercent(lecture.getVideoLeanPercent(), studyLength, totalMills);
        Logger.d(result);
        // The percent is kept with two decimals, so 37.456 becomes "37.46".
        lecture.setVideoLeanPercent(new DecimalFormat("0.00").format(result));
        boolean isFinish = false;
        boolean isCount = false;
        // Status moves forward at most one step per call. Status 1 stays 1 while the percent is
        // below the count threshold and otherwise becomes 2. Status 2 becomes 3 once the percent
        // reaches the finish threshold, 3 stays 3, and any other value is left as is. With
        // thresholds 10 and 80, a status-1 lecture at 25% becomes 2 and reaches 3 on a later call
        // at 85%.
        switch (lecture.getStudyStatus()) {
            case 3:
                lecture.setStudyStatus(3);
                break;
            case 2:
                isFinish = result >= courseBean.getStudyFinishPercentDouble();
                lecture.setStudyStatus(isFinish ? 3 : 2);
                break;
            case 1:
               isCount = result < courseBean.getStudyCountPercentDouble();
                lecture.setStudyStatus(isCount ?  1: 2);
                break;
        }
        /**
         * 有播放时长时 保存学习进度
         */
        if (totalMills > 0 && studyLength > 0) {
            SubmitStudyProgressBean bean = new SubmitStudyProgressBean();
            bean.setClassTypeId(courseBean.getId());
            bean.setLectureId(lecture.getId());
            bean.setStudyLength(studyLength);
            bean.setTotalMills(totalMills);
            bean.setActualTime(actualTime);
            bean.setUserId(Setting.getInstance().getUserId());
            bean.setPalyUUID(palyUUID);
            bean.setIsSync(0);
            mDaoSession.getSubmitStudyProgressBeanDao().insert(bean);
            //启动服务提交学习进度
            GartaroSubimtStudyProgresdService.startSubimtStudyService(context);
        }

        return lecture;
    }
    /**
     * @param videoPercent 当前的播放率
     * @param studyLength  播放时长
     * @param totalMills   视频总时长
     * @return 返回当前的播放率
     */
    private double getResultPercent(String videoPercent, long studyLength, long totalMills) {
        // Starts from the previous percent; a value that Double.parseDouble rejects leaves 0.
        double temp = 0;
        try {
            temp = Double.parseDouble(videoPercent);
        } catch (NumberFormatException ignored) {
        }
        // Returns the larger of the previous percent and the watched share, capped at 100, so
        // progress never falls. With a previous 40, 30000 of 120000 ms gives 25 and 40 is kept;
        // 150000 of 120000 ms gives 125, capped to 100. With a zero total the previous percent is
        // returned.
        if (totalMills > 0) {
            double length = (studyLength * 100.0) / totalMills;
            if (length > (double) 100) {
                length = 100;
            }
            if (length > temp) {
                temp = length;
            }
        }
        return temp;
    }

    /**
     * 取消预约课时
     *
     * @param id
     * @param timeStr
     */
    public void cancleMeetHour(long id, String timeStr) {
        // The request carries the lesson id, token, user id and the given text as the cancel
        // reason, and is sent without cache.
        JsonObject rootJO = BasicBean.newInstance(baseActivity);
        rootJO.addProperty("lessonId", id);
        rootJO.addProperty("token", Setting.getInstance().getToken());
        rootJO.addProperty("userId", Setting.getInstance().getUserId());
        rootJO.addProperty("cancelReason", timeStr);

        NetManager.getApiData("course/cancleMeetHour", rootJO, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(baseActivity) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // Skips all handling if the activity reference is null.
                        if (baseActivity == null) return;

                        GartaroApiResult apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult>() {
                        });
                        // Flag 0 means success. The activity is marked for refresh and reloaded,
                        // the success text is shown through noticeError, and the cancel popup is
                        // closed on whichever of the two live fragments is current. Any other flag
                        // shows the server's message.
                        if (apiResult.getFlag() == 0) {
                            baseActivity.setRefreshData(true);
                            baseActivity.refreshData();
                            baseActivity.noticeError(baseActivity.getString(R.string.cancel_meet_hour_success));
                            Fragment fragment = baseActivity.getCurrentFragment();
                            if (CheckUtil.isNotEmpty(fragment)) {
                                if (fragment instanceof MeetLiveFragment) {
                                    ((MeetLiveFragment) fragment).dismissCancelMeetPopup();
                                } else if (fragment instanceof MeetLive2Fragment) {
                                    ((MeetLive2Fragment) fragment).dismissCancelMeetPopup();
                                }
                            }

                        } else {
                            baseActivity.noticeError(apiResult.getMsg());
                        }
                    }

                });
    }


    /**
     * 获取跑马灯信息
     */
    public void getHttpMarqueeData() {
        JsonObject rootJO = BasicBean.newInstance(baseActivity);
        rootJO.addProperty("token", Setting.getInstance().getToken());
        // The user id is sent only when the stored id is positive; otherwise the request carries
        // just the token.
        if (Setting.getInstance().getUserId() > 0) {
            rootJO.addProperty("userId", Setting.getInstance().getUserId());
        }
        NetManager.getApiData("company/marquee", rootJO).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<MarqueeBean>>() {
                });
                if (CheckUtil.isNotEmpty(apiResult)) {
                    // On flag 0 with data, the table is emptied before the new bean is stored, so
                    // it holds only the latest marquee. Failed or empty replies keep whatever was
                    // stored.
                    if (apiResult.getFlag() == 0 && CheckUtil.isNotEmpty(apiResult.getData())) {
                        MarqueeBean bean = (MarqueeBean) apiResult.getData();
                        mDaoSession.getMarqueeBeanDao().deleteAll();
                        mDaoSession.getMarqueeBeanDao().insertOrReplace(bean);
                    }
                }
            }
        });
    }

    /**
     * 读取 每次 视频播放时间
     *
     * @param lastPlayTime
     */
    public abstract int getSeekToPosition(long lastPlayTime);

    /**
     * 跳转到作业页面
     * @param type
     * @param id
     * @param recordId
     */
    public void toHomeWorkPage(int type, String id, String recordId) {
        // Delegates straight to ModeController with the given type, id and record id.
        ModeController.startMyHomeWorkPage(type,id,recordId);
    }
}
