/*
 * Dialog anchored to the right that offers playback toggles (auto-play, loop, background), four
 * video-size buttons, and brightness and volume sliders. onCreate inflates a theme-specific layout
 * and attaches listeners. onStart repaints the toggle highlights from the persisted Setting flags
 * "AUTO", "CYCLE" and "BACKGROUND" every time the dialog is shown. Each toggle flips its flag,
 * recolors its views, reports the new value to the GartaRoMoreSettings callback and dismisses.
 * Turning auto-play or loop on clears the other flag. changeData must come after onCreate, because
 * setViewStatus reads ll_video_size, which is only set in initView.
 */
package com.dravadex.yunduoketang.view.fragment.video.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.dialog.BaseAlertDialog;
import com.dravadex.yunduoketang.view.fragment.video.huode.MultiUtils;
import com.dravadex.yunduoketang.view.fragment.video.inter.GartaRoMoreSettings;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.List;

/**
 * <p>Description:播放器：设置更多页面</p>
 */
public class YDMoreSettingsDialog extends BaseAlertDialog {

    /**
     * Views found in initView. The toggle handlers and initData recolor these directly.
     */
    TextView ydDmSettLooperTv, ydDmSettBackgroundTv, tvTwentyFivePercent,
            tvOneHundredPercent, tvSeventyFivePercent, tvFiftyPercent, tvAutoPlay;

    ImageView ydDmSettLooperImage, ydDmSettBackgroundImage, ivAutoPlay;

    LinearLayout llLandCycle, llPlayAudio, llBackGround;

    /**
     * sbBrightness/sb_brightness and sbVolume/sb_volume are looked up by the same ids, so each
     * pair refers to one SeekBar. Listeners are attached through the underscore names.
     */
    SeekBar sbBrightness, sbVolume;

    private Context context;
    private boolean isAudioMode;//是否音频模式

    private AudioManager audioManager;

    private SeekBar sb_brightness, sb_volume;

    private LinearLayout ll_video_size;

    /**
     * Auto-play availability from the first SysConfigService row. It stays 0 when the table is
     * empty, which hides the auto-play entry.
     */
    private int autoFlag;

    /**
     * Chooses both the layout variant and the theme-specific icon resources resolved by name in
     * CommonUtil.getResId.
     */
    private ThemeModeEnum themeModeEnum;

    /**
     * Receives every change the dialog makes: brightness, video size, and the three playback
     * modes.
     */
    private GartaRoMoreSettings moreSettings;


    /**
     * The context must be an Activity, since the brightness listener casts it to one.
     */
    public YDMoreSettingsDialog(Context context, GartaRoMoreSettings moreSettings) {
        super(context, R.style.SetVideoDialog);
        this.context = context;
        this.moreSettings = moreSettings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first, because init attaches listeners to the views it finds.
        initView();

        init();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every show, so the highlights follow flag changes made since the dialog was last
        // displayed.
        initData(ivAutoPlay, tvAutoPlay, ydDmSettBackgroundImage, ydDmSettBackgroundTv, ydDmSettLooperImage, ydDmSettLooperTv);
    }

