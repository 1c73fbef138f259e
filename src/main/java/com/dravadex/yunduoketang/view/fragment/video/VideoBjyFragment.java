/*
 * Plays one lecture video through the BJY player inside a course detail activity, reports study
 * progress to that activity, enforces a viewing time limit, pauses playback for face
 * certification, and sends the learner to an in-class exercise at fixed intervals. initView reads
 * the arguments, builds the player and its view, attaches listeners, and then loads the video from
 * the lecture's video id and token. A 1-second timer checks two progress thresholds, and a second
 * 1-second task checks the time limit. Player status changes pause and resume the score timer and
 * the counter handler together. changeData swaps the course data in place, and onDestroy cancels
 * both timers.
 */
package com.dravadex.yunduoketang.view.fragment.video;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.blankj.utilcode.util.BarUtils;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.fragment.tkTwo.help.YdTk2VideoOrLiveToTkHttpHelp;
import com.dravadex.yunduoketang.view.fragment.video.score.IScoreVideo;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoBjyFragment extends BaseVideFragment implements IScoreVideo {


    private BJYVideoView videoView;
    private View mBackIcon;
    private TextView mTopTitleView;
    private View mTopZimuView;
    private View mTopRateView;

    private long vid;
    private String token;
    private IBJYVideoPlayer videoPlayer;

    private boolean isShowBackBtn;

    /**
     * Progress thresholds in percent, taken from the course. Each one causes a single report when
     * playback first reaches it.
     */
    double studycountpercent = 0;
    double studyFinishPercent = 0;

    /**
     * Set once the matching threshold has been reported. changeData clears them so the next
     * lecture can report again.
     */
    boolean flag_studycountpercent = false;
    boolean flag_studyFinishPercent = false;

    private CourseBean courseBean;
    /**
     * Passed unchanged to the activity with every progress report.
     */
    long playUUId;

    /**
     * Scheduled in initView to fire after 500 ms and then every 1000 ms. It runs on the Timer
     * thread, which is why flagStudyLength posts its work to the UI thread.
     */
    Timer studyeTime = new Timer();
    TimerTask studyeTimeTask = new TimerTask() {
        @Override
        public void run() {
            flagStudyLength(false, false);
        }
    };

    private boolean isLandscape;
    private String overFlowMsg;


    @Override
    protected void setListener() {
    }


    /**
     * The bundle keys must match the ones read in getBundleArguments.
     */
    public static VideoBjyFragment newInstance(CourseBean courseBean, GartaroLecture playingBean, ArrayList<VideoCourseBean> videoCourseBeans, long toCreatePlayUUID) {
        VideoBjyFragment fragment = new VideoBjyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("lecture", playingBean);
        bundle.putParcelable("courseBean", courseBean);
        bundle.putSerializable("VideoCourseBeans", videoCourseBeans);
        bundle.putLong("toCreatePlayUUID", toCreatePlayUUID);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 当前课程视频播放
     */
    public void changeData(CourseBean courseBean, GartaroLecture playingBean, List<VideoCourseBean> videoCourseBeanList, long toCreatePlayUUID) {
        // Reports the current position before the fields below are replaced, so on the UI thread
        // the report still carries the outgoing lecture. Playback itself is not reloaded here.
        flagStudyLength(true, false);
        this.playingBean = playingBean;
        this.overFlowMinutes = courseBean.getOver_flow_time();
        this.overFlowMsg = courseBean.getOver_flow_info();
        this.buyFlag = courseBean.getBuyFlag();
        this.videoCourseBeanList = videoCourseBeanList;
        this.studycountpercent = courseBean.getStudyCountPercentDouble();
        this.studyFinishPercent = courseBean.getStudyFinishPercentDouble();
        this.courseBean = courseBean;
        this.flag_studycountpercent = false;
        this.flag_studyFinishPercent = false;
        this.playUUId = toCreatePlayUUID;

        setCertificationInfo(playingBean);

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.bjy_playview);
        mActivity = (MeetCourseDetailBaseActivity) getActivity();
        getBundleArguments();
        initBJYView();
        // Scheduled after the view and activity are set, because the first run at 500 ms reads
        // both.
        studyeTime.schedule(studyeTimeTask, 500, 1000);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Returns true only when there are no arguments. initView ignores the result.
     */
    private boolean getBundleArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return true;
        }

        playingBean = (GartaroLecture) arguments.getSerializable("lecture");
        courseBean = (CourseBean) arguments.getParcelable("courseBean");
        videoCourseBeanList = (List<VideoCourseBean>) arguments.getSerializable("VideoCourseBeans");

        playUUId = arguments.getLong("toCreatePlayUUID");

        // With no course, both thresholds stay 0, so the first tick with a positive position
        // reports twice.
        if (CheckUtil.isNotEmpty(courseBean)) {
            buyFlag = courseBean.getBuyFlag();
            //超时设置
            this.overFlowMinutes = courseBean.getOver_flow_time();
            this.overFlowMsg = courseBean.getOver_flow_info();
            this.studycountpercent = courseBean.getStudyCountPercentDouble();
            this.studyFinishPercent = courseBean.getStudyFinishPercentDouble();
        }

        setCertificationInfo(playingBean);

        return false;
    }


    public void playByBjy() {
        if (playingBean != null) {
            // Long.parseLong throws on a non-numeric id. With no lecture, vid and token keep their
            // previous values.
            vid = Long.parseLong(playingBean.getVideoCcId());
            token = playingBean.getBjyToken();
        }
        // An empty token or a zero id leaves the view without a video.
        if (CheckUtil.isEmpty(token) || (vid == 0)) {
            return;
        } else {
            initBJY(vid, token);
        }
    }

    /**
     * delayTime is the wait before jumping to the exercise. currentTime holds the last second that
     * triggered a jump, so the same second cannot trigger twice.
     */
    long delayTime;
    long currentTime;

    /**
     * 播放时长，是否需要跳转到随堂练习
     */
    private void setCurrentLookTime(final long currentTime) {
        // The position arrives in seconds and is compared with minutePer * 60. For example,
        // minutePer 5 gives totals 300, so at normal speed the jump fires at 300, 600 and so on.
        // It fires only when the question bank setting is 1 and the lecture sets a nonzero
        // interval.
        if (1 != Setting.getInstance().getUseQuestionBank())
            return;
        if (CheckUtil.isEmpty(playingBean)) {
            return;
        }
        if (0 == playingBean.getMinutePer()) {
            return;
        }
        long totals = playingBean.getMinutePer() * 60;
        if ((currentTime != 0) && (currentTime >= totals)) {
            double speedValue = YdTk2VideoOrLiveToTkHttpHelp.getSpeedValue();
            boolean isMultipleSpeed = (speedValue != 0.0) && (speedValue != 1.0);
            //提前时间
            delayTime = (speedValue == 0.5) ? 1400 : 700;
            //非1倍速时可能出现时间跳动，不为2的倍数
            if (isMultipleSpeed && (currentTime % 2 == 1)) {
                long checkTime = currentTime - Double.valueOf(speedValue).longValue();
                if ((totals - checkTime % totals) <= speedValue && (this.currentTime != checkTime)) {
                    this.goToYdTiku();
                    this.currentTime = checkTime;
                }
            } else {
                if ((currentTime % totals == 0) && (this.currentTime != currentTime)) {
                    this.goToYdTiku();
                    this.currentTime = currentTime;
                }
            }
        }
    }

    /**
     * 跳转到云朵在线题库
     */
    private void goToYdTiku() {
        // Shows a notice, then after delayTime pauses the video and score timer, returns to
        // portrait, fetches the course practice for this lecture, and opens the exercise screen
        // with the returned id.
        YDToastUtil.showCenter("即将进入随堂练习");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                VideoBjyFragment.this.videoPause();
                if(isLandscape){
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                //课程练习
                YdTk2VideoOrLiveToTkHttpHelp.getCoursePractise(playingBean, id -> {
                    ModeController.startInClassToYdTk2TopicActivity(VideoBjyFragment.this.mActivity, YdTk2ExerciseTypeEnum.COURSE_PRACTISE_EXERCISE, id);
                });
            }
        }, delayTime);
    }

    /**
     * The overflow check runs on this timer's thread. onDestroy cancels and nulls both the timer
     * and its task.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            checkOverflow();
        }
    };
    /**
     * Log tag shared by all face-certification and player-status messages.
     */
    private String TAG_FACE = "faceCertification";


    void initBJYView() {
        videoView = mContentView.findViewById(R.id.bjy_videoView);
        // Background audio and looping are off, breakpoint play is on, and the player follows this
        // fragment's lifecycle.
        videoPlayer = new VideoPlayerFactory.Builder()
                //开关后台背景播放
                .setSupportBackgroundAudio(false)
                //设置循环播放开关
                .setSupportLooping(false)
                //断点播放开关
                .setSupportBreakPointPlay(true, context)
                .setLifecycle(getLifecycle())
                .build();

        videoView.initPlayer(videoPlayer);
        //对控制器进行操作
        mBackIcon = videoView.findViewById(R.id.cover_player_controller_image_view_back_icon);
        mTopTitleView = videoView.findViewById(R.id.cover_player_controller_text_view_video_title);
        mTopZimuView = videoView.findViewById(R.id.cover_player_controller_subtitle_top);
        mTopRateView = videoView.findViewById(R.id.cover_player_controller_rate_top);
        // Title, subtitle and rate controls start hidden. onConfigurationChanged shows them only
        // in landscape.
        mTopTitleView.setVisibility(View.GONE);
        mTopZimuView.setVisibility(View.GONE);
        mTopRateView.setVisibility(View.GONE);

        videoView.setComponentEventListener((eventCode, bundle) -> {
            switch (eventCode) {
                case -80007://横屏时返回竖屏
                    if (isLandscape) {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;
                case -80006://切换横竖屏
                    // Relies on isLandscape, which only onConfigurationChanged updates.
                    mActivity.setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                default:
                    break;
            }
        });

        videoPlayer.addOnPlayingTimeChangeListener(new OnPlayingTimeChangeListener() {
            @Override
            public void onPlayingTimeChange(int position, int extra) {
                // The position is in seconds, since getCurrentTime multiplies the same player
                // position by 1000 to get milliseconds.
                long time = position;
                setCurrentLookTime(time);


                Logger.t(TAG_FACE).d("当前播放进度：" + position + "不懂得：" + extra);

                // Runs only when no certification is already pending. Playback pauses before
                // certification starts.
                if (!needCertification && isNeedFaceCertification(time)) {
                    //暂停播放
                    Logger.t(TAG_FACE).d("当前播放进度：" + position + "暂停视频，进行人脸核身");
                    videoPause();
                    isNeedFaceCertification(time, mActivity, isLandscape);
                }
            }

        });
        // After a seek, the position reached is reported, and the score timer restarts.
        videoPlayer.addOnSeekCompleteListener((positionMs, providerId) -> {
            // The true flag skips the threshold checks, so every seek produces a report.
            flagStudyLength(true, false);
            if (mScoreTimer != null) {
                mScoreTimer.resetTimer();
            }
        });
        videoPlayer.addOnPlayerStatusChangeListener(playerStatus -> {

            if (playerStatus == PlayerStatus.STATE_PREPARED) {
                Logger.t(TAG_FACE).d("playerStatus = " + "STATE_PREPARED");
                if (playingBean != null) {

                    int studyLength = playingBean.getStudyLength();
                    //上次观看时间
                    if (studyLength > 0) {
                        // Resumes from the saved study length. Values of 0 or less start from the
                        // beginning.
                        videoPlayer.seek(studyLength);
                    }
                }
                //超时计时
                if (timer == null) {
                    timer = new Timer();
                    timer.schedule(timerTask, 0, 1000);
                }

                mScoreTimer.startTimer();
            } else if (playerStatus == PlayerStatus.STATE_PAUSED) {
                Logger.t(TAG_FACE).d("playerStatus = " + "STATE_PAUSED");
                mScoreTimer.pauseTimer();
                // Removing the callback stops the counter while paused.
                counterTimeHandler.removeCallbacks(counterTime);
            } else if (playerStatus == PlayerStatus.STATE_STARTED) {
                Logger.t(TAG_FACE).d("playerStatus = " + "STATE_STARTED");
                // 开始播放后，启动人脸核身，暂停播放
                if (needCertification) {
                    Logger.t(TAG_FACE).d("开始播放后，需要人脸认证暂停");
                    videoPause();
                    //进入人脸核身
                    isNeedFaceCertification(0L, mActivity, isLandscape);
                    // Returning early keeps the score timer and counter stopped until
                    // certification finishes.
                    return;
                }
                mScoreTimer.resumeTimer();
                // Removing any queued counterTime before posting keeps at most one pending at a
                // time.
                counterTimeHandler.removeCallbacks(counterTime);
                counterTimeHandler.post(counterTime);
            }
        });

        checkShowBackIcon(isLandscape);
        //开启移动网络播放支持字段
        try {
            Class<?> cls = Class.forName("com.baijiayun.videoplayer.ui.widget.BaseVideoView");//取得类个体
            Field field = cls.getDeclaredField("enablePlayWithMobileNetwork");//取得私有属性
            field.setAccessible(true);//把Accessible属性设置为true
            field.set(videoView, true);//允许移动网络播放
        } catch (Exception e) {
        }

        // Loaded last so every listener is attached before the video prepares.
        playByBjy();
    }

    private void checkShowBackIcon(boolean isLandscape) {
        if (mBackIcon != null) {
            // INVISIBLE rather than GONE keeps the icon's layout space in portrait.
            mBackIcon.setVisibility(isLandscape ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void initBJY(long vid, String token) {
        videoView.setupOnlineVideoWithId(vid, token);
        // Lets the view react to network changes with its default handling.
        videoView.useDefaultNetworkListener(true);
    }

    @Override
    public void onUserVisible() {
        checkShowBackIcon(isLandscape);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Releases the player view before the timers are cancelled. Any exception during
            // cancelling is only logged.
            videoView.onDestroy();
        }
        try {
            if (CheckUtil.isNotEmpty(timerTask)) {
                timerTask.cancel();
                timerTask = null;
            }
            if (CheckUtil.isNotEmpty(timer)) {
                timer.cancel();
                timer = null;
            }
            if (studyeTimeTask != null) {
                studyeTimeTask.cancel();
                studyeTimeTask = null;
            }
            if (studyeTime != null) {
                studyeTime.cancel();
                studyeTime = null;
            }
        } catch (Exception e) {
            Logger.e("bjyvideo" + e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playingBean != null) {
            // Reports the position unconditionally whenever the fragment leaves the foreground.
            flagStudyLength(true, false);
        }
        if (videoView != null) {

        }
    }

    /**
     * Pauses the player, score timer and counter together so they stay in step.
     */
    private void videoPause() {
        videoView.pause();
        mScoreTimer.pauseTimer();
        counterTimeHandler.removeCallbacks(counterTime);
    }

    private void videoPlay() {
        // Acts only when paused. Clearing currentTime lets an exercise jump fire again at the same
        // second.
        if (videoView.getPlayerStatus().equals(PlayerStatus.STATE_PAUSED)) {
            videoView.play();
            mScoreTimer.resetTimer();
            currentTime = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes when the view is pressed or no certification is pending.
        if ((CheckUtil.isNotEmpty(videoView) && videoView.isPressed()) || !needCertification) {
            Logger.t(TAG_FACE).d("onResume: 播放视频,videoView.getPlayerStatus():" + videoView.getPlayerStatus());
            videoPlay();
        }

        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // On key-up, back in landscape returns to portrait and is consumed. Otherwise the key
        // passes on.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回
                    //播放视频是横屏，点击返回键：切换竖屏
                    if (isLandscape) {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        return true;
                    }

                }
            }
            return false;
        });
    }

    /**
     * With flag true, it reports the position at once. Otherwise it reports once per threshold
     * crossed. isSeek reports the full duration, which is 100%. For example, a 600 s duration at
     * 300 s gives 300000 * 100.0 / 600000 = 50%, so a 30 threshold reports now and an 80 threshold
     * reports later. Two thresholds crossed in one tick give two reports.
     */
    private void flagStudyLength(final boolean flag, final boolean isSeek) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long currentTime = videoView.getCurrentPosition() * 1000L;//毫秒
                long duration = 1000L * videoView.getDuration();
                if (isSeek) {
                    currentTime = duration;
                }
                // Skips the report before the player has a position and duration, which also
                // avoids dividing by zero.
                if (!(currentTime > 0 && duration > 0)) {
                    return;
                }
                double percent = currentTime * 100.0 / duration;
                if (percent > 100) {
                    percent = 100;
                }
                if (flag) {
                    mActivity.flagStudyLength(currentTime, duration, playingBean,playUUId,actualTime);
                } else {
                    if (!flag_studycountpercent) {
                        if (percent >= studycountpercent) {
                            flag_studycountpercent = true;
                            mActivity.flagStudyLength(currentTime, duration, playingBean,playUUId,actualTime);
                        }
                    }

                    if (!flag_studyFinishPercent) {
                        if (percent >= studyFinishPercent) {
                            flag_studyFinishPercent = true;
                            mActivity.flagStudyLength(currentTime, duration, playingBean,playUUId,actualTime);
                        }
                    }

                }

            }
        });

    }

    /**
     * The only place isLandscape changes. Landscape hides the status bar, shows the title controls
     * and enters full screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横竖屏切换
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            BarUtils.setStatusBarVisibility(mActivity, false);
            if (playingBean != null) {
                mTopTitleView.setText(playingBean.getLectureName());

            }
            mTopTitleView.setVisibility(View.VISIBLE);
            mTopZimuView.setVisibility(View.VISIBLE);
            mTopRateView.setVisibility(View.VISIBLE);
            hideBottomUIMenu();
        } else {
            isLandscape = false;

            BarUtils.setStatusBarVisibility(mActivity, true);
            mTopTitleView.setVisibility(View.GONE);
            mTopZimuView.setVisibility(View.GONE);
            mTopRateView.setVisibility(View.GONE);
        }

        checkShowBackIcon(isLandscape);
    }


    /**
     * On KitKat and later, hides both the navigation and status bars in sticky immersive mode.
     * Below KitKat a separate branch applies, and at API 11 and below nothing is done.
     */
    @SuppressLint("ObsoleteSdkInt")
    public void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = mActivity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onFirstUserVisible(boolean isSVisibleToUser) {

    }

    @Override
    public void onUserInvisible() {
    }

    private long maxDuration;


    /**
     * Runs on the timer thread every second, gated by isOverFlow. The limit in ms is minutes * 60
     * * 1000. For example, 1.5 minutes gives 90000, so a position of 95 s (95000) shows the course
     * message or the default text, seeks back to 90 s and pauses. This repeats while the position
     * stays past the limit.
     */
    private void checkOverflow() {//监听超时
        if (isOverFlow()) {
            long currentTime = videoView.getCurrentPosition() * 1000;
            long overflowTime = (long) ((overFlowMinutes * 60.0f) * 1000);
            if (overflowTime < currentTime) {//超过
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        YDToastUtil.showStringToast(YunApplation.context,
                                CheckUtil.isEmpty(overFlowMsg) ? getString(R.string.over_flow_info) : overFlowMsg);
                        videoView.seek((int) (overFlowMinutes * 60.0f));
                        videoView.pause();
                    }
                });
            }
        }
    }

    @Override
    public void check2resumePlay() {
    }

    @Override
    public void check2pausePlay() {
    }

    @Override
    public long getCurrentTime() {
        // Returns 0 before the view exists, otherwise the position in milliseconds.
        if (videoView == null) return 0;
        return videoView.getCurrentPosition() * 1000L;
    }
}
