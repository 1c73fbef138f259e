/*
 * Sizes an image view so the image sits below the status bar, centred in a 44dp band. The
 * two-argument constructor reads the platform status-bar height, and onMeasure turns that height
 * and the image size into padding and the measured size.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ConvertUtils;

public class YdTk2GuideImageView extends AppCompatImageView {

    /**
     * Status bar height in pixels, used as extra top padding. Only the two-argument constructor,
     * which XML inflation uses, sets it; views made with the other constructors keep 0 and get no
     * status-bar offset.
     */
    private int height;

    public YdTk2GuideImageView(Context context) {
        super(context);
    }

    public YdTk2GuideImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Looks up the platform dimen by name; if it were absent, getIdentifier would return 0 and
        // getDimensionPixelSize would throw.
        Resources resources = getResources();
        height =  resources
                .getDimensionPixelSize(resources.getIdentifier("status_bar_height",
                        "dimen", "android"));
    }

    public YdTk2GuideImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // w and h are the image box before padding; the fallback 100 is raw pixels, not dp.
        int w;
        int h;

        //Measure Width
        if (widthMode == View.MeasureSpec.EXACTLY) {
            //Must be this size
            w = widthSize;
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            w = Math.min(100, widthSize);
        } else {
            //Be whatever you want
            w = 100;
        }

        //Measure Height
        if (heightMode == View.MeasureSpec.EXACTLY) {
            //Must be this size
            h = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            h = Math.min(100, heightSize);
        } else {
            //Be whatever you want
            h = 100;
        }
        // Centres the image in 44dp: at density 3, dp2px(44) is 132, so h = 100 gives (132 - 100)
        // / 2 = 16 px above and below. If h is over 44dp this goes negative, and an odd difference
        // loses a pixel.
        int verticalPadding = (ConvertUtils.dp2px(44) - h)/2;
        setPadding(0,height+verticalPadding,ConvertUtils.dp2px(10),verticalPadding);
        // Skips super.onMeasure. With the example above, the height is 100 + status bar + 32,
        // which is the status bar plus 44dp; the width adds the 10dp right padding.
        setMeasuredDimension(w+ConvertUtils.dp2px(10),h+height+verticalPadding+verticalPadding);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
