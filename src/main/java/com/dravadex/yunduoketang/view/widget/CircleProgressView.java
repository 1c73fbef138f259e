/*
 * Draws a circular progress ring: a faint full track, a gradient arc from twelve o'clock sweeping
 * clockwise by the progress percentage, and centred percentage and caption text. Setters store
 * values and invalidate, and onDraw recomputes the geometry from the current size and padding
 * every frame. setEndProgress shows the target at once, while startProgressAnimation replays from
 * 0 to that target over one second; the running animator is cancelled on restart and on detach.
 */
package com.dravadex.yunduoketang.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 圆环进度：渐变色进度弧、淡色底环，中间显示百分比和一行说明文字，可动画走到目标进度。
 */
public class CircleProgressView extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Defaults used until the matching setter is called; start and end colours are the gradient
     * ends of the progress arc.
     */
    private int mStartColor = Color.BLUE;
    private int mEndColor = Color.BLUE;
    private int mTrackColor = Color.LTGRAY;
    private int mTextColor = Color.BLACK;
    private String mTextStr = "";
    /**
     * mEndProgress is the clamped 0-100 target; mProgress is what onDraw shows and moves during an
     * animation.
     */
    private float mEndProgress;
    private float mProgress;
    private ValueAnimator mAnimator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        // Both rings use a 4 dp stroke; onDraw reads the progress stroke width to inset the ring.
        mTrackPaint.setStrokeWidth(4 * density);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(4 * density);
        // Round caps make the arc ends rounded, so they extend slightly past the exact sweep
        // angle.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStartColor(int color) {
        mStartColor = color;
        invalidate();
    }

    public void setEndColor(int color) {
        mEndColor = color;
        invalidate();
    }

    /** 底环颜色（画成淡色）。 */
    public void setTrackColor(int color) {
        mTrackColor = color;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    /** 百分比下方的说明文字。 */
    public void setTextViewStr(String text) {
        mTextStr = text == null ? "" : text;
        invalidate();
    }

    /** 目标进度 0~100。 */
    public void setEndProgress(float endProgress) {
        mEndProgress = Math.max(0, Math.min(100, endProgress));
        // Showing the target immediately means a view that never animates still draws the right
        // value.
        mProgress = mEndProgress;
        invalidate();
    }

    /** 从 0 动画走到目标进度。 */
    public void startProgressAnimation() {
        if (mAnimator != null) {
            // Cancelling the previous animator keeps two animators from writing mProgress at once.
            mAnimator.cancel();
        }
        // A target of 0 animates from 0 to 0, so the ring simply stays empty.
        mAnimator = ValueAnimator.ofFloat(0, mEndProgress);
        mAnimator.setDuration(1000);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mProgressPaint.getStrokeWidth();
        // Uses the smaller content side and insets by half the stroke so the stroke stays inside;
        // a 200x120 view without padding and an 8 px stroke gives size 120, left 44, top 4 and a
        // rect of 44..156 by 4..116.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + stroke / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + stroke / 2;
        mRect.set(left, top, left + size - stroke, top + size - stroke);

        mTrackPaint.setColor(mTrackColor);
        // Setting alpha after the colour overrides the colour's own alpha, so the track is always
        // drawn at 40/255 opacity.
        mTrackPaint.setAlpha(40);
        canvas.drawArc(mRect, 0, 360, false, mTrackPaint);

        // Rebuilt on each draw because the rect can change with size; the gradient runs diagonally
        // from the rect's top-left to its bottom-right.
        mProgressPaint.setShader(new LinearGradient(mRect.left, mRect.top, mRect.right, mRect.bottom,
                mStartColor, mEndColor, Shader.TileMode.CLAMP));
        // -90 degrees is twelve o'clock; progress 25 sweeps 90 degrees clockwise to three o'clock.
        canvas.drawArc(mRect, -90, 360 * mProgress / 100f, false, mProgressPaint);

        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(size / 5);
        float cx = mRect.centerX();
        // The percentage is truncated, so 99.9 shows 99%; its baseline sits on the ring's centre
        // line, placing the number just above centre.
        canvas.drawText((int) mProgress + "%", cx, mRect.centerY(), mTextPaint);
        mTextPaint.setTextSize(size / 9);
        // The caption is smaller and its baseline sits a fifth of the ring size below the centre.
        canvas.drawText(mTextStr, cx, mRect.centerY() + size / 5, mTextPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops update callbacks from invalidating a view that is no longer attached.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
