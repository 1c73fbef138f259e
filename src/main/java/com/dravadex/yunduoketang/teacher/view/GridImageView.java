/*
 * setImages rebuilds one ImageView child per url, loads each with Glide and wires the click
 * callback when asked. onMeasure and onLayout share cellSize: a single image becomes a square two
 * thirds of the inner width, otherwise three square cells fill each row with a 4dp gap. The url
 * list is kept in the view so a click can report a copy of it with the tapped index.
 */
package com.dravadex.yunduoketang.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态里的图片九宫格：一张图时显示成较大的方图，多张时每行三张；可点时点击回调图片列表和下标。
 */
public class GridImageView extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(List<String> urlList, int position, View view);
    }

    /**
     * Cells per row when there are two or more images.
     */
    private static final int COLUMNS = 3;
    private final int mSpace;
    /**
     * Holds the urls from the last setImages call; clicks send a fresh copy, so a receiver cannot
     * change this list.
     */
    private final List<String> mUrls = new ArrayList<>();
    private OnItemClickListener mListener;

    public GridImageView(Context context) {
        this(context, null);
    }

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = CommonUtil.dip2px(context, 4);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** @param canClick 为 true 时图片可点 */
    public void setImages(List<String> urls, boolean canClick) {
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        // Old image views are dropped on every call, so a second call replaces the images instead
        // of appending.
        removeAllViews();
        for (int i = 0; i < mUrls.size(); i++) {
            // Captured per image so each click reports its own index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
            Glide.with(getContext()).load(CommonUtil.getImageUrl(mUrls.get(i)))
                    .error(R.mipmap.img_default).into(imageView);
            if (canClick) {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(new ArrayList<>(mUrls), position, v);
                        }
                    }
                });
            }
        }
        // Null or empty input hides the view.
        setVisibility(mUrls.isEmpty() ? GONE : VISIBLE);
    }

    private int cellSize(int width) {
        if (getChildCount() == 1) {
            // One image takes two thirds of the width with no gaps; for example, width 300 gives
            // 200.
            return (width * 2) / COLUMNS;
        }
        // Three cells share the width minus two gaps; for example, width 300 with a 12 px gap
        // gives (300 - 24) / 3 = 92.
        return (width - mSpace * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inner width after horizontal padding. The height spec is ignored; the height comes from
        // the row count.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            return;
        }
        int cell = cellSize(width);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Rounds up to whole rows; for example, 4 images give (4 + 2) / 3 = 2 rows.
        int rows = count == 1 ? 1 : (count + COLUMNS - 1) / COLUMNS;
        // For example, 2 rows of 92 with a 12 px gap give 196, plus the vertical padding.
        int height = rows * cell + (rows - 1) * mSpace + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int cell = cellSize(width);
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / COLUMNS;
            int column = i % COLUMNS;
            // Cell i goes to row i / 3 and column i % 3. For example, i = 4 lands in row 1, column
            // 1, at left = padding + 92 + 12.
            int left = getPaddingLeft() + column * (cell + mSpace);
            int top = getPaddingTop() + row * (cell + mSpace);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
