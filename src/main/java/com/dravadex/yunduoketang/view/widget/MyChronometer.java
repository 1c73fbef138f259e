/*
 * Shows a hint followed by a seconds count on a text view, counting up or down by one each second.
 * The counting runs on a main-thread Handler: startTimer resets the state and schedules mTick, and
 * mTick updates the text and reschedules itself 1000 ms later. A countdown stops itself at zero
 * and notifies the listener. Detaching from the window pauses the ticks and attaching again
 * resumes them when mRunning is still true.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 计时文字：正计时或倒计时（秒），前面可带一段提示文字。倒计时到 0 时回调。
 */
public class MyChronometer extends AppCompatTextView {

    public interface TimeReduceFinishListener {
        void onTimeReduceFinish();
    }

    /**
     * The main looper makes mTick run on the UI thread, so it can call setText directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TimeReduceFinishListener mListener;
    private boolean mReduce;
    private boolean mRunning;
    private int mStartSeconds;
    private int mCurrentSeconds;
    /**
     * Counts the ticks since the last startTimer in either direction. stopTimer returns this
     * value, which is not the displayed time.
     */
    private int mElapsed;
    private String mHint = "";

    /**
     * Each run adds one second and posts itself again. The delay is relative to the previous run,
     * so any scheduling lag adds up over time.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mElapsed++;
            mCurrentSeconds = mReduce ? mCurrentSeconds - 1 : mCurrentSeconds + 1;
            // When a countdown reaches zero, it clamps to 0, shows 00:00, calls the listener and
            // does not post again. The count-up direction never ends on its own.
            if (mReduce && mCurrentSeconds <= 0) {
                mCurrentSeconds = 0;
                mRunning = false;
                updateText();
                if (mListener != null) {
                    mListener.onTimeReduceFinish();
                }
                return;
            }
            updateText();
            mHandler.postDelayed(this, 1000);
        }
    };

    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true 为倒计时，false 为正计时。 */
    public void setTimerReduce(boolean reduce) {
        mReduce = reduce;
    }

    /** 时间前显示的提示文字。 */
    public void setHintStrigId(@StringRes int resId) {
        mHint = getContext().getString(resId);
        updateText();
    }

    public void setOnTimeReduceFinishListener(TimeReduceFinishListener listener) {
        mListener = listener;
    }

    /** 从 seconds 秒开始计时（倒计时时为剩余秒数）。 */
    public void startTimer(int seconds) {
        mHandler.removeCallbacks(mTick);
        // Negative input is clamped to 0. A countdown started at 0 still waits one tick, then
        // finishes.
        mStartSeconds = Math.max(seconds, 0);
        mCurrentSeconds = mStartSeconds;
        mElapsed = 0;
        mRunning = true;
        updateText();
        // The first tick comes one second later, so the starting value stays on screen for a full
        // second.
        mHandler.postDelayed(mTick, 1000);
    }

    /** 停止计时，返回本次开始以来走过的秒数。 */
    public int stopTimer() {
        mHandler.removeCallbacks(mTick);
        mRunning = false;
        return mElapsed;
    }

    public boolean isTimerRuning() {
        return mRunning;
    }

    private void updateText() {
        // Example: 3725 seconds gives 1 h, 2 min, 5 s and shows "01:02:05". 125 seconds has no
        // hours and shows "02:05".
        int hours = mCurrentSeconds / 3600;
        int minutes = mCurrentSeconds % 3600 / 60;
        int seconds = mCurrentSeconds % 60;
        String time = hours > 0
                ? String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        setText(mHint + time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            // Removing the callback first stops an attach that was not preceded by a detach from
            // starting a second tick chain.
            mHandler.removeCallbacks(mTick);
            mHandler.postDelayed(mTick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // mRunning stays unchanged, so time spent detached is not counted, and counting continues
        // from the same value after reattaching.
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
