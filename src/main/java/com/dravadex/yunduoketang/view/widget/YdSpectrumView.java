/*
 * Draws twelve bars that stand on the bottom edge, each as tall as a fraction of the view height.
 * While playing, a frame runnable gives every fraction a new random value each 150 ms, redraws,
 * and posts itself again. When paused, every bar goes back to 0.2. startOrPause cancels any
 * pending frame before it changes state, and detaching from the window removes the pending frame.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.Random;

/**
 * 音频播放时的频谱条：播放时条高随机跳动，暂停时停在低位。
 */
public class YdSpectrumView extends View {

    private static final int BAR_COUNT = 12;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mHeights = new float[BAR_COUNT];
    private final Random mRandom = new Random();
    private boolean mPlaying;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < BAR_COUNT; i++) {
                // Each fraction falls in [0.2, 1.0): 0.2 plus up to 0.8, so a playing bar is never
                // shorter than a paused one.
                mHeights[i] = 0.2f + mRandom.nextFloat() * 0.8f;
            }
            invalidate();
            if (mPlaying) {
                // The chain stops by itself once mPlaying is false, because the frame then does
                // not post again.
                postDelayed(this, 150);
            }
        }
    };

    public YdSpectrumView(Context context) {
        this(context, null);
    }

    public YdSpectrumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(CommonUtil.getColor(R.color.blue));
        for (int i = 0; i < BAR_COUNT; i++) {
            mHeights[i] = 0.2f;
        }
    }

    /** true 开始跳动，false 停下。 */
    public void startOrPause(boolean play) {
        // Removing first keeps repeated calls with true from starting a second frame chain, which
        // would double the update rate.
        removeCallbacks(mFrame);
        mPlaying = play;
        if (play) {
            post(mFrame);
        } else {
            for (int i = 0; i < BAR_COUNT; i++) {
                mHeights[i] = 0.2f;
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each bar fills 60% of its 1/12 slot and is centred in it. With width 240 the slot is 20
        // and the bar 12, inset by 4, so bar 0 spans 4 to 16.
        float slot = getWidth() / (float) BAR_COUNT;
        float barWidth = slot * 0.6f;
        for (int i = 0; i < BAR_COUNT; i++) {
            float left = i * slot + (slot - barWidth) / 2;
            float barHeight = getHeight() * mHeights[i];
            canvas.drawRect(left, getHeight() - barHeight, left + barWidth, getHeight(), mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFrame);
        super.onDetachedFromWindow();
    }
}
