/*
 * Plays a downloaded lecture file, video or audio, through DWIjkMediaPlayer onto a TextureView,
 * driven by a GartaRoVideoUI control layer that calls back into this fragment through
 * GartaRoPlayUiInterface. Creating the fragment reads its Bundle arguments, builds the player, and
 * calls startPlay, which picks the local file, resets the player and prepares it asynchronously.
 * onPrepared then starts playback, seeks to the resume position and starts the progress refresh
 * loop. While it runs, a Timer, a Handler tick counter and pause, completion and destroy hooks
 * turn play position into SubmitStudyEvent posts on EventBus. Surface loss, definition changes and
 * next-lecture requests all go back through startPlay, using the position saved in seekToPosition.
 */
package com.dravadex.yunduoketang.view.fragment.video.cache;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.gartaro.video.videoplay.listener.CCDownloadHelper;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.ui.MarqueeView;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.MarqueeBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.MarqueeSetDataUtlis;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.common.IjkHelper;
import com.dravadex.yunduoketang.view.activity.newCache.CachePlayActivity;
import com.dravadex.yunduoketang.view.activity.newCache.cc.MediaUtil;
import com.dravadex.yunduoketang.view.activity.newCache.cc.ParamsUtil;
import com.dravadex.yunduoketang.view.event.SubmitStudyEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.fragment.video.custom.GartaRoVideoUI;
import com.dravadex.yunduoketang.view.fragment.video.huode.MultiUtils;
import com.dravadex.yunduoketang.view.fragment.video.inter.GartaRoPlayUiInterface;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays a downloaded video or audio file with DWIjkMediaPlayer on a TextureView. It reports study
 * progress as SubmitStudyEvent over EventBus and serves the controls of GartaRoVideoUI through
 * GartaRoPlayUiInterface.
 */