    private void init() {
        llLandCycle.setOnClickListener(v -> setCycleViewStats());

        llPlayAudio.setOnClickListener(v -> setAutoViewStats());

        llBackGround.setOnClickListener(v -> setBackGroundViewStats());

        // setViewStatus colors the ll_video_size child at the given position, so indices 0–3
        // (100%, 75%, 50%, 25%) assume the children appear in that order.
        tvTwentyFivePercent.setOnClickListener(v -> {
            setViewStatus(3);
            dismiss();
        });

        tvOneHundredPercent.setOnClickListener(v -> {
            setViewStatus(0);
            dismiss();
        });

        tvSeventyFivePercent.setOnClickListener(v -> {
            setViewStatus(1);
            dismiss();
        });
        tvFiftyPercent.setOnClickListener(v -> {
            setViewStatus(2);
            dismiss();
        });

        //调节亮度
        sb_brightness.setProgress(0);
        sb_brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Brightness is reported to the player only when the drag ends. The window itself is
            // updated on every progress change below.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                moreSettings.setBrightness(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Not filtered by fromUser, so setProgress from init or changeData also changes
                // the window brightness.
                MultiUtils.setBrightness((Activity) context, progress);
            }
        });


        //调节音频
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//最大声音
        int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//当前声音
        // The bar's range matches STREAM_MUSIC's steps. Example: with max 15 and current 7, the
        // thumb starts at 7/15. Every progress change, including setProgress from changeData, sets
        // the stream volume with flags 0, so no system volume panel appears.
        sb_volume.setMax(maxVolume);
        //当前音量进度条
        sb_volume.setProgress(currVolume);
        //设置拖动监听
        sb_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            //停止拖拽事件
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
            //进度改变事件
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                //设置音量，不显示系统音量界面
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
        });

        // Passes 0.4 and Gravity.RIGHT to BaseAlertDialog, which sizes and places the window.
        setWindow(context, 0.4f, Gravity.RIGHT);
    }

    @Override
    public void setWindow(Context context, float ratio, int gravity) {
        super.setWindow(context, ratio, gravity);
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        // All three layouts must define the same ids, because the lookups below are used without
        // null checks.
        themeModeEnum = ModeController.queryUserCenterMode();
        switch (themeModeEnum) {
            case MODE_TWO:
                view = inflater.inflate(R.layout.yd_dialog_more_settings_2, null);
                break;
            case MODE_THREE:
                view = inflater.inflate(R.layout.yd_dialog_more_settings_3, null);
                break;
            default:
                view = inflater.inflate(R.layout.yd_dialog_more_settings, null);
                break;
        }
        setContentView(view);

        // Loads every row through the DAO on the calling thread, but only the first row is read.
        List<SysConfigService> sysConfigList = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(sysConfigList)) {
            //sysConfig存储的是1--0
            autoFlag = sysConfigList.get(0).getVideoAutoPlay();
        }

        /*自动播放*/
        llPlayAudio = view.findViewById(R.id.ll_play_audio);

        /*循环播放*/
        llLandCycle = view.findViewById(R.id.ll_landscape_projection_screen);

        /*后台播放*/
        llBackGround = view.findViewById(R.id.ll_download_video);

        tvTwentyFivePercent = view.findViewById(R.id.tv_twenty_five_percent);
        tvOneHundredPercent = view.findViewById(R.id.tv_one_hundred_percent);
        tvSeventyFivePercent = view.findViewById(R.id.tv_seventy_five_percent);
        tvFiftyPercent = view.findViewById(R.id.tv_fifty_percent);
        sbBrightness = view.findViewById(R.id.sb_brightness);
        sbVolume = view.findViewById(R.id.sb_volume);
        ivAutoPlay = view.findViewById(R.id.iv_switch_play_mode);
        tvAutoPlay = view.findViewById(R.id.tv_play_mode);
        ydDmSettBackgroundImage = view.findViewById(R.id.yd_dm_sett_background_image);
        ydDmSettBackgroundTv = view.findViewById(R.id.yd_dm_sett_background_tv);
        ydDmSettLooperImage = view.findViewById(R.id.yd_dm_sett_looper_image);
        ydDmSettLooperTv = view.findViewById(R.id.yd_dm_sett_looper_tv);

        sb_brightness = view.findViewById(R.id.sb_brightness);
        sb_volume = view.findViewById(R.id.sb_volume);
        ll_video_size = view.findViewById(R.id.ll_video_size);

        // Only a stored value of exactly 1 shows the auto-play entry; any other value hides it.
        int visibility = autoFlag == 1 ? View.VISIBLE : View.GONE;

        //自动播放入口
        llPlayAudio.setVisibility(visibility);
    }

    /**
     * 修改数据及视频大小索引
     */
    public void changeData(int currVolume, int currBrightness, boolean isAudioMode, int videoSize) {

        if (CheckUtil.isNotEmpty(sb_volume)) {
            sb_volume.setProgress(currVolume);
        }

        if (CheckUtil.isNotEmpty(sb_brightness)) {
            sb_brightness.setProgress(currBrightness);
        }

        this.isAudioMode = isAudioMode;
        setViewStatus(videoSize);
    }

    /**
     * Every child of ll_video_size is cast to TextView. The child at index turns blue and the rest
     * white. Example: index 2 with four children highlights the third. An index outside
     * 0..childCount-1 leaves all children white but is still forwarded to the callback.
     */
    private void setViewStatus(int index) {
        int childCount = ll_video_size.getChildCount();

        for (int i = 0; i < childCount; i++) {
            TextView childAt = (TextView) ll_video_size.getChildAt(i);

            if (i == index) {
                childAt.setTextColor(CommonUtil.getColor(R.color.blue));
            } else {
                childAt.setTextColor(CommonUtil.getColor(R.color.white));
            }
        }

        moreSettings.setVideoSize(index);
    }

    private void setBackGroundViewStats() {
        int playMode = CommonUtil.getResId(context, "yd_icon_video_bgplay", themeModeEnum);
        // BACKGROUND defaults to true when it was never stored. Turning it off shows the plain
        // icon with white text. Turning it on applies the blue tint.
        if (Setting.getInstance().getBooleanSp("BACKGROUND", true)) {
            ydDmSettBackgroundImage.setImageResource(playMode);
            ydDmSettBackgroundTv.setTextColor(CommonUtil.getColor(R.color.white));
            Setting.getInstance().setBooleanSp("BACKGROUND", false);
        } else {
            setBackGroundView(ydDmSettBackgroundImage, ydDmSettBackgroundTv, playMode);
            Setting.getInstance().setBooleanSp("BACKGROUND", true);
        }

        moreSettings.playBackGroundVideo(Setting.getInstance().getBooleanSp("BACKGROUND"));
        dismiss();
    }

    /**
     * Turning AUTO on also stores CYCLE as false and repaints the loop entry white, so the two
     * modes are never both left on. Turning AUTO off only whitens its own entry.
     */
    private void setAutoViewStats() {
        int autoplay = CommonUtil.getResId(context, "yd_icon_video_autoplay", themeModeEnum);
        int loopPlay = CommonUtil.getResId(context, "yd_icon_video_xunhuanplay", themeModeEnum);
        if (Setting.getInstance().getBooleanSp("AUTO")) {
            ivAutoPlay.setImageResource(autoplay);
            tvAutoPlay.setTextColor(CommonUtil.getColor(R.color.white));
            Setting.getInstance().setBooleanSp("AUTO", false);
        } else {
            ivAutoPlay.setImageResource(autoplay);
            tvAutoPlay.setTextColor(CommonUtil.getColor(R.color.white));
            setCycleView(ivAutoPlay, tvAutoPlay, ydDmSettLooperImage, ydDmSettLooperTv, autoplay, loopPlay);
            Setting.getInstance().setBooleanSp("AUTO", true);
            Setting.getInstance().setBooleanSp("CYCLE", false);
        }
        moreSettings.playAutoVideo(Setting.getInstance().getBooleanSp("AUTO", false));
        dismiss();
    }

    /**
     * Mirror of setAutoViewStats: turning CYCLE on clears AUTO and repaints the auto-play entry
     * white.
     */
    private void setCycleViewStats() {
        int autoplay = CommonUtil.getResId(context, "yd_icon_video_autoplay", themeModeEnum);
        int loopPlay = CommonUtil.getResId(context, "yd_icon_video_xunhuanplay", themeModeEnum);
        if (Setting.getInstance().getBooleanSp("CYCLE")) {
            Setting.getInstance().setBooleanSp("CYCLE", false);
            ydDmSettLooperImage.setImageResource(loopPlay);
            ydDmSettLooperTv.setTextColor(CommonUtil.getColor(R.color.white));
        } else {
            Setting.getInstance().setBooleanSp("CYCLE", true);
            Setting.getInstance().setBooleanSp("AUTO", false);
            setCycleView(ydDmSettLooperImage, ydDmSettLooperTv, ivAutoPlay, tvAutoPlay, loopPlay, autoplay);
        }
        moreSettings.playWhileVideo(Setting.getInstance().getBooleanSp("CYCLE"));
        dismiss();
    }

    /**
     * 视频播放方式初始化
     *
     * @param autoPlayImage 自动播放img
     * @param autoPlayText  自动播放tv
     * @param backPlayImage 背景播放img
     * @param backPlayText  后台播放tv
     * @param loopPlayImage 循环播放img
     * @param loopPlayText  循环播放tv
     */
    private void initData(ImageView autoPlayImage, TextView autoPlayText, ImageView backPlayImage, TextView backPlayText
            , ImageView loopPlayImage, TextView loopPlayText) {
        int autoplay = CommonUtil.getResId(context, "yd_icon_video_autoplay", themeModeEnum);
        int loopPlay = CommonUtil.getResId(context, "yd_icon_video_xunhuanplay", themeModeEnum);
        int playMode = CommonUtil.getResId(context, "yd_icon_video_bgplay", themeModeEnum);

        // Order matters when both flags are true. CYCLE is painted first (loop blue, auto white),
        // then AUTO repaints auto blue and loop white, so auto-play ends up highlighted.
        if (Setting.getInstance().getBooleanSp("CYCLE")) {
            setCycleView(loopPlayImage, loopPlayText, autoPlayImage, autoPlayText, loopPlay, autoplay);
        } else {
            loopPlayImage.setImageResource(loopPlay);
            loopPlayText.setTextColor(CommonUtil.getColor(R.color.white));
        }

        if (Setting.getInstance().getBooleanSp("AUTO")) {
            setCycleView(autoPlayImage, autoPlayText, loopPlayImage, loopPlayText, autoplay, loopPlay);
        } else {
            autoPlayImage.setImageResource(autoplay);
            autoPlayText.setTextColor(CommonUtil.getColor(R.color.white));
        }

        if (Setting.getInstance().getBooleanSp("BACKGROUND", true)) {
            setBackGroundView(backPlayImage, backPlayText, playMode);
        } else {
            backPlayImage.setImageResource(playMode);
            backPlayText.setTextColor(CommonUtil.getColor(R.color.white));
        }
    }

    /**
     * 背景播放实现
     *
     * @param bgImg       背景播放img
     * @param bgText      后台播放
     * @param playModeRes 资源文件
     */
    private void setBackGroundView(ImageView bgImg, TextView bgText, int playModeRes) {
        // Tinting the drawable blue is the single "on" style used for every toggle. The "off"
        // style is the untinted resource with white text.
        bgImg.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(playModeRes), ColorStateList.valueOf(CommonUtil.getColor(R.color.blue))));
        bgText.setTextColor(CommonUtil.getColor(R.color.blue));

    }

    /**
     * 自动播放及循环播放实现
     *
     * @param nowImg  当前显示img
     * @param nowText 当前显示tv
     * @param oldImg  替换显示img
     * @param oldText 替换显示tv
     * @param loop    当前显示资源
     * @param auto    替换显示资源
     */
    private void setCycleView(ImageView nowImg, TextView nowText, ImageView oldImg, TextView oldText, int loop, int auto) {
        // The first pair is highlighted with the resource in loop, and the second pair is reset to
        // the plain resource in auto with white text. Callers pass the pairs in either order.
        setBackGroundView(nowImg, nowText, loop);
        oldImg.setImageResource(auto);
        oldText.setTextColor(CommonUtil.getColor(R.color.white));

    }
}
