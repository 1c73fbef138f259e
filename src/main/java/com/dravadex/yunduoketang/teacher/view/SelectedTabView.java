/*
 * Lays out a horizontal row of equal-width text tabs and draws a small rounded bar under the
 * selected one. setTitles rebuilds one TextView per title. A tap tells the listener, stores the
 * index in position and invalidates the view. onDraw then places the bar under that tab, and
 * resetTextColor restyles every label to match.
 */
package com.dravadex.yunduoketang.teacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

public class SelectedTabView extends LinearLayout {

    private Context mContext;
    /**
     * Default titles, applied by initView so the view shows tabs before any setTitles call.
     */
    String[] titles = {"综合", "人气", "好评"};
    private Paint mPaint;
    private RectF rectF;
    //当前位置
    private int position;
    private OnTabSelectListener listener;
    //指示器宽度
    private float indicatorWidth = 12;
    //下划线高度
    private float indicatorHeight = 4;
    /**
     * Kept in dp and converted on every draw, unlike the indicator sizes, which are converted once
     * in initView.
     */
    private float radius = 2;


    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    public SelectedTabView(Context context) {
        this(context, null);
    }

    public SelectedTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectedTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw by default, so without this the indicator bar would never be
        // drawn.
        setWillNotDraw(false);
        mPaint = new Paint();
        rectF = new RectF();
        setGravity(Gravity.CENTER_VERTICAL);
        // The sizes are dp until this point and pixels after it, so onDraw can use them directly;
        // running this conversion twice would scale them twice.
        indicatorWidth = dp2px(indicatorWidth);
        indicatorHeight = dp2px(indicatorHeight);
        setTitles(titles);
    }

    public void setTitles(String[] titles) {
        if (null == titles || titles.length <= 0) {
            return;
        }
        removeAllViews();
        // Keeps position valid when the new list is shorter; for example, position 2 with two
        // titles falls back to 0.
        if (position >= titles.length) position = 0;
        for (int i = 0; i < titles.length; i++) {
            TextView t = new TextView(mContext);
            t.setPadding((int) dp2px(20), (int) dp2px(14), (int) dp2px(20), (int) dp2px(9));
            t.setText(titles[i]);
            t.setGravity(Gravity.CENTER_HORIZONTAL);
            // Zero width with weight 1 splits the row evenly, which is the same equal slot width
            // onDraw assumes when placing the bar.
            LinearLayout.LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            t.setLayoutParams(params);
            addView(t);
            final int pos = i;
            t.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTabSelect(pos);
                    }
                    position = pos;
                    invalidate();
                }
            });
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Bottom edge of the content area; the bar occupies the indicatorHeight-pixel band that
        // ends at this line.
        float height = getMeasuredHeight() - getPaddingBottom() - getPaddingTop();
        float width = getMeasuredWidth();
        mPaint.setColor(CommonUtil.getColor(R.color.blue));
        int childCount = getChildCount();
        // Skips drawing when position points past the current children.
        if (childCount <= position) return;
        // Example: width 1080 with 3 tabs gives 360 per slot; a 36 px bar leaves a 162 px margin,
        // so position 1 starts at 360 + 162 = 522.
        float averageWidth = width / (childCount * 1.0f);
        float leftMargin = (averageWidth - indicatorWidth) / 2;
        rectF.left = averageWidth * position * 1.0f + leftMargin;
        rectF.right = rectF.left + indicatorWidth;
        rectF.top = height;
        rectF.bottom = rectF.top - indicatorHeight;
        canvas.drawRoundRect(rectF, dp2px(radius), dp2px(radius), mPaint);

        // Label styles are refreshed on each draw, so the invalidate after a tap updates both the
        // bar and the text.
        resetTextColor();
    }

    private void resetTextColor() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                TextView v = (TextView) child;
                v.setTextColor(i == position ? 0xFF2A2A2A : 0xFF666666);
                v.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }

    /**
     * Adds 0.5 so that the int casts in setTitles round to the nearest pixel; for example, 20 dp
     * at density 2.75 gives 55.5, which casts to 55.
     */
    public float dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

    public void setTabSelectListener(OnTabSelectListener l) {
        this.listener = l;
    }
}
