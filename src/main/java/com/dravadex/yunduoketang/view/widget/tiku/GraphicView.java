/*
 * Draws a line chart on a canvas from a list of labelled values and a vertical maximum. setData
 * copies the points, stores the maximum and requests a redraw. onDraw then insets a plot area from
 * the padding by the text size and draws five horizontal grid lines. It maps each value to a y
 * position between the bottom (zero) and the top (maximum), strokes one path through the points,
 * and finally draws a dot with the value above it and the label below the plot. The paints and the
 * path are created once and reused on every draw.
 */
package com.dravadex.yunduoketang.view.widget.tiku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：横轴为各点的标签，纵轴从 0 到最大值，画出网格线、折线、数据点和数值。
 */
public class GraphicView extends View {

    /** 一个数据点：横轴标签和数值。 */
    public static class PointInfo {
        private final String label;
        private final Number value;

        public PointInfo(String label, Number value) {
            this.label = label;
            this.value = value;
        }
    }

    /**
     * Number of bands between grid lines; the loop in onDraw draws GRID_LINES + 1 lines, so both
     * the top and the bottom edge of the plot get one.
     */
    private static final int GRID_LINES = 4;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final List<PointInfo> mPoints = new ArrayList<>();
    private double mMaxValue;

    public GraphicView(Context context) {
        this(context, null);
    }

    public GraphicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
        mLinePaint.setColor(CommonUtil.getColor(R.color.blue));
        mPointPaint.setColor(CommonUtil.getColor(R.color.blue));
        mGridPaint.setColor(CommonUtil.getColor(R.color.gray_five));
        mGridPaint.setStrokeWidth(1);
        mTextPaint.setColor(CommonUtil.getColor(R.color.gray_three));
        mTextPaint.setTextSize(11 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** 数据点（按顺序从左到右）和纵轴最大值。 */
    public void setData(List<PointInfo> points, Number maxValue) {
        // Copies the elements into the view's own list, so later changes to the caller's list do
        // not show until setData is called again.
        mPoints.clear();
        if (points != null) {
            mPoints.addAll(points);
        }
        // A null maximum becomes 0, which onDraw then treats as 1.
        mMaxValue = maxValue == null ? 0 : maxValue.doubleValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = mTextPaint.getTextSize();
        // Horizontal margins of one text height keep the first and last labels, which are centred
        // on their points, inside the view. Vertical margins of two text heights leave room for
        // value text above and labels below.
        float left = getPaddingLeft() + textHeight;
        float right = getWidth() - getPaddingRight() - textHeight;
        float top = getPaddingTop() + textHeight * 2;
        float bottom = getHeight() - getPaddingBottom() - textHeight * 2;
        for (int i = 0; i <= GRID_LINES; i++) {
            // Example: top 20 and bottom 220 give lines at y 20, 70, 120, 170 and 220.
            float y = top + (bottom - top) * i / GRID_LINES;
            canvas.drawLine(left, y, right, y, mGridPaint);
        }
        int count = mPoints.size();
        if (count == 0) {
            return;
        }
        // Guards the division below against a zero or negative maximum.
        double max = mMaxValue > 0 ? mMaxValue : 1;
        float step = count > 1 ? (right - left) / (count - 1) : 0;
        mPath.reset();
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            PointInfo point = mPoints.get(i);
            double value = point.value == null ? 0 : point.value.doubleValue();
            // A single point has no step, so it is centred horizontally.
            xs[i] = count > 1 ? left + step * i : (left + right) / 2;
            // Negative values are clamped to the baseline, and values above max land above top.
            // Example: value 50, max 100, top 20 and bottom 220 give y = 220 - 200 * 0.5 = 120.
            ys[i] = (float) (bottom - (bottom - top) * Math.max(0, value) / max);
            if (i == 0) {
                mPath.moveTo(xs[i], ys[i]);
            } else {
                mPath.lineTo(xs[i], ys[i]);
            }
        }
        // Dots and text are drawn after the path so they sit on top of the line; xs and ys keep
        // the positions for this second pass.
        canvas.drawPath(mPath, mLinePaint);
        // With the 2dp stroke the dot radius is 3dp, and the value text sits two radii above the
        // dot's centre.
        float radius = mLinePaint.getStrokeWidth() * 1.5f;
        for (int i = 0; i < count; i++) {
            PointInfo point = mPoints.get(i);
            canvas.drawCircle(xs[i], ys[i], radius, mPointPaint);
            canvas.drawText(point.value == null ? "" : String.valueOf(point.value), xs[i], ys[i] - radius * 2, mTextPaint);
            canvas.drawText(point.label == null ? "" : point.label, xs[i], bottom + textHeight * 1.5f, mTextPaint);
        }
    }
}
