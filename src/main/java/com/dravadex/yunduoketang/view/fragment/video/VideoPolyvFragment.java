/*
 * Plays course lectures through the Polyv video player inside a course-detail activity, and
 * reports how far the learner has watched. Arguments from newInstance supply the course, the
 * current lecture and the lecture list. initView then binds the Polyv views and the GartaRoVideoUI
 * overlay and starts the lecture's web video. The overlay controls the player through the
 * GartaRoPlayUiInterface callbacks, while the player's position callback feeds the overlay's seek
 * bar in return. Two timers tick every second: one enforces the over-flow viewing limit, the other
 * sends threshold-based study reports to the activity through flagStudyLength, which pause,
 * lecture change and completion also force.
 */
package com.dravadex.yunduoketang.view.fragment.video;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.player.PolyvPlayerLightView;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.player.PolyvPlayerProgressView;
import com.easefun.polyvsdk.player.PolyvPlayerVolumeView;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.util.PolyvTimeUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGetCurrentPositionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.ui.MarqueeView;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.MarqueeBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.util.MarqueeSetDataUtlis;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetail2Activity;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.fragment.video.custom.GartaRoVideoUI;
import com.dravadex.yunduoketang.view.fragment.video.inter.GartaRoPlayUiInterface;
import com.dravadex.yunduoketang.view.fragment.video.score.ScoreTimer;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements IPolyvOnGetCurrentPositionListener so that blvsInitSetVideo can register the fragment
 * itself; every position callback then goes through onGet to showProgress.
 */
