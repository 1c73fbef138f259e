/*
 * Layers a centred hint text over the SDK's video view on a black background. After displayVideo
 * subscribes a user, frames are pushed in through onReceiveFrame, which hands them straight to the
 * inner video view. onRoomPublish turns the hint on or off as the room state changes. The hint
 * starts visible with the not-started text, so it shows until a running state arrives.
 */
package com.gensee.rtdemo.gsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gensee.demo.R;
import com.gensee.room.RtSdk;
import com.gensee.routine.State;
import com.gensee.view.GSVideoView;

/**
 * 直播视频区：SDK 的视频视图加一行状态提示；直播没在进行时显示提示。
 */
public class GSYDVideoView extends FrameLayout {

    private GSVideoView videoView;
    private TextView tvHint;

    public GSYDVideoView(Context context) {
        super(context);
        initView(context);
    }

    public GSYDVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundColor(getResources().getColor(R.color.black));
        videoView = new GSVideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tvHint = new TextView(context);
        tvHint.setTextColor(getResources().getColor(R.color.white));
        tvHint.setText(R.string.zs_live_not_started);
        addView(tvHint, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * 订阅 userId 的视频，之后它的画面经 onReceiveFrame 送来
     */
    public void displayVideo(RtSdk rtSdk, long userId) {
        rtSdk.displayVideo(userId, null);
    }

    public void unDisplayVideo(RtSdk rtSdk, long userId) {
        rtSdk.unDisplayVideo(userId, null);
    }

    /**
     * 直播状态变化：进行中隐藏提示，其他状态显示“直播未开始”
     */
    public void onRoomPublish(State state) {
        // The state is compared by its numeric value, and every state other than running shows the
        // hint. The visibility change is posted to the view's queue, so the text is touched on the
        // UI thread whichever thread calls this.
        final boolean running = state.getValue() == State.S_RUNNING.getValue();
        post(new Runnable() {
            @Override
            public void run() {
                tvHint.setVisibility(running ? GONE : VISIBLE);
            }
        });
    }

    public void onReceiveFrame(byte[] data, int format, int fourcc) {
        videoView.onReceiveFrame(data, format, fourcc);
    }
}
