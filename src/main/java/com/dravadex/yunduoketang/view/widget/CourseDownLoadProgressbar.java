/*
 * Horizontal rounded progress bar drawn as a full-width background pill with a progress pill of
 * the same height from the left edge. Progress is an integer clamped to 0-100, and both colours
 * can be changed before redraw.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 缓存列表里的横向圆角进度条（0~100）。
 */
public class CourseDownLoadProgressbar extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public CourseDownLoadProgressbar(Context context) {
        this(context, null);
    }

    public CourseDownLoadProgressbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(CommonUtil.getColor(R.color.gray_five));
        mProgressPaint.setColor(CommonUtil.getColor(R.color.blue));
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 draws a full bar and -10 draws none.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height gives semicircular ends.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        // At 0 only the background is drawn.
        if (mProgress > 0) {
            // The shared rect is narrowed for the progress fill and reset to full size by set on
            // the next draw; a 300 px bar at 40 fills to 120 px.
            mRect.right = getWidth() * mProgress / 100f;
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
