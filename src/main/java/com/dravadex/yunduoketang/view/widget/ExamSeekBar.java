/*
 * Draws a five-node progress track: circles whose diameter equals the view height, spaced evenly
 * across the width and joined by thinner bars. setTextLocationColor clamps the stage to 0..4 and
 * redraws. Nodes up to and including the stage, and the bars before it, use the blue paint; the
 * rest use the grey one.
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
 * 报考进度：5 个阶段的节点连成一条线，已到达的阶段（含当前）和之前的连线高亮。
 */
public class ExamSeekBar extends View {

    private static final int STAGE_COUNT = 5;
    private final Paint mOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStage;

    public ExamSeekBar(Context context) {
        this(context, null);
    }

    public ExamSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mOnPaint.setColor(CommonUtil.getColor(R.color.blue));
        mOffPaint.setColor(CommonUtil.getColor(R.color.gray_five));
    }

    /** 当前阶段 0~4。 */
    public void setTextLocationColor(int stage) {
        // Out-of-range input snaps to the ends: -1 becomes 0 and 7 becomes 4.
        mStage = Math.max(0, Math.min(STAGE_COUNT - 1, stage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        float cy = getHeight() / 2f;
        // Bar thickness is half the radius, but at least 2 px; a height of 40 gives 10 px.
        float lineHeight = Math.max(2, radius / 2);
        // The outer centres sit one radius in from each edge so the end circles are not clipped.
        // With width 500 and height 40, the radius is 20, the step is 115 and the centres fall at
        // 20, 135, 250, 365 and 480.
        float step = (getWidth() - 2 * radius) / (STAGE_COUNT - 1);
        for (int i = 0; i < STAGE_COUNT - 1; i++) {
            float x = radius + i * step;
            // Bar i joins node i to node i+1 and is lit only when i < mStage, so stage 2 lights
            // bars 0 and 1. Bars are drawn first so the circles cover their ends.
            canvas.drawRect(x, cy - lineHeight / 2, x + step, cy + lineHeight / 2, i < mStage ? mOnPaint : mOffPaint);
        }
        for (int i = 0; i < STAGE_COUNT; i++) {
            canvas.drawCircle(radius + i * step, cy, radius, i <= mStage ? mOnPaint : mOffPaint);
        }
    }
}
