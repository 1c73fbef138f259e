/*
 * Plays a lecture's video or audio with the bokecc DWIjkMediaPlayer, drawing into a TextureView
 * and driving a GartaRoVideoUI control overlay that calls back through GartaRoPlayUiInterface.
 * Setup runs initView → getBundleArguments → initViewcc → initPlayer → playCCVideo →
 * playVideoOrAudio → setVideoType → setPlayer, which ends in prepareAsync. onPrepared then seeks
 * to the resume point, starts playback, sizes the view and starts the one-second VideoTask.
 * VideoTask refreshes the position on the UI thread, checks face certification, the overflow limit
 * and the trial limit. Study progress goes to the host activity through flagStudyLength: a
 * separate timer reports at threshold percentages, and pause, data change and completion force a
 * report.
 */
package com.dravadex.yunduoketang.view.fragment.video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Environment;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.MarqueeInfo;
import com.bokecc.sdk.mobile.play.OnAuthMsgListener;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bokecc.sdk.mobile.play.PlayInfo;
import com.orhanobut.logger.Logger;
import com.gartaro.video.videoplay.cc_config.ConfigUtil;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.ui.MarqueeView;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.MarqueeBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.MarqueeSetDataUtlis;
import com.dravadex.yunduoketang.util.PhoneUtils;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.activity.newCache.cc.MediaUtil;
import com.dravadex.yunduoketang.view.fragment.video.custom.GartaRoVideoUI;
import com.dravadex.yunduoketang.view.fragment.video.huode.MultiUtils;
import com.dravadex.yunduoketang.view.fragment.video.inter.GartaRoPlayUiInterface;
import com.dravadex.yunduoketang.view.fragment.video.score.ScoreTimer;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoCCNewFragment extends BaseVideFragment implements IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnInfoListener
        , IMediaPlayer.OnPreparedListener
        , IMediaPlayer.OnErrorListener
        , IMediaPlayer.OnCompletionListener
        , OnDreamWinErrorListener
        , TextureView.SurfaceTextureListener
        ,GartaRoPlayUiInterface {
    /**
     * Control overlay that receives the position, time and icon updates, and calls back into this
     * fragment through GartaRoPlayUiInterface.
     */
    private GartaRoVideoUI gartaRoVideoUI;
    /**
     * Set true by setLandScape and false by setPortrait. It decides whether landScapeHeight is
     * captured and whether onPrepared applies portrait sizing.
     */
    private boolean isFullScreen = false;
    /**
     * Holds the container height saved on entering landscape, and setPortrait restores it.
     */
    private int landScapeHeight;
    private LinearLayout ll_load_video;
    private RelativeLayout rl_play_video;
    /**
     * Created in initPlayer; playNextAudio, playNextVideo and onDestroy release it and set it to
     * null.
     */
    private DWIjkMediaPlayer player;
    private PlayInfo playInfo;
    private String videoId;
    private TextureView tv_video;
    /**
     * Wraps the TextureView's SurfaceTexture and is attached again after every reset, because a
     * reset player has no surface.
     */
    private Surface playSurface;
    /**
     * Set true in onPrepared and false before each new prepare; onResume restarts playback only
     * when it is true.
     */
    private boolean isPrepared = false;
    private boolean isAudioMode = false;// 音频模式
    private int lastPlayPosition = 0;
    /**
     * Position in milliseconds, refreshed every second by VideoTask. Completion sets it to zero
     * and a finishing report sets it to the duration.
     */
    private long currentPosition = 0;
    /**
     * Duration in milliseconds, read in onPrepared. changeData zeroes it, so flagStudyLength skips
     * reporting until the next prepare.
     */
    private long videoDuration = 0;
    /**
     * Kept so a definition switch can reapply the speed; setPlayer overwrites it from the saved
     * SPEED_STR setting.
     */
    private float currentSpeed = 1.0f;
    private int currentDefinition = DWIjkMediaPlayer.NORMAL_DEFINITION;// 当前清晰度,DreamWinDefinition.SD,默认为普清
    /**
     * 清晰度集合，需要在onPrepared回调后获取该值
     */
    private Map<String, Integer> definitions;
    private int videoHeight;
    private int videoWidth;
    /**
     * Millisecond position captured before a definition switch. When it is above zero,
     * setSwitchDefPos seeks there instead of to the saved study position, and does not call start
     * itself.
     */
    private long switchDefPos = 0;
    private String verificationCode;// 密码；任意字符串（可空），用来校验播放端用户合法性（域名、加密md5等都可以）。
    /**
     * isLoop and isAutoLoop come from the UI and are read only in setSwitchDefPos, to restart from
     * zero when the lecture's study status equals 3.
     */
    private boolean isLoop;
    private boolean isAutoLoop;
    /**
     * When true, onPause leaves the player running.
     */
    private boolean isBackGroundPlay;
    /**
     * Replaced by the hotspot listener and cleared by resetInfo.
     */
    private TreeMap<Integer, String> hotSpotDatas;
    private MarqueeView mCCMarqueeView;

    private int controlHide = View.GONE;

    /**
     * Records the last play or pause choice made through playOrPauseVideo; onResume restarts
     * playback only when it is true.
     */
    private boolean isPlayVideo = true;

    /**
     * Picks the offline file path over online playback by videoId, resets the local DRM server in
     * initPlayer, and makes completion return to portrait.
     */
    private boolean isLocalPlay;
    private String audioUrl;
    private MarqueeBean marqueeBean;

    /**
     * Set from the first argument of the auth callback and reset to 2 by resetInfo. VideoTask
     * pauses playback only when it is 0.
     */
    private int isAllowPlayWholeVideo = 2;
    /**
     * Free preview length in seconds. For example, 60 makes VideoTask pause once currentPosition
     * exceeds 60000 ms while the value above is 0.
     */
    private int freeWatchTime = 0;

    /**
     * 网络状态 0 为没有网络 ， 1 为有网络
     */
    private int netWorkStatus = 1;

    /**
     * 超时信息
     */
    private String overFlowMsg;

    /**
     * timer and videoTask form the one-second UI refresh; startVideoTimer cancels the previous
     * pair first, so only one pair runs.
     */
    private Timer timer;
    private VideoTask videoTask;

    /**
     * Threshold percentages from courseBean; flagStudyLength reports once when each is reached.
     */
    private double studycountpercent = 0;
    private double studyFinishPercent = 0;
    /**
     * One-shot flags for those thresholds, cleared in changeData so a new lecture can trigger both
     * reports again.
     */
    private boolean flag_studycountpercent = false;
    private boolean flag_studyFinishPercent = false;
    private CourseBean courseBean;
    /**
     * Passed with every study-length report to the activity.
     */
    private long playUUId;

    /**
     * Convenience overload that passes an empty audio URL.
     */
    public static VideoCCNewFragment newInstance(boolean isAudio, CourseBean courseBean, GartaroLecture playingBean, ArrayList<VideoCourseBean> videoCourseBeans, long toCreatePlayUUID) {
        return newInstance(isAudio, "", courseBean, playingBean, videoCourseBeans, toCreatePlayUUID);
    }

    /**
     * Packs the arguments into a Bundle; the keys must match those read in getBundleArguments.
     */
    public static VideoCCNewFragment newInstance(boolean isAudio, String audioUrl, CourseBean courseBean, GartaroLecture playingBean, ArrayList<VideoCourseBean> videoCourseBeans, long toCreatePlayUUID) {
        VideoCCNewFragment fragment = new VideoCCNewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("lecture", playingBean);
        bundle.putParcelable("courseBean", courseBean);
        bundle.putSerializable("VideoCourseBeans", videoCourseBeans);
        bundle.putBoolean("isAudio", isAudio);
        bundle.putLong("toCreatePlayUUID", toCreatePlayUUID);
        bundle.putString("audioUrl", audioUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void YdToStart() {
        // While certification is pending, control goes to isNeedFaceCertification at position 0
        // instead of starting playback.
        if(needCertification){
            isNeedFaceCertification(0,gartaRoVideoUI);
        }else{
            playOrPauseVideo();
        }
    }

    @Override
    public void YdToPause() {
        // Uses the same toggle as start; playOrPauseVideo picks pause because the player is
        // playing.
        playOrPauseVideo();
    }

    @Override
    public boolean YdIsPlaying() {
        return player.isPlaying();
    }

    @Override
    public void YdBackAction() {

    }

    @Override
    public void YdToNext(GartaroLecture videoCourseBean) {

    }

    @Override
    public float YdGetDuration() {
        return this.videoDuration;
    }

    @Override
    public void YdToSeekTo(int pos) {
        player.seekTo(pos);
    }

    @Override
    public long YdGetCurrentPosition() {
        // Returns the value cached by VideoTask, which can lag the player by up to one tick.
        return currentPosition;
    }

    @Override
    public void YdSetSpeed(float speed) {
        player.setSpeed(speed);
        // Stored so YdSelectedDefinition can reapply it after resetting the player.
        this.currentSpeed = speed;
    }

    @Override
    public void YdLoopAction(boolean isLoop) {
        this.isLoop = isLoop;
    }

    @Override
    public void YdAutoLoopAction(boolean autoLoop) {
        this.isAutoLoop = autoLoop;
    }

    @Override
    public void YdBackgroundAction(boolean isBackground) {
        setBackGroundPlay(isBackground);
    }

    /**
     * Returns false without touching the player; the player is released in onDestroy.
     */
    @Override
    public boolean YdReset() {
        return false;
    }

    @Override
    public boolean YdRelease() {
        return false;
    }

    @Override
    public void YdScreenOrientationChange(boolean isLandscape) {
        if (isLandscape) {
            setLandScape();
        } else {
            setPortrait();
        }
    }

    @Override
    public View YdGetVideoView() {
        return this.tv_video;
    }

    @Override
    public void YdSelectedDefinition(int currentDefinition) {
        try {
            // The position is captured before reset, because reset loses it. setSwitchDefPos seeks
            // back to it when onPrepared runs again.
            switchDefPos = player.getCurrentPosition();
            this.currentDefinition = currentDefinition;
            player.reset();
            player.setSurface(playSurface);
            YunApplation.resetDRMServer();
            // Cleared so onResume cannot call start while the new definition is loading.
            isPrepared = false;
            player.setDefaultDefinition(currentDefinition);
            player.setDefinition(mActivity, currentDefinition);
            player.setSpeed(currentSpeed);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean YdIsNoDrag() {
        return isNoDrag();
    }

    @Override
    public void onFirstUserVisible(boolean first) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public Map<String, Integer> YdDefinitionMap() {
        // Returns null when no player exists.
        if (CheckUtil.isNotEmpty(player)) {
            return player.getDefinitions();
        }
        return null;
    }

    @Override
    public int YdCurrentDefinition() {
        return currentDefinition;
    }

    /**
     * 播放下一个音频
     */
    public void playNextAudio(boolean isLocalPlay, String audioUrl, String extra) {
        // Tears down the current player and clears videoId. initPlayer then starts a new load
        // whose source setVideoType picks, using audioUrl only when isAudioMode is true.
        this.isLocalPlay = isLocalPlay;
        if (player != null) {
            resetVideo();
            player.release();
            player = null;
        }
        videoId = null;
        this.audioUrl = audioUrl;
        initPlayer();
        // Clears hotspots and the trial limits so the previous item's limits do not carry over.
        resetInfo();
    }

    /**
     * 切换课程数据，切换前先上报当前学习时长
     */
    public void changeData(boolean isAudioMode, CourseBean courseBean, GartaroLecture playingBean, List<VideoCourseBean> videoCourseBeanList, long playUUId) {
        // Reports progress before any field below is replaced, because the report reads
        // playingBean, currentPosition and videoDuration.
        flagStudyLength(true, false);
        videoDuration = 0;
        this.isAudioMode = isAudioMode;
        this.playingBean = playingBean;
        overFlowMinutes = courseBean.getOver_flow_time();
        overFlowMsg = courseBean.getOver_flow_info();
        buyFlag = courseBean.getBuyFlag();
        this.videoCourseBeanList = videoCourseBeanList;
        studycountpercent = courseBean.getStudyCountPercentDouble();
        studyFinishPercent = courseBean.getStudyFinishPercentDouble();
        this.courseBean = courseBean;
        // Clears the one-shot flags so the new lecture can reach both thresholds again.
        flag_studycountpercent = false;
        flag_studyFinishPercent = false;
        this.playUUId = playUUId;
        setCertificationInfo(this.playingBean);
    }

    /**
     * Runs on the Timer thread and moves its work to the UI thread. It skips the tick once the
     * activity is no longer alive, so views are not touched after that.
     */
    class VideoTask extends TimerTask {
        @Override
        public void run() {
            if (MultiUtils.isActivityAlive(getActivity())) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Read on every tick, even while paused, so the time label and seek
                            // bar follow seeks.
                            currentPosition = player.getCurrentPosition();
                            if (player.isPlaying()) {
                                gartaRoVideoUI.setCurrentLookTime(currentPosition / 1000);
                                Logger.e("cctime-->" + currentPosition / 1000 + "<--");
                                // The certification check runs only while playing and only when
                                // none is already pending.
                                if(!needCertification){
                                    // 判断是否需要拍照认证
                                    isNeedFaceCertification(currentPosition,gartaRoVideoUI);
                                }
                            }
                            gartaRoVideoUI.setCurrentTime(MultiUtils.millsecondsToMinuteSecondStr(currentPosition));
                            gartaRoVideoUI.setSeekBarPos((int) currentPosition, (int) videoDuration);
                            // Rewinds to the overflow limit and pauses when the position passes
                            // it.
                            checkOverflow();
                            // Trial limit: freeWatchTime is in seconds and is compared in
                            // milliseconds.
                            if (isAllowPlayWholeVideo == 0 && currentPosition > freeWatchTime * 1000) {
                                player.pause();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragmentcc_speed_play);
        mActivity = (MeetCourseDetailBaseActivity) getActivity();
        // 不自动锁屏
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Arguments must be read before initViewcc, which reads courseBean, playingBean and
        // videoId.
        getBundleArguments();
        // Uses the first stored marquee row when the table is not empty; onPrepared applies it.
        if ((mActivity.getMDaoSession().getMarqueeBeanDao().loadAll() != null) && (mActivity.getMDaoSession().getMarqueeBeanDao().loadAll().size() != 0)) {
            marqueeBean = mActivity.getMDaoSession().getMarqueeBeanDao().loadAll().get(0);
        }
        initViewcc();
        // Starts the study-report timer 500 ms after creation, then runs flagStudyLength(false,
        // false) every second.
        studyeTime.schedule(studyeTimeTask, 500, 1000);
        mScoreTimer = ScoreTimer.getVideoTimer(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
    }

    /**
     * Finds the views, registers the surface listener and sets verificationCode before initPlayer,
     * because setVideoType uses that code for online playback.
     */
    private void initViewcc() {
        gartaRoVideoUI = mContentView.findViewById(R.id.yd_video_ui);
        gartaRoVideoUI.setGartaRoPlayUI(this);
        gartaRoVideoUI.setPlayingBean(courseBean.getName(),playingBean, videoCourseBeanList);
        tv_video = mContentView.findViewById(R.id.tv_video);
        ll_load_video = mContentView.findViewById(R.id.ll_load_video);
        rl_play_video = mContentView.findViewById(R.id.rl_play_video);
        mCCMarqueeView = mContentView.findViewById(R.id.mCCMarqueeView);
        tv_video.setSurfaceTextureListener(this);
        // 获取播放校验码
        verificationCode = MultiUtils.getVerificationCode();
        initPlayer();
    }

    /**
     * 设置上次观看，拖动位置
     */
    private void getLastVideoPostion() {
        // studyLength is in seconds, so 90 becomes seekTo(90000). setSwitchDefPos repeats this
        // seek once the player is prepared.
        if (playingBean != null) {
            int pos = playingBean.getStudyLength();
            if (pos > 0 && CheckUtil.isNotEmpty(player)) {
                player.seekTo(pos * 1000);
                gartaRoVideoUI.setSeekBarPos(pos, (int) videoDuration);
            }
        }
    }

    /**
     * Builds a fresh player, registers every callback before any data source is set, then starts
     * loading through playCCVideo.
     */
    private void initPlayer() {
        // 初始化播放器
        player = new DWIjkMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        // 设置错误回调，需要在准备播放前设置
        player.setOnDreamWinErrorListener(this);
        player.setOnErrorListener(this);
        // 设置防录屏
        player.setAntiRecordScreen(mActivity);
        // 设置客户id
        player.setCustomId("HIHA2019");
        // On completion, forces a finished report, tells the UI and stops the actual-time counter.
        player.setOnCompletionListener(player -> {
            flagStudyLength(true, true);
            gartaRoVideoUI.onCompletion();
            counterTimeHandler.removeCallbacks(counterTime);
        });
        // 设置鉴权结果回调，需要在播放前设置
        player.setOnAuthMsgListener(new OnAuthMsgListener() {
            @Override
            public void onAuthMsg(final int i, final int i1, final String s, final MarqueeInfo marqueeInfo) {
                //i :0 不允许，1允许，2表示原来的服务器
                //i1:免费时间
                //s:返回信息
                //marqueeInfo:返回自定义跑马灯
                mActivity.runOnUiThread(() -> {
                    isAllowPlayWholeVideo = i;
                    freeWatchTime = i1;
                });
            }

        });
        // Each hotspot callback replaces the stored map with the new one.
        player.setOnHotspotListener(hotSpotDatas -> VideoCCNewFragment.this.hotSpotDatas = hotSpotDatas);
        // CC点播使用，设置本地DRM服务端口号，需要在主工程的application中设置，并且在设置播放信息之前调用。
        player.setDRMServerPort(YunApplation.getDrmServerPort());
        // 该函数只使用在播放本地视频时使用
        if (isLocalPlay) {
            YunApplation.resetLocalPlayDRMServer();
        }
        // 根据上次观看结束位置进行seek
        getLastVideoPostion();
        playCCVideo();
    }

    /**
     * 根据viewId在线播放
     */
    private void playCCVideo() {
        // Runs playVideoOrAudio on the UI thread with isOnCompletion true, which zeroes
        // switchDefPos so new media starts from its study position.
        mActivity.runOnUiThread(() -> playVideoOrAudio(isAudioMode, true));
    }

    /**
     * 按钮控制
     */
    private void playOrPauseVideo() {
        // Does nothing without a player. Pausing also pauses the score timer and removes the
        // actual-time counter; playing goes through ccPlay.
        if(CheckUtil.isEmpty(player)) return;
        if (player.isPlaying()) {
            player.pause();
            mScoreTimer.pauseTimer();
            counterTimeHandler.removeCallbacks(counterTime);
            isPlayVideo = false;
        } else {
            ccPlay();
            isPlayVideo = true;
        }
        if (CheckUtil.isNotEmpty(gartaRoVideoUI)) {
            gartaRoVideoUI.changePlayStatusIcon();
        }

    }

    /**
     * Removing counterTime before posting it keeps at most one copy of it queued.
     */
    private void ccPlay() {
        player.start();
        mScoreTimer.resumeTimer();
        counterTimeHandler.removeCallbacks(counterTime);
        counterTimeHandler.post(counterTime);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The player is moved to the new surface before the old one is released, so it never draws
        // into a released surface.
        Surface oldSurface = this.playSurface;
        this.playSurface = new Surface(surface);
        player.setSurface(playSurface);
        if (oldSurface != null) {
            oldSurface.release();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture; playSurface is kept
        // until a new texture arrives.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Ignored
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Ignored
    }

    /**
     * Order matters. setSwitchDefPos seeks and starts, getVideoData must come before setPortVideo
     * because sizing needs videoHeight, and setYdVideoUi needs videoDuration for the final time.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        this.playInfo = player.getPlayInfo();
        // 设置视频默认清晰度
        if (playInfo != null) {
            currentDefinition = playInfo.getDefaultDefinition();
        }
        isPrepared = true;
        /* 切换清晰度时跳转到之前的播放位置 */
        setSwitchDefPos();
        getVideoData();
        if (!isFullScreen) {
            setPortVideo();
        }
        ll_load_video.setVisibility(View.GONE);
        // The position refresh starts only now, so VideoTask never polls a player that is not
        // prepared.
        startVideoTimer();
        if (marqueeBean != null) {
            MarqueeSetDataUtlis.setMarqueeData(marqueeBean, mCCMarqueeView);
        }
        mScoreTimer.startTimer();
        // Restarts the actual-time counter from zero for this item.
        setCounterTime();
        setYdVideoUi();
    }

    /**
     * 获取视频参数
     */
    private void getVideoData() {
        videoHeight = player.getVideoHeight();
        videoWidth = player.getVideoWidth();
        // 播放器支持的清晰度
        definitions = player.getDefinitions();
        // 获取视频时长
        videoDuration = player.getDuration();
    }

    /**
     * 设置切换清晰度时的跳转位置
     */
    private void setSwitchDefPos() {
        // A definition switch only seeks; otherwise it seeks to the saved study position in
        // seconds and then starts playback.
        if (switchDefPos > 0L) {
            player.seekTo(switchDefPos);
        } else {
            if (playingBean != null) {
                int pos = playingBean.getStudyLength();
                // For example, with looping on and study status 3, pos becomes 0, so a finished
                // lecture replays from the start.
                if (isAutoLoop || isLoop) { //观看完成 重新播放的时候 从头开始
                    if (playingBean.getStudyStatus() == 3) {
                        pos = 0;
                    }
                }
                if (pos > 0) {
                    player.seekTo(pos * 1000);
                    gartaRoVideoUI.setSeekBarPos(pos, (int) videoDuration);
                }
            }
            player.start();
        }
    }

    /**
     * 设置播放时长
     */
    private void setCounterTime() {
        // Removes any pending counter before zeroing actualTime, so only one counter runs and it
        // counts from zero.
        counterTimeHandler.removeCallbacks(counterTime);
        actualTime = 0;
        counterTimeHandler.post(counterTime);
    }

    /**
     * Refreshes the overlay after prepare; playingBean must be non-null here.
     */
    private void setYdVideoUi() {
        gartaRoVideoUI.resetDefinAndSetDefin();
        gartaRoVideoUI.setVideoTitle( playingBean.getLectureName());
        gartaRoVideoUI.setCurrentTime(MultiUtils.millsecondsToMinuteSecondStr(currentPosition));
        gartaRoVideoUI.setFinalTime(MultiUtils.millsecondsToMinuteSecondStr(videoDuration));
        gartaRoVideoUI.changePlayStatusIcon();
    }


    // ====================================callback===========================================//
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        // The loader shows at buffering start only when a network is present or playback is local,
        // and hides at buffering end. Returning false leaves the info unhandled.
        switch (i) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                // 缓冲开始，有网络或本地播放时显示加载
                netWorkStatus = MultiUtils.getNetWorkStatus(context);
                if (netWorkStatus != 0 || isLocalPlay) { //本地播放不需要判断是否连接网络
                    ll_load_video.setVisibility(View.VISIBLE);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                ll_load_video.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                netWorkStatus = MultiUtils.getNetWorkStatus(context);
            }
        });
        return true;
    }

    @Override
    public void onPlayError(final HuodeException e) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For code 102 it switches to audio and reloads with isOnCompletion false, so
                // switchDefPos is kept. Codes 103 and 104 show a toast with the code, and other
                // codes are ignored.
                switch (e.getIntErrorCode()) {
                    // 102、视频无视频节点属于正常状态
                    case 102:
                        // 如果当前视频不存在视频节点，切换到音频
                        isAudioMode = true;
                        playVideoOrAudio(isAudioMode, false);
                        break;
                    case 103:
                        YDToastUtil.showStringToast(mActivity, "音频无播放节点（" + e.getIntErrorCode() + "）");
                        break;
                    case 104:
                        YDToastUtil.showStringToast(mActivity, "授权验证失败（" + e.getIntErrorCode() + "）");
                        break;
                }
            }
        });
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        // Passes the buffering percentage straight to the seek bar.
        gartaRoVideoUI.setSeekBarBuffPos(i);
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // playOver sends the finished report and rewinds. Local playback then returns to portrait;
        // online playback resets the score timer and stops the counter.
        playOver();
        if (isLocalPlay) {
            currentPosition = 0;
            back();
        } else {
            currentPosition = 0;
            if (mScoreTimer != null) { //结束播放的时候对定时器进行处理
                mScoreTimer.resetTimer();
            }
            counterTimeHandler.removeCallbacks(counterTime);
        }
    }

    /**
     * 播放下一个视频
     *
     * @param isLocalPlay
     */
    public void playNextVideo(boolean isLocalPlay) {
        // initPlayer already starts a load with the current videoId. videoId is then taken from
        // playingBean, and playCCVideo loads again, resetting the player before setting the new
        // source.
        this.isLocalPlay = isLocalPlay;
        if (player != null) {
            resetVideo();
            player.release();
            player = null;
        }
        initPlayer();
        resetInfo();
        videoId = playingBean.getVideoCcId();
        playCCVideo();
    }

    /**
     * Restores the trial defaults (2 and 0) and empties the hotspot map.
     */
    private void resetInfo() {
        if (hotSpotDatas != null) {
            hotSpotDatas.clear();
        }
        isAllowPlayWholeVideo = 2;
        freeWatchTime = 0;
    }


    /**
     * Without a player this returns at once. Otherwise it resets the player, clears isPrepared,
     * sets the source for the mode, and switches the UI's audio spectrum on or off.
     */
    private void playVideoOrAudio(boolean isAudio, boolean isOnCompletion) {
        if (player == null) {
            return;
        }
        if (isOnCompletion) {
            switchDefPos = 0;
        }
        resetVideo();
        isPrepared = false;
        /** 根据上次观看结束位置进行seek*/
        getLastVideoPostion();
        setVideoType(isAudio);
        if (CheckUtil.isNotEmpty(gartaRoVideoUI)) {
            gartaRoVideoUI.isAudioSpectrum(isAudio);
        }
    }


    /**
     * Order matters: reset DRM, attach the surface, set definition, speed and audio flag, and call
     * prepareAsync last, so every setting is in place before onPrepared.
     */
    private void setPlayer(boolean isAudio) {
        YunApplation.resetDRMServer();
        this.player.setSurface(playSurface);
        this.player.setDefaultDefinition(currentDefinition);
        // The saved speed string defaults to "1.0" when absent and replaces any speed chosen
        // earlier in the UI.
        currentSpeed = Float.parseFloat(Setting.getInstance().getStringSp("SPEED_STR", "1.0"));
        this.player.setSpeed(currentSpeed);
        this.player.setAudioPlay(isAudio);
        this.player.prepareAsync();
    }

    /**
     * pause, stop and reset return the player to idle, so a new data source can be set.
     */
    private void resetVideo() {
        player.pause();
        player.stop();
        player.reset();
    }

    /**
     * There are three sources: audioUrl for audio, the offline file for local video, and videoId
     * with the account keys and verificationCode for online video. An IOException is printed and
     * setPlayer still runs.
     */
    private void setVideoType(boolean isAudio) {
        if (isAudio) {
            try {
                player.setDataSource(audioUrl);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            if (isLocalPlay) {
                try {
                    player.setOfflineVideoPath(getPath(), mActivity);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                player.setVideoPlayInfo(videoId, ConfigUtil.USERID, ConfigUtil.API_KEY, verificationCode, context);
            }
        }
        setPlayer(isAudio);
    }

    /**
     * Returns the path MediaUtil builds for videoId, even when the file is missing (a toast shows
     * then). Returns an empty string when external storage is not mounted.
     */
    private String getPath() {
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            File file = MediaUtil.createFile(videoId);
            String path = file.getAbsolutePath();
            if (!file.exists()) {
                YDToastUtil.showToast(mActivity, R.string.local_file_is_notexist);
            }
            return path;
        } else {
            return "";
        }
    }

    /**
     * Clears fullscreen, restores the saved container height and resizes the video. Orientation is
     * requested separately, in back.
     */
    private void setPortrait() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_play_video.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = landScapeHeight;
        rl_play_video.setLayoutParams(layoutParams);
        setPortVideo();
        isFullScreen = false;
    }

    /**
     * The height is saved only when not yet fullscreen, so calling this again (as onResume does in
     * landscape) keeps the saved height instead of MATCH_PARENT.
     */
    private void setLandScape() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup.LayoutParams layoutParams = rl_play_video.getLayoutParams();
        if (!isFullScreen) {
            landScapeHeight = layoutParams.height;
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_play_video.setLayoutParams(layoutParams);
        setLandScapeVideo();
        isFullScreen = true;
    }

    /**
     * w ends up as the short screen side and h as the long side, and the video is fitted by aspect
     * ratio. For example, a 1080×2340 screen and a 1280×720 video give nw = 1080·1280/720 = 1920 ≤
     * 2340, so the view is 1920 wide and 1080 high.
     */
    private void setLandScapeVideo() {
        if (videoHeight > 0) {
            // 保持原始宽高比显示
            ViewGroup.LayoutParams videoParams = tv_video.getLayoutParams();
            int windowWidth = MultiUtils.getScreenWidth(getActivity());
            int windowHeight = MultiUtils.getScreenHeight(getActivity());

            int w = windowWidth;
            int h = windowHeight;

            int screenWidth = MultiUtils.getScreenWidth(getActivity());
            int screenHeight = MultiUtils.getScreenHeight(getActivity());
            if (screenWidth > screenHeight) { // 短边作为高度，长边作为宽度
                w = screenHeight;
                h = screenWidth;
            }

            int nw = w * videoWidth / videoHeight;
            if (nw > h) {
                w = videoHeight * h / videoWidth;
            } else {
                h = nw;
            }
            videoParams.height = w;
            videoParams.width = h;
            tv_video.setLayoutParams(videoParams);
        }
    }

    /**
     * 竖屏时按视频比例设置显示尺寸
     */
    private void setPortVideo() {
        if (videoHeight > 0) {
            // 保持原始宽高比显示
            ViewGroup.LayoutParams videoParams = tv_video.getLayoutParams();
            int h;
            if (PhoneUtils.isTabletDevice(getContext())) {
                BigDecimal currentBigDecimal = new BigDecimal(CommonUtil.px2dip(getContext(), ScreenUtils.getScreenWidth(getContext())));
                BigDecimal initBigDecimal = new BigDecimal(375);
                float height = currentBigDecimal.divide(initBigDecimal, 2, BigDecimal.ROUND_HALF_UP).floatValue() * CommonUtil.px2dip(getContext(), context.getResources().getDimension(R.dimen.voide_height));
                h = MultiUtils.dipToPx(getActivity(), height);
            } else {
                h = MultiUtils.dipToPx(getActivity(), 200);
            }
            int w = videoWidth * h / videoHeight;

            int screenWidth = MultiUtils.getScreenWidth(getActivity());
            int screenHeight = MultiUtils.getScreenHeight(getActivity());
            if (screenWidth > screenHeight) {
                screenWidth = screenHeight;
            }

            if (videoWidth >= screenWidth) {//视频宽大于宽时
                h = videoHeight * screenWidth / videoWidth;
                w = screenWidth;
            }
            videoParams.height = h;
            videoParams.width = w;
            tv_video.setLayoutParams(videoParams);
        }
    }


    /**
     * Cancels any running pair first, then ticks immediately and every 1000 ms.
     */
    private void startVideoTimer() {
        cancelVideoTimer();
        timer = new Timer();
        videoTask = new VideoTask();
        timer.schedule(videoTask, 0, 1000);
    }

    private void cancelVideoTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (videoTask != null) {
            // A cancelled TimerTask cannot be scheduled again, which is why startVideoTimer always
            // creates a new VideoTask.
            videoTask.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback continues in the background only when that option is on; the progress report is
        // forced either way.
        if (!isBackGroundPlay) {
            player.pause();
        }
        if (playingBean != null) {
            flagStudyLength(true, false);
        }
    }

    @Override
    protected void setListener() {
    }

    /**
     * The report comes first, because flagStudyLength with isFinish sets currentPosition to the
     * duration; the player then rewinds and pauses.
     */
    public void playOver() {
        flagStudyLength(true, true);
        player.seekTo(0);
        gartaRoVideoUI.setSeekBarPos(0, (int) videoDuration);
        player.pause();
    }

    private void back() {
        // From landscape, restores the portrait layout and requests portrait orientation.
        if (!isPortrait()) {
            setPortrait();
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean isPortrait() {
        // Reads the application configuration; any value other than landscape, undefined included,
        // counts as portrait.
        int ori = getActivity().getApplicationContext().getResources().getConfiguration().orientation;
        return ori != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Returns true when there are no arguments, false after copying them into the fields. The
     * face-certification setup for the lecture runs last.
     */
    private boolean getBundleArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return true;
        }
        playingBean = (GartaroLecture) bundle.getSerializable("lecture");
        courseBean = bundle.getParcelable("courseBean");
        videoCourseBeanList = (List<VideoCourseBean>) bundle.getSerializable("VideoCourseBeans");
        videoId = playingBean.getVideoCcId();
        buyFlag = courseBean.getBuyFlag();
        isAudioMode = bundle.getBoolean("isAudio", false);
        playUUId = bundle.getLong("toCreatePlayUUID");
        audioUrl = bundle.getString("audioUrl");
        if (CheckUtil.isNotEmpty(courseBean)) {
            overFlowMinutes = courseBean.getOver_flow_time();
            overFlowMsg = courseBean.getOver_flow_info();
            studycountpercent = courseBean.getStudyCountPercentDouble();
            studyFinishPercent = courseBean.getStudyFinishPercentDouble();
        }
        //初始化是否需要面部识别
        setCertificationInfo(playingBean);
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A resume restarts playback only if the player is prepared, in video mode, has
        // isPlayVideo true and no certification is pending. The 100 ms delay refreshes the icon
        // after start.
        if (isPrepared) {
            if (!isAudioMode) {
                if (isPlayVideo && !needCertification) {
                    ccPlay();
                    if (CheckUtil.isNotEmpty(gartaRoVideoUI)) {
                        rl_play_video.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                gartaRoVideoUI.changePlayStatusIcon();
                            }
                        }, 100);
                    }
                }
            }
        }
        // Reapplies the landscape layout when the activity comes back in landscape.
        if (!isPortrait()) {
            setLandScape();
        }
    }

    public void setBackGroundPlay(boolean isBackGroundPlay) {
        this.isBackGroundPlay = isBackGroundPlay;
    }

    @Override
    public void onDestroy() {
        // The study timer stops first so no report runs during teardown. Then DRM disconnects, the
        // refresh timer stops, the player is released, and the marquee, score timer and counter
        // stop.
        super.onDestroy();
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
        YunApplation.disconnectCurStreamDRMServer();
        cancelVideoTimer();
        if (player != null) {
            resetVideo();
            player.release();
            player = null;
        }
        mCCMarqueeView.stopRoll();
        mScoreTimer.cancelTimer();
        counterTimeHandler.removeCallbacks(counterTime);
    }


    @Override
    public long getCurrentTime() {
        // Returns the position cached by VideoTask, in milliseconds.
        return currentPosition;
    }


    /**
     * 计算是否超时
     */
    private void checkOverflow() {
        // overFlowMinutes becomes milliseconds, so 1.5 gives 90000. Past that point it shows the
        // custom or default message, seeks back to the limit and pauses. The check repeats on
        // every tick.
        if (isOverFlow()) {
            final long reachOverflowTime = (long) (overFlowMinutes * 60.0f * 1000.0f);
            if (reachOverflowTime < currentPosition) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        YDToastUtil.showStringToast(YunApplation.context,
                                CheckUtil.isEmpty(overFlowMsg)
                                        ? getString(R.string.over_flow_info) : overFlowMsg);
                        player.seekTo(reachOverflowTime);
                        player.pause();
                    }
                });
            }
        }
    }

    @Override
    public void check2pausePlay() {

        // Saves whether the player was playing in checkPlayStatus and pauses through the UI only
        // in that case. The icon refreshes after 100 ms.
        if (player == null) {
            return;
        }
        checkPlayStatus = player.isPlaying();
        if (checkPlayStatus) {
            gartaRoVideoUI.changePlayStatus();
        }
        rl_play_video.postDelayed(new Runnable() {
            @Override
            public void run() {
                gartaRoVideoUI.changePlayStatusIcon();
            }
        }, 100);

    }


    @Override
    public void check2resumePlay() {
        // Resumes through the UI only if the matching pause found the player playing. A null
        // checkPlayStatus means no pause is pending, and it is cleared after use.
        if (player == null) {
            return;
        }
        if (checkPlayStatus != null) {
            if (checkPlayStatus) {
                gartaRoVideoUI.changePlayStatus();
            }

            checkPlayStatus = null;
        }

    }

    /**
     * 上报学习时长
     *
     * @param isFoce
     */
    private void flagStudyLength(final boolean isFoce, final boolean isFinish) {
        // Nothing is sent without a position and a duration. isFinish sets the position to the
        // full duration.
        if (currentPosition <= 0 || videoDuration <= 0) return;
        if (isFinish) {
            currentPosition = (int) videoDuration;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoDuration == 0) return;
                // Percent is capped at 100. For example, 300000 of 600000 ms gives 50, which
                // passes a 30 count threshold but not an 80 finish threshold.
                double percent = currentPosition * 100.0 / (double) videoDuration;
                if (percent > 100) {
                    percent = 100;
                }
                // 如果timeVideo 为空，需要上报总时长
                if ("00:00:00".equals(playingBean.getVideoTime()) && isAudioMode) {
                    playingBean.setVideoTime(DateUtil.getMediaPlayerDuration((int) videoDuration));
                }
                // A forced report always goes out. Otherwise each threshold sends one report when
                // first reached, so crossing both at once sends two.
                if (isFoce) {
                    mActivity.flagStudyLength(currentPosition, videoDuration, playingBean, playUUId, actualTime);
                } else {
                    if (!flag_studycountpercent && percent >= studycountpercent) {
                        flag_studycountpercent = true;
                        mActivity.flagStudyLength(currentPosition, videoDuration, playingBean, playUUId, actualTime);
                    }
                    if (!flag_studyFinishPercent && percent >= studyFinishPercent) {
                        flag_studyFinishPercent = true;
                        mActivity.flagStudyLength(currentPosition, videoDuration, playingBean, playUUId, actualTime);
                    }
                }
            }
        });
    }

    /**
     * Created with the fragment, scheduled in initView and cancelled in onDestroy; its task drives
     * the threshold reports.
     */
    private Timer studyeTime = new Timer();
    private TimerTask studyeTimeTask = new TimerTask() {
        @Override
        public void run() {
            flagStudyLength(false, false);
        }
    };
}
