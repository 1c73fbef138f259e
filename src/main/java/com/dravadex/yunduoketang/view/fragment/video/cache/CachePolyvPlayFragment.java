/*
 * Plays a cached lecture, either a video through the Polyv video view or a downloaded audio file
 * by its local path, under a GartaRoVideoUI overlay that drives playback through the
 * GartaRoPlayUiInterface callbacks below. newInstance packs a DownLoadVideo and play options into
 * the argument bundle, and initView(Bundle) inflates the layout, binds views and listeners, reads
 * the bundle and only then calls play. While media plays, a handler adds played milliseconds to
 * actualTime, and a Timer checks progress every second. SubmitStudyEvent is posted on the EventBus
 * when a study threshold is first crossed, on pause and on completion. onDestroy releases the
 * player, marquee, handler and timer.
 */
package com.dravadex.yunduoketang.view.fragment.video.cache;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.enums.BlvsPlayMode;
import com.easefun.polyvsdk.player.PolyvPlayerLightView;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.player.PolyvPlayerProgressView;
import com.easefun.polyvsdk.player.PolyvPlayerVolumeView;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.util.PolyvTimeUtils;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGetCurrentPositionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.orhanobut.logger.Logger;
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
import com.dravadex.yunduoketang.view.event.SubmitStudyEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.fragment.video.custom.GartaRoVideoUI;
import com.dravadex.yunduoketang.view.fragment.video.inter.GartaRoPlayUiInterface;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

public class CachePolyvPlayFragment extends BaseFragment implements GartaRoPlayUiInterface, CancelAdapt {

    /**
     * Chooses the branch in play(): true plays a local audio file by parsed id, false plays a
     * Polyv vid; YdToNext overwrites it from the next lecture.
     */
    private boolean isAudio;

    private static final String TAG = "CachePolyvPlayFragment";

    /**
     * Keys shared by newInstance and initIntentData; the literal keys "playMode", "value",
     * "title", "bitrate", "isOnlyLandScape" and "isMustFromLocal" are used alongside them and must
     * match on both sides.
     */
    public static final String KEY_IS_AUDIO = "KEY_IS_AUDIO";
    public static final String KEY_AUDIO_ID = "KEY_AUDIO_ID";
    public static final String KEY_STUDYCOUNTPERCENT = "KEY_STUDYCOUNTPERCENT";
    public static final String KEY_STUDYFINISHPERCENT = "KEY_STUDYFINISHPERCENT";
    public static final String KEY_PALYUUID = "KEY_palyUUID";
    public static final String KEY_SEEKTOPOSITION = "KEY_seekToPosition";
    public static final String MARQUEE_BEAN = "marqueeBean";
    public static final String KEY_CLASSTYPEID = "classTypeId";
    public static final String KEY_LECTUREID = "lectureId";

    /**
     * 播放码率
     */
    private int bitrate;
    /**
     * 是否必须从本地播放
     */
    private boolean isMustFromLocal;

    private String title;
    private String vid; //当前正在播放的视频vid or audioId(绑定id 音频)
    /**
     * isLoop and isAutoLoop are set only by UI callbacks; when either is true,
     * setVideoSeekToPosition zeroes seekToPosition so later prepares no longer jump to the saved
     * point.
     */
    private boolean isLoop;
    private boolean isAutoLoop;
    /**
     * Raw marquee JSON from the arguments; it is parsed on every prepare and passed unchanged to
     * CachePlayActivity.goToPlay when the next lecture is handed back to the activity.
     */
    private String jsonBeanStr;
    private MarqueeBean marqueeBean;

    /**
     * Milliseconds actually played, counted by counterTime; nothing here resets it, so every
     * SubmitStudyEvent carries the running total since the fragment was created.
     */
    protected long actualTime;
    protected Handler counterTimeHandler = new Handler();
    /**
     * Reposts itself every second, adding 1000 to actualTime per tick; onPlay starts the chain,
     * while onPause, onCompletion and onDestroy remove it.
     */
    protected Runnable counterTime = new Runnable() {
        @Override
        public void run() {
            actualTime += 1000;
            counterTimeHandler.postDelayed(counterTime, 1000);
        }
    };

