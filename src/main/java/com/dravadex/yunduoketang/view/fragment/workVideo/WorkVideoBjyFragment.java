/*
 * Plays one online video inside a homework screen through the Baijiayun BJYVideoView. newInstance
 * stores the video id and token as arguments. initView inflates the layout, and initBJYView builds
 * the player, wires the back-icon event and starts playback when both arguments are usable.
 * isLandscape, updated on configuration changes, sets both the video view's size and whether the
 * back icon shows.
 */
package com.dravadex.yunduoketang.view.fragment.workVideo;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.baijiayun.videoplayer.util.Utils;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * Description: 用于播放作业中的视频
 */
public class WorkVideoBjyFragment extends BaseFragment {

    private BaseActivity mActivity;
    private boolean isLandscape;
    private BJYVideoView videoView;
    private IBJYVideoPlayer videoPlayer;
    private View mBackIcon;

    public WorkVideoBjyFragment() {
    }

    /**
     * Both values are read back in initBJYView. A vid of 0 or an empty token leaves the player
     * built but with nothing loaded.
     */
    public static WorkVideoBjyFragment newInstance(long vid, String token) {

        WorkVideoBjyFragment bjyFragment = new WorkVideoBjyFragment();
        Bundle args = new Bundle();
        args.putLong("vid", vid);
        args.putString("token", token);
        bjyFragment.setArguments(args);
        return bjyFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs before setContentView so the inflated layout uses the density AutoSize converts.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        setContentView(R.layout.bjy_playview);
        mActivity = (BaseActivity) getActivity();
        initBJYView();//baijiayun播放器
    }

    @Override
    protected void setListener() {

    }

    /**
     * Reapplies the back-icon state from the last orientation recorded in onConfigurationChanged.
     */
    @Override
    public void onUserVisible() {
        checkShowBackIcon(isLandscape);
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void onFirstUserVisible(boolean savedInstanceStateNotEmpty) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The player view is released only here, so it outlives onDestroyView, which leaves it
     * untouched.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.onDestroy();
        }
    }

    /**
     * Pauses playback whenever the fragment pauses; onResume leaves it paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // isLandscape is set only here, so it stays false until the first configuration change,
        // even if the fragment starts in landscape.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (videoView != null) {
            requestLayout(isLandscape);
        }
        checkShowBackIcon(isLandscape);
    }

    private void requestLayout(boolean landscape) {
        // The cast needs the video view's parent to supply FrameLayout params; any other parent
        // type throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        if (landscape) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = Utils.getScreenWidthPixels(context);
            // Portrait keeps a 16:9 box at full screen width using integer division: a width of
            // 1080 gives a height of 607.
            layoutParams.height = layoutParams.width * 9 / 16;
        }
        videoView.setLayoutParams(layoutParams);
        // 通知播放器屏幕方向已变化
        videoView.sendCustomEvent(-80006, BundlePool.obtain(landscape));
    }


    /**
     * Looks the view up in mContentView, so it must run after setContentView in initView.
     */
    void initBJYView() {
        // 初始化 BJYVideoView
        videoView = mContentView.findViewById(R.id.bjy_videoView);
        // 创建 BJYVideoPlayer 使用 VideoPlayerFactory 构建 BJYVideoPlayer
        videoPlayer = new VideoPlayerFactory.Builder()
                .setSupportBackgroundAudio(false)//后台播放
                .setSupportLooping(false)//循环播放
                .setSupportBreakPointPlay(true, context)//播放记录
                .setLifecycle(getLifecycle())//处于app的生命周期中
                .build();
        // 设置 BJYVideoPlayer
        videoView.initPlayer(videoPlayer);
        // The icon is looked up inside the video view; checkShowBackIcon tolerates a null result.
        mBackIcon = videoView.findViewById(R.id.cover_player_controller_image_view_back_icon);
        videoView.setComponentEventListener((event, bundle) -> {
            switch (event) {
                // 点击返回图标
                case -80007:
                    // The back event acts only in landscape, matching the icon being hidden in
                    // portrait.
                    if (isLandscape) {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;
            }
        });
        checkShowBackIcon(isLandscape);
        Bundle bundle = getArguments();
        long vid = bundle.getLong("vid");
        String token = bundle.getString("token");
        // Returns before loading when the token is empty or vid is 0, leaving an idle player.
        if (CheckUtil.isEmpty(token)||vid==0) return;
        initBJY(vid, token);
    }

    private void checkShowBackIcon(boolean landscape) {
        if (mBackIcon != null) {
            // INVISIBLE keeps the icon's space in the controller layout in portrait, unlike GONE.
            mBackIcon.setVisibility(landscape ? View.VISIBLE : View.INVISIBLE);
        }
    }

    //进行BJY播放的数据配置
    private void initBJY(long vid, String token) {
        // 加载在线视频
        videoView.setupOnlineVideoWithId(vid, token);
        // Playback starts as soon as the video is set up, without waiting for the fragment to
        // become visible.
        videoView.play();
    }

}