public class CacheIjkPlayFragment extends BaseFragment implements CancelAdapt,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener, TextureView.SurfaceTextureListener, OnDreamWinErrorListener,
        GartaRoPlayUiInterface {
    /**
     * Bundle keys shared by newInstance, which writes them, and initOrResetPlayingInfo, which
     * reads them back; newInstance never writes KEY_PALYUUID, so playUUID falls back to 0 for
     * fragments built there.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_VIDEOID = "videoId";
    public static final String KEY_PALYUUID = "KEY_palyUUID";
    public static final String KEY_ISLOCALPLAY = "isLocalPlay";
    public static final String KEY_CLASSTYPEID = "classTypeId";
    public static final String KEY_LECTUREID = "lectureId";
    public static final String KEY_ISONLYLANDSCAPE = "isOnlyLandScape";
    public static final String KEY_SEEKTOPOSITION = "KEY_seekToPosition";
    public static final String KEY_STUDYCOUNTPERCENT = "KEY_STUDYCOUNTPERCENT";
    public static final String KEY_STUDYFINISHPERCENT = "KEY_STUDYFINISHPERCENT";
    public static final String KEY_IS_AUDIO = "isAudio";
    public static final String KEY_AUDIO_ID = "audioId";
    public static final String MARQUEE_BEAN = "marqueeBean";
    /**
     * Lower and upper bounds, in milliseconds, for the delay between progress bar refreshes in
     * updateProgress.
     */
    private static final int Min_Update_Interval_Ms = 200;
    private static final int Max_Update_Interval_Ms = 1000;
    /**
     * Runs counterTime, and also receives the study checks that the Timer thread posts, so
     * actualTime and flagStudyLength are both handled on this Handler's thread.
     */
    protected Handler counterTimeHandler = new Handler();
    /**
     * Adds one second per tick and reposts itself, so actualTime counts milliseconds of playing
     * time. Every start posts it and every pause removes it; for example, 90 seconds of playback
     * adds 90000.
     */
    protected Runnable counterTime = new Runnable() {
        @Override
        public void run() {
            actualTime += 1000;
            counterTimeHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Total played milliseconds from counterTime, sent as the last value of every
     * SubmitStudyEvent; nothing shown here resets it when the lecture changes.
     */
    protected long actualTime;
    /**
     * Course, lecture and session ids copied into each study event; flagStudyLength reports
     * nothing unless classTypeId and lectureId are both above 0.
     */
    long classTypeId, lectureId, playUUID;
    boolean isOnlyLandScape = true;
    /**
     * currentPosition is in milliseconds, while seekToPosition is in whole seconds and is
     * multiplied by 1000 before seeking in onPrepared.
     */
    int currentPosition, seekToPosition;
    /**
     * Progress thresholds on a 0 to 100 scale; once playback passes one of them, the periodic
     * check submits study progress.
     */
    double studycountpercent = 0d, studyFinishPercent = 0d;
    /**
     * Each flag makes its threshold submit at most once per media; initOrResetPlayingInfo and
     * YdToNext clear them again.
     */
    boolean flag_studycountpercent = false, flag_studyFinishPercent = false;
    Timer studyeTime = new Timer();//上报学习时长的计时器
    ImageView ivPlay;
    TextView tvSpeedPlay;
    TimerTask studyeTimeTask = new TimerTask() {
        @Override
        public void run() {
            // Fires on the java.util.Timer background thread, first after 500 ms and then every
            // second, and hands the check to the main thread. After the cancel in onDestroy this
            // Timer cannot be scheduled again.
            counterTimeHandler.post(() -> flagStudyLength(false));
        }
    };
    /**
     * isAudio decides whether startPlay opens the file for audioId or the one for videoId.
     */
    int audioId;
    boolean isAudio;
    private RelativeLayout rlPlay;
    private DWIjkMediaPlayer player;
    private TextureView textureView;
    /**
     * Set only in onPrepared, and cleared on reset, surface loss and new playback, so it gates the
     * UI play and pause commands and the progress loop.
     */
    private boolean isPrepared;
    private TextView videoIdText;
    private TextView playDuration;
    private TextView videoDuration;
    private String path;
    private Surface surface;
    /**
     * Set when the TextureView loses its texture and the player is reset, so the next
     * onSurfaceTextureAvailable knows it must prepare the media again.
     */
    private boolean isSurfaceDestroyed;
    private String videoId;
    private GartaRoVideoUI gartaRoVideoUI;
    private boolean isAutoLoop;
    private boolean isLoop;

    private boolean isBackgroundPlay = false;
    /**
     * Play state captured in onPause; null means no pause has happened yet, and onPrepared treats
     * that the same as true and starts playback.
     */
    private Boolean isPlaying;
    private boolean isLocalPlay;
    private MarqueeView mCC_ad_MarqueeView;
    private String jsonBean;
    private MarqueeBean marqueeBean = new MarqueeBean();

    /**
     * Definition applied in startPlay; YdSelectedDefinition changes it and then restarts playback.
     */
    private int curPlayerDefinition = DWIjkMediaPlayer.NORMAL_DEFINITION;
    /**
     * Set in onPause when the media is still preparing, which stops onPrepared from starting
     * playback; onResume then starts it and clears the flag.
     */
    private boolean isFreeze = false;
    private float curPlayerSpeed = 1.0f;
    /**
     * Last position in milliseconds sampled by updateProgress while playing; updateDataPosition
     * saves it on destroy.
     */
    private int currentPlayPosition;

    /**
     * Makes both system bar backgrounds black on API 21 and above, or uses a translucent status
     * bar on API 19 and 20.
     */
    private void virtualStatusBar() {
        Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
            window.setNavigationBarColor(Color.BLACK);
            //导航键颜色
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4及以上
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Binds the player layout views, shows 0 for both time labels, and registers this fragment as
     * the TextureView listener so surface creation and loss reach the player.
     */
    private void initView() {
        rlPlay = mContentView.findViewById(R.id.rl_play);
        rlPlay.setClickable(true);
        rlPlay.setLongClickable(true);
        rlPlay.setFocusable(true);
        textureView = (TextureView) mContentView.findViewById(R.id.playerSurfaceView);
        videoIdText = (TextView) mContentView.findViewById(R.id.videoIdText);
        this.playDuration = (TextView) mContentView.findViewById(R.id.playDuration);
        this.videoDuration = (TextView) mContentView.findViewById(R.id.videoDuration);
        this.playDuration.setText(ParamsUtil.millsecondsToStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToStr(0));
        ivPlay = mContentView.findViewById(R.id.iv_play_cc);
        tvSpeedPlay = mContentView.findViewById(R.id.tv_speed_play);
        mCC_ad_MarqueeView = (MarqueeView) mContentView.findViewById(R.id.mCC_ad_MarqueeView);

        textureView.setSurfaceTextureListener(this);
    }

    /**
     * Packs a DownLoadVideo row and the resume and threshold values into arguments; isLocalPlay is
     * always true here, which makes startPlay use setOfflineVideoPath.
     */
    public static CacheIjkPlayFragment newInstance(DownLoadVideo downLoadVideo, boolean isOnlyLandScape, int seekToPosition,
                                                   double studycountpercent, double studyFinishPercent, String marqueeBean) {
        CacheIjkPlayFragment f = new CacheIjkPlayFragment();
        Bundle bdl = new Bundle();
        bdl.putBoolean(CacheIjkPlayFragment.KEY_ISONLYLANDSCAPE, isOnlyLandScape);
        bdl.putString(CacheIjkPlayFragment.KEY_TITLE, downLoadVideo.getVideoName());
        bdl.putString(CacheIjkPlayFragment.KEY_VIDEOID, downLoadVideo.getVid());
        bdl.putInt(CacheIjkPlayFragment.KEY_AUDIO_ID, downLoadVideo.getFileId());
        // bitrate is stored only when present; nothing in this class reads it.
        if (CheckUtil.isNotEmpty(downLoadVideo.getBitrate())) {
            bdl.putInt("bitrate", downLoadVideo.getBitrate());
        }

        bdl.putBoolean(CacheIjkPlayFragment.KEY_ISLOCALPLAY, true);
        bdl.putBoolean(CacheIjkPlayFragment.KEY_IS_AUDIO, downLoadVideo.isAudio());
        bdl.putLong(CacheIjkPlayFragment.KEY_CLASSTYPEID, downLoadVideo.getCourseId());
        bdl.putLong(CacheIjkPlayFragment.KEY_LECTUREID, downLoadVideo.getLessonId());
        bdl.putInt(CacheIjkPlayFragment.KEY_SEEKTOPOSITION, seekToPosition);
        bdl.putDouble(CacheIjkPlayFragment.KEY_STUDYCOUNTPERCENT, studycountpercent);
        bdl.putDouble(CacheIjkPlayFragment.KEY_STUDYFINISHPERCENT, studyFinishPercent);
        bdl.putString(CacheIjkPlayFragment.MARQUEE_BEAN, marqueeBean);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // startPlay can run before the texture exists and pass a null surface, so attaching the
        // new Surface here gives the player its output.
        surface = new Surface(surfaceTexture);
        player.setSurface(surface);
        // The player was reset when the previous texture was destroyed, so the media is prepared
        // again.
        if (isSurfaceDestroyed) {
            isSurfaceDestroyed = false;
            startPlay();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (player == null) {
            return false;
        }
        // If the media is still preparing, the previous seekToPosition is kept, since there is no
        // real play position yet.
        if (isPrepared) {
            currentPosition = (int) player.getCurrentPosition();
            seekToPosition = currentPosition / 1000;
        }
        isPrepared = false;
        player.stop();
        player.reset();
        isSurfaceDestroyed = true;
        surface.release();
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.new_ad_media_play);
        String speedStr = Setting.getInstance().getStringSp("SPEED_STR", "1.0");
        // The saved speed must be a numeric string, or parseFloat throws NumberFormatException;
        // the default is 1.0.
        curPlayerSpeed = Float.parseFloat(speedStr);
        CommonUtil.keepScreenLongLight(getActivity());
        BarUtils.setStatusBarVisibility(getActivity(), false);//设置全屏
        virtualStatusBar();
        initView();
        initPlayInfo();
        initVideoUI();
        initOrResetPlayingInfo(getArguments());
    }

    /**
     * Creates the single player this fragment reuses for every file, routes all its callbacks to
     * this fragment, and starts the study timer. A java.util.Timer accepts schedule only once, so
     * this method must not run twice on the same fragment.
     */
    private void initPlayInfo() {
        player = new DWIjkMediaPlayer();
        player.reset();
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);
        player.setScreenOnWhilePlaying(true);
        player.setOnDreamWinErrorListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnInfoListener(this);
        studyeTime.schedule(studyeTimeTask, 500, 1000);
        // A custom id is set only for user ids of 0 or more, so a stored -1 leaves it unset.
        setPlayerUserId(player);
        player.setDRMServerPort(YunApplation.getDrmServerPort());
        YunApplation.resetDRMServer();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        flagStudyLength(true);
        gartaRoVideoUI.onCompletion();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // 准备完成，可以开始播放了，这时候视频的宽和高也能获取到了
        isPrepared = true;
        player.setSpeed(curPlayerSpeed);
        if (!isFreeze) {
            if (isPlaying == null || isPlaying) {
                player.start();
                counterTimeHandler.removeCallbacks(counterTime);
                counterTimeHandler.post(counterTime);
                ivPlay.setImageResource(R.drawable.smallstop_ic);
            }
        }

        // 播放上次的位置
        if (seekToPosition > 0) {
            if (isAutoLoop || isLoop) {
                seekToPosition = 0;
            }
            mp.seekTo(seekToPosition * 1000);
        }
        videoDuration.setText(ParamsUtil.millsecondsToStr((int) player.getDuration()));
        setMarquee();
        updateProgress();
        // currentPosition holds the value saved when the surface was last destroyed, or 0, not the
        // position just sought to.
        gartaRoVideoUI.setCurrentTime(MultiUtils.millsecondsToMinuteSecondStr(currentPosition));
        gartaRoVideoUI.setFinalTime(MultiUtils.millsecondsToMinuteSecondStr((int) player.getDuration()));
        gartaRoVideoUI.changePlayStatusIcon();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {//缓冲更新
        gartaRoVideoUI.setSeekBarBuffPos(percent);
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        setSurfaceViewLayout();
    }

    /**
     * Refills the parent and centres the TextureView on every size change; the video's own width
     * and height are not used.
     */
    private void setSurfaceViewLayout() {
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textureView.setLayoutParams(relativeParams);
    }

    /**
     * 播放错误，提示错误信息
     */
    @Override
    public void onPlayError(HuodeException exception) {
        Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 暂停或播放
     */
    private void changePlayStatus() {
        if (player.isPlaying()) {
            player.pause();
            counterTimeHandler.removeCallbacks(counterTime);
            ivPlay.setImageResource(R.drawable.smallbegin_ic);
        } else {
            player.start();
            counterTimeHandler.post(counterTime);
            ivPlay.setImageResource(R.drawable.smallstop_ic);
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        if (i == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            player.isPlaying();
        }
        return false;
    }

    @Override
    public void onPause() {
        isFreeze = !isPrepared;
        if (isPrepared) {
            isPlaying = player.isPlaying();
            if (!isBackgroundPlay) {
                player.pause();
                counterTimeHandler.removeCallbacks(counterTime);
            }
        }
        flagStudyLength(true);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (isFreeze) {
            isFreeze = false;
            if (isPrepared) {
                player.start();
                counterTimeHandler.removeCallbacks(counterTime);
                counterTimeHandler.post(counterTime);
            }
        } else if (isPlaying != null && isPlaying) {
            if (isPrepared) {
                player.start();
                counterTimeHandler.removeCallbacks(counterTime);
                counterTimeHandler.post(counterTime);
            }
        }
        super.onResume();
    }

    /**
     * Does nothing for local playback, which newInstance always sets. Otherwise it saves a
     * position above 0 for videoId, updating the stored row when one above 0 exists and inserting
     * a new one when it doesn't.
     */
    private void updateDataPosition() {
        if (isLocalPlay) {
            return;
        }
        if (currentPlayPosition > 0) {
            long savedPosition = CCDownloadHelper.getVideoPosition(videoId);
            if (savedPosition > 0) {
                CCDownloadHelper.updateVideoPosition(videoId, currentPlayPosition);
            } else {
                CCDownloadHelper.insertVideoPosition(videoId, currentPlayPosition);
            }
        }
    }

    @Override
    public void onDestroy() {
        studyeTime.cancel();
        counterTimeHandler.removeCallbacks(counterTime);
        playerHandler.removeCallbacks(this.updateProgressAction);
        playerHandler = null;
        updateDataPosition();
        if (null != player) {
            player.reset();
            player.release();
            player = null;
        }
        YunApplation.disconnectCurStreamDRMServer();
        this.mCC_ad_MarqueeView.stopRoll();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }

    /**
     * Requires a player, plus duration, position and both ids above 0. With 30000 ms of 120000, d
     * is 25; if studycountpercent is 20, isPass is true and the first periodic call submits once,
     * while a finish threshold of 90 waits. Pause and completion submit every time.
     */
    private void flagStudyLength(boolean isOnPause) {
        if (player == null) {
            return;
        }
        long curPoistion = player.getCurrentPosition();//毫秒
        long duration = player.getDuration();
        if (duration > 0 && curPoistion > 0 && classTypeId > 0 && lectureId > 0) {
            double d = curPoistion * 100.0 / duration;//播放进度百分比
            // Clamps the ratio, since a position reported past the duration would give a percent
            // above 100.
            if (d > 100) {
                d = 100;
            }
            boolean isPass;
            if (studycountpercent <= d) {
                isPass = true;
            } else {
                isPass = false;
            }


            if (isOnPause) {//退出时
                toSubmitStudy(curPoistion, duration, isPass, actualTime);
            } else {//每隔1秒时
                if (!flag_studycountpercent) {//要提交 “学时” 时
                    if (d >= studycountpercent) {
                        flag_studycountpercent = true;
                        toSubmitStudy(curPoistion, duration, isPass, actualTime);
                    }
                }
                if (!flag_studyFinishPercent) {//要提交 “看完” 时
                    if (d >= studyFinishPercent) {
                        flag_studyFinishPercent = true;
                        toSubmitStudy(curPoistion, duration, isPass, actualTime);
                    }
                }
            }
        }
    }

    /**
     * Packs the ids, position, duration, pass flag and accumulated play time into one event for
     * EventBus subscribers; nothing here waits for a reply.
     */
    private void toSubmitStudy(long curPoistion, long duration, boolean isPass, long actualTime) {
        SubmitStudyEvent event = new SubmitStudyEvent(classTypeId, lectureId, curPoistion, duration, playUUID, isPass, actualTime);
        EventBus.getDefault().post(event);
    }

    /**
     * Tags the player with the logged-in user id as a string.
     */
    private void setPlayerUserId(DWIjkMediaPlayer player) {
        long userId = Setting.getInstance().getUserId();
        if (userId > -1) {
            player.setCustomId(String.valueOf(userId));
        }
    }

    /**
     * Reparses the marquee JSON from the arguments on every prepare and applies it only when
     * parsing gives a non-empty bean and the view exists.
     */
    private void setMarquee() {//设置跑马灯
        Bundle bundle = getArguments();
        if (bundle.getString(MARQUEE_BEAN) != null) {
            jsonBean = bundle.getString(MARQUEE_BEAN);
            marqueeBean = JsonUtil.json2Bean(jsonBean, MarqueeBean.class);
            if (CheckUtil.isNotEmpty(marqueeBean) && CheckUtil.isNotEmpty(mCC_ad_MarqueeView)) {
                MarqueeSetDataUtlis.setMarqueeData(marqueeBean, mCC_ad_MarqueeView);
            }
        }
    }

    /**
     * Posts the progress refresh loop; onDestroy removes its callbacks and then sets it to null.
     */
    private Handler playerHandler = new Handler();

    private Runnable updateProgressAction = () -> updateProgress();

    /**
     * Samples the position only while playing, then reschedules itself while prepared. The delay
     * is 1000 divided by speed, clamped to between 200 and 1000: speed 2.0 gives 500 ms, speed 0.5
     * gives 2000 ms capped to 1000, and speed 8 gives 125 ms raised to 200. Removing pending
     * callbacks first keeps one chain.
     */
    private void updateProgress() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            currentPlayPosition = (int) player.getCurrentPosition();
            int duration = (int) player.getDuration();
            if (duration > 0) {
                gartaRoVideoUI.setCurrentTime(MultiUtils.millsecondsToMinuteSecondStr(currentPlayPosition));
                gartaRoVideoUI.setSeekBarPos(currentPlayPosition, duration);
            }
        }
        playerHandler.removeCallbacks(updateProgressAction);
        if (isPrepared) {
            int delayMs = (int) (1000 / curPlayerSpeed);
            delayMs = Math.max(Min_Update_Interval_Ms, Math.min(delayMs, Max_Update_Interval_Ms));
            playerHandler.postDelayed(updateProgressAction, delayMs);
        }
    }

    /**
     * Returns on null arguments. Otherwise it loads every argument into fields, clears both submit
     * flags so thresholds report again, gives the UI its playlist data, and starts playback.
     */
    private void initOrResetPlayingInfo(Bundle data) {
        if (data == null) {
            return;
        }
        isPrepared = false;
        final String videoId = data.getString(KEY_VIDEOID);
        this.videoId = videoId;
        videoIdText.setText(data.getString(KEY_TITLE));
        gartaRoVideoUI.setVideoTitle(data.getString(KEY_TITLE));
        isOnlyLandScape = data.getBoolean(KEY_ISONLYLANDSCAPE, false);
        isLocalPlay = data.getBoolean(KEY_ISLOCALPLAY, false);
        classTypeId = data.getLong(KEY_CLASSTYPEID, 0L);
        lectureId = data.getLong(KEY_LECTUREID, 0L);
        seekToPosition = data.getInt(KEY_SEEKTOPOSITION, 0);
        playUUID = data.getLong(KEY_PALYUUID, 0);
        isAudio = data.getBoolean(KEY_IS_AUDIO, false);
        audioId = data.getInt(KEY_AUDIO_ID, 0);
        studycountpercent = data.getDouble(KEY_STUDYCOUNTPERCENT, 0);
        studyFinishPercent = data.getDouble(KEY_STUDYFINISHPERCENT, 0);
        flag_studycountpercent = false;
        flag_studyFinishPercent = false;
        gartaRoVideoUI.setPlayingBean(data.getString(KEY_TITLE), IjkHelper.INSTANCE.getPlayingBean(classTypeId, videoId, lectureId),
                IjkHelper.INSTANCE.getVideoCourseBeanList(classTypeId, lectureId));
        gartaRoVideoUI.setLocalPlay(true, classTypeId);
        startPlay();
    }

    /**
     * Acts only while external storage is mounted; otherwise it returns with the player untouched.
     * The file is chosen by isAudio, and a missing file shows a toast but preparation still goes
     * on with that path.
     */
    private void startPlay() {
        try {
            if (isOnlyLandScape) {
                ViewGroup.LayoutParams rl_params = rlPlay.getLayoutParams();
                rl_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File file = null;
                if (isAudio) {
                    file = MediaUtil.createAudioFile(audioId);
                } else {
                    file = MediaUtil.createFile(videoId);
                }
                if (!file.exists()) {
                    YDToastUtil.show("没有找到下载的资源文件");
                }
                path = file.getAbsolutePath();
                // Clearing and resetting first lets the same player load a new file or definition;
                // surface, definition and speed must then be set again before prepareAsync leads
                // to onPrepared.
                player.clearMediaData();
                player.reset();
                player.setSurface(surface);
                player.setDefaultDefinition(curPlayerDefinition);
                player.setSpeed(curPlayerSpeed);
                YunApplation.resetDRMServer();
                if (isLocalPlay) {
                    player.setOfflineVideoPath(path, getContext());
                }
                player.prepareAsync();
                if (CheckUtil.isNotEmpty(gartaRoVideoUI)) {
                    //视频与音频不同
                    gartaRoVideoUI.isAudioSpectrum(isAudio);
                    // The screen change is delayed 50 ms on a new main-thread Handler, after the
                    // audio or video mode switch above.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gartaRoVideoUI.changScreen(true);
                        }
                    }, 50);
                }
            }
        } catch (IllegalArgumentException | SecurityException e) {
            // Setup failures end in a log entry and a toast instead of a crash; isPrepared stays
            // false, so the UI commands remain ignored.
            Log.e("player error", "" + e);
            YDToastUtil.show("播放失败");
        } catch (IllegalStateException e) {
            Log.e("player error", "" + e);
            YDToastUtil.show("播放失败");
        } catch (IOException e) {
            e.printStackTrace();
            YDToastUtil.show("播放失败");
        }
    }

    private void initVideoUI() {
        gartaRoVideoUI = (GartaRoVideoUI) mContentView.findViewById(R.id.yd_video_ui);
        gartaRoVideoUI.setGartaRoPlayUI(this);
    }

    @Override
    public void YdToStart() {
        if (!isPrepared) {
            return;
        }
        changePlayStatus();
    }

    @Override
    public void YdToPause() {
        if (!isPrepared) {
            return;
        }
        changePlayStatus();
    }

    @Override
    public void YdToNext(GartaroLecture gartaroLecture) {
        if (CheckUtil.isNotEmpty(gartaroLecture)) {
            this.isAudio = gartaroLecture.isAudio();
            if (isAudio) {
                audioId = gartaroLecture.getFileId();
            } else {
                if (VideoStorageTypeEnum.getTypeEnumByName(gartaroLecture.getStorageType())
                        == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC) {
                    this.videoId = gartaroLecture.getVideoCcId();
                } else {
                    DownLoadVideo downLoadAudio = SqlUtil.getDownLoadAudio(YunApplation.getYunApplation()
                            .getMDaoSession(), gartaroLecture.getId(), Setting.getInstance().getUserId());
                    ((CachePlayActivity) getActivity()).goToPlay(null, downLoadAudio, 0, jsonBean);
                    return;
                }
            }
            // The lecture played here is reported as itself, from its start, with both thresholds again.
            lectureId = gartaroLecture.getId();
            seekToPosition = 0;
            flag_studycountpercent = false;
            flag_studyFinishPercent = false;
            startPlay();
        }
    }

    @Override
    public boolean YdIsPlaying() {
        return player.isPlaying();
    }

    @Override
    public float YdGetDuration() {
        long duration = player.getDuration();
        return duration < 0 ? 0.0f : (float) duration;
    }

    @Override
    public void YdToSeekTo(int mesc) {
        player.seekTo(mesc);
    }

    @Override
    public long YdGetCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void YdSetSpeed(float speed) {
        curPlayerSpeed = speed;
        player.setSpeed(speed);
    }

    @Override
    public void YdLoopAction(boolean isLoop) {
        this.isLoop = isLoop;
    }

    @Override
    public void YdAutoLoopAction(boolean isLoop) {
        isAutoLoop = isLoop;
    }

    @Override
    public void YdBackgroundAction(boolean isBack) {
        isBackgroundPlay = isBack;
        player.setKeepInBackground(isBackgroundPlay);
    }

    @Override
    public boolean YdReset() {
        return false;
    }

    @Override
    public void YdScreenOrientationChange(boolean landscape) {
        if (!landscape) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    public View YdGetVideoView() {
        return this.textureView;
    }

    @Override
    public int YdCurrentDefinition() {
        return 0;
    }

    @Override
    public Map<String, Integer> YdDefinitionMap() {
        return null;
    }

    @Override
    public void YdSelectedDefinition(int definition) {
        switch (definition) {
            case 20:
            case 30:
                curPlayerDefinition = DWIjkMediaPlayer.HIGH_DEFINITION;
                break;
            default:
                curPlayerDefinition = DWIjkMediaPlayer.NORMAL_DEFINITION;
                break;
        }
        if (isPrepared) {
            seekToPosition = (int) (player.getCurrentPosition() / 1000);
        }
        startPlay();
    }

    @Override
    public boolean YdIsNoDrag() {
        return false;
    }

    @Override
    public void YdBackAction() {
        getActivity().finish();
    }

    @Override
    public boolean YdRelease() {
        return false;
    }

    @Override
    public void onFirstUserVisible(boolean state) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