    MarqueeView marqueeView;
    long classTypeId;
    long lectureId;
    boolean isOnlyLandScape = false;
    /**
     * Thresholds on a 0 to 100 scale, matching the percent computed in flagStudyLength; with the
     * default 0 the first poll with positive position and duration crosses both.
     */
    double studycountpercent = 0;
    double studyFinishPercent = 0;
    /**
     * Latches so that each threshold triggers only one timed submission per lecture; cleared in
     * initView(Bundle) and in YdToNext.
     */
    boolean flag_studycountpercent = false;
    boolean flag_studyFinishPercent = false;
    /**
     * Runs studyeTimeTask on the Timer's own thread; onDestroy cancels it and sets it to null.
     */
    Timer studyeTime = new Timer();
    /**
     * Resume point in seconds; setVideoSeekToPosition multiplies it by 1000 before seeking.
     */
    int seekToPosition;
    /**
     * Regenerated at the start of every play() call, even when the vid is empty, and sent with
     * each study submission.
     */
    long playUUID;

    /**
     * 保持屏幕常亮和变暗
     *
     * @param activity
     * @param screenLongLight
     */
    public static void keepScreenLongLight(Activity activity, boolean screenLongLight) {
        Window window = activity.getWindow();
        if (screenLongLight) {
            // 添加Flag保持屏幕高亮
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            // 清除Flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 播放界面控件
     */
    private RelativeLayout blvs_viewLayout = null;
    private PolyvVideoView blvs_videoView = null;
    private PolyvPlayerMediaController blvs_mediaController = null;
    private PolyvPlayerLightView blvs_lightView = null;
    private PolyvPlayerVolumeView blvs_volumeView = null;
    private PolyvPlayerProgressView blvs_progressView = null;
    private ProgressBar blvs_loadingProgress = null;

    /**
     * Set by YdBackgroundAction; while true, onStop leaves the player running and onResume does
     * not call onActivityResume.
     */
    private boolean isBackgroundPlay = false;
    /**
     * Holds what onActivityStop returned in onStop, so onResume resumes the player only if that
     * call reported it should.
     */
    private boolean blvs_isPlay = false;
    private GartaRoVideoUI ydBlvsVideoUi;

    public CachePolyvPlayFragment() {
    }

    /**
     * Builds the fragment with all play options in its arguments; for audio the "value" key holds
     * the file id as text, which play() later parses back with Integer.parseInt, and bitrate is
     * stored only when present, so initIntentData otherwise falls back to ziDong.
     */
    public static CachePolyvPlayFragment newInstance(DownLoadVideo video, BlvsPlayMode playMode, boolean isOnlyLandScape,
                                                     boolean isMustFromLocal, int seekToPosition,
                                                     double studycountpercent, double studyFinishPercent, String jsonStr) {
        CachePolyvPlayFragment cachePolyvPlayFragment = new CachePolyvPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("playMode", playMode.getCode());
        bundle.putBoolean("isOnlyLandScape", isOnlyLandScape);
        bundle.putBoolean("isMustFromLocal", isMustFromLocal);
        bundle.putString("title", video.getVideoName());
        if (CheckUtil.isNotEmpty(video.getBitrate())) {
            bundle.putInt("bitrate", video.getBitrate());
        }
        if (video.isAudio()) {
            bundle.putString("value", String.valueOf(video.getFileId()));
        } else {
            bundle.putString("value", video.getVid());
        }
        bundle.putBoolean(KEY_IS_AUDIO, video.isAudio());
        bundle.putLong(KEY_CLASSTYPEID, video.getCourseId());
        bundle.putLong(KEY_LECTUREID, video.getLessonId());
        bundle.putInt(KEY_SEEKTOPOSITION, seekToPosition);
        bundle.putDouble(KEY_STUDYCOUNTPERCENT, studycountpercent);
        bundle.putDouble(KEY_STUDYFINISHPERCENT, studyFinishPercent);
        bundle.putString(MARQUEE_BEAN, jsonStr);
        cachePolyvPlayFragment.setArguments(bundle);
        return cachePolyvPlayFragment;
    }

    /**
     * Must run after findIdAndNew because it writes into ydBlvsVideoUi; missing numeric keys
     * default to 0, which makes flagStudyLength skip every submission for a zero course or lecture
     * id.
     */
    private void initIntentData() {
        Bundle arguments = getArguments();
        jsonBeanStr = arguments.getString(MARQUEE_BEAN);
        vid = arguments.getString("value");
        isAudio = arguments.getBoolean(KEY_IS_AUDIO);
        bitrate = arguments.getInt("bitrate", PolyvBitRate.ziDong.getNum());
        isOnlyLandScape = arguments.getBoolean("isOnlyLandScape", false);
        isMustFromLocal = arguments.getBoolean("isMustFromLocal", false);
        title = arguments.getString("title");
        classTypeId = arguments.getLong(KEY_CLASSTYPEID, 0);
        lectureId = arguments.getLong(KEY_LECTUREID, 0);
        seekToPosition = arguments.getInt(KEY_SEEKTOPOSITION, 0);
        studycountpercent = arguments.getDouble(KEY_STUDYCOUNTPERCENT, 0);
        studyFinishPercent = arguments.getDouble(KEY_STUDYFINISHPERCENT, 0);

        // Looks up the playing entry and the lecture list in IjkHelper by course id, vid and
        // lecture id, then marks the overlay as local playback for that course.
        ydBlvsVideoUi.setPlayingBean(title, IjkHelper.INSTANCE.getPlayingBean(classTypeId, vid, lectureId),
                IjkHelper.INSTANCE.getVideoCourseBeanList(classTypeId, lectureId));

        ydBlvsVideoUi.setLocalPlay(true, classTypeId);
    }

    /**
     * Reads the stored play mode code, falls back to portrait when the code maps to nothing, and
     * applies status bar visibility and controller orientation to match.
     */
    private void initPlayMode() {
        // 初始化播放模式
        Bundle arguments = getArguments();
        BlvsPlayMode playMode = BlvsPlayMode.getPlayMode(arguments.getInt("playMode", BlvsPlayMode.portrait.getCode()));
        if (playMode == null) {
            playMode = BlvsPlayMode.portrait;
        }

        switch (playMode) {
            case portrait:
                BarUtils.setStatusBarVisibility(getActivity(), true);
                blvs_mediaController.changeToPortrait();
                break;
            case landScape:
                BarUtils.setStatusBarVisibility(getActivity(), false);
                blvs_mediaController.changeToLandscape();
                break;
            default:
                break;
        }
    }

    /**
     * 获取控件 id，并且加载一些特殊需求
     */
    private void findIdAndNew() {

        ydBlvsVideoUi = mContentView.findViewById(R.id.yd_video_ui);
        ydBlvsVideoUi.setGartaRoPlayUI(this);

        blvs_viewLayout = mContentView.findViewById(R.id.view_layout);
        blvs_videoView = mContentView.findViewById(R.id.polyv_video_view);
        blvs_mediaController = mContentView.findViewById(R.id.polyv_player_media_controller);
        blvs_lightView = mContentView.findViewById(R.id.polyv_player_light_view);
        blvs_volumeView = mContentView.findViewById(R.id.polyv_player_volume_view);
        blvs_progressView = mContentView.findViewById(R.id.polyv_player_progress_view);
        blvs_loadingProgress = mContentView.findViewById(R.id.loading_progress);

        marqueeView = mContentView.findViewById(R.id.mBLV_ad_MarqueeView);

        // 初始化控制器
        blvs_mediaController.initConfig(blvs_viewLayout);
        blvs_mediaController.setVidTitle(title);
        blvs_mediaController.setIsOnlyLandScape(isOnlyLandScape);

        // 将控制器绑定至播放器
        blvs_videoView.setMediaController(blvs_mediaController);

        // 设置缓冲加载指示
        blvs_videoView.setPlayerBufferingIndicator(blvs_loadingProgress);
    }

    /**
     * 设置播放器的相关属性（如是否开启片头广告、问答、字幕）
     */
    private void initView() {
        // 片头广告、暖场、问答和字幕
        blvs_videoView.setOpenAd(true);
        blvs_videoView.setOpenTeaser(true);
        blvs_videoView.setOpenQuestion(true);
        blvs_videoView.setOpenSRT(true);

        // 开启预加载
        blvs_videoView.setOpenPreload(true, 2);
        // 是否自动续播
        blvs_videoView.setAutoContinue(true);

        // 开启手势检测
        blvs_videoView.setNeedGestureDetector(true);

        // 设置监听事件
        ((PolyvVideoViewListenerEvent) blvs_videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {

            @Override
            public void onPrepared() {
                // Restores the last speed saved under "SPEED_STR" on each prepare, so a re-prepare
                // after a bitrate change keeps the chosen speed.
                setSpeed(Setting.getInstance().getStringSp("SPEED_STR", "1.0"));

                blvs_mediaController.preparedView();

                // Order on prepare: show the total time, seek to the resume point, then start the
                // marquee once the video is ready.
                setYdVideoUiTime();
                setVideoSeekToPosition();
                setMarqueeData();

            }
        });

        // 视频的状态变化
        blvs_videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {

            @Override
            public void onStatus(int status) {
                // Statuses below 60 are shown to the user as a toast with the number; all others
                // are only logged.
                if (status < 60) {
                    YDToastUtil.show("状态错误 " + status);
                } else {
                    Logger.e(TAG + String.format("状态正常 %d", status));
                }
            }
        });

        // Replaces the SDK's own error dialog with setVideoPlayErrorDialog, which shows the SDK
        // message and the numeric code.
        blvs_videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int i) {
                setVideoPlayErrorDialog(i);
                //如果要捕获错误，返回true，则sdk不再提示Error对话框；
                //如果还要显示错误对话框，则返回false
                return true;
            }
        });
        // Generic failures show a toast with a fixed code and return true so no SDK dialog
        // appears.
        blvs_videoView.setOnErrorListener(() -> {
            //如果要捕获错误，返回true，则sdk不再提示Error对话框；
            //如果还要显示错误对话框，则返回false
            YDToastUtil.show("当前视频无法播放，请向管理员反馈(error code 20001)");
            return true;
        });

        // Keeps actualTime in step with real playback by starting the counter on play and stopping
        // it on pause or completion; completion also updates the overlay.
        blvs_videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                counterTimeHandler.removeCallbacks(counterTime);
            }

            @Override
            public void onPlay() {
                counterTimeHandler.post(counterTime);
            }

            @Override
            public void onCompletion() {
                counterTimeHandler.removeCallbacks(counterTime);
                ydBlvsVideoUi.onCompletion();
            }
        });

        // Each position report from the SDK is sent to showProgress, which updates the overlay's
        // seek bar and time label.
        blvs_videoView.setOnGetCurrentPositionListener(new IPolyvOnGetCurrentPositionListener() {
            @Override
            public void onGet(String polyvVid, int currentPosition) {
                if (null != blvs_videoView) {
                    showProgress(currentPosition);
                }
            }
        });
    }

    /**
     * Builds the message from the SDK's text for the reason plus the code, e.g. "...(error code
     * 5)", and shows a dialog whose only button dismisses it.
     */
    private void setVideoPlayErrorDialog(@PolyvPlayErrorReason.PlayErrorReason int i) {
        String message = PolyvErrorMessageUtils.getPlayErrorMessage(i) + "(error code " + i + ")";
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setTitle("错误");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Does nothing when the JSON is empty, when parsing yields nothing, or when the marquee view
     * is missing.
     */
    private void setMarqueeData() {
        if (!TextUtils.isEmpty(jsonBeanStr)) {
            marqueeBean = JsonUtil.json2Bean(jsonBeanStr, MarqueeBean.class);
            if (CheckUtil.isNotEmpty(marqueeBean) && CheckUtil.isNotEmpty(marqueeView)) {
                MarqueeSetDataUtlis.setMarqueeData(marqueeBean, marqueeView);
            }
        }
    }

    /**
     * A controller position above 0, as after a re-prepare, wins over the saved point; otherwise
     * seekToPosition 90 seeks to 90000 ms. With looping on, the value is zeroed first, so that
     * prepare seeks to 0 and later prepares skip the block.
     */
    private void setVideoSeekToPosition() {
        // 跳转到指定播放进度
        if (seekToPosition > 0) {
            if (isAutoLoop || isLoop) {
                seekToPosition = 0;
            }

            if (blvs_mediaController.getCurrentPosition() > 0) {
                blvs_videoView.seekTo(blvs_mediaController.getCurrentPosition());
            } else {
                blvs_videoView.seekTo(seekToPosition * 1000);
            }

        }
    }

    /**
     * Formats the player's duration in milliseconds for the overlay and refreshes its play or
     * pause icon.
     */
    private void setYdVideoUiTime() {
        int duration = blvs_videoView.getDuration();
        ydBlvsVideoUi.setFinalTime(PolyvTimeUtils.generateTime(duration));
        ydBlvsVideoUi.changePlayStatusIcon();
    }


    /**
     * 对某个 vid 进行播放
     *
     * @param vid
     */
    private void play(final String vid) {
        playUUID = CommonUtil.toCreatePlayUUID();
        if (TextUtils.isEmpty(vid)) {
            return;
        }

        // 设置 vid 之前，先释放播放器
        blvs_videoView.release();
        blvs_mediaController.hide();

        blvs_loadingProgress.setVisibility(View.GONE);
        blvs_viewLayout.setVisibility(View.VISIBLE);

        if (isAudio) {      //音频文件
            Uri uri = Uri.parse(MediaUtil.createAudioFile(Integer.parseInt(vid)).getAbsolutePath());
            blvs_videoView.setVideoURI(uri);
        } else {      //自动最佳
            blvs_videoView.setVid(vid, PolyvBitRate.ziDong.getNum(), false);
        }

        if (CheckUtil.isNotEmpty(ydBlvsVideoUi)) {
            ydBlvsVideoUi.setVideoTitle(title);
            ydBlvsVideoUi.isAudioSpectrum(isAudio);
            //延时50毫秒后切换屏幕
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ydBlvsVideoUi.changScreen(true);
                }
            }, 50);
        }

        ((PolyvVideoViewListenerEvent) blvs_videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                flagStudyLength(true);
            }
        });
    }

    /**
     * 清除手势
     */
    private void clearGestureInfo() {
        blvs_videoView.clearGestureInfo();
        blvs_progressView.hide();
        blvs_volumeView.hide();
        blvs_lightView.hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isBackgroundPlay && blvs_isPlay) {
            blvs_videoView.onActivityResume();
        }
        blvs_mediaController.resume();

    }

    @Override
    public void onPause() {
        super.onPause();

        clearGestureInfo();
        blvs_mediaController.pause();

        flagStudyLength(true);   //提交当前学习进度
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.polyv_activity_player);

        findIdAndNew();
        initView();
        keepScreenLongLight(getActivity(), true);

        initIntentData();
        blvs_mediaController.setVidTitle(title);
        blvs_mediaController.setIsOnlyLandScape(isOnlyLandScape);

        flag_studycountpercent = false;
        flag_studyFinishPercent = false;

        // First check after 500 ms, then one every 1000 ms; the task is a field built with the
        // fragment and can be scheduled only once per Timer task.
        studyeTime.schedule(studyeTimeTask, 500, 1000);
        play(vid);
    }

    @Override
    public void onStop() {
        super.onStop();
        blvs_mediaController.pause();
        if (!isBackgroundPlay) {
            blvs_isPlay = blvs_videoView.onActivityStop();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        blvs_videoView.destroy();
        blvs_mediaController.disable();

        if (marqueeView != null) {
            marqueeView.stopRoll();
        }

        try {
            counterTimeHandler.removeCallbacks(counterTime);
            if (studyeTimeTask != null) {
                studyeTimeTask.cancel();
                studyeTimeTask = null;
            }

            if (studyeTime != null) {
                studyeTime.cancel();
                studyeTime = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isUserVisible) {

    }

    /**
     * Position and duration come from the controller in milliseconds; flagStudyLength uses both
     * for its percentage.
     */
    public long getCurrentPosition() {
        return blvs_mediaController.getCurrentPosition();
    }

    public long getDuration() {
        return blvs_mediaController.getDuration();
    }


    /**
     * Runs on the Timer's thread every second and checks thresholds with isCompletion false.
     */
    TimerTask studyeTimeTask = new TimerTask() {
        @Override
        public void run() {
            flagStudyLength(false);
        }
    };

    /**
     * Example: position 45000 and duration 60000 give 75; with thresholds 50 and 90 the first
     * check at or above 50 submits once, a later check at 90 submits again, and values above 100
     * are capped. Completion or pause calls submit every time, ignoring the latches.
     */
    private void flagStudyLength(boolean isCompletion) {

        long currentPosition = getCurrentPosition();

        long duration = getDuration();

        if (duration <= 0 || currentPosition <= 0 || classTypeId <= 0 || lectureId <= 0) {
            return;
        }

        double percent = currentPosition * 100.0 / duration;
        if (percent > 100) {
            percent = 100;
        }
        boolean isReachTotal = false;

        // isReachTotal depends only on studycountpercent, never on studyFinishPercent; when one
        // check crosses both thresholds, two events are posted.
        if (percent >= studycountpercent) {
            isReachTotal = true;
        }

        if (isCompletion) {
            toSubmitStudy(currentPosition, duration, isReachTotal, actualTime);
        } else {
            if (!flag_studycountpercent && percent >= studycountpercent) {
                flag_studycountpercent = true;
                toSubmitStudy(currentPosition, duration, isReachTotal, actualTime);
            }

            if (!flag_studyFinishPercent && percent >= studyFinishPercent) {
                flag_studyFinishPercent = true;
                toSubmitStudy(currentPosition, duration, isReachTotal, actualTime);
            }
        }
    }

    /**
     * Packs course and lecture ids, position, duration, playUUID, the reach flag and actualTime
     * into one event and posts it on the default EventBus for its subscribers.
     */
    private void toSubmitStudy(long currentPosition, long duration, boolean isReachTotal, long actualTime) {
        SubmitStudyEvent submitStudyEvent = new SubmitStudyEvent(classTypeId, lectureId,
                currentPosition, duration, playUUID, isReachTotal, actualTime);
        EventBus.getDefault().post(submitStudyEvent);
    }


    /**
     * Duration is cut to whole seconds, e.g. 65432 ms becomes 65000, and the position is clamped
     * to it when playback has completed or runs past it.
     */
    private void showProgress(int pos) {
        int duration = blvs_videoView.getDuration() / 1000;
        duration *= 1000;
        if (blvs_videoView.isCompletedState() || pos > duration) {
            pos = duration;
        }

        // 获得缓冲进度
        int bufferPercent = blvs_videoView.getBufferPercentage();

        ydBlvsVideoUi.setSeekBarBuffPos(bufferPercent);
        ydBlvsVideoUi.setSeekBarPos(pos, duration);
        ydBlvsVideoUi.setCurrentTime(PolyvTimeUtils.generateTime(pos));
    }

    /**
     * 接口
     */

    @Override
    public void YdToStart() {
        blvs_mediaController.playOrPause();
    }

    @Override
    public void YdToPause() {
        blvs_mediaController.playOrPause();
    }

    @Override
    public void YdToNext(GartaroLecture lecture) {
        if (CheckUtil.isNotEmpty(lecture)) {
            lectureId = lecture.getId();
            flag_studycountpercent = false;
            flag_studyFinishPercent = false;
            isAudio = lecture.isAudio();
            if (isAudio) {
                play(String.valueOf(lecture.getFileId()));
            } else {
                if (VideoStorageTypeEnum.getTypeEnumByName(lecture.getStorageType()) == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS) {
                    play(lecture.getVideoCcId());
                } else {
                    DownLoadVideo downLoadVideo = SqlUtil.
                            getDownLoadAudio(YunApplation.getYunApplation().getMDaoSession(),
                                    lecture.getId(), Setting.getInstance().getUserId());
                    ((CachePlayActivity) getActivity()).goToPlay(null,
                            downLoadVideo,
                            0,
                            jsonBeanStr);
                }
            }
        }

    }

    @Override
    public boolean YdIsPlaying() {
        return blvs_videoView.isPlaying();
    }

    @Override
    public float YdGetDuration() {
        return blvs_videoView.getDuration();
    }

    @Override
    public void YdToSeekTo(int position) {
        blvs_videoView.seekTo(position);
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
    public void YdLoopAction(boolean isClickLoop) {
        this.isLoop = isClickLoop;
    }

    @Override
    public void YdAutoLoopAction(boolean isAutoLoop) {
        this.isAutoLoop = isAutoLoop;
    }

    @Override
    public void YdBackgroundAction(boolean onBackground) {
        this.isBackgroundPlay = onBackground;
    }

    @Override
    public void YdScreenOrientationChange(boolean isEuqScreen) {
        initPlayMode();
        if (isEuqScreen) {
            BarUtils.setStatusBarVisibility(getActivity(), false);
            blvs_mediaController.changeToLandscape();
        } else {
            BarUtils.setStatusBarVisibility(getActivity(), true);
            blvs_mediaController.changeToPortrait();
        }
    }

    @Override
    public View YdGetVideoView() {
        return blvs_videoView;
    }

    @Override
    public void YdSelectedDefinition(int definition) {
        switch (definition) {
            case 20:
                setVideoBit(PolyvBitRate.chaoQing.getNum());
                break;
            case 10:
                setVideoBit(PolyvBitRate.gaoQing.getNum());
                break;
            case 5:
                setVideoBit(PolyvBitRate.liuChang.getNum());
                break;

            default:
                setVideoBit(PolyvBitRate.ziDong.getNum());
                break;
        }
    }

    @Override
    public void YdBackAction() {
        getActivity().finish();
    }

    @Override
    public int YdCurrentDefinition() {
        return 0;
    }

    @Override
    public boolean YdIsNoDrag() {
        return false;
    }

    @Override
    public boolean YdRelease() {
        return false;
    }

    @Override
    public boolean YdReset() {
        return false;
    }

    /**
     * 设置视频播放码流
     *
     * @param videoBit
     */
    private void setVideoBit(int videoBit) {
        if (null != blvs_videoView) {
            blvs_videoView.changeBitRate(videoBit);
        }
    }

    private void setVideoSpeed(float rate) {
        if (null != blvs_videoView) {
            blvs_videoView.setSpeed(rate);
        }
    }

    /**
     * Matches exact strings, so YdSetSpeed(1.25f) gives "1.25" and sets 1.25, while 0.75f gives
     * "0.75", which falls through to 1.0.
     */
    private void setSpeed(String value) {
        if ("0.5".equals(value)) {
            setVideoSpeed(0.5f);
        } else if ("0.8".equals(value)) {
            setVideoSpeed(0.8f);
        } else if ("1.25".equals(value)) {
            setVideoSpeed(1.25f);
        } else if ("1.5".equals(value)) {
            setVideoSpeed(1.5f);
        } else if ("2.0".equals(value)) {
            setVideoSpeed(2.0f);
        } else {
            setVideoSpeed(1.0f);
        }
    }

    @Override
    public Map<String, Integer> YdDefinitionMap() {
        return null;
    }
}
