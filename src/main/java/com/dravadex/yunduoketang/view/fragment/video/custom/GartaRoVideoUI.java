/*
 * A FrameLayout overlay that draws player controls over a video or audio view and passes user
 * actions to a GartaRoPlayUiInterface, which does the actual playback. It swaps between a portrait
 * and a landscape bottom bar when the configuration changes, hides the controls again after a
 * delay, and turns touch swipes into seeking, volume or brightness changes. It flattens the course
 * list into one lecture list so it can step to the next lecture, replay the current one or jump to
 * a chosen episode. At set playback positions it can pause and open an in-class practice screen.
 * Options are kept in Setting preferences and passed through EventBus events, some of which this
 * view both posts and receives. The host must call setGartaRoPlayUI before setPlayingBean or any
 * control that reaches the player, and the inflating context must be a BaseActivity.
 */
package com.dravadex.yunduoketang.view.fragment.video.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.orhanobut.logger.Logger;
import com.sollavo.yunduoketang.ydappstatistics.event.TransportRequestEvent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.TransportReqTypeMsg;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.CourseVideoCheck;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.common.IjkHelper;
import com.dravadex.yunduoketang.view.event.VideoItemCourseClickEvent;
import com.dravadex.yunduoketang.view.event.GartaRoPlayUiEvent;
import com.dravadex.yunduoketang.view.fragment.tkTwo.help.YdTk2VideoOrLiveToTkHttpHelp;
import com.dravadex.yunduoketang.view.fragment.video.dialog.YDMoreSettingsDialog;
import com.dravadex.yunduoketang.view.fragment.video.dialog.YDSelectDefinitionDialog;
import com.dravadex.yunduoketang.view.fragment.video.dialog.YDSelectEpisodeDialog;
import com.dravadex.yunduoketang.view.fragment.video.dialog.YDSpeedMenuDialog;
import com.dravadex.yunduoketang.view.fragment.video.huode.MultiUtils;
import com.dravadex.yunduoketang.view.fragment.video.inter.SelectEpisode;
import com.dravadex.yunduoketang.view.fragment.video.inter.GartaRoMoreSettings;
import com.dravadex.yunduoketang.view.fragment.video.inter.GartaRoPlayUiInterface;
import com.dravadex.yunduoketang.view.typeEnum.VideoFileTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.YdSpectrumView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GartaRoVideoUI extends FrameLayout implements View.OnClickListener, GartaRoGlobalLayoutListener.NavigationListener {

    /**
     * Action codes carried by GartaRoPlayUiEvent, handled in onEventToPlayUIEvent.
     */
    public static int ActionDoubleSpeed = 0X1001;
    public static int ActionBackgroundPlay = 0X1002;
    public static int ActionConnectPlay = 0X1003;
    public static int ActionAutoPlay = 0X1004;

    /**
     * Lock toggle shown only in landscape; its selected state is the lock flag that the gestures,
     * the back key and setLayoutVisibility all check.
     */
    @BindView(R.id.iv_lock_or_unlock)
    ImageView ivLockOrUnlock;
    /**
     * Player backend that every playback action goes through; stopPlay sets it to null when the
     * view is detached.
     */
    GartaRoPlayUiInterface gartaRoPlayUI;
    private AudioManager audioManager;
    /**
     * Speed choices offered by the speed dialog; the chosen index is stored in currentSpeed and
     * the "SPEED" preference.
     */
    private final String[] speedArray = {"0.5", "0.8", "1.0", "1.25", "1.5", "2.0"};
    private int maxVolume;
    /**
     * Index into speedArray, so the default of 2 selects "1.0".
     */
    private int currentSpeed = 2;
    private int currentVolume;
    private int currentBrightness;
    private WindowManager wm;
    private GestureDetector detector;
    /**
     * True while the controls are shown; gestures read it to decide whether a tap hides the
     * controls or shows them.
     */
    private boolean isDisplay = false;
    /**
     * Posted with a delay by setLayoutVisibility to hide the controls; it must be removed before
     * each new post so that only one hide is pending.
     */
    private Runnable hidePlayRunnable = this::hideAtOnce;
    /**
     * Size step last applied by setSize, from 0 (full fitted size) to 3 (a quarter); passed back
     * to the settings dialog so it shows the current choice.
     */
    private int currentVideoSizePos = 0;
    public boolean isChangeBit;
    /**
     * Index of the current lecture in allLectures; playback of local files moves it by counting,
     * while online playback recomputes it from playingBean.
     */
    private int currentPos;
    private int currentDefinition = DWIjkMediaPlayer.NORMAL_DEFINITION;


    /**
     * Portrait bottom bar, inflated once and swapped into llBottomContainer by initVerView.
     */
    private View viewVer;
    /**
     * Landscape bottom bar, inflated once; only this layout has the speed, definition, episode and
     * next buttons.
     */
    private View viewHor;


    @BindView(R.id.ll_title_and_audio)
    LinearLayout llTitleAndAudio;
    /**
     * The field and the widget fields after it are reassigned each time a bottom bar is installed,
     * so they always point into the layout that is currently shown.
     */
    private View llProgressAndFullscreen;
    TextView tvCurrentTime;
    TextView tvVideoTime;
    SeekBar skbProgress;
    ImageView ivPlayPause;
    ImageView ivVideoFullScreen;
    private Unbinder unBinder;

    @BindView(R.id.linear_holder_speed)
    LinearLayout linearHolderSpeed;
    @BindView(R.id.tv_holder_speed)
    TextView tvHolderSpeed;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    TextView tvPlaySpeed;
    TextView tvPlayDefinition;
    TextView tvVideoSelect;
    ImageView ivNextVideo;
    @BindView(R.id.iv_more_settings)
    ImageView ivMoreSettings;
    @BindView(R.id.sv_view)
    YdSpectrumView svView;
    @BindView(R.id.ll_bottom_container)
    FrameLayout llBottomContainer;
    @BindView(R.id.yd_iv_back)
    ImageView ydIvBack;
    private YDSpeedMenuDialog speedMenu;
    @BindView(R.id.fl_sv_view)
    FrameLayout flSvView;
    private boolean isAudio;
    private YDSelectDefinitionDialog YDSelectDefinitionDialog;
    private Map<String, Integer> definitions;
    private String currentDefinitionName;
    private boolean isLocalPlay;
    private long courseId;
    /**
     * Either the audio or the video type name; it decides whether play and pause also start or
     * stop the spectrum view.
     */
    private String currentPlayType = VideoFileTypeEnum.FILE_TYPE_VIDEO.getName();
    private boolean isAutoPlayNext = false;
    private boolean isBackGround = false;
    private boolean isLoop = false;
    private YDSelectEpisodeDialog YDSelectEpisodeDialog;

    private YDMoreSettingsDialog moreSettingsDialog;
    private String currentName;
    private List<VideoCourseBean> playingListBean;
    private GartaRoGlobalLayoutListener mYenDuoGlobalLayoutListener;
    private String videoTime;
    private ArrayList<GartaroLecture> allLectures;
    /**
     * Last playback position that started a practice prompt, so the same position does not trigger
     * twice; playStart sets it back to 0.
     */
    long currentTime;
    /**
     * Delay in milliseconds between the practice toast and the pause, chosen in
     * setCurrentLookTime.
     */
    long delayTime;
    /**
     * Direction lock for the current swipe: null until the first scroll event, then true for a
     * horizontal seek and false for a vertical volume or brightness swipe.
     */
    private Boolean isSeekToAction;
    /**
     * Seek target worked out during a horizontal swipe and applied when the finger lifts.
     */
    private float videoCurrentPosition;
    /**
     * Hosting activity, taken by casting the constructor's context, used for dialogs, orientation,
     * bars and brightness.
     */
    BaseActivity mActivity;

    public void setGartaRoPlayUI(GartaRoPlayUiInterface gartaRoPlayUI) {
        this.gartaRoPlayUI = gartaRoPlayUI;
    }

    /**
     * Empty handler for the navigation listener interface; only show() acts.
     */
    @Override
    public void hide() {

    }

    /**
     * The local flag changes how the next position is worked out and turns off the definition
     * picker; the course id is passed to CourseVideoCheck when the next local lecture is checked.
     */
    public void setLocalPlay(boolean localPlay, long courseId) {
        isLocalPlay = localPlay;
        this.courseId = courseId;
        if (isLocalPlay && CheckUtil.isNotEmpty(tvPlayDefinition)) {
            tvPlayDefinition.setText("本地");
        } else {
            tvPlayDefinition.setText("清晰");
        }
    }

    /**
     * Writes straight to the bound title view, so it is only valid after initView has run.
     */
    public void setVideoTitle(String title) {
        tvVideoTitle.setText(title);
    }

    public void setCurrentTime(String time) {
        tvCurrentTime.setText(time);
    }

    /**
     * The duration text is kept in videoTime because each bottom bar has its own duration
     * TextView; initVerView and initHorView copy it into the new one.
     */
    public void setFinalTime(String time) {
        videoTime = time;
        tvVideoTime.setText(time);
    }

    /**
     * Decides whether the current position is an interval boundary at which to open the in-class
     * practice; it returns early unless the question bank setting is 1, a lecture with a non-zero
     * interval is playing, and the position has reached at least one interval.
     */
    public void setCurrentLookTime(long playingLecturePosition) {
        if (Setting.getInstance().getUseQuestionBank() != 1) {
            return;
        }
        if (CheckUtil.isEmpty(playingBean)) {
            return;
        }
        if (playingBean.getMinutePer() == 0) {
            return;
        }
        // Interval from the lecture, multiplied by 60 so that it matches the unit of the position
        // argument; for example, an interval of 5 gives 300.
        long minutePer = playingBean.getMinutePer() * 60;
        if (playingLecturePosition == 0) {
            return;
        }
        if (playingLecturePosition < minutePer) {
            return;
        }
        // At speeds other than 1.0 (0 also counts as normal), the position can step past an exact
        // multiple, so odd positions are checked against a window before the boundary.
        double speedValue = YdTk2VideoOrLiveToTkHttpHelp.getSpeedValue();

        boolean isMore = false;
        if (speedValue == 0 || speedValue == 1.0) {
            isMore = false;
        } else {
            isMore = true;
        }
        // A slower speed gets a longer delay before the pause: 1400 ms at 0.5, otherwise 700 ms.
        delayTime = speedValue == 0.5 ? 1400 : 700;

        // Normal speed, or any even position at other speeds, needs an exact multiple: with
        // minutePer 300, position 600 triggers once, and a second call with 600 is skipped because
        // currentTime already holds 600.
        if (!isMore || playingLecturePosition % 2 != 1) {

            if (playingLecturePosition % minutePer == 0) {
                if (currentTime != playingLecturePosition) {
                    goToYdTiku();
                    currentTime = playingLecturePosition;
                }
            }
        } else {

            // For odd positions at other speeds the whole part of the speed is subtracted, and a
            // trigger happens when the result lies within the speed of the next boundary: at 2.0
            // with minutePer 300, position 601 gives 599, 300 − 299 = 1 ≤ 2, so it triggers and
            // stores 599.
            long adjustedPosition = playingLecturePosition - Double.valueOf(speedValue).longValue();

            if (minutePer - adjustedPosition % minutePer <= speedValue) {
                if (currentTime != adjustedPosition) {
                    goToYdTiku();
                    currentTime = adjustedPosition;
                }
            }
        }
    }

    /**
     * Shows a toast, then after delayTime pauses playback, sets the play icon, returns online
     * landscape playback to portrait and asks for the lecture's practice data, starting the
     * practice activity from the callback.
     */
    private void goToYdTiku() {
        YDToastUtil.showCenter("即将进入随堂练习");
        // The Handler is bound to the looper of the calling thread, so this must be called from a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The view may have been detached and the player released while the delay ran.
                if (gartaRoPlayUI == null) {
                    return;
                }
                gartaRoPlayUI.YdToPause();
                ivPlayPause.setImageResource(R.mipmap.iv_play);
                if (!isLocalPlay && !isPortrait()) {
                    toRestByBack();
                }
                YdTk2VideoOrLiveToTkHttpHelp.getCoursePractise(playingBean, param ->
                        ModeController.startInClassToYdTk2TopicActivity(mActivity, YdTk2ExerciseTypeEnum.COURSE_PRACTISE_EXERCISE, param));
            }
        }, delayTime);
    }

    /**
     * The max must be set before the progress, or the progress would be clamped to the old max.
     */
    public void setSeekBarPos(int pos, int max) {
        skbProgress.setMax(max);
        skbProgress.setProgress(pos);
    }

    /**
     * Scales a 0–100 buffer percentage onto the seek bar's range; for example, max 600000 and 25
     * give 150000.
     */
    public void setSeekBarBuffPos(int bufferedPercent) {
        skbProgress.setSecondaryProgress(bufferedPercent * skbProgress.getMax() / 100);
    }

    private GartaroLecture playingBean;

    /**
     * Stores the lecture and course list, rebuilds the flat lecture list and pushes the saved
     * auto-next, background (default true) and loop preferences to the player; gartaRoPlayUI must
     * already be set.
     */
    public void setPlayingBean(String currentName, GartaroLecture playingLecture, List<VideoCourseBean> videoCourseBeans) {
        playingBean = playingLecture;
        playingListBean = videoCourseBeans;
        this.currentName = currentName;
        allLectures = getAllLectures(videoCourseBeans);
        isAutoPlayNext = Setting.getInstance().getBooleanSp("AUTO");
        isLoop = Setting.getInstance().getBooleanSp("CYCLE");
        gartaRoPlayUI.YdAutoLoopAction(Setting.getInstance().getBooleanSp("AUTO"));
        gartaRoPlayUI.YdBackgroundAction(Setting.getInstance().getBooleanSp("BACKGROUND", true));
        gartaRoPlayUI.YdLoopAction(Setting.getInstance().getBooleanSp("CYCLE"));
        // Must come after allLectures is rebuilt, since the position is looked up in that list.
        currentPos = getCurrentPosByData(playingLecture);
    }

    public GartaRoVideoUI(@NonNull Context context) {
        this(context, null);
    }

    public GartaRoVideoUI(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GartaRoVideoUI(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Switches to the lecture at pos in the flat list; negative-one and out-of-range indices are
     * ignored.
     */
    private void playNext(int pos) {
        if (CheckUtil.isEmpty(allLectures)) return;
        if (allLectures.size() == 0) return;
        if (pos == -1) return;
        if (allLectures.size() - 1 < pos) return;

        GartaroLecture bean = allLectures.get(pos);
        playingBean = bean;
        // Finds the course that holds the lecture before the UI is updated, so the event below
        // carries both.
        VideoCourseBean videoCourseBean = getVideoCourseBeanByNext();
        toPlayVideo(bean);
        // Local lectures are checked through CourseVideoCheck, whose callback hands the lecture to
        // the player; online ones are announced with a VideoItemCourseClickEvent, which this view
        // also receives in onPlayVideoItem.
        if (isLocalPlay) {
            toCheckLocalVideo(bean);
            EventBus.getDefault().post(new TransportRequestEvent(TransportReqTypeMsg.NETTY_VIDEO_OUT_REQ));
            EventBus.getDefault().post(new TransportRequestEvent(TransportReqTypeMsg.NETTY_VIDEO_IN_REQ));
        } else {
            EventBus.getDefault().post(new VideoItemCourseClickEvent(3, videoCourseBean, bean));
        }

    }

    /**
     * Registers the callback before calling toNextPlayPage so that the result for this lecture
     * goes to YdToNext.
     */
    private void toCheckLocalVideo(GartaroLecture bean) {
        CourseVideoCheck.setCheckCallBack(new CourseVideoCheck.CourseVideoCheckCallBack() {
            @Override
            public void toPlayPage(DownLoadVideoPermission downLoadVideoPermission) {
                gartaRoPlayUI.YdToNext(bean);
            }
        });
        CourseVideoCheck.toNextPlayPage(mActivity, bean.getId(), courseId);
    }

    /**
     * Returns the last course whose lectures contain playingBean, compared by object identity; if
     * none matches, it falls back to the first course, so the list must not be empty.
     */
    private VideoCourseBean getVideoCourseBeanByNext() {
        VideoCourseBean videoCourseBean = playingListBean.get(0);
        for (VideoCourseBean bean : playingListBean) {
            GartaroLecture findLecture = null;
            for (GartaroLecture lecture : bean.getLectures()) {
                if (lecture == playingBean) {
                    findLecture = lecture;
                    break;
                }
            }
            if (findLecture != null) {
                videoCourseBean = bean;
            }
        }
        return videoCourseBean;
    }

    /**
     * Updates the title, playing flags and icon, then for audio lectures or videos whose storage
     * type is the "other" kind also closes dialogs and, online, returns to portrait; other videos
     * stop after the status update.
     */
    private void toPlayVideo(GartaroLecture bean) {
        playChangeStatus(bean);

        VideoFileTypeEnum typeEnumByName = VideoFileTypeEnum.getTypeEnumByName(bean.getFileType());
        currentPlayType = typeEnumByName.getName();
        if (typeEnumByName == VideoFileTypeEnum.FILE_TYPE_VIDEO) {
            if (VideoStorageTypeEnum.getTypeEnumByName(bean.getStorageType()) != VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_OTHER) {
                return;
            }
        }
        goneDialogs();
        if (!isLocalPlay) {
            Setting.getInstance().isLandSpace(false);
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Closes every dialog that is showing; in landscape it also hides the navigation bar again.
     */
    private void goneDialogs() {
        if (moreSettingsDialog != null && moreSettingsDialog.isShowing()) {
            moreSettingsDialog.dismiss();
        }
        if (YDSelectEpisodeDialog != null && YDSelectEpisodeDialog.isShowing()) {
            YDSelectEpisodeDialog.dismiss();
        }
        if (speedMenu != null && speedMenu.isShowing()) {
            speedMenu.dismiss();
        }
        if (YDSelectDefinitionDialog != null && YDSelectDefinitionDialog.isShowing()) {
            YDSelectDefinitionDialog.dismiss();
        }

        if (!isPortrait()) {
            BarUtils.setNavBarVisibility(mActivity, false);
        }
    }

    /**
     * Clears the playing flag on every lecture first so only the new one is marked, then refreshes
     * the episode dialog if it was created.
     */
    private void playChangeStatus(GartaroLecture bean) {
        setVideoTitle(bean.getLectureName());
        for (GartaroLecture currentData : allLectures) {
            currentData.setPlaying(false);
        }
        bean.setPlaying(true);
        if (CheckUtil.isNotEmpty(YDSelectEpisodeDialog)) {
            YDSelectEpisodeDialog.notifyData();
        }
        changePlayStatusIcon();
    }

    /**
     * Flattens the sub-items of every course, in order, into one list; courses with no sub-items
     * add nothing, and this list is what currentPos indexes.
     */
    private ArrayList<GartaroLecture> getAllLectures(List<VideoCourseBean> videoCourseBeans) {
        ArrayList<GartaroLecture> lectureList = new ArrayList<>();
        for (VideoCourseBean videoCourseBean : videoCourseBeans) {
            if (CheckUtil.isNotEmpty(videoCourseBean.getSubItems())) {
                for (GartaroLecture data : videoCourseBean.getSubItems()) {
                    lectureList.add(data);
                }
            }
        }
        return lectureList;
    }

    /**
     * Looks up by id rather than by object, returning the first match; a null lecture or one that
     * is not found gives 0.
     */
    private int getCurrentPosByData(GartaroLecture bean) {
        if (CheckUtil.isEmpty(bean)) return 0;
        int currentPos = 0;
        for (int i = 0; i < allLectures.size(); i++) {
            if (allLectures.get(i).getId() == bean.getId()) {
                currentPos = i;
                break;
            }
        }

        return currentPos;
    }

    /**
     * The bottom bars are swapped here: portrait shows the status bar and installs viewVer,
     * landscape installs viewHor and adjusts for a navigation bar when the device has one.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        goneDialogs();
        if (isPortrait()) {
            BarUtils.setStatusBarVisibility(mActivity, true);
            initVerView(viewVer);
        } else {
            if (AndroidWorkaround.checkDeviceHasNavigationBar(mActivity)) {
                AndroidWorkaround.assistActivity(this);
            }
            initHorView(viewHor);
        }
        // Each new bar has its own play button, so the icon is set again from the player state and
        // the controls are shown with a fresh hide timer.
        changePlayStatusIcon();
        showThenHide();
    }


    /**
     * Any orientation other than landscape, including an undefined one, counts as portrait.
     */
    public boolean isPortrait() {
        return mActivity.getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Reads the saved preferences rather than the fields; with auto-next on it moves to the
     * following lecture, and with loop on it replays the current one.
     */
    public void onCompletion() {
        playOver();
        if (Setting.getInstance().getBooleanSp("AUTO")) {
            playNext();
            playStart();
        }

        if (Setting.getInstance().getBooleanSp("CYCLE")) {
            // When looping, a flag in IjkHelper is set from whether the device reports Wi-Fi
            // (value 1).
            IjkHelper.isLoopNot2showDialog = DeviceInfoManager.getInstance(mActivity).isWifi() == 1;
            playCurrent();
            playStart();
        }
    }

    /**
     * Past the last lecture it wraps currentPos to 0 and ends playback instead of starting the
     * first lecture; for example, with 4 lectures and position 3, the next position is 4, so it
     * stops.
     */
    public void playNext() {
        if (isLocalPlay) {
            currentPos += 1;
        } else {
            currentPos = getCurrentPosByData(playingBean) + 1;
        }
        if (currentPos >= allLectures.size()) {
            currentPos = 0;
            playOver();
            return;
        }
        playNext(currentPos);
    }

    /**
     * Replays the lecture at currentPos; online, the index is first recomputed from playingBean.
     */
    public void playCurrent() {
        if (!isLocalPlay) {
            currentPos = getCurrentPosByData(playingBean);
        }
        if (currentPos >= allLectures.size()) {
            currentPos = 0;
            playOver();
            return;
        }
        playNext(currentPos);
    }

    private void unLockView() {
        showThenHide();
    }

    /**
     * Hides the title and progress bars but leaves the lock button so the user can unlock.
     */
    private void lockView() {
        llTitleAndAudio.setVisibility(GONE);
        llProgressAndFullscreen.setVisibility(GONE);
    }

    /**
     * The dialog is built once; its callbacks update this view's flags, the player and the video
     * size, and later openings reuse it.
     */
    private void showMoreSettings() {
        if (CheckUtil.isEmpty(moreSettingsDialog)) {
            moreSettingsDialog = new YDMoreSettingsDialog(mActivity, new GartaRoMoreSettings() {
                @Override
                public void playBackGroundVideo(boolean isBackGround) {
                    gartaRoPlayUI.YdBackgroundAction(isBackGround);
                    toastInfo(isBackGround ? "已开启后台音频播放" : "已关闭后台音频播放");
                }

                @Override
                public void playWhileVideo(boolean isLoop) {
                    GartaRoVideoUI.this.isLoop = isLoop;
                    toastInfo(isLoop ? "已开启循环播放" : "已关闭循环播放");
                }

                @Override
                public void playAutoVideo(boolean isAutoPlayNext) {
                    GartaRoVideoUI.this.isAutoPlayNext = isAutoPlayNext;
                    toastInfo(isAutoPlayNext ? "已开启自动续播" : "已关闭自动续播");
                    gartaRoPlayUI.YdAutoLoopAction(isAutoPlayNext);
                }

                @Override
                public void setVideoSize(int pos) {
                    View videoView = getVideoView();
                    setSize(pos, videoView);
                }

                @Override
                public void setBrightness(int currentLight) {
                    currentBrightness = currentLight;
                }
            });
        }
        // Adjusts display density to a 375-wide design before the dialog is shown; the other
        // dialogs do the same.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 375, false);
        // Volume and brightness are read fresh from the system so the dialog starts from the real
        // values, not from values saved earlier.
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        currentBrightness = MultiUtils.getBrightness(mActivity);
        moreSettingsDialog.show();
        moreSettingsDialog.changeData(currentVolume, currentBrightness, isAudio, currentVideoSizePos);
    }


    private View getVideoView() {
        return gartaRoPlayUI.YdGetVideoView();
    }

    /**
     * Fits the video view to the screen height while keeping the aspect ratio, caps it at the
     * screen width, then scales it by the step pos (1, 0.75, 0.5 or 0.25).
     */
    private void setSize(int pos, View videoView) {
        currentVideoSizePos = pos;
        int videoHeight = videoView.getHeight();
        int videoWidth = videoView.getWidth();
        // A view that has not been laid out yet has height 0; returning here also avoids dividing
        // by zero below.
        if (videoHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        int height = MultiUtils.getScreenHeight(mActivity);
        // Example: video 1280×720 on a 2000×1000 screen gives 1000 × 1280 / 720 = 1777 wide, which
        // fits within 2000; step 1 then gives 1332×750.
        int width = height * videoWidth / videoHeight;
        int wid = MultiUtils.getScreenWidth(mActivity);
        if (width > wid) {
            width = wid;
            height = videoHeight * width / videoWidth;
        }
        if (pos == 0) {
            height = height * 1;
            width = width * 1;
        } else if (pos == 1) {
            height = (int) (height * 0.75);
            width = (int) (width * 0.75);
        } else if (pos == 2) {
            height = (int) (height * 0.5);
            width = (int) (width * 0.5);
        } else if (pos == 3) {
            height = (int) (height * 0.25);
            width = (int) (width * 0.25);
        }

        lp.height = height;
        lp.width = width;
        videoView.setLayoutParams(lp);
    }

    /**
     * Dispatches clicks from both bottom bars and the bound title views; some ids exist only in
     * the landscape bar.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_lock_or_unlock:
                // Unlocking shows the controls again with a new hide timer; locking keeps the lock
                // button visible and hides the bars.
                if (ivLockOrUnlock.isSelected()) {
                    ivLockOrUnlock.setSelected(false);
                    toastInfo("已解开屏幕");
                    ivLockOrUnlock.setImageResource(R.mipmap.iv_unlock);
                    unLockView();
                } else {
                    ivLockOrUnlock.setSelected(true);
                    ivLockOrUnlock.setVisibility(VISIBLE);
                    toastInfo("已锁定屏幕");
                    ivLockOrUnlock.setImageResource(R.mipmap.iv_lock);
                    lockView();
                }
                break;
            case R.id.iv_play_pause:
                changePlayStatus();
                break;
            case R.id.iv_video_full_screen:
                // Passing isPortrait() means a press in portrait asks for landscape and a press in
                // landscape asks for portrait.
                changScreen(isPortrait());
                break;
            case R.id.iv_next_video:
                playNext();
                break;

            case R.id.tv_play_speed:
                initSpeedSwitchMenu();
                break;
            case R.id.tv_play_definition:
                // Local files have no choice of definition, so the picker is not opened.
                if (isLocalPlay) break;
                initDefinition();
                break;
            case R.id.yd_iv_back:
                gartaRoPlayUI.YdBackAction();
                toRestByBack();
                break;
            case R.id.tv_video_select:
                initSelectEpisode();
                break;
            case R.id.iv_more_settings:
                showMoreSettings();
                break;
            default:
                break;
        }
    }


    /**
     * Forwards the request to the player and marks landscape in the settings.
     */
    public void changScreen(boolean toLandscape) {
        gartaRoPlayUI.YdScreenOrientationChange(toLandscape);
        Setting.getInstance().isLandSpace(true);
    }

    /**
     * Returns to the normal portrait state: clears the landscape setting, resets brightness to the
     * system value, restores full video size, shows the navigation bar and locks the activity to
     * portrait.
     */
    public void toRestByBack() {
        Setting.getInstance().isLandSpace(false);
        currentBrightness = MultiUtils.getSystemBrightness(mActivity);
        MultiUtils.setBrightness(mActivity, currentBrightness);
        setSize(0, getVideoView());
        BarUtils.setNavBarVisibility(mActivity, true);
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Keeps the navigation bar hidden while in landscape.
     */
    @Override
    public void show() {
        if (!isPortrait()) {
            BarUtils.setNavBarVisibility(mActivity, false);
        }
    }

    private void toastInfo(String info) {
        YDToastUtil.showStringToast(mActivity, info);
    }

    /**
     * Toggles the player and sets the icon to the next action; for audio the spectrum follows the
     * player state read after the toggle.
     */
    public void changePlayStatus() {
        if (gartaRoPlayUI.YdIsPlaying()) {
            gartaRoPlayUI.YdToPause();
            ivPlayPause.setImageResource(R.mipmap.iv_play);
            Logger.d("changePlayStatus:暂停");
        } else {
            gartaRoPlayUI.YdToStart();
            ivPlayPause.setImageResource(R.mipmap.iv_pause);
            Logger.d("changePlayStatus:开始");
        }

        if (currentPlayType.equals(VideoFileTypeEnum.FILE_TYPE_AUDIO.getName())) {
            svView.startOrPause(gartaRoPlayUI.YdIsPlaying());
        }
    }

    /**
     * Only syncs the icon: playing shows pause (and resets currentTime through playStart),
     * otherwise the play icon; it does nothing while no player is set.
     */
    public void changePlayStatusIcon() {
        if (CheckUtil.isNotEmpty(gartaRoPlayUI)) {
            if (gartaRoPlayUI.YdIsPlaying()) {
                playStart();
            } else {
                ivPlayPause.setImageResource(R.mipmap.iv_play);
            }
        }
    }

    /**
     * Removes the pending hide before releasing the player; reset is called before release.
     */
    private void stopPlay() {
        removeCallbacks(hidePlayRunnable);
        if (gartaRoPlayUI != null) {
            gartaRoPlayUI.YdReset();
            gartaRoPlayUI.YdRelease();
            gartaRoPlayUI = null;
        }
    }

    /**
     * Sets the progress back to 0 and syncs the icon and the spectrum to the player state.
     */
    public void playOver() {
        skbProgress.setProgress(0);
        changePlayStatusIcon();
        if (currentPlayType.equals(VideoFileTypeEnum.FILE_TYPE_AUDIO.getName())) {
            svView.startOrPause(gartaRoPlayUI.YdIsPlaying());
        }
    }

    /**
     * Clearing currentTime lets a practice boundary that was already reached trigger again after
     * playback restarts.
     */
    public void playStart() {
        ivPlayPause.setImageResource(R.mipmap.iv_pause);
        currentTime = 0;
    }

    private void setCurrentDefinitionName(String definitionName) {
        if (CheckUtil.isNotEmpty(tvPlayDefinition)) {
            tvPlayDefinition.setText(definitionName);
        }
    }

    /**
     * The bottom container holds exactly one bar, so the old one is removed before the new one is
     * added.
     */
    private void setChildView(View view) {
        llBottomContainer.removeAllViews();
        llBottomContainer.addView(view);
    }

    /**
     * Shows and runs the spectrum only for audio, and sets currentPlayType so that play and pause
     * keep driving it.
     */
    public void isAudioSpectrum(boolean isAudio) {
        this.isAudio = isAudio;
        flSvView.setVisibility(isAudio ? VISIBLE : GONE);
        svView.startOrPause(isAudio);

        VideoFileTypeEnum typeEnum = isAudio ? VideoFileTypeEnum.FILE_TYPE_AUDIO : VideoFileTypeEnum.FILE_TYPE_VIDEO;

        currentPlayType = typeEnum.getName();
    }

    /**
     * Undoes what initView set up: the ButterKnife binding, open dialogs, the player and the
     * EventBus registration.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (CheckUtil.isNotEmpty(unBinder)) {
            unBinder.unbind();
        }
        goneDialogs();
        stopPlay();
        EventBus.getDefault().unregister(GartaRoVideoUI.this);
    }

    /**
     * Makes the view focusable and takes focus so its key listener gets key events.
     */
    private void backKey() {
        this.setFocusableInTouchMode(true); // 设置可触摸
        this.requestFocus(); // 请求焦点
        this.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // While locked, back is consumed so the player cannot be left; in
                        // landscape back returns to portrait and tells the player; in portrait it
                        // is passed on.
                        if (ivLockOrUnlock.isSelected()) {
                            return true;
                        }
                        if (!isPortrait()) {
                            toRestByBack();
                            gartaRoPlayUI.YdBackAction();
                            return true;
                        } else {
                            return false;
                        }
                }
            }
            // Volume keys are left to the system, but the new system volume is copied so that the
            // next swipe starts from it.
            if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (this.currentVolume != currentVolume) {
                    this.currentVolume = currentVolume;
                }
            }
            return false;
        });
    }


    /**
     * The global layout listener is attached only in landscape and removed in portrait.
     */
    public void setNavigationListener(View view, boolean isPortrait) {
        if (view == null) return;
        if (isPortrait) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(mYenDuoGlobalLayoutListener);
        } else {
            view.getViewTreeObserver().addOnGlobalLayoutListener(mYenDuoGlobalLayoutListener);
        }
    }

    /**
     * Inflates the layout into this view and binds it; the binding must come before any bound
     * field is used, and the EventBus registration here is undone in onDetachedFromWindow.
     */
    @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
    protected void initView(Context context) {
        View currentView = View.inflate(context, R.layout.fragment_gartaro_video, this);
        unBinder = ButterKnife.bind(GartaRoVideoUI.this, currentView);
        EventBus.getDefault().register(GartaRoVideoUI.this);


        // The cast fails unless the view is inflated with a BaseActivity context.
        mActivity = (BaseActivity) context;
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        detector = new GestureDetector(mActivity, new MyGesture());

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The maximum and current music volume and the system brightness are the base values for
        // the swipe gestures.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//最大音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//当前音量
        currentBrightness = MultiUtils.getSystemBrightness(mActivity);

        // Both bars are inflated up front with no parent so they can be swapped in and out on
        // rotation without inflating again.
        viewVer = View.inflate(mActivity, R.layout.fragment_gartaro_video_bottom_1, null);
        viewHor = View.inflate(mActivity, R.layout.fragment_gartaro_video_bottom_2, null);

        mYenDuoGlobalLayoutListener = new GartaRoGlobalLayoutListener(GartaRoVideoUI.this, GartaRoVideoUI.this);

        // Takes the definition label from the landscape bar before any bar is installed, so
        // setLocalPlay can set it even when the view starts in portrait.
        tvPlayDefinition = viewHor.findViewById(R.id.tv_play_definition);
        if (isPortrait()) {
            initVerView(viewVer);
        } else {
            initHorView(viewHor);
        }
        ydIvBack.setOnClickListener(this);

        ivMoreSettings.setOnClickListener(this);
        // Sets up key handling, then shows the controls with the auto-hide timer running.
        backKey();
        showThenHide();
    }


    /**
     * Installs the portrait bar and points the shared widget fields at it; the lock button is
     * hidden, because locking is only offered in landscape.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    private void initVerView(View view) {
        setChildView(view);
        llProgressAndFullscreen = view.findViewById(R.id.ll_progress_and_fullscreen);
        tvCurrentTime = view.findViewById(R.id.tv_current_time);
        tvVideoTime = view.findViewById(R.id.tv_video_time);
        skbProgress = view.findViewById(R.id.skbProgress);
        ivPlayPause = view.findViewById(R.id.iv_play_pause);
        ivPlayPause.setOnClickListener(this);
        ivVideoFullScreen = view.findViewById(R.id.iv_video_full_screen);
        ivVideoFullScreen.setOnClickListener(this);
        ivLockOrUnlock.setVisibility(View.GONE);
        tvVideoTime.setText(videoTime);
        // Returning true swallows touches so the user cannot drag when the player reports dragging
        // is not allowed.
        skbProgress.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gartaRoPlayUI.YdIsNoDrag()) {
                    return true;
                }
                return false;
            }
        });
        // While the thumb is dragged the hide timer is stopped; on release the player seeks to the
        // thumb's value and the timer starts again.
        skbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                clearHideAction();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                gartaRoPlayUI.YdToSeekTo(seekBar.getProgress());
                showThenHide();
            }
        });
        setNavigationListener(GartaRoVideoUI.this, true);
    }

    /**
     * Installs the landscape bar, which also wires the next, speed, definition, episode and lock
     * controls; the definition label is filled only when no name has been worked out yet.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initHorView(View view) {
        setChildView(view);
        llProgressAndFullscreen = view.findViewById(R.id.ll_progress_and_fullscreen);
        tvCurrentTime = view.findViewById(R.id.tv_current_time);
        tvVideoTime = view.findViewById(R.id.tv_video_time);
        skbProgress = view.findViewById(R.id.skbProgress);
        ivPlayPause = view.findViewById(R.id.iv_play_pause);
        ivPlayPause.setOnClickListener(this);
        ivNextVideo = view.findViewById(R.id.iv_next_video);
        ivNextVideo.setOnClickListener(this);

        tvPlaySpeed = view.findViewById(R.id.tv_play_speed);
        tvPlaySpeed.setOnClickListener(this);

        tvPlayDefinition = view.findViewById(R.id.tv_play_definition);
        tvPlayDefinition.setOnClickListener(this);

        tvVideoSelect = view.findViewById(R.id.tv_video_select);
        tvVideoSelect.setOnClickListener(this);

        ivLockOrUnlock.setOnClickListener(this);
        tvVideoTime.setText(videoTime);

        // The saved speed label is shown with the default "倍速" text when no speed has been saved
        // yet.
        setSpeedText(Setting.getInstance().getStringSp("SPEED_STR", "倍速"));

        if (CheckUtil.isEmpty(currentDefinitionName)) {
            resetDefinAndSetDefin();
        }

        skbProgress.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gartaRoPlayUI.YdIsNoDrag()) {
                    return true;
                }
                return false;
            }
        });
        skbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                clearHideAction();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                gartaRoPlayUI.YdToSeekTo(seekBar.getProgress());
                showThenHide();
            }
        });
        setNavigationListener(GartaRoVideoUI.this, false);
    }

    /**
     * Both the default label and "1.0" show the plain label; any other value is shown with an "x"
     * suffix, such as "1.5x".
     */
    private void setSpeedText(String currentStr) {
        if (currentStr.equals("倍速") || currentStr.equals("1.0")) {
            tvPlaySpeed.setText("倍速");
        } else {
            tvPlaySpeed.setText(currentStr + "x");
        }
    }


    /**
     * Shows or hides the seek preview that a horizontal swipe fills in.
     */
    private void setHideTouchHolder(boolean isShow) {
        linearHolderSpeed.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void showThenHide() {
        setLayoutVisibility(View.VISIBLE, true);
    }

    public void hideAtOnce() {
        setLayoutVisibility(View.GONE, false);
    }

    /**
     * Stops the pending hide without changing what is shown, for example while the seek bar is
     * being dragged.
     */
    public void clearHideAction() {
        removeCallbacks(hidePlayRunnable);
    }

    /**
     * Shows or hides the control bars; when shown, they are hidden again after a delay.
     *
     * @param visibility
     */
    private void setLayoutVisibility(int visibility, boolean isDisplay) {
        // Any earlier timer is removed first, so showing again restarts the 5-second countdown
        // instead of adding a second one.
        this.isDisplay = isDisplay;
        removeCallbacks(hidePlayRunnable);
        if (isDisplay) {
            postDelayed(hidePlayRunnable, 5000);// 定时隐藏
        }
        if (llProgressAndFullscreen != null) {
            llProgressAndFullscreen.setVisibility(visibility);
        }
        // In portrait the title row and lock are always hidden; in landscape they follow the
        // requested visibility.
        if (isPortrait()) {
            if (llTitleAndAudio != null) {
                llTitleAndAudio.setVisibility(View.GONE);
            }
            if (ivLockOrUnlock != null) {
                ivLockOrUnlock.setVisibility(View.GONE);
            }
        } else {
            if (llTitleAndAudio != null) {
                llTitleAndAudio.setVisibility(visibility);
            }

            if (ivLockOrUnlock != null) {
                ivLockOrUnlock.setVisibility(visibility);
                // When locked, showing the controls shows only the lock button, because lockView
                // hides the bars again.
                if (ivLockOrUnlock.isSelected()) {
                    lockView();
                }
            }
        }

    }

    /**
     * Stops parent views, such as a scrolling container, from taking over the touch stream so the
     * swipe gestures reach this view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Feeds every event to the gesture detector and returns true so that this view keeps receiving
     * the rest of the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only a gesture that locked to horizontal seeks on lift, and only when dragging is
            // allowed; the preview is hidden afterwards.
            if (CheckUtil.isNotEmpty(isSeekToAction) && isSeekToAction) {
                if (!gartaRoPlayUI.YdIsNoDrag()) {
                    gartaRoPlayUI.YdToSeekTo((int) videoCurrentPosition);
                    setHideTouchHolder(false);
                }
            }


        }
        return true;
    }

    /**
     * Only online playback reads the definitions back from the player here.
     */
    public void resetDefinAndSetDefin() {
        if (!isLocalPlay) {
            definitions = gartaRoPlayUI.YdDefinitionMap();
            currentDefinition = gartaRoPlayUI.YdCurrentDefinition();
            currentDefinitionName = getDefinitionName(definitions, currentDefinition);
            setCurrentDefinitionName(currentDefinitionName);
        }
    }

    /**
     * Returns the key whose value equals the requested one; if none matches, it uses the first
     * entry in the map's iteration order and also sets currentDefinition to that entry's value,
     * and with a null or empty map it returns a fixed label.
     */
    public String getDefinitionName(Map<String, Integer> definitions, int value) {
        Map.Entry<String, Integer> mEntry = null;
        if (definitions != null) {
            for (Map.Entry<String, Integer> entry : definitions.entrySet()) {
                if (mEntry == null) {
                    mEntry = entry;
                }
                if (value == entry.getValue()) {
                    return entry.getKey();
                }
            }
        }

        if (mEntry != null) {
            currentDefinition = mEntry.getValue();
            return mEntry.getKey();
        } else {
            return "清晰";
        }
    }

    /**
     * Runs on the main thread; apart from the speed, which is carried in the event, each option is
     * re-read from the preferences and passed to the player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToPlayUIEvent(GartaRoPlayUiEvent event) {
        if (event.getAction() == ActionDoubleSpeed) {
            gartaRoPlayUI.YdSetSpeed(Float.parseFloat(event.getSpeed()));
            toastInfo("已切换成" + Float.parseFloat(event.getSpeed()) + "倍速度播放");
        } else if (event.getAction() == ActionBackgroundPlay) {
            isBackGround = Setting.getInstance().getBooleanSp("BACKGROUND");
            gartaRoPlayUI.YdBackgroundAction(isBackGround);
            toastInfo(isBackGround ? "已开启后台音频播放" : "已关闭后台音频播放");
        } else if (event.getAction() == ActionConnectPlay) {
            isLoop = Setting.getInstance().getBooleanSp("CYCLE");
            toastInfo(isLoop ? "已开启循环播放" : "已关闭循环播放");
            gartaRoPlayUI.YdLoopAction(isLoop);
        } else if (event.getAction() == ActionAutoPlay) {
            isAutoPlayNext = Setting.getInstance().getBooleanSp("AUTO");
            toastInfo(isAutoPlayNext ? "已开启自动续播" : "已关闭自动续播");
            gartaRoPlayUI.YdAutoLoopAction(isAutoPlayNext);
        }
    }

    /**
     * Built once with the current index; selecting a speed sets it on the player, stores the index
     * and label, and posts the speed event, which this view also receives.
     */
    private void initSpeedSwitchMenu() {
        if (CheckUtil.isEmpty(speedMenu)) {
            speedMenu = new YDSpeedMenuDialog(mActivity, currentSpeed, speedArray);
            speedMenu.setOnItemClickListener(new YDSpeedMenuDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    gartaRoPlayUI.YdSetSpeed(Float.parseFloat(speedArray[position]));
                    currentSpeed = position;
                    EventBus.getDefault().post(new GartaRoPlayUiEvent(position, ActionDoubleSpeed, speedArray[position]));
                    Setting.getInstance().setStringSp("SPEED_STR", speedArray[position]);
                    Setting.getInstance().setIntSp("SPEED", position);
                    toastInfo("已切换成" + Float.parseFloat(speedArray[position]) + "倍速度播放");
                    setSpeedText(speedArray[position]);
                }
            });

        }
        AutoSizeCompat.autoConvertDensity(super.getResources(), 375, false);
        speedMenu.show();
        showThenHide();
    }


    /**
     * The definition map is fetched again each time so the dialog lists the player's current
     * options; a selection marks isChangeBit and sends the value to the player.
     */
    private void initDefinition() {
        definitions = gartaRoPlayUI.YdDefinitionMap();
        if (CheckUtil.isEmpty(YDSelectDefinitionDialog)) {
            YDSelectDefinitionDialog = new YDSelectDefinitionDialog(mActivity, (definitionName, defaultDefinition) -> {
                isChangeBit = true;
                setCurrentDefinitionName(definitionName);
                currentDefinition = defaultDefinition;
                gartaRoPlayUI.YdSelectedDefinition(defaultDefinition);
            });
        }
        AutoSizeCompat.autoConvertDensity(super.getResources(), 375, false);
        YDSelectDefinitionDialog.show();
        YDSelectDefinitionDialog.setDefinitions(definitions, currentDefinition);
    }

    /**
     * The dialog keeps the course list it was built with; the selection handler resolves the
     * lecture's index by id and plays it.
     */
    private void initSelectEpisode() {
        if (CheckUtil.isEmpty(YDSelectEpisodeDialog)) {
            YDSelectEpisodeDialog = new YDSelectEpisodeDialog(mActivity, currentName, playingListBean, new SelectEpisode() {
                @Override
                public void selectedEpisode(GartaroLecture data) {
                    currentPos = getCurrentPosByData(data);
                    playNext(currentPos);
                }
            }, false);
        }
        AutoSizeCompat.autoConvertDensity(super.getResources(), 375, false);
        YDSelectEpisodeDialog.show();
        YDSelectEpisodeDialog.notifyData();
    }


    /**
     * Turns touches into actions: a tap toggles the controls, a double tap toggles playback, and a
     * swipe that is mostly horizontal seeks, while a vertical swipe changes brightness on the left
     * half and volume on the right half.
     */
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
        int screenWidth = 0;
        private float scrollTotalDistance;
        private float scrollTotalDistanceAudio;
        private float scrollCurrentPosition;
        private float scrollCurrentVolume;
        private float scrollTotalDistanceLight;
        private float scrollCurrentLight;
        boolean isLeftTouch;

        /**
         * Saves the starting position, volume and brightness and clears the totals, so each swipe
         * is measured from where it began; the touch side is decided here and the direction lock
         * is cleared.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            scrollTotalDistance = 0;
            scrollTotalDistanceAudio = 0;
            scrollTotalDistanceLight = 0;

            scrollCurrentPosition = gartaRoPlayUI.YdGetCurrentPosition();
            scrollCurrentVolume = currentVolume;
            scrollCurrentLight = currentBrightness;
            screenWidth = MultiUtils.getScreenWidth(mActivity);
            isLeftTouch = e.getX() <= (screenWidth >> 1);
            isSeekToAction = null;
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            //锁定屏幕忽略操作
            if (ivLockOrUnlock.isSelected()) return true;
            // The direction is fixed by the first scroll event and kept for the rest of the swipe.
            if (isSeekToAction == null) {
                isSeekToAction = Math.abs(distanceX) > Math.abs(distanceY);
            }
            if (isSeekToAction) {
                parseVideoScroll(distanceX);
            } else {
                if (isLeftTouch) {
                    parseLightScroll(distanceY);
                } else {
                    parseAudioScroll(distanceY);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * The scroll distance is the previous x minus the current x, so dragging right makes the
         * total negative and moves forward: with a 600000 duration and a 1000 px bar, dragging
         * right 100 px moves forward by 60000.
         */
        private void parseVideoScroll(float distanceX) {
            if (!isDisplay) showThenHide();
            if (gartaRoPlayUI.YdIsNoDrag()) return;
            scrollTotalDistance += distanceX;
            float duration = gartaRoPlayUI.YdGetDuration();
            float newPosition = 0;
            //按进度条宽度计算比例
            float viewWidth = skbProgress.getWidth();
            newPosition = scrollCurrentPosition - (scrollTotalDistance * duration / viewWidth);
            // The target is clamped to the range from 0 to the duration before it is shown and
            // stored.
            if (newPosition < 0) {
                newPosition = 0;
            } else if (newPosition > duration) {
                newPosition = duration;
            }
            videoCurrentPosition = newPosition;
            skbProgress.setProgress((int) videoCurrentPosition);
            tvHolderSpeed.setText(MultiUtils.millsecondsToMinuteSecondStr((int) newPosition) + "/" + MultiUtils.millsecondsToMinuteSecondStr((int) duration));
            setHideTouchHolder(true);
        }

        /**
         * Dragging up gives a positive distanceY and raises the volume; three quarters of the
         * screen height covers the full range, so with a 2000 px screen and a maximum of 15,
         * dragging 300 px adds 3.
         */
        private void parseAudioScroll(float distanceY) {
            if (!isDisplay) showThenHide();
            scrollTotalDistanceAudio += distanceY;
            float viewHeight = wm.getDefaultDisplay().getHeight() * 0.75f;
            float newVolume = ((scrollCurrentVolume + (maxVolume * scrollTotalDistanceAudio / viewHeight)));
            currentVolume = (int) newVolume;
            // At either limit, movement further past the limit is taken back out of the total, so
            // reversing direction responds at once instead of first undoing the overshoot.
            if (currentVolume < 0) {
                currentVolume = 0;
                if (distanceY < 0) {
                    scrollTotalDistanceAudio -= distanceY;
                }
            } else if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
                if (distanceY > 0) {
                    scrollTotalDistanceAudio -= distanceY;
                }
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI);
        }

        /**
         * Same mapping as the volume swipe over the range 0–255: with a 2000 px screen, dragging
         * up 300 px adds 51.
         */
        private void parseLightScroll(float distanceY) {
            if (!isDisplay) showThenHide();
            scrollTotalDistanceLight += distanceY;
            float viewHeight = wm.getDefaultDisplay().getHeight() * 0.75f;
            float newBrightness = (scrollCurrentLight + scrollTotalDistanceLight * 255 / viewHeight);
            currentBrightness = (int) newBrightness;
            if (currentBrightness < 0) {
                currentBrightness = 0;
                if (distanceY < 0) {
                    scrollTotalDistanceLight -= distanceY;
                }
            } else if (currentBrightness > 255) {
                currentBrightness = 255;
                if (distanceY > 0) {
                    scrollTotalDistanceLight -= distanceY;
                }
            }
            MultiUtils.setBrightness(mActivity, currentBrightness);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (ivLockOrUnlock.isSelected()) return true;
            if (!isDisplay) showThenHide();
            changePlayStatus();
            return super.onDoubleTap(e);
        }

        /**
         * A single tap is acted on only once it is clear that no double tap follows; it toggles
         * the controls and closes any open dialog.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (isDisplay) {
                hideAtOnce();
            } else {
                showThenHide();
            }
            goneDialogs();

            return super.onSingleTapConfirmed(e);
        }

    }

    /**
     * Handles lecture clicks from anywhere, including those posted by playNext; it pauses if the
     * player is playing, sets playingBean to the event's lecture when its id is in the list, then
     * refreshes the definition label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayVideoItem(VideoItemCourseClickEvent event) {
        if (allLectures == null || allLectures.size() == 0) return;
        if (gartaRoPlayUI.YdIsPlaying()) {
            changePlayStatus();
        }
        GartaroLecture lecture = event.getLecture();
        for (GartaroLecture data : allLectures) {
            if (lecture.getId() == data.getId()) {
                playingBean = lecture;
                break;
            }
        }

        resetDefinAndSetDefin();

    }
}
