/*
 * Base fragment for course video playback: it counts real watch time, decides whether seeking is
 * locked, and runs face verification during study. setCertificationInfo loads a lecture's
 * verification rules and resets the per-lecture counters. The isNeedFaceCertification overloads
 * are then polled with the playback position. They start getFaceConfig for first-entry checks, or
 * getFaceCheck for periodic checks, which may also lead to getFaceConfig. getFaceConfig passes the
 * server config to faceCertification, whose callbacks update the shared flags and report the
 * outcome through postAddRecord. isOnCertification stops runs from overlapping, and
 * needCertification forces a retry on the next poll.
 */
package com.dravadex.yunduoketang.view.fragment.video;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.facelivemodule.FaceLiveInterface;
import com.dravadex.yunduoketang.facelivemodule.FaceLiveUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.FaceAuthentication;
import com.dravadex.yunduoketang.net.response.bean.FaceAuthenticationRules;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.fragment.tkTwo.help.YdTk2VideoOrLiveToTkHttpHelp;
import com.dravadex.yunduoketang.view.fragment.video.custom.GartaRoVideoUI;
import com.dravadex.yunduoketang.view.fragment.video.score.IScoreVideo;
import com.dravadex.yunduoketang.view.fragment.video.score.ScoreTimer;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses supply the pause and resume hooks; getFaceConfig calls check2pausePlay before any
 * verification request goes out.
 */
public abstract class BaseVideFragment extends BaseFragment implements IScoreVideo {
    public abstract void check2resumePlay();

    public abstract void check2pausePlay();

    /**
     * buyFlag  是否购买
     */
    protected float overFlowMinutes;
    /**
     * isOverFlow treats buyFlag 1 as purchased; any other value, with positive overFlowMinutes,
     * counts as overflow on a lecture whose freeFlag is 2.
     */
    protected int buyFlag;
    /**
     * Set true when an attempt fails, is throttled or is deferred. A true value makes the polling
     * methods start a check even off the interval boundary. A successful verification or
     * setCertificationInfo clears it.
     */
    protected boolean needCertification;//是否需要进行人脸识别
    /**
     * 当前这节课验证的次数
     */
    protected int certificationTime;//当前这节课验证次数
    /**
     * 记录真实的上课时间，不受进度条拖动的影响
     */
    protected long actualTime;//实际学习时长
    /**
     * 记录上课的真实时间
     */
    protected Handler counterTimeHandler = new Handler();
    /**
     * 记录上课的时间片段 Runnable
     */
    protected Runnable counterTime = new Runnable() {
        @Override
        public void run() {
            // Stepping by exactly 1000 keeps actualTime a multiple of one second, so the modulus
            // test against interval*60000 can hit zero; with interval 5 it fires at 300000, 600000
            // and so on.
            actualTime += 1000;//每次加1秒
            // Reposting itself keeps the count running for as long as the runnable stays queued on
            // counterTimeHandler.
            counterTimeHandler.postDelayed(this, 1000);
        }
    };

