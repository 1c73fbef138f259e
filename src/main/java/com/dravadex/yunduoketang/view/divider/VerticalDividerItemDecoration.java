/*
 * Draws a vertical divider to the right of each item and reserves that width on the item's right
 * side. The divider spans the item's height including its top and bottom margins. The base class
 * picks which items get a divider and how thick it is.
 */
package com.dravadex.yunduoketang.view.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向排列（或网格）的竖向分割线，画在每项右侧，与该项同高。
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void getDividerBound(int position, RecyclerView parent, View child, int size, Rect bounds) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The X translation moves the divider with the item during animations.
        int translationX = (int) child.getTranslationX();
        bounds.top = child.getTop() - params.topMargin;
        bounds.bottom = child.getBottom() + params.bottomMargin;
        // Example: child right 200, right margin 4, no translation and size 2 give left 204 and
        // right 206.
        bounds.left = child.getRight() + params.rightMargin + translationX;
        bounds.right = bounds.left + size;
    }

    @Override
    protected void setItemOffsets(Rect outRect, int size) {
        outRect.set(0, 0, size, 0);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
