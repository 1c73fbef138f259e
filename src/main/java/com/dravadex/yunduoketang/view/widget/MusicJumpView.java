/*
 * Draws either one centered text or three animated bars, chosen by whether mText is null.
 * setTextAndStyle sets the text and stops the animation. setImageAndStyle clears the text, sizes
 * the bars and starts a Runnable that advances mFrame and redraws every 150 ms while mJumping is
 * true. onMeasure and onDraw both branch on mText, and detaching from the window stops the loop;
 * it restarts only on another setImageAndStyle call.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 公开课状态标签：要么显示一段文字，要么显示跳动的音乐条（直播中）。
 */
public class MusicJumpView extends View {

    private static final int BAR_COUNT = 3;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText;
    /**
     * mTick reposts itself only while this is true, so clearing it together with removeCallbacks
     * ends the loop.
     */
    private boolean mJumping;
    private int mBarsWidth;
    private int mBarsHeight;
    /**
     * Sets the bars' phase in onDraw; it only ever increases.
     */
    private int mFrame;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mFrame++;
            invalidate();
            if (mJumping) {
                postDelayed(this, 150);
            }
        }
    };

    public MusicJumpView(Context context) {
        this(context, null);
    }

    public MusicJumpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** 显示文字（颜色、字号 sp），停掉跳动。 */
    public void setTextAndStyle(String text, int color, int textSizeSp) {
        mText = text;
        mJumping = false;
        // Removing the queued tick keeps another bar frame from being scheduled after switching to
        // text.
        removeCallbacks(mTick);
        mPaint.setColor(color);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /** 显示跳动的音乐条（宽、高 dp，颜色）。 */
    public void setImageAndStyle(int widthDp, int heightDp, int color) {
        float density = getResources().getDisplayMetrics().density;
        mText = null;
        mBarsWidth = (int) (widthDp * density);
        mBarsHeight = (int) (heightDp * density);
        mPaint.setColor(color);
        requestLayout();
        // Skipped if already running, so a second mTick is never queued, which would double the
        // animation speed.
        if (!mJumping) {
            mJumping = true;
            post(mTick);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        if (mText != null) {
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Text width comes from measureText and height from ascent to descent, both rounded
            // up; padding is added and resolveSize fits the result to the parent's spec.
            width = (int) Math.ceil(mPaint.measureText(mText));
            height = (int) Math.ceil(fm.descent - fm.ascent);
        } else {
            width = mBarsWidth;
            height = mBarsHeight;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mText != null) {
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // ascent is negative, so subtracting the ascent-descent midpoint from the center puts
            // the glyph box vertically centered.
            float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mText, getWidth() / 2f, baseline, mPaint);
            return;
        }
        // The bar area is centered in the view; bottom is the shared baseline all bars grow up
        // from.
        float left0 = (getWidth() - mBarsWidth) / 2f;
        float bottom = (getHeight() + mBarsHeight) / 2f;
        // Each bar is half its slot wide and starts a quarter slot in. Example: 30px width gives
        // slots of 10, bars 5 wide at offsets 2.5, 12.5 and 22.5.
        float slot = mBarsWidth / (float) BAR_COUNT;
        for (int i = 0; i < BAR_COUNT; i++) {
            // Height swings between 50% and 100% of mBarsHeight, repeating every 5 frames (750
            // ms), with each bar 2 frames ahead of the previous one. Example at frame 0: 0.5,
            // 0.976 and 0.794.
            float level = (float) (0.5 + 0.5 * Math.abs(Math.sin((mFrame + i * 2) * Math.PI / 5)));
            float left = left0 + i * slot + slot / 4;
            canvas.drawRect(left, bottom - mBarsHeight * level, left + slot / 2, bottom, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is cleared first so a tick that is already running does not repost itself.
        mJumping = false;
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
