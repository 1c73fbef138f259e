/*
 * A LinearLayout that takes its height from its content, whatever height limit the parent passes
 * in.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class AdapterContentLinearLayout extends LinearLayout {
    public AdapterContentLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //自己计算高度
        int measureSpec = MeasureSpec.makeMeasureSpec(100000, MeasureSpec.AT_MOST);
        // Replaces the parent's height spec with an AT_MOST limit of 100000 px, so children
        // measure at their full height instead of the height offered. The width spec is passed
        // through unchanged.
        super.onMeasure(widthMeasureSpec, measureSpec);
    }
}
