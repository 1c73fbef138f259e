/*
 * Base adapter for multi-type lists that sets text sizes in raw pixels, converting sp through
 * YDAutoSizeUtils. It caches each converted size per sp in a SparseIntArray. Subclasses call
 * convertSpByPortrait while binding views, and setPxBySP adds sizes to the cache ahead of use.
 */
package com.dravadex.yunduoketang.basemodule.base.adapter;

import android.util.SparseIntArray;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;

import java.util.List;

/**
 * @Description:    竖屏baseAdapter的基类
 */
public abstract class PortraitMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    private SparseIntArray pxBySpOnPortraitArray;
    private SparseIntArray pxByDpOnPortraitArray;

    public PortraitMultiItemQuickAdapter(List<T> data) {
        super(data);

        // Only 12sp and 14sp are precomputed; any other size can be added through setPxBySP,
        // otherwise it is converted on each use.
        initPxValues();
    }

    private void initPxValues() {

        pxBySpOnPortraitArray = new SparseIntArray();
        pxBySpOnPortraitArray.put(12, YDAutoSizeUtils.sp2px(12));
        pxBySpOnPortraitArray.put(14, YDAutoSizeUtils.sp2px(14));

        pxByDpOnPortraitArray = new SparseIntArray();

    }

    /**
     * Overwrites any cached value for the same sp; for example, setPxBySP(12) recomputes the 12sp
     * entry.
     */
    public void setPxBySP(int sp) {
        pxBySpOnPortraitArray.put(sp, YDAutoSizeUtils.sp2px(sp));
    }

    public void setPxByDP(int dp) {
        pxByDpOnPortraitArray.put(dp, YDAutoSizeUtils.dp2px(dp));
    }


    private int getPxBySP(int sp) {

        // indexOfKey is checked instead of relying on get, because SparseIntArray.get returns 0
        // for an absent key; a size that is not cached therefore falls back to conversion rather
        // than 0.
        if (pxBySpOnPortraitArray != null && pxBySpOnPortraitArray.indexOfKey(sp) >= 0) {
            return pxBySpOnPortraitArray.get(sp);
        } else {
            return YDAutoSizeUtils.sp2px(sp);
        }

    }

    private int getPxByDP(int dp) {

        if (pxByDpOnPortraitArray != null) {
            return pxByDpOnPortraitArray.get(dp);
        } else {
            return YDAutoSizeUtils.dp2px(dp);
        }

    }


    public void convertSpByPortrait(int sp, TextView... textViews) {

        if (textViews == null || textViews.length == 0) {
            return;
        }

        int targetPx = getPxBySP(sp);
        for (TextView textView : textViews) {
            // COMPLEX_UNIT_PX makes TextView take the value as a pixel count, so no second sp
            // scaling is applied. Every view gets the same size, and a null element in the array
            // throws.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetPx);
        }

    }

}
