/*
 * Plays one video or audio item through a DWMediaPlayer drawn on a TextureView, with a play/pause
 * button, time labels and a progress bar. initView builds the player and gives it the item and
 * account settings. When the surface becomes available, the player is prepared asynchronously and
 * bound to it. onPrepared starts playback and a once-a-second timer that copies the position into
 * the views. The visibility callbacks share the pausedOnHide flag to pause and resume, and
 * onDestroy releases the player, task and timer.
 */
package com.dravadex.yunduoketang.view.fragment.workVideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.fragment.video.huode.MultiUtils;
import com.dravadex.yunduoketang.view.widget.HotspotSeekBar;

import java.util.Timer;
import java.util.TimerTask;

public class WorkVideoCCPlayFragment extends BaseFragment implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener {
    // 用户ID
    private String USERID = Setting.getInstance().getCCUserId();
    // 视频ID
    private String videoId;

    // API秘钥
    private String API_KEY = Setting.getInstance().getCCApiKey();

    // 播放器
    private DWMediaPlayer player;
    // 视频显示控件
    private TextureView tv_paly_video;
    // 纯音频视图
    private LinearLayout ll_audio_view;
    private ImageView iv_play_pause;
    private TextView tv_current_time, tv_video_time;
    // 用于刷新播放进度的Timer
    private Timer timer;
    private VideoTask videoTask;
    private LinearLayout ll_progress_and_fullscreen;
    private HotspotSeekBar sb_progress;

    // 播放时的加密串 ( 如果做了加密处理 )
    private String verificationCode = "";

     // 是否是视频，视频/音频
    private boolean isVideo;

    private Surface mSurface;
    private SurfaceTexture mTexture;

    /**
     * Last position read by VideoTask; it keeps its old value while the player is null, so the
     * label goes on showing it.
     */
    private long currentPosition = 0;
    /**
     * Stays 0 until onPrepared reads the duration; the seek bar uses it as its maximum.
     */
    private long videoDuration = 0;
    // Set when onUserInvisible paused playback, so onUserVisible plays on.
    private boolean pausedOnHide;


    /**
     * The ID and mode go both into fields and into the arguments Bundle. initView reads them back
     * from the arguments, so a fragment the system recreates from its saved arguments still gets
     * them.
     */
    public static WorkVideoCCPlayFragment newInstance(String videoId, boolean isVideo){
        WorkVideoCCPlayFragment workVideoCCPlayFragment = new WorkVideoCCPlayFragment();
        workVideoCCPlayFragment.videoId = videoId;
        workVideoCCPlayFragment.isVideo = isVideo;
        Bundle args = new Bundle();
        args.putString("videoId", videoId);
        args.putBoolean("isVideo", isVideo);
        workVideoCCPlayFragment.setArguments(args);
        return workVideoCCPlayFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_cc_work_play);
        if (getArguments() != null) {
            videoId = getArguments().getString("videoId");
            isVideo = getArguments().getBoolean("isVideo");
        }

        tv_paly_video = mContentView.findViewById(R.id.tv_paly_video);
        ll_audio_view = mContentView.findViewById(R.id.ll_audio_view);
        ll_progress_and_fullscreen = mContentView.findViewById(R.id.ll_progress_and_fullscreen);
        tv_current_time = mContentView.findViewById(R.id.tv_current_time);
        tv_video_time = mContentView.findViewById(R.id.tv_video_time);
        sb_progress = mContentView.findViewById(R.id.sb_progress);
        iv_play_pause = mContentView.findViewById(R.id.iv_play_pause);

        // The progress dialog stays up until onPrepared or the error listener dismisses it.
        getIProgressDialog().show();
        YDToastUtil.showStringToast(YunApplation.context, "视频加载中...");
        tv_paly_video.setSurfaceTextureListener(this);
        // 创建播放器和设置播放参数
        player = new DWMediaPlayer();
        // In audio mode the player uses the music stream and the audio-only view is shown. The
        // TextureView still supplies the surface whose arrival starts preparation.
        if (isVideo) {
            player.setDefaultPlayMode(MediaMode.VIDEO, null);
        } else {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDefaultPlayMode(MediaMode.AUDIO, null);
            ll_audio_view.setVisibility(View.VISIBLE);
        }



        Context context = YunApplation.context;
        player.setDRMServerPort(YunApplation.getDrmServerPort());
        // The play info is set here, ahead of the prepareAsync call made in
        // onSurfaceTextureAvailable.
        player.setVideoPlayInfo(videoId, USERID, API_KEY, verificationCode, context);
        YunApplation.resetDRMServer();

