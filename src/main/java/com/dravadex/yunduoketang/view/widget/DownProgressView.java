/*
 * Draws a circular download-status indicator: a state icon centred at half the view's shorter side
 * and, for the downloading, paused and error states, a full track ring with a progress arc on top.
 * Callers push state through initStateWtihProgress, which sets state and sweep, or changeState,
 * which sets state only and keeps the last sweep. Both fall back to NORMAL on null and request a
 * redraw. Both paints share a 2 dp stroke set in the constructor, and onDraw reads that width back
 * to inset the ring.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 缓存状态圆圈：中间是状态图标，下载中和暂停时外圈画出进度（角度 0~360）。
 */
public class DownProgressView extends View {

    private final Paint mFirstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSecondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private DownloadState mState = DownloadState.NORMAL;
    /**
     * Arc sweep in degrees, kept within 0..360 by initStateWtihProgress; changeState leaves it
     * untouched.
     */
    private double mSweep;

    public DownProgressView(Context context) {
        this(context, null);
    }

    public DownProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 2 dp in pixels, e.g. a 6 px ring at density 3.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        mFirstPaint.setStyle(Paint.Style.STROKE);
        mFirstPaint.setStrokeWidth(stroke);
        mFirstPaint.setColor(CommonUtil.getColor(R.color.tab_divider_color));
        mSecondPaint.setStyle(Paint.Style.STROKE);
        mSecondPaint.setStrokeWidth(stroke);
        mSecondPaint.setColor(CommonUtil.getColor(R.color.blue));
    }

    /** 进度弧的颜色。 */
    public void setmSecondColor(int color) {
        mSecondPaint.setColor(color);
        invalidate();
    }

    public void initStateWtihProgress(DownloadState state, double sweepAngle) {
        mState = state == null ? DownloadState.NORMAL : state;
        // Clamps out-of-range input: 400 becomes 360 and -10 becomes 0.
        mSweep = Math.max(0, Math.min(360, sweepAngle));
        invalidate();
    }

    public void changeState(DownloadState state) {
        mState = state == null ? DownloadState.NORMAL : state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mFirstPaint.getStrokeWidth();
        // The ring fits the largest centred square, and insetting by half the stroke keeps the
        // stroke inside the view. With width 100, height 60 and a 4 px stroke, size is 60 and the
        // rect runs from 22,2 to 78,58.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        mRect.set(left, top, left + size - stroke, top + size - stroke);
        boolean showProgress = mState == DownloadState.DOWNLOGING || mState == DownloadState.PAUSEING
                || mState == DownloadState.ERROR;
        if (showProgress) {
            canvas.drawArc(mRect, 0, 360, false, mFirstPaint);
            // Starts at -90 degrees (12 o'clock) and sweeps clockwise by mSweep, so 180 fills the
            // right half.
            canvas.drawArc(mRect, -90, (float) mSweep, false, mSecondPaint);
        }
        // The resource id comes from the state's getResid. The drawable is fetched on every draw
        // and skipped if it resolves to null.
        Drawable icon = ContextCompat.getDrawable(getContext(), mState.getResid());
        if (icon != null) {
            // The icon is half the square's side and is centred in the full view, independent of
            // the ring inset.
            int iconSize = (int) (size / 2);
            int l = (getWidth() - iconSize) / 2;
            int t = (getHeight() - iconSize) / 2;
            icon.setBounds(l, t, l + iconSize, t + iconSize);
            icon.draw(canvas);
        }
    }
}
