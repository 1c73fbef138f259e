/*
 * setList rebuilds the row from scratch: three equal-width square slots, filled from the first
 * three urls through Glide with a default image while loading and on error. Slots beyond the list
 * stay in place but invisible. Click listeners are attached only if setCanSetClick(true) came
 * before setList. mListener is read at click time, so it may be set before or after.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

/**
 * 一行最多三张的方形缩略图（问答里的配图）。setCanSetClick(true) 后点图片回调下标；否则图片不可点，
 * 点击落到所在的列表行上。
 */
public class MultiHorizontalImageViews extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private static final int MAX_COUNT = 3;
    /**
     * Read only inside setList, so changing it affects the next setList call, not the images
     * already shown.
     */
    private boolean mCanClick;
    private OnItemClickListener mListener;

    public MultiHorizontalImageViews(Context context) {
        this(context, null);
    }

    public MultiHorizontalImageViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setCanSetClick(boolean canClick) {
        mCanClick = canClick;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setList(List<String> urls) {
        removeAllViews();
        // A null list leaves the row empty, while an empty list still adds three invisible slots.
        if (urls == null) {
            return;
        }
        int space = CommonUtil.dip2px(getContext(), 5);
        // Three slots are created whatever the list length; urls past the third are ignored.
        for (int i = 0; i < MAX_COUNT; i++) {
            final int position = i;
            SquareImage image = new SquareImage(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Width 0 with weight 1 splits the row equally, with a 5dp gap only between slots.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            if (i > 0) {
                params.leftMargin = space;
            }
            addView(image, params);
            // Example: with two urls, slots 0 and 1 load and slot 2 is invisible but still holds
            // its third of the width.
            if (i >= urls.size()) {
                // 不足三张时留出空位，保持每张图大小一致
                image.setVisibility(INVISIBLE);
                continue;
            }
            Glide.with(getContext()).load(CommonUtil.getImageUrl(urls.get(i)))
                    .placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(image);
            // Without click listeners the images are not clickable, so taps fall through to the
            // enclosing list row.
            if (mCanClick) {
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(v, position);
                        }
                    }
                });
            }
        }
    }

    /** 高度等于宽度的图片。 */
    private static class SquareImage extends ImageView {
        SquareImage(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Using the width spec for both dimensions makes each slot's height equal its width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