    protected Boolean checkPlayStatus;
    protected GartaroLecture playingBean;//当前选中课程
    private FaceLiveInterface faceLiveInterface;
    private ProgressDialog mLoadDialog;
    private FaceLiveUtil faceLiveUtil;
    /**
     * isNoDrag dereferences this without a null check, so it must be assigned before that method
     * runs.
     */
    public MeetCourseDetailBaseActivity mActivity;
    protected ScoreTimer mScoreTimer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mScoreTimer = ScoreTimer.getVideoTimer(this);
        // Only the first stored config row is used; with no rows sysConfigService stays null and
        // serviceisNoDrag returns false.
        List<SysConfigService> configServices = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(configServices)) {
            sysConfigService = configServices.get(0);
        }
    }

    private SysConfigService sysConfigService;

    protected List<VideoCourseBean> videoCourseBeanList;//章节列表

    @Override
    public long getLectureId() {
        // Returns 0 when no lecture is selected.
        return playingBean == null ? 0 : playingBean.getId();
    }

    /**
     * 当前播放课程是否已经学习完成
     *
     * @return 如果学习完成了，进度条可以拖动播放
     */
    @Override
    public boolean isStudyCompleted() {
        // A studyStatus of 3 is treated as completed; any other value, or no lecture, is not.
        return playingBean != null && playingBean.getStudyStatus() == 3;
    }

    /**
     * buyFlag  是否购买
     */
    protected boolean isOverFlow() {

        // Only lectures with freeFlag 2 can overflow; e.g. overFlowMinutes 0.5 with buyFlag 0
        // gives true, and with buyFlag 1 gives false.
        if (playingBean != null && playingBean.getFreeFlag() == 2) {
            boolean overFlow = overFlowMinutes > 0 && buyFlag != 1;

            return overFlow;
        }
        return false;
    }

    /**
     * 判断当前视频是否是不允许拖动
     */
    protected boolean isNoDrag() {
        // The course setting wins: videoNoDrag 0 defers to the system config, and 1 uses the
        // course's own type. An empty course or any other value allows dragging.
        CourseBean mCourseBean = mActivity.getmCourseDetail();
        if (CheckUtil.isNotEmpty(mCourseBean)) {
            if (mCourseBean.getVideoNoDrag() == 0) {
                return serviceisNoDrag();
            } else if (mCourseBean.getVideoNoDrag() == 1) {
                if (mCourseBean.getVideoNoDragType() == 1) {
                    return true;
                } else if (mCourseBean.getVideoNoDragType() == 2) {
                    // Type 2 locks seeking only until the lecture is completed.
                    return !(isStudyCompleted());
                }
            }

        }

        return false;
    }

    /**
     * 使用系统配置判断
     */
    private boolean serviceisNoDrag() {
        if (sysConfigService != null) {
            // The system config uses the same scheme; with videoNoDrag 1 and a type other than 1
            // or 2, it returns true.
            if (sysConfigService.getVideoNoDrag() == 0) {
                return false;
            } else if (sysConfigService.getVideoNoDrag() == 1) {
                if (sysConfigService.getVideoNoDragType() == 1) {
                    return true;
                } else if (sysConfigService.getVideoNoDragType() == 2) {
                    return !(isStudyCompleted());

                }
                return true;
            }
        }

        return false;
    }

    @Override
    public Dialog getIProgressDialog() {

        // Created lazily once, so the show, isShowing and dismiss calls across the network
        // callbacks all act on the same dialog.
        if (mLoadDialog == null) {
            mLoadDialog = new ProgressDialog(context);
        }
        return mLoadDialog;
    }

    /**
     * 停止dialog
     */
    public void dismiss() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    //是否需要人脸识别，是首次登陆(isCertification)还是频次登陆(isFrequency)
    private boolean isCertification;//是否首次登陆
    private boolean isFrequency;//是否频次登陆
    private boolean isOnCertification;//是否正在真人认证
    private int interval;//间隔
    private int maxNum;//最大验证次数

    protected void setCertificationInfo(GartaroLecture gartaroLecture) {
        // Without rules it returns before the reset below, so flags and counters from the previous
        // lecture stay as they were.
        if (CheckUtil.isEmpty(gartaroLecture.getFaceAuthenticationRules())) {
            return;
        }
        // Status 1 asks for verification at entry; learingVerify 1 enables periodic checks during
        // playback.
        isCertification = gartaroLecture.getFaceAuthenticationRules().getStatus() == 1;
        isFrequency = gartaroLecture.getFaceAuthenticationRules().getLearingVerify() == 1;

        // Appending "" to the number always gives non-empty text, so only the zero test decides; 0
        // means no limit and becomes Integer.MAX_VALUE.
        if (TextUtils.isEmpty(gartaroLecture.getFaceAuthenticationRules().getVideoInMaxnum() + "") || gartaroLecture.getFaceAuthenticationRules().getVideoInMaxnum() == 0) {
            maxNum = Integer.MAX_VALUE;
        } else {
            maxNum = gartaroLecture.getFaceAuthenticationRules().getVideoInMaxnum();
        }
        // An interval of 0 turns periodic checks off; otherwise interval is in minutes.
        if (TextUtils.isEmpty(gartaroLecture.getFaceAuthenticationRules().getVideoInMin() + "") || gartaroLecture.getFaceAuthenticationRules().getVideoInMin() == 0) {
            isFrequency = false;
        } else {
            interval = gartaroLecture.getFaceAuthenticationRules().getVideoInMin();
        }

        // Starts each lecture with no pending retry, no verifications counted and no watch time.
        needCertification = false;
        certificationTime = 0;
        actualTime = 0;
    }

    protected void getFaceConfig(final GartaRoVideoUI ydBlvsVideoUi, final MeetCourseDetailBaseActivity activity, final boolean isLandscape) {
        // Only shown if not already showing, because getFaceCheck leaves the dialog open when it
        // hands over to this method.
        if (!getIProgressDialog().isShowing()) {
            getIProgressDialog().show();
        }

        check2pausePlay();

        // A landscape player UI is reset through toRestByBack; without one, the activity is forced
        // to portrait when isLandscape is set.
        if (null != ydBlvsVideoUi && !ydBlvsVideoUi.isPortrait()) {
            ydBlvsVideoUi.toRestByBack();
        } else {
            if (isLandscape && activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        // Throttle: when five or more failure timestamps are stored and the first is under 5
        // minutes (300000 ms) old, no request is made. For example, a first failure 3 minutes ago
        // blocks the attempt, and needCertification stays true so a later poll retries.
        if (Setting.getInstance().getFaceVerifyFailInfo().length >= 5) {
            Date date = new Date();
            if (date.getTime() - (DateUtil.getDate(Setting.getInstance().getFaceVerifyFailInfo()[0])).getTime() < 1000 * 60 * 5) {
                YDToastUtil.show("验证过于频繁，请稍后再试");
                isOnCertification = false;
                needCertification = true;
                getIProgressDialog().dismiss();
                return;
            }
        }


        JsonObject param = BasicBean.newInstance(context);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("faceverify/getConfig", param).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                getIProgressDialog().dismiss();
                GartaroApiResult<FaceAuthentication> faceAuthenticationGartaroApiResult = JsonUtil.json2Bean(response.body(),
                        new TypeToken<GartaroApiResult<FaceAuthentication>>() {
                        });
                // Flag 0 launches verification, and flag 2 routes to real-name authentication with
                // a retry pending; any other flag just ends the run.
                if (faceAuthenticationGartaroApiResult.getFlag() == 0) {//获取配置成功，开始人脸认证
                    faceCertification(ydBlvsVideoUi, activity, isLandscape, faceAuthenticationGartaroApiResult.getData());
                } else if (faceAuthenticationGartaroApiResult.getFlag() == 2) {//未实名认证，跳转到实名认证
                    isOnCertification = false;
                    needCertification = true;
                    ARouterUtils.getARouterPostcardInstance("/yd/FaceAuthenticationIDActivity").navigation();
                } else {
                    isOnCertification = false;
                }
            }
        });
    }

    protected void getFaceCheck(final GartaRoVideoUI ydBlvsVideoUi, final MeetCourseDetailBaseActivity activity,
                                final boolean isLandscape, final boolean isVideoIn) {

        // playingBean is dereferenced without a null check, so a lecture must be selected before
        // calling this; lessonType 2 matches postAddRecord.
        getIProgressDialog().show();
        JsonObject param = BasicBean.newInstance(context);
        param.addProperty("classTypeId", playingBean.getClassTypeId());
        param.addProperty("lessonId", playingBean.getId());
        param.addProperty("lessonType", 2);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("userId", Setting.getInstance().getUserId());

        if (isVideoIn) {
            param.addProperty("videoInFlag", 1);

        } else {
            param.addProperty("videoInFlag", 0);
        }
        NetManager.getApiData("faceverify/check", param).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                GartaroApiResult<FaceAuthenticationRules> faceAuthenticationGartaroApiResult = JsonUtil.json2Bean(response.body(),
                        new TypeToken<GartaroApiResult<FaceAuthenticationRules>>() {
                        });
                // The server status decides: 3 shows a message and stops, 2 routes to real-name
                // authentication with a retry pending, 1 proceeds to getFaceConfig, and anything
                // else means no verification is needed.
                if (faceAuthenticationGartaroApiResult.getFlag() == 0) {
                    if (faceAuthenticationGartaroApiResult.getData().getStatus() == 3) {
                        getIProgressDialog().dismiss();
                        isOnCertification = false;
                        YDToastUtil.show("前服务数量不足，请联系机构老师");
                    } else if (faceAuthenticationGartaroApiResult.getData().getStatus() == 2) {//是否需要直接跳转到实名认证
                        getIProgressDialog().dismiss();
                        isOnCertification = false;
                        needCertification = true;
                        ARouterUtils.getARouterPostcardInstance("/yd/FaceAuthenticationIDActivity").navigation();
                    } else if (faceAuthenticationGartaroApiResult.getData().getStatus() == 1) {//是否需要人脸识别，是
                        // The dialog is left open here; getFaceConfig dismisses it when its own
                        // response arrives.
                        getFaceConfig(ydBlvsVideoUi, activity, isLandscape);
                    } else { //是否需要人脸识别，否
                        Logger.t(TAG).d("后台返回是否需要进行人脸识别结果：否" + faceAuthenticationGartaroApiResult.getData().getStatus());
                        getIProgressDialog().dismiss();
                        isOnCertification = false;
                    }

                } else {
                    getIProgressDialog().dismiss();
                    isOnCertification = false;
                }
            }
        });

    }

    /**
     * Overload for the player UI: the activity is null and isLandscape is true, so any orientation
     * reset goes through the UI branch in getFaceConfig.
     */
    protected void isNeedFaceCertification(long currentTime, GartaRoVideoUI ydBlvsVideoUi) {
        if (isOnCertification) {//正在学习其他地方进行人脸识别
            Logger.t(FACE_TAG).d("未开启人脸认证：是否正在人脸认证：" + isOnCertification);
        } else if (isCertification) {//首次登陆
            // Starting at -1 means a successful entry check increments the counter back to 0, so
            // it does not count toward maxNum.
            certificationTime = -1;
            isOnCertification = true;
            getFaceConfig(ydBlvsVideoUi, null, true);
        } else if (isFrequency) {//频次登陆
            // actualTime 0 means nothing has been watched yet; certificationTime reaching maxNum
            // caps periodic checks for this lecture.
            if (actualTime == 0 || maxNum <= certificationTime) {//还没有开始学习 或 此节课程已达到最大认证次数
                Logger.t(FACE_TAG).d("未开启人脸认证：此节课程刚刚开始或已达到此节课程最大认证次数：" + certificationTime);

            } else {
                Logger.t(FACE_TAG).d("真实学习时长：" + actualTime + "时间间隔" + 1 * interval * 60 * 1000);
                // Fires when watch time is an exact multiple of the interval and no question-bank
                // point is due, or when a retry is pending. With interval 2, actualTime 240000
                // qualifies, because 240000 % 120000 == 0.
                if ((actualTime % (1 * interval * 60 * 1000) == 0 && notNeedGoToYdTk(currentTime)) || needCertification) {
                    //时长为间隔时间的整数倍
                    isOnCertification = true;
                    // Periodic checks go through getFaceCheck first, so the server can still
                    // decline or redirect.
                    getFaceCheck(ydBlvsVideoUi, null, true, true);
                }
            }
        }

    }

    /**
     * Overload for activity-driven screens: it passes the activity and orientation through, so
     * getFaceConfig can force portrait.
     */
    protected void isNeedFaceCertification(long currentTime, MeetCourseDetailBaseActivity activity, boolean isLandscape) {
        if (isOnCertification) {//正在学习其他地方进行人脸识别
            Logger.t(FACE_TAG).d("未开启人脸认证：是否正在人脸认证：" + isOnCertification);
        } else if (isCertification) {//首次登陆
            certificationTime = -1;
            isOnCertification = true;
            getFaceConfig(null, activity, isLandscape);
        } else if (isFrequency) {//频次登陆
            if (actualTime == 0 || maxNum <= certificationTime) {//还没有开始学习 或 此节课程已达到最大认证次数
                Logger.t(FACE_TAG).d("未开启人脸认证：此节课程刚刚开始或已达到此节课程最大认证次数：" + certificationTime);

            } else {
                Logger.t(FACE_TAG).d("真实学习时长：" + actualTime + "时间间隔" + 1 * interval * 60 * 1000);
                if ((actualTime % (1 * interval * 60 * 1000) == 0 && notNeedGoToYdTk(currentTime)) || needCertification) {
                    //时长为间隔时间的整数倍
                    isOnCertification = true;
                    getFaceCheck(null, activity, isLandscape, true);
                }
            }
        }
    }

    /**
     * Query form with no verification request of its own, though notNeedGoToYdTk may still record
     * a point and schedule a retry. First entry answers true without count checks, while periodic
     * checks also require maxNum > certificationTime.
     */
    protected boolean isNeedFaceCertification(long currentTime) {
        if (isOnCertification) {//正在学习其他地方进行人脸识别
            return false;
        }
        if (isCertification) {//首次登陆
            return true;
        } else if (isFrequency) {//频次登陆
            Logger.t(FACE_TAG).d("真实学习时长：" + actualTime + "时间间隔" + 1 * interval * 60 * 1000);
            if (actualTime != 0 && maxNum > certificationTime && ((actualTime % (1 * interval * 60 * 1000) == 0 && notNeedGoToYdTk(currentTime)) || needCertification)) {
                //时长为间隔时间的整数倍,且未超过认证次数
                return true;
            }

        }
        return false;
    }

    private String FACE_TAG = "faceCertification";

    /**
     * The last question-bank point already handled, so the same second never schedules twice; it
     * starts null and equals(null) is false.
     */
    private Long currentTime;

    /**
     * 到达题库出题时间点时返回 false，并在 5 秒后标记需要人脸认证
     */
    private boolean notNeedGoToYdTk(Long currentTime) {
        // Only users with question-bank flag 1 can have checks deferred.
        if (Setting.getInstance().getUseQuestionBank() != 1) {//没有题库权限
            return true;
        }
        if (CheckUtil.isEmpty(playingBean) || playingBean.getMinutePer() == 0) {//没有给出题库规则
            return true;
        }

        // minutePer is in minutes and becomes seconds, so currentTime is compared in seconds;
        // minutePer 10 gives 600.
        long time = playingBean.getMinutePer() * 60;
        // Before the first question point nothing is deferred.
        if (currentTime == 0 || currentTime < time) {
            return true;
        }

        // When the speed value is neither 0 nor 1 and the position is odd, it is subtracted first.
        // The check is deferred if the next multiple is at most that many seconds away. With time
        // 600 and speed 3, position 1201 gives 1198, and 600 - 598 = 2 <= 3, so it defers.
        double time2YdTk = YdTk2VideoOrLiveToTkHttpHelp.getSpeedValue();
        if (time2YdTk != 0 && time2YdTk != 1 && currentTime % 2 == 1) {
            Long totalTime = currentTime - Double.valueOf(time2YdTk).longValue();
            if (time - totalTime % time <= time2YdTk && !totalTime.equals(this.currentTime)) {
                //页面暂停+题库时间累计
                this.currentTime = totalTime;
                TimerTask ydTkTask = new TimerTask() {
                    @Override
                    public void run() {
                        needCertification = true;
                    }
                };
                // After 5 seconds this sets needCertification on the main thread. The next
                // isNeedFaceCertification call then starts a check even off the interval boundary.
                // Each hit posts a new delayed task.
                counterTimeHandler.postDelayed(ydTkTask, 5000);
                // Returning false skips the interval-triggered check now; the delayed flag makes a
                // later poll start it instead.
                return false;
            }

        } else if (currentTime % (time) == 0 && !currentTime.equals(this.currentTime)) {
            //页面暂停
            this.currentTime = currentTime;
            // Without the speed adjustment the check defers exactly on a multiple, e.g. position
            // 1200 with time 600, and sets the retry flag after the same 5000 ms delay.
            TimerTask ydTkTask = new TimerTask() {
                @Override
                public void run() {
                    needCertification = true;
                }
            };
            counterTimeHandler.postDelayed(ydTkTask, 5000);
            return false;
        }

        return true;
    }

    private void faceCertification(final GartaRoVideoUI ydBlvsVideoUi, final MeetCourseDetailBaseActivity activity, final boolean isLandscape,
                                   final FaceAuthentication faceAuthentication) {
        Logger.t(FACE_TAG).d("开启人脸认证：是否正在人脸认证：" + isOnCertification + "是否为频度认证：" +
                isFrequency);
        // Success clears the failure history, counts the verification, reports code "0" and clears
        // all pending flags. Failure reports the code, refreshes the play icon and leaves a retry
        // pending. It also stores a timestamp toward the five-failure throttle, except for code
        // 41000.
        faceLiveInterface = new FaceLiveInterface() {
            @Override
            public void onSuccess(String bizToken) {

                Setting.getInstance().clearFaceVerifyFailInfo();
                // After a first-entry check this goes from -1 to 0; after a periodic check it adds
                // one toward maxNum.
                certificationTime = certificationTime + 1;
                postAddRecord("0", bizToken, faceAuthentication);
                isCertification = false;
                needCertification = false;
                isOnCertification = false;
            }

            @Override
            public void onFail(String code) {

                postAddRecord(code, "", faceAuthentication);
                if (null != ydBlvsVideoUi) {
                    ydBlvsVideoUi.changePlayStatusIcon();
                }
                isOnCertification = false;
                needCertification = true;
                if (!"41000".equals(code)) {
                    Setting.getInstance().setFaceVerifyFailInfo(DateUtil.getString(new Date().getTime()));
                }

            }
        };


        // The parameters come from the faceverify/getConfig response plus the user id as text;
        // results arrive only through faceLiveInterface.
        faceLiveUtil = new FaceLiveUtil(getActivity(), faceLiveInterface, faceAuthentication.getAppId(), faceAuthentication.getNonce(),
                Setting.getInstance().getUserId() + "", faceAuthentication.getLicense(), faceAuthentication.getOrderNo(),
                faceAuthentication.getFaceId(), faceAuthentication.getFacetype(), faceAuthentication.getSign(), faceAuthentication.getVerifyType());

    }

    /**
     * Reports each attempt's outcome; photo carries bizToken on success and is empty on failure,
     * and the response is ignored. playingBean must be non-null.
     */
    private void postAddRecord(String code, String bizToken, FaceAuthentication faceAuthentication) {
        JsonObject jsonObject = BasicBean.newInstance(getActivity());
        jsonObject.addProperty("code", code);
        jsonObject.addProperty("photo", bizToken);
        jsonObject.addProperty("userId", faceAuthentication.getUserId());
        jsonObject.addProperty("name", faceAuthentication.getName());
        jsonObject.addProperty("orderNo", faceAuthentication.getOrderNo());
        jsonObject.addProperty("identityId", faceAuthentication.getIdentityId());
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("verifyType", faceAuthentication.getVerifyType());
        jsonObject.addProperty("classTypeId", playingBean.getClassTypeId());
        jsonObject.addProperty("lessonId", playingBean.getId());
        jsonObject.addProperty("terminalType", 2);
        jsonObject.addProperty("lessonType", 2);


        NetManager.getApiData("faceverify/addrecord", jsonObject).subscribe(new ApiSubscriber<String>() {
            @Override
            protected void onHandleSuccess(String result) {
            }
        });
    }

}
