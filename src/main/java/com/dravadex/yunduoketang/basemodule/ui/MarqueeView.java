/*
 * Runs a text view across its parent as an endlessly repeating horizontal animation. startRoll
 * shows the view and posts the first pass. rollOnce builds a linear translation animator and
 * chains the next pass from its end callback. stopRoll clears the rolling flag and cancels the
 * animator. The mRolling flag and the single mAnimator are the state these methods share, and
 * detaching from the window stops the cycle.
 */
package com.dravadex.yunduoketang.basemodule.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Random;

/**
 * 视频上的跑马灯文字：从播放区域右侧横穿到左侧，每一趟换一个随机高度，循环直到 stopRoll。
 * 文字、颜色、字号用 TextView 的方法设置。
 */
public class MarqueeView extends AppCompatTextView {

    private final Random mRandom = new Random();
    private ValueAnimator mAnimator;
    /**
     * In milliseconds. Each pass lasts ten seconds whatever the parent width, so wider parents
     * make the text move faster.
     */
    private static final long DURATION = 10000;
    /**
     * Checked at the start of each pass, so a pass that arrives after stopRoll does nothing.
     */
    private boolean mRolling;

    public MarqueeView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    /** 开始循环滚动（布局完成后开始）。 */
    public void startRoll() {
        // Cancels any running pass first, so two animators never move the view at once.
        stopRoll();
        mRolling = true;
        setVisibility(VISIBLE);
        // Posted so that the parent and this view have been measured before the first pass reads
        // their sizes.
        post(new Runnable() {
            @Override
            public void run() {
                rollOnce();
            }
        });
    }

    private void rollOnce() {
        // Positions are measured against the parent, so nothing runs until the view sits under a
        // View parent.
        if (!mRolling || !(getParent() instanceof View)) {
            return;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final View parent = (View) getParent();
        final float from = parent.getWidth();
        // Translation is added to getLeft(). These endpoints put the view's left edge at the
        // parent's right edge at the start and its right edge at the parent's left edge at the
        // end. For example, with left 20, width 100 and parent width 400, the animation runs from
        // 380 to -120.
        final float to = -getWidth() - getLeft();
        int room = Math.max(0, parent.getHeight() - getHeight());
        // Subtracting getTop() places the view at a random y in [0, room) from the parent's top.
        // nextInt needs a positive bound, so when there is no spare height the view stays where it
        // was laid out.
        setTranslationY(room == 0 ? 0 : mRandom.nextInt(room) - getTop());
        mAnimator = ValueAnimator.ofFloat(from - getLeft(), to);
        mAnimator.setDuration(DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setTranslationX((float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Kept per animator because cancel() also fires onAnimationEnd. This flag stops a
            // cancelled pass from starting another.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled) {
                    rollOnce();
                }
            }
        });
        mAnimator.start();
    }

    /** 停止滚动并隐藏。 */
    public void stopRoll() {
        mRolling = false;
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRoll();
        super.onDetachedFromWindow();
    }
}
