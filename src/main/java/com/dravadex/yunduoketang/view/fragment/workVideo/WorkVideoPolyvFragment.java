/*
 * Shows one video in a PolyvVideoView with its media controller and its light, volume, progress
 * and buffering views. A Builder puts the video ID into the arguments Bundle. initView inflates
 * the layout and wires the player and its listeners; onActivityCreated reads the ID and calls
 * play, which uses the views initView looked up. onStop and onResume pass lifecycle events to the
 * view, keeping in blvs_isPlay what onActivityStop returned. onResume also installs a back-key
 * handler that turns landscape back to portrait, and onDestroy destroys the view and controller.
 */
package com.dravadex.yunduoketang.view.fragment.workVideo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.player.PolyvPlayerLightView;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.player.PolyvPlayerProgressView;
import com.easefun.polyvsdk.player.PolyvPlayerVolumeView;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

public class WorkVideoPolyvFragment extends BaseFragment {

    /**
     * Kept for the error dialog, which is built only while this activity exists and is not
     * finishing.
     */
    private BaseActivity mActivity;

    // blvs窗口相关
    private RelativeLayout blvs_viewLayout = null;
    private PolyvVideoView blvs_videoView = null;
    private PolyvPlayerMediaController blvs_mediaController = null;
    private PolyvPlayerLightView blvs_lightView = null;
    private PolyvPlayerVolumeView blvs_volumeView = null;
    private PolyvPlayerProgressView blvs_progressView = null;
    private ProgressBar blvs_loadingProgress = null;
    /**
     * Holds what onActivityStop returned at the last onStop; onResume resumes the video only when
     * it is true.
     */
    private boolean blvs_isPlay = false;


    /**
     * The builder carries only the video ID. build stores it under "uvId", the key
     * onActivityCreated reads; newInstance does not use the builder's fields.
     */
    public static class Builder {
        private String uvId;

        public Builder(String uvId) {
            this.uvId = uvId;
        }