        mTexture = tv_paly_video.getSurfaceTexture();

    }

    @Override
    protected void setListener() {
        iv_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playOrPauseVideo();
            }
        });
    }

    @Override
    public void onFirstUserVisible(boolean isSPHasFragment) {

    }

    @Override
    public void onUserVisible() {
        // Resumes only when onUserInvisible did the pausing, so a video the user paused by hand
        // stays paused when the page returns.
        if (player != null && pausedOnHide) {
            pausedOnHide = false;
            player.start();
            iv_play_pause.setImageResource(R.mipmap.iv_pause);
        }
    }

    @Override
    public void onUserInvisible() {
        // Pauses playback when the page leaves view; onUserVisible plays on. The timer keeps
        // running and shows whatever position the player reports.
        if (player != null && player.isPlaying()){
            pausedOnHide = true;
            player.pause();
            iv_play_pause.setImageResource(R.mipmap.iv_play);
        }
    }

    @Override
    public void onPrepared(MediaPlayer dwMediaPlayer) {
        if (dwMediaPlayer != null) {
            getIProgressDialog().dismiss();
            dwMediaPlayer.start();
            ll_progress_and_fullscreen.setVisibility(View.VISIBLE);
            // The duration is read once, here; both the total-time label and the seek bar maximum
            // come from it.
            videoDuration = player.getDuration();
            tv_video_time.setText(MultiUtils.millsecondsToMinuteSecondStr(videoDuration));

            // Ticks every 1000 ms with no initial delay, so the position label updates as soon as
            // playback starts.
            timer = new Timer();
            videoTask = new VideoTask();
            timer.schedule(videoTask, 0, 1000);
        }
    }

    /**
     * Toggles on the player's own isPlaying state. The icon shows what the next tap does: iv_play
     * while paused, iv_pause while playing.
     */
    private void playOrPauseVideo() {
        if (player.isPlaying()) {
            player.pause();
            iv_play_pause.setImageResource(R.mipmap.iv_play);
        } else {
            player.start();
            iv_play_pause.setImageResource(R.mipmap.iv_pause);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The Surface wrapper is kept in a field so onSurfaceTextureDestroyed can release it.
        mSurface = new Surface(surface);
        player.prepareAsync();
        player.setOnPreparedListener(this);
        player.setOnDreamWinErrorListener(new OnDreamWinErrorListener() {
            @Override
            public void onPlayError(HuodeException exception) {
                Logger.d("CC播放错误" + exception.getDetailMessage());
                // runOnUiThread puts the dialog dismiss and the toast on the main thread,
                // whichever thread reports the error.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getIProgressDialog().dismiss();
                        YDToastUtil.showStringToast(YunApplation.context, "播放异常");
                    }
                });
            }
        });
        player.setSurface(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Releases the Surface; returning true lets the view release the SurfaceTexture.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Listeners are cleared first, so no prepared or error callback reaches the fragment
            // during teardown. pause and stop sit in their own try, so a failure there still lets
            // release run.
            if (CheckUtil.isNotEmpty(player)) {
                player.setOnPreparedListener(null);
                player.setOnDreamWinErrorListener(null);
                try {
                    player.pause();
                    player.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                player.release();
                player = null;
            }
            // Cancelling the task and the timer ends the once-a-second UI updates; the outer catch
            // keeps any teardown failure from escaping onDestroy.
            if (CheckUtil.isNotEmpty(videoTask)) {
                videoTask.cancel();
                videoTask = null;
            }
            if (CheckUtil.isNotEmpty(timer)) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 执行刷新任务
     */
    class VideoTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's own thread, so it checks that the activity is alive and then
            // posts all view work to the UI thread.
            if (!MultiUtils.isActivityAlive(getActivity())) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CheckUtil.isNotEmpty(player)) {
                        currentPosition = player.getCurrentPosition();
                    }
                    tv_current_time.setText(MultiUtils.millsecondsToMinuteSecondStr(currentPosition));
                    // Position and duration are cast to int for the seek bar, which takes the
                    // progress together with its maximum.
                    sb_progress.setProgress((int)currentPosition, (int)videoDuration);

                    // The end of playback is found by comparing the formatted strings, not the raw
                    // numbers. A position just short of the duration still matches once both
                    // format to the same text, and the button then shows the play icon.
                    if (MultiUtils.millsecondsToMinuteSecondStr(currentPosition).equals(MultiUtils.millsecondsToMinuteSecondStr(videoDuration))) {
                        iv_play_pause.setImageResource(R.mipmap.iv_play);
                    }
                }
            });
        }
    }


}
