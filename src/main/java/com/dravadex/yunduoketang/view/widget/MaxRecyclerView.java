/*
 * Measures as a normal RecyclerView, then clips the measured height to the cap given by
 * setMaxHeight.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度随内容、但不超过 setMaxHeight 给出的高度的列表。
 */
public class MaxRecyclerView extends RecyclerView {

    /**
     * -1 means no cap; any value of 0 or more is applied.
     */
    private int mMaxHeight = -1;

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Only shrinks, and the width is kept. Example: measured 800 with cap 600 becomes 600,
        // while measured 400 stays 400.
        if (mMaxHeight >= 0 && getMeasuredHeight() > mMaxHeight) {
            setMeasuredDimension(getMeasuredWidth(), mMaxHeight);
        }
    }
}
