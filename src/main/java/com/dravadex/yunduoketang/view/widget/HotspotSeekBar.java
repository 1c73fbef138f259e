/*
 * Draws a progress bar with plain Canvas calls: setProgress turns a position and a duration into a
 * fraction clamped to 0..1 and invalidates, and onDraw derives every size from the view's current
 * width and height.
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

/**
 * 视频进度条：底轨、已播放部分和圆形滑块，按当前位置/总时长绘制。
 */
public class HotspotSeekBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mFraction;

    public HotspotSeekBar(Context context) {
        this(context, null);
    }

    public HotspotSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(CommonUtil.getColor(R.color.transparent30));
        mProgressPaint.setColor(CommonUtil.getColor(R.color.blue));
    }

    public void setProgress(int current, int duration) {
        // A duration of zero or less gives 0 instead of dividing by it. Example: current 30,
        // duration 120 gives 0.25; current 150 is clamped to 1.
        mFraction = duration <= 0 ? 0 : Math.max(0, Math.min(1, current / (float) duration));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is inset by the thumb radius at both ends so the thumb never crosses the
        // edges; track thickness is a quarter of the height but at least 2px. Example: 200x40
        // gives radius 20, track 10 thick from x 20 to 180, and fraction 0.25 puts the thumb at
        // 60.
        float thumbRadius = getHeight() / 2f;
        float trackHeight = Math.max(2, getHeight() / 4f);
        float cy = getHeight() / 2f;
        float start = thumbRadius;
        float end = getWidth() - thumbRadius;
        float x = start + (end - start) * mFraction;
        canvas.drawRect(start, cy - trackHeight / 2, end, cy + trackHeight / 2, mTrackPaint);
        canvas.drawRect(start, cy - trackHeight / 2, x, cy + trackHeight / 2, mProgressPaint);
        canvas.drawCircle(x, cy, thumbRadius, mProgressPaint);
    }
}
