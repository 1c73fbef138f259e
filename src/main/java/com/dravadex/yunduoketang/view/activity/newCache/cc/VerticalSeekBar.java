/*
 * A SeekBar shown and dragged vertically. Measuring and sizing swap width and height so the
 * horizontal base class lays its track out along the view's height. onDraw rotates the canvas to
 * match, and touches map the Y coordinate to progress, with the top at max.
 */
package com.dravadex.yunduoketang.view.activity.newCache.cc;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {
    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are handed over swapped so the base class computes its track along the
        // vertical extent.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The base measured with swapped specs, so the result is swapped back to report the view's
        // real size.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        c.rotate(-90);
        // Rotating by -90 degrees about the origin moves the content out of view; translating by
        // -height along the rotated axis brings it back inside the bounds.
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Reruns the swapped sizing after every progress change so the base class recomputes thumb
        // and track placement in rotated terms.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed while disabled.
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Y is inverted so the top means max. With max 100, height 400 and y 100: 100 - 25
                // = 75. Touches outside the view give out-of-range values, which setProgress
                // clamps.
                int progress = (int) (getMax() - (getMax() * event.getY() / getHeight()));
                setProgress(progress);
                return true;

            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return super.onTouchEvent(event);
    }
}
