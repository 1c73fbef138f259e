/*
 * Draws circles that spread from an initial radius to a maximum radius while fading out, with a
 * new circle added at fixed intervals while running. Each wave is stored only as its creation
 * time. onDraw turns its age divided by mDuration into radius and transparency, removes waves that
 * have finished, and keeps scheduling redraws while any remain. mCreateWave adds a wave and posts
 * itself again every mSpeed ms until stop is called.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 录音时的水波纹：从初始半径扩散到最大半径并渐隐，隔一段时间再发一圈。
 */
public class WaveView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Creation times in milliseconds, in the order the waves were added.
     */
    private final List<Long> mWaves = new ArrayList<>();
    private float mInitialRadius;
    private float mMaxRadius;
    private long mDuration = 2000;
    /**
     * Interval in milliseconds between waves. newWave also uses it as the minimum gap between two
     * waves.
     */
    private int mSpeed = 500;
    private Interpolator mInterpolator = new LinearInterpolator();
    private boolean mRunning;
    private long mLastCreate;

    private final Runnable mCreateWave = new Runnable() {
        @Override
        public void run() {
            if (mRunning) {
                newWave();
                // Reposting happens only while running, so stop ends the chain even if a run is
                // already queued.
                postDelayed(this, mSpeed);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    /** 一圈从出现到消失的时长（毫秒）。 */
    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    public void setMaxRadius(float maxRadius) {
        mMaxRadius = maxRadius;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            // Running the runnable directly makes the first wave appear immediately instead of
            // after mSpeed.
            mCreateWave.run();
        }
    }

    /** 不再发新圈，已有的圈扩散完为止。 */
    public void stop() {
        mRunning = false;
        removeCallbacks(mCreateWave);
    }

    /** 立刻停下并清掉所有圈。 */
    public void stopImmediately() {
        stop();
        // With the list empty, onDraw stops posting redraws, so the animation loop ends as well.
        mWaves.clear();
        invalidate();
    }

    private void newWave() {
        long now = System.currentTimeMillis();
        // Quick stop and start calls cannot add waves closer together than mSpeed. With mSpeed
        // 500, a restart 200 ms after a wave adds nothing until the next tick.
        if (now - mLastCreate < mSpeed) {
            return;
        }
        mWaves.add(now);
        mLastCreate = now;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a maximum radius, the waves reach the edge of the shorter side. A 300×200 view
        // gives 100.
        float maxRadius = mMaxRadius > 0 ? mMaxRadius : Math.min(getWidth(), getHeight()) / 2f;
        int baseAlpha = mPaint.getAlpha();
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = mWaves.iterator();
        while (iterator.hasNext()) {
            long created = iterator.next();
            // Example: with a duration of 2000 and an age of 500, the fraction is 0.25. With a
            // linear interpolator, an initial radius of 20 and a maximum of 100, the radius is 40
            // and alpha 255 becomes 191.
            float fraction = (now - created) / (float) mDuration;
            if (fraction >= 1f) {
                // A wave whose age reaches the full duration is removed from the list without
                // being drawn.
                iterator.remove();
                continue;
            }
            float value = mInterpolator.getInterpolation(fraction);
            float radius = mInitialRadius + value * (maxRadius - mInitialRadius);
            mPaint.setAlpha((int) (baseAlpha * (1 - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
            // Alpha is restored after each circle, so every wave fades relative to the paint's own
            // alpha and not to the previous wave's value.
            mPaint.setAlpha(baseAlpha);
        }
        if (!mWaves.isEmpty()) {
            // Redraws about every 16 ms, roughly once per display frame, for as long as any wave
            // is still expanding.
            postInvalidateDelayed(16);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops new waves, clears the list and so ends the redraw loop as well.
        stopImmediately();
        super.onDetachedFromWindow();
    }
}
