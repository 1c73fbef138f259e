/*
 * setList rebuilds a vertical column with one full-width image per url, loaded through Glide after
 * CommonUtil.getImageUrl, with a 10dp gap above every image but the first. Each image reports its
 * index to mListener when tapped, and the whole view hides itself when the list is empty.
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
 * 竖排的整宽图片（问题详情的配图），按图片比例显示，点图片回调下标。
 */
public class MultiImageVerticalViews extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mListener;

    public MultiImageVerticalViews(Context context) {
        this(context, null);
    }

    public MultiImageVerticalViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setList(List<String> urls) {
        removeAllViews();
        // Null returns with the views removed but the visibility unchanged.
        if (urls == null) {
            return;
        }
        int space = CommonUtil.dip2px(getContext(), 10);
        for (int i = 0; i < urls.size(); i++) {
            final int position = i;
            ImageView image = new ImageView(getContext());
            // adjustViewBounds with a wrap_content height lets the height follow the loaded
            // image's aspect ratio at full width.
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.topMargin = space;
            }
            addView(image, params);
            Glide.with(getContext()).load(CommonUtil.getImageUrl(urls.get(i)))
                    .placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setting it after setList still works.
                    if (mListener != null) {
                        mListener.onItemClick(v, position);
                    }
                }
            });
        }
        // An empty list hides the view; a non-empty one shows it again.
        setVisibility(urls.isEmpty() ? GONE : VISIBLE);
    }
}