        public WorkVideoPolyvFragment build() {
            WorkVideoPolyvFragment fragment = newInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString("uvId", uvId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private static WorkVideoPolyvFragment newInstance(Builder builder) {
        return new WorkVideoPolyvFragment();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no arguments, or no "uvId" in them, nothing plays; play also returns at once on an
        // empty ID.
        Bundle argumentsBundle = getArguments();
        if (argumentsBundle == null) {
            return;
        }

        String uvId = argumentsBundle.getString("uvId");
        if (uvId != null) {
            play(uvId);
        }

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.gartaro_work_blvs_video_small2);
        mActivity = (BaseActivity) getActivity();
        initBlvsView();
    }



    @Override
    public void onFirstUserVisible(boolean isSPHasFragment) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /* blvs播放器代码 start */
    @Override
    protected void setListener() {

    }
    private void initBlvsView() {
        // 初始化布局视图
        blvs_viewLayout = (RelativeLayout) mContentView.findViewById(R.id.view_layout);
        blvs_videoView = (PolyvVideoView) mContentView.findViewById(R.id.polyv_video_view);
        blvs_mediaController = (PolyvPlayerMediaController) mContentView.findViewById(R.id.polyv_player_media_controller);
        blvs_lightView = (PolyvPlayerLightView) mContentView.findViewById(R.id.polyv_player_light_view);
        blvs_volumeView = (PolyvPlayerVolumeView) mContentView.findViewById(R.id.polyv_player_volume_view);
        blvs_progressView = (PolyvPlayerProgressView) mContentView.findViewById(R.id.polyv_player_progress_view);
        blvs_loadingProgress = (ProgressBar) mContentView.findViewById(R.id.loading_progress);

        // The controller is set up on the layout that hosts it, and only then handed to the video
        // view together with the buffering indicator.
        blvs_mediaController.initConfig(blvs_viewLayout);
        blvs_videoView.setMediaController(blvs_mediaController);
        blvs_videoView.setPlayerBufferingIndicator(blvs_loadingProgress);

        //开启广告
        blvs_videoView.setOpenAd(true);
        //开启片头
        blvs_videoView.setOpenTeaser(true);
        //问答模块
        blvs_videoView.setOpenQuestion(true);
        //SRT字幕
        blvs_videoView.setOpenSRT(true);

        //缓存
        blvs_videoView.setOpenPreload(true, 2);
        // 自动连播
        blvs_videoView.setAutoContinue(true);
        //屏幕手势
        blvs_videoView.setNeedGestureDetector(true);
        // 播放/暂停事件
        blvs_videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPlay() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onCompletion() {

            }
        });
        blvs_videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Status codes below 60 are shown to the user in a toast with the code; all others
                // are only logged.
                if (status < 60) {
                    Toast.makeText(context, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });
        blvs_videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int errorReason) {
                // The message joins the text for the error reason with its numeric code, so both
                // reach the user.
                String message = PolyvErrorMessageUtils.getPlayErrorMessage(errorReason) + "(error code " + errorReason + ")";

                // Activity仍可用时弹出警告框，否则用Toast提示
                if (CheckUtil.isNotEmpty(mActivity) && !mActivity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle("错误");
                    builder.setMessage(message);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The activity is checked again on tap, since it may have started
                            // finishing after the dialog was shown.
                            if (CheckUtil.isNotEmpty(mActivity) && !mActivity.isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                    builder.show();
                } else {
                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                }
                return true;
            }
        });
        blvs_videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                Toast.makeText(context, "当前视频无法播放，请向管理员反馈(error code 20001)", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        //屏幕手势点击事件
        blvs_videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean left, boolean right) {
                // A tap toggles the controller only while the view is in a playback state, so taps
                // during loading change nothing.
                if (blvs_videoView.isInPlaybackState() && blvs_mediaController != null) {
                    if (blvs_mediaController.isShowing()) {
                        blvs_mediaController.hide();
                    } else {
                        blvs_mediaController.show();
                    }
                }
            }
        });
        blvs_mediaController.setCanBigScreen(false);

    }

    private void play(String uvId) {
        if (TextUtils.isEmpty(uvId)) {
            return;
        }
        // Releases whatever the view held and resets the controller and loading indicator before
        // the new ID is set, so play can load another video into the same view.
        blvs_videoView.release();
        blvs_mediaController.hide();
        blvs_loadingProgress.setVisibility(View.GONE);
        blvs_viewLayout.setVisibility(View.VISIBLE);

        blvs_videoView.setVid(uvId, PolyvBitRate.ziDong.getNum(), false);

        ((PolyvVideoViewListenerEvent) blvs_videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
            }
        });

        ((PolyvVideoViewListenerEvent) blvs_videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                blvs_mediaController.preparedView();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null checks cover a fragment destroyed before initView looked up its views.
        if (blvs_videoView != null) {
            blvs_videoView.destroy();
        }
        if (blvs_mediaController != null) {
            blvs_mediaController.destroy();
        }

    }

    //退出以后暂停播放
    @Override
    public void onStop() {
        super.onStop();
        blvs_isPlay = blvs_videoView.onActivityStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller is resumed on every onResume; the video is resumed only if it was playing
        // at onStop.
        if (blvs_isPlay) {
            blvs_videoView.onActivityResume();
        }
        blvs_mediaController.resume();

        // back() attaches its key listener to the root view, so it is skipped while no root view
        // exists.
        if (getView() == null) {
            return;
        }

        back();
    }

    //返回键处理
    private void back() {
        // The root view takes focus in touch mode so that key events are delivered to its
        // listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Back is handled. In landscape it switches the controller to
                // portrait and consumes the event; otherwise false leaves Back to the activity.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    //横屏时退出全屏
                    if (!isPortrait()) {
                        blvs_mediaController.changeToPortrait();
                        return true;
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


    /* blvs播放器代码 end */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
