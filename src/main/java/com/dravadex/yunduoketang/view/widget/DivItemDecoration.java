/*
 * Adds a top gap of mSpace pixels to RecyclerView items, skipping the first row unless edge
 * spacing is on. No other side of the item rect is changed, so columns and the bottom edge get no
 * gap from this decoration.
 */
package com.dravadex.yunduoketang.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的行间距（px）：每行之间留 space；includeEdge 为 true 时第一行上方也留。
 */
public class DivItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final boolean mIncludeEdge;

    public DivItemDecoration(int space, boolean includeEdge) {
        mSpace = space;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Layout managers other than a grid count as one column, so only position 0 is treated as
        // the first row.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // getChildAdapterPosition gives a negative NO_POSITION when the view has no adapter
        // position; such views keep the rect unchanged.
        if (position < 0) {
            return;
        }
        // The first spanCount positions form the first row. With 3 columns, positions 0–2 get a
        // top gap only when mIncludeEdge is true, and position 3 onward always gets it.
        if (position >= spanCount || mIncludeEdge) {
            outRect.top = mSpace;
        }
    }
}