public class VideoPolyvFragment extends BaseVideFragment implements
        GartaRoPlayUiInterface,
        IPolyvOnGetCurrentPositionListener {


   // 学习进度相关
    double studycountpercent = 0;
    /**
     * Thresholds on a 0–100 scale that flagStudyLength compares with the watched percentage; they
     * are copied from the CourseBean in getBundleArguments and changeData.
     */
    double studyFinishPercent = 0;
    /**
     * One-shot latches: once a threshold has been reported, its flag stays true until changeData
     * clears it for the next lecture.
     */
    boolean flag_studycountpercent = false;
    boolean flag_studyFinishPercent = false;
    /**
     * Scheduled in initView with a 500 ms delay and a 1000 ms period; onDestroy cancels it and
     * sets it to null.
     */
    Timer studyeTime = new Timer();
    /**
     * True between onPause and onResume; the onPlay listener reads it to undo playback that starts
     * while the fragment is paused.
     */
    private boolean isPause;
    private String overFlowMsg;
    private GartaRoVideoUI ydBlvsVideoUi;
    private RelativeLayout blvs_viewLayout = null;
    private PolyvVideoView blvs_videoView = null;     // 视频控件
    private PolyvPlayerMediaController blvs_mediaController = null;  // 视频总的控制器控件
    private PolyvPlayerLightView blvs_lightView = null;
    private PolyvPlayerVolumeView blvs_volumeView = null;
    private PolyvPlayerProgressView blvs_progressView = null;
    private ProgressBar blvs_loadingProgress = null;// 视频加载进度条
    private int blvs_fastForwardPos = 0;
    private MarqueeView mMarqueeView;
    /**
     * Holds the result of onActivityStop, so onResume calls onActivityResume only if the video was
     * playing when the fragment stopped.
     */
    private boolean blvs_isPlay = false;
    private ThemeModeEnum mode;
    /**
     * Runs on the Timer's background thread; flagStudyLength moves its work onto the UI thread
     * itself.
     */
    TimerTask studyeTimeTask = new TimerTask() {
        @Override
        public void run() {
            flagStudyLength(false, false);
        }
    };

    // 滚动文字
    private MarqueeBean marqueeBeanData;
    private ScoreTimer mScoreTimer;
    /**
     * Passed unchanged with every flagStudyLength report; changeData replaces it when the lecture
     * changes.
     */
    long playUUId;
    private CourseBean courseBean;


    /**
     * The bundle keys written here must match those read in getBundleArguments. The list is taken
     * as an ArrayList so that it can be stored as a Serializable.
     */
    public static VideoPolyvFragment newInstance(CourseBean courseBean, GartaroLecture playingBean,
                                                 ArrayList<VideoCourseBean> videoCourseBeanList, long playUUId) {
        VideoPolyvFragment fragment = new VideoPolyvFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("lecture", playingBean);
        bundle.putParcelable("courseBean", courseBean);
        bundle.putSerializable("VideoCourseBeans", videoCourseBeanList);
        bundle.putLong("toCreatePlayUUID", playUUId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: the layout must be set before views are looked up, and arguments must be
        // read before initBlvsView, because blvsInitSetVideo reads courseBean and playingBean.
        // playNextVideo comes last because it needs the bound views and the listeners.
        super.initView(savedInstanceState);
        setContentView(R.layout.gartaro_blvs_video_small2);
        mActivity = (MeetCourseDetailBaseActivity) getActivity();
        getBundleArguments();
        initBlvsView();
        timer.schedule(timerTask, 0, 1000);
        studyeTime.schedule(studyeTimeTask, 500, 1000);
        mScoreTimer = ScoreTimer.getVideoTimer(this);
        initDaoData();
        BarUtils.setStatusBarVisibility(mActivity, true);
        playNextVideo(false);
    }

    /**
     * Returns true only when the fragment has no arguments; initView ignores the return value.
     */
    private boolean getBundleArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return true;
        }
        playingBean = (GartaroLecture) bundle.getSerializable("lecture");
        courseBean = bundle.getParcelable("courseBean");
        videoCourseBeanList = (List<VideoCourseBean>) bundle.getSerializable("VideoCourseBeans");
        buyFlag = courseBean.getBuyFlag();
        playUUId = bundle.getLong("toCreatePlayUUID");
        // The overflow limit, overflow message and percentage thresholds are copied only when the
        // course bean is not empty; otherwise they keep their defaults of 0 and null.
        if(CheckUtil.isNotEmpty(courseBean)){
            overFlowMinutes = courseBean.getOver_flow_time();
            overFlowMsg = courseBean.getOver_flow_info();
            studycountpercent = courseBean.getStudyCountPercentDouble();
            studyFinishPercent = courseBean.getStudyFinishPercentDouble();
        }
        setCertificationInfo(playingBean);
        return false;
    }

    /**
     * Uses only the first stored MarqueeBean row; if the table is empty, marqueeBeanData stays
     * null and the prepared listener skips the marquee.
     */
    private void initDaoData() {
        if (mActivity.getMDaoSession().getMarqueeBeanDao().loadAll() != null
                && !mActivity.getMDaoSession().getMarqueeBeanDao().loadAll().isEmpty()) {
            marqueeBeanData = mActivity.getMDaoSession().getMarqueeBeanDao().loadAll().get(0);
        }
    }

    /**
     * Hides the brightness, volume and seek overlays so none of them stays on screen after
     * onPause.
     */
    private void clearGestureInfo() {
        blvs_videoView.clearGestureInfo();
        blvs_progressView.hide();
        blvs_volumeView.hide();
        blvs_lightView.hide();
    }

    //-------------------------blvs事件---------------------------    //gartaro_blvs_video_ui

    private void initBlvsView() {
        // Views are bound, and the player configured, before any listener is attached below.
        blvsFindViewById();
        ((PolyvVideoViewListenerEvent) blvs_videoView).setOnPreparedListener(() -> {
            // Runs once the video is prepared. The saved speed is restored, defaulting to "1.0"
            // when none is stored. The overlay's total time and the resume seek both read
            // getDuration, so they are done from this callback.
            String speed = Setting.getInstance().getStringSp("SPEED_STR", "1.0");
            setSpeed(speed);
            blvs_mediaController.preparedView();
            setYdBlvsUiTime();
            mScoreTimer.startTimer();
            setBlvsVideoSeekToLength();//设置跳转进度
            initAudition();
            if (marqueeBeanData != null) {
                MarqueeSetDataUtlis.setMarqueeData(marqueeBeanData, mMarqueeView);
            }
        });
        blvs_videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                mScoreTimer.pauseTimer();
                // Stopping the counterTime runnable on pause keeps it from running while no video
                // plays.
                counterTimeHandler.removeCallbacks(counterTime);
            }

            @Override
            public void onPlay() {
                //页面已暂停时不恢复播放
                if (isPause) {
                    // Undoes a play that starts while the fragment is paused, for example through
                    // auto-continue, so nothing plays behind another screen.
                    blvs_videoView.pause();
                } else {
                    mScoreTimer.resumeTimer();
                    // Any queued counterTime is removed before posting, so repeated onPlay calls
                    // never leave two copies running.
                    counterTimeHandler.removeCallbacks(counterTime);
                    counterTimeHandler.post(counterTime);
                }
            }

            @Override
            public void onCompletion() {
                // At completion the overlay is updated first, then playOver records the position
                // as the full duration.
                counterTimeHandler.removeCallbacks(counterTime);
                ydBlvsVideoUi.onCompletion();
                playOver();
            }
        });
        blvs_videoView.setOnVideoStatusListener(status ->
        {
            // Status values below 60 show a toast with the number; all others are only logged.
            if (status < 60) {
                Toast.makeText(context, "状态错误 " + status, Toast.LENGTH_SHORT).show();
            } else {
                Logger.e(TAG + String.format("状态正常 %d", status));
            }
        });

        //指定的出错回调listener,在播放发生错误时会回调它。
        blvs_videoView.setOnVideoPlayErrorListener((IPolyvOnVideoPlayErrorListener2) errorCode -> {
            // The message joins the library's text for the code with the code itself. When the
            // activity is empty or finishing, a toast replaces the dialog, because a dialog needs
            // a live window. Returning true marks the error as handled.
            String message = PolyvErrorMessageUtils.getPlayErrorMessage(errorCode) + "(error code " + errorCode + ")";
            if (!CheckUtil.isNotEmpty(mActivity) || mActivity.isFinishing()) {
                YDToastUtil.show(message);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", (dialog, which) -> {
                    if (CheckUtil.isNotEmpty(mActivity) && !mActivity.isFinishing()) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
            return true;
        });

        // Shows a fixed message for generic player errors and returns true to mark them handled.
        blvs_videoView.setOnErrorListener(() -> {
            Toast.makeText(context, "当前视频无法播放，请向管理员反馈(error code 20001)",Toast.LENGTH_SHORT).show();
            return true;
        });


        // Only for MeetCourseDetailActivity: an ACTION_UP on the scrollable layout hides a
        // seek-progress overlay left visible by a gesture. Returning false lets the layout still
        // scroll.
        if (mActivity instanceof MeetCourseDetailActivity) {
            mActivity.getScrollableLayout().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (blvs_progressView.getVisibility() == View.VISIBLE) {
                            blvs_progressView.setVisibility(View.INVISIBLE);
                        }
                    }
                    return false;
                }
            });
        } else if (mActivity instanceof MeetCourseDetail2Activity) {

        }

    }

    private void setBlvsVideoSeekToLength() {
        // studyLength is in seconds, while seekTo takes milliseconds, hence the multiplications by
        // 1000 below.
        int currentPosition = 0;
        if (playingBean != null) {
            currentPosition = playingBean.getStudyLength();
        }
        if (!isAutoPlay && !isLoop) {
            // 手动选择视频
            if (playingBean != null && !ydBlvsVideoUi.isChangeBit) {
                if (currentPosition >= blvs_videoView.getDuration() / 1000 - 3) {//若跳转进度在最后三秒内，跳转到最后三秒
                    currentPosition = blvs_videoView.getDuration() / 1000 - 3;
                }
                if (currentPosition < 0) {
                    currentPosition = 0;
                }
                Logger.d("开始位置：" + (currentPosition));
                blvs_videoView.seekTo(currentPosition * 1000);
            } else {
                // After a bit-rate change the video keeps its place by seeking to its own current
                // position instead of the saved one.
                blvs_videoView.seekTo(blvs_videoView.getCurrentPosition());
            }
        } else {
            // In auto-play or loop mode the saved position is used without the last-three-seconds
            // clamp, but a lecture with study status 3 restarts from 0.
            if (CheckUtil.isNotEmpty(playingBean) && playingBean.getStudyStatus() == 3) {
                // 学习状态为3时从头播放
                currentPosition = 0;
            }
            blvs_videoView.seekTo(currentPosition * 1000);
        }
    }

    private void initAudition() {
        // Creates and schedules a new overflow timer only when timer is null; initView already
        // scheduled the initial field, so on the first prepare this does nothing.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(timerTask, 0, 1000);
        }
    }

    private void setYdBlvsUiTime() {
        int videoDuration = blvs_videoView.getDuration();
        ydBlvsVideoUi.setFinalTime(PolyvTimeUtils.generateTime(videoDuration));
        ydBlvsVideoUi.changePlayStatusIcon();
        // The definition menu is reset only when YdDefinitionMap returns entries, which requires
        // the player to have a video loaded.
        if (YdDefinitionMap().size() > 0) {
            ydBlvsVideoUi.resetDefinAndSetDefin();
        }
    }

    private void blvsInitSetVideo() {
        // Needs courseBean and playingBean set, so it must run after getBundleArguments. It is
        // called from blvsFindViewById.
        ydBlvsVideoUi.setGartaRoPlayUI(this);
        ydBlvsVideoUi.setPlayingBean(courseBean.getName(), playingBean, videoCourseBeanList);
        ydBlvsVideoUi.setVideoTitle(playingBean.getLectureName());
        mMarqueeView = mContentView.findViewById(R.id.mMarqueeView);
        blvs_mediaController.initConfig(blvs_viewLayout);
        blvs_videoView.setMediaController(blvs_mediaController);
        blvs_videoView.setPlayerBufferingIndicator(blvs_loadingProgress);
        blvs_videoView.setOpenAd(true);
        blvs_videoView.setOpenTeaser(true);
        blvs_videoView.setOpenQuestion(true);
        blvs_videoView.setOpenSRT(true);
        blvs_videoView.setOpenPreload(true, 2);
        blvs_videoView.setAutoContinue(true);
        blvs_videoView.setNeedGestureDetector(true);
        // Position updates from this listener reach onGet and drive the overlay's seek bar and
        // time label.
        blvs_videoView.setOnGetCurrentPositionListener(this);//显示进度回调
    }

    private void blvsFindViewById() {
        blvs_viewLayout = mContentView.findViewById(R.id.view_layout);
        blvs_videoView = mContentView.findViewById(R.id.polyv_video_view);
        blvs_mediaController = mContentView.findViewById(R.id.polyv_player_media_controller);
        blvs_lightView = mContentView.findViewById(R.id.polyv_player_light_view);
        blvs_volumeView = mContentView.findViewById(R.id.polyv_player_volume_view);
        blvs_progressView = mContentView.findViewById(R.id.polyv_player_progress_view);
        blvs_loadingProgress = mContentView.findViewById(R.id.loading_progress);
        ydBlvsVideoUi = mContentView.findViewById(R.id.yd_blvs_video_ui);
        // Configuration runs right after binding, so every view used in blvsInitSetVideo is
        // already looked up.
        blvsInitSetVideo();
    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mode = ModeController.queryCourseDetailMode();
    }

    /**
     * Forced report with completion, so flagStudyLength reports the position as equal to the
     * duration.
     */
    public void playOver() {
        //记录播放完毕时长
        flagStudyLength(true, true);
    }

    private void play(String vid) {
        // An empty video id returns before release, so the current video keeps playing.
        if (TextUtils.isEmpty(vid))
            return;
        // The previous video is released before setVid, and the controller and loading indicator
        // are hidden until the new video is prepared. Playback starts at the automatic bit rate.
        blvs_videoView.release();
        blvs_mediaController.hide();
        blvs_loadingProgress.setVisibility(View.GONE);
        blvs_viewLayout.setVisibility(View.VISIBLE);
        blvs_videoView.setVid(vid,
                PolyvBitRate.ziDong.getNum(), false);

        ((PolyvVideoViewListenerEvent) blvs_videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                //播放完成
                flagStudyLength(true, true);
                if (mScoreTimer != null) {
                    mScoreTimer.resetTimer();
                }
            }
        });
    }


    /**
     * 当前课程视频播放
     */
    public void changeData(CourseBean courseBean, GartaroLecture playingBean, List<VideoCourseBean> videoCourseBeanList, long toCreatePlayUUID) {
        // The old lecture's position is reported before the fields switch to the new lecture.
        flagStudyLength(true, false);
        // Fields are replaced only after that report. Nothing here reloads the player;
        // playNextVideo loads the video of the new playingBean.
        this.playingBean = playingBean;
        this.overFlowMinutes = courseBean.getOver_flow_time();
        this.overFlowMsg = courseBean.getOver_flow_info();
        this.buyFlag = courseBean.getBuyFlag();
        this.videoCourseBeanList = videoCourseBeanList;
        this.studycountpercent = courseBean.getStudyCountPercentDouble();
        this.studyFinishPercent = courseBean.getStudyFinishPercentDouble();
        this.courseBean = courseBean;
        // The threshold latches are cleared so that the new lecture can trigger both threshold
        // reports again.
        this.flag_studycountpercent = false;
        this.flag_studyFinishPercent = false;
        this.playUUId = toCreatePlayUUID;
        setCertificationInfo(playingBean);
    }

    public void playNextVideo(boolean b) {
        //设置标题并播放当前课时
        ydBlvsVideoUi.setVideoTitle(playingBean.getLectureName());
        play(playingBean.getWebVideoId());
    }

    @Override
    public void YdBackAction() {

    }

    @Override
    public void YdToStart() {
        // While certification is pending, face certification runs at position 0 and playback is
        // not toggled.
        if (needCertification) {
            isNeedFaceCertification(0L, ydBlvsVideoUi);
            return;
        }
        blvs_mediaController.playOrPause();
    }

    @Override
    public void YdToPause() {
        // playOrPause toggles playback, so this pauses only if the video is playing when it is
        // called.
        blvs_mediaController.playOrPause();
    }

    @Override
    public boolean YdIsPlaying() {
        return blvs_videoView.isPlaying();
    }

    @Override
    public float YdGetDuration() {
        // Duration in milliseconds, returned as a float.
        return blvs_videoView.getDuration();
    }

    @Override
    public void YdToSeekTo(int progress) {
        // progress is in milliseconds, like every other seekTo call in this file.
        blvs_videoView.seekTo(progress);
    }

    @Override
    public long YdGetCurrentPosition() {
        return blvs_videoView.getCurrentPosition();
    }

    @Override
    public void YdSetSpeed(float speed) {
        setSpeed(String.valueOf(speed));
    }

    @Override
    public void YdLoopAction(boolean loop) {
        // isLoop and isAutoPlay select the branch in setBlvsVideoSeekToLength: when either is set,
        // the saved position is used without clamping.
        this.isLoop = loop;
    }

    @Override
    public void YdAutoLoopAction(boolean auto) {
        this.isAutoPlay = auto;
    }

    @Override
    public void YdBackgroundAction(boolean bg) {
        // Read by onStop and onResume to decide between the player's own stop/resume handling and
        // restarting playback directly.
        this.isBackgroundPlay = bg;
    }

    @Override
    public void YdScreenOrientationChange(boolean isLandscape) {
        // The status bar is hidden in landscape and shown again in portrait, together with the
        // controller's layout change.
        if (isLandscape) {
            BarUtils.setStatusBarVisibility(mActivity, false);
            blvs_mediaController.changeToLandscape();
        } else {
            BarUtils.setStatusBarVisibility(mActivity, true);
            blvs_mediaController.changeToPortrait();
        }
    }

    @Override
    public View YdGetVideoView() {
        return blvs_videoView;
    }

    private void playLoop() {
        blvs_videoView.seekTo(0);
        blvs_videoView.start();
    }

    @Override
    public boolean YdRelease() {
        return false;
    }

    @Override
    public boolean YdReset() {
        return false;
    }

    @Override
    public void YdSelectedDefinition(int i) {
        // Overlay indices 1 to 3 select the fixed bit rates; any other value, such as 0, selects
        // automatic.
        switch (i) {
            case 1:
                setVideoBit(PolyvBitRate.liuChang.getNum());
                break;
            case 2:
                setVideoBit(PolyvBitRate.gaoQing.getNum());
                break;
            case 3:
                setVideoBit(PolyvBitRate.chaoQing.getNum());
                break;
            default:
                setVideoBit(PolyvBitRate.ziDong.getNum());
                break;
        }
    }

    @Override
    public boolean YdIsNoDrag() {
        return isNoDrag();
    }

    @Override
    public void YdToNext(GartaroLecture lecture) {
    }

    @Override
    public Map<String, Integer> YdDefinitionMap() {
        // A LinkedHashMap keeps insertion order, so the menu lists 自动 first, then rising quality.
        // Example: dfNum 2 yields three entries: 自动, 流畅 and 高清. A dfNum outside 1–3 yields only
        // 自动, and with no video loaded the map is empty.
        Map<String, Integer> mLinkedHashMapBitrate = new LinkedHashMap<>();
        if (CheckUtil.isNotEmpty(blvs_videoView.getVideo())) {
            mLinkedHashMapBitrate.put("自动", PolyvBitRate.ziDong.getNum());
            switch (blvs_videoView.getVideo().getDfNum()) {
                case 3:
                    mLinkedHashMapBitrate.put("流畅", PolyvBitRate.liuChang.getNum());
                    mLinkedHashMapBitrate.put("高清", PolyvBitRate.gaoQing.getNum());
                    mLinkedHashMapBitrate.put("超清", PolyvBitRate.chaoQing.getNum());
                    break;
                case 2:
                    mLinkedHashMapBitrate.put("流畅", PolyvBitRate.liuChang.getNum());
                    mLinkedHashMapBitrate.put("高清", PolyvBitRate.gaoQing.getNum());
                    break;
                case 1:
                    mLinkedHashMapBitrate.put("流畅", PolyvBitRate.liuChang.getNum());
                    break;
            }
        }
        return mLinkedHashMapBitrate;
    }

    @Override
    public int YdCurrentDefinition() {
        // Returns 0 when no video is loaded.
        if (CheckUtil.isNotEmpty(blvs_videoView.getVideo())) {
            return blvs_videoView.getVideo().getDfNum();
        }
        return 0;
    }

    //-------------------------------------------------------------------在生命周期中调用

    public long getCurrentPosition() {
        // Position from the controller in milliseconds; flagStudyLength and checkOverflow both
        // read it.
        return blvs_mediaController.getCurrentPosition();
    }

    public long getDuration() {
        return blvs_mediaController.getDuration();
    }


    //如果直接退出当前Activity，则需要调用以便停止播放
    public void stopPlayback() {
        blvs_mediaController.stopPlayback();
    }

    @Override
    public void onPause() {
        // isPause is set first, so an onPlay callback that arrives during the pause calls below
        // re-pauses the video. The position is reported after super.onPause.
        isPause = true;
        clearGestureInfo();
        blvs_mediaController.pause();
        mScoreTimer.pauseTimer();
        counterTimeHandler.removeCallbacks(counterTime);
        super.onPause();
        // 记录当前播放进度
        flagStudyLength(true, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled and set to null. Exceptions during cleanup are caught and
        // ignored, so the rest of onDestroy still runs.
        blvs_videoView.destroy();
        mScoreTimer.cancelTimer();
        try {
            if (CheckUtil.isNotEmpty(timerTask)) {
                timerTask.cancel();
                timerTask = null;
            }
            if (CheckUtil.isNotEmpty(timer)) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {

        }
        try {
            if (studyeTimeTask != null) {
                studyeTimeTask.cancel();
                studyeTimeTask = null;
            }
            if (studyeTime != null) {
                studyeTime.cancel();
                studyeTime = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        blvs_mediaController.pause();
        // Without background play, the player records whether it was playing so that onResume can
        // restore exactly that state.
        if (!isBackgroundPlay) {
            blvs_isPlay = blvs_videoView.onActivityStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        // With background play, a stopped video restarts unless certification is pending. The icon
        // refresh is delayed 100 ms so that it reads the state after start.
        if (!isBackgroundPlay) {
            if (blvs_isPlay)
                blvs_videoView.onActivityResume();
        } else {
            if (!blvs_videoView.isPlaying()) {
                if (needCertification) {

                } else {
                    blvs_videoView.start();
                    if (CheckUtil.isNotEmpty(ydBlvsVideoUi)) {
                        blvs_viewLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ydBlvsVideoUi.changePlayStatusIcon();
                            }
                        }, 100);
                    }
                }
            }
        }
        // The controller and score timer resume in both branches. The back-key handler is
        // installed on each resume, but only when the fragment has a view.
        blvs_mediaController.resume();
        mScoreTimer.resumeTimer();
        if (getView() == null) {
            return;
        } else {
            back();
        }

    }

    private void back() {
        // The view must be focusable and focused for its key listener to receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // In landscape, back returns to portrait and consumes the key; in portrait it
                // returns false, so the activity handles back as usual.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!isPortrait()) {
                        BarUtils.setStatusBarVisibility(mActivity, true);
                        blvs_mediaController.changeToPortrait();
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });
    }

    private boolean isPortrait() {
        // Any orientation other than landscape, including an undefined one, counts as portrait.
        return YunApplation.context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    private void setVideoBit(int bit) {
        if (blvs_videoView != null) {
            blvs_videoView.changeBitRate(bit);
        }
    }

// isPlayCompleted:是否已经播放完毕

    private void flagStudyLength(boolean isForce, boolean isPlayCompleted) {
        // The work is posted to the UI thread because studyeTimeTask calls this from a Timer
        // thread. A forced call reports whenever both position and duration are positive. An
        // unforced call reports only when a threshold is first crossed. Example: thresholds 30 and
        // 90 on a 60000 ms video report once at 18000 ms and once at 54000 ms, then stay silent
        // until changeData.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long currentPostion = getCurrentPosition();
                long durationl = getDuration();
                if (isPlayCompleted) {
                    currentPostion = durationl;
                }
                // Nothing is reported while position or duration is 0, for example before the
                // video is prepared.
                if (currentPostion > 0 && durationl > 0) {
                    if (currentPostion > durationl) {
                        currentPostion = durationl;
                    }
                    // Percentage watched. For example, 45000 ms of 60000 ms gives 75.0. A
                    // completed video has its position set to the duration first, so it gives 100.
                    // With both thresholds at 0, the first tick with a positive
                    // position passes both checks and reports twice.
                    double studyeTimeP = currentPostion * 100.d / durationl;

                    if (studyeTimeP > 100) {
                        studyeTimeP = 100;
                    }
                    if (isForce) {
                        mActivity.flagStudyLength(currentPostion, durationl,playingBean,playUUId,actualTime);
                    } else {
                        if (!flag_studycountpercent && studyeTimeP >= studycountpercent) {
                            // 计入课程学习时长
                            flag_studycountpercent = true;
                            mActivity.flagStudyLength(currentPostion, durationl,playingBean,playUUId,actualTime);
                        }
                        if (!flag_studyFinishPercent && studyeTimeP >= studyFinishPercent) {
                            // 完成观看
                            flag_studyFinishPercent = true;
                            mActivity.flagStudyLength(currentPostion, durationl,playingBean,playUUId,actualTime);
                        }
                    }
                }

            }
        });
    }


    /**
     * Both start false and are changed only by the overlay callbacks YdLoopAction and
     * YdAutoLoopAction.
     */
    private boolean isAutoPlay = false;
    private boolean isLoop = false;
    int index = 1;

    private void checkOverflow() {
        // Runs each second from the Timer thread. Example: overFlowMinutes 5 gives 300000 ms, so
        // at a position of 301000 ms the message is shown, the video seeks back to 300000 and
        // pauses. The same happens on every tick that finds the position past the limit.
        if (isOverFlow()) {
            long currentTime = getCurrentPosition();
            final long maxLookTime = (long) (overFlowMinutes * 60 * 1000f);
            if (maxLookTime < currentTime) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The course's own overflow message takes precedence; the string resource
                        // is used only when that message is empty.
                        YDToastUtil.showStringToast(YunApplation.context, CheckUtil.isEmpty(overFlowMsg) ? getString(R.string.over_flow_info) : overFlowMsg);
                        blvs_videoView.seekTo(maxLookTime);
                        blvs_videoView.pause();
                    }
                });
            }
        }
    }

    private boolean isBackgroundPlay = false;
    /**
     * Scheduled in initView with no delay and a 1000 ms period; initAudition recreates it only
     * after it has been set to null.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            checkOverflow();
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The marquee stops rolling when the view is destroyed, before onDestroy releases the
        // player.
        mMarqueeView.stopRoll();
    }


    /**
     * 获取视频的id
     *
     * @return lectureId
     */
    @Override
    public long getLectureId() {
        // Returns 0 when no lecture is set.
        if (playingBean == null) {
            return 0;
        } else {
            return playingBean.getId();
        }
    }

    /**
     * 获取当前视频播放的进度
     *
     * @return currentTime
     */
    @Override
    public long getCurrentTime() {
        // Returns 0 before the views are bound.
        if (blvs_mediaController == null) {
            return 0;
        }
        return blvs_mediaController.getCurrentPosition();
    }


    private void setVideoBrightnes(int brightness) {
        if (blvs_videoView != null) {
            blvs_videoView.setBrightness(getActivity(), brightness);
        }
    }

    private void setVideoVolume(int volume) {
        if (blvs_videoView != null) {
            blvs_videoView.setVolume(volume);
        }
    }

    @Override
    public void check2pausePlay() {
        if (blvs_videoView == null)
            return;
        // 记录暂停前的播放状态
        checkPlayStatus = blvs_videoView.isPlaying();
        if (checkPlayStatus) {
            ydBlvsVideoUi.changePlayStatus();
        }

        blvs_viewLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ydBlvsVideoUi.changePlayStatusIcon();
            }
        }, 100);

    }

    @Override
    public void check2resumePlay() {
        if (blvs_videoView == null)
            return;
        // Playback is toggled back only if it was running before check2pausePlay. The value is
        // then cleared, so a second resume without a matching pause does nothing.
        if (checkPlayStatus != null) {
            if (checkPlayStatus) {
                ydBlvsVideoUi.changePlayStatus();
            }
            checkPlayStatus = null;
        }
    }

    private void setVideoSpeed(float speed) {
        if (blvs_videoView != null) {
            blvs_videoView.setSpeed(speed);
        }
    }

    private void setSpeed(String str) {
        // Only exact strings match; any other value, such as "1" or "1.75", falls back to normal
        // speed.
        if ("0.5".equals(str)) {
            setVideoSpeed(0.5f);
        } else if ("0.8".equals(str)) {
            setVideoSpeed(0.8f);
        } else if ("1.25".equals(str)) {
            setVideoSpeed(1.25f);
        } else if ("1.5".equals(str)) {
            setVideoSpeed(1.5f);
        } else if ("2.0".equals(str)) {
            setVideoSpeed(2.0f);
        } else {
            setVideoSpeed(1f);
        }
    }

    private static final int SHOW_PROGRESS = 16;

    // 播放进度回调
    @Override
    public void onGet(String videoId, int currentPosition) {
        // Ignores callbacks that arrive before the video view exists.
        if (blvs_videoView != null) {
            showProgress(currentPosition);
        }
    }

    private void showProgress(int position) {
        // Only while playing: when the lecture has a practice with a non-zero minutePer, the
        // watched time is passed in seconds, and a face-certification check runs unless
        // certification is already pending.
        if (blvs_videoView.isPlaying()) {
            // 有课后练习时记录当前观看时间
            if (playingBean.getHasCoursePractice() == 1 && playingBean.getMinutePer() != 0) {
                ydBlvsVideoUi.setCurrentLookTime(position / 1000);
            }
            if (!needCertification) {
                isNeedFaceCertification(position, ydBlvsVideoUi);
            }
        }
        // The duration is truncated to whole seconds; for example, 125678 ms becomes 125000. A
        // completed video, or a position beyond that value, shows the full duration, so the bar
        // ends full.
        int duration = blvs_videoView.getDuration() / 1000 * 1000;
        // 播放完成或超出时长时取总时长
        if (blvs_videoView.isCompletedState() || position > duration) {
            position = duration;
        }
        int bufPos = blvs_videoView.getBufferPercentage();
        ydBlvsVideoUi.setSeekBarBuffPos(bufPos);
        ydBlvsVideoUi.setSeekBarPos(position, duration);
        ydBlvsVideoUi.setCurrentTime(PolyvTimeUtils.generateTime((long) position));
    }

}
