/*
 * Draws a horizontal divider under each item of a vertical list. The divider spans the list's
 * width inside its padding, minus per-position left and right margins from a MarginProvider. It
 * reserves the divider's thickness below each item. The base class decides which items get a
 * divider and how thick it is. Builder defaults to zero margins and offers fixed margins or a
 * custom provider.
 */
package com.dravadex.yunduoketang.view.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表的横向分割线，画在每项下方，左右可留边距。
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    /**
     * Must not be null: getDividerBound asks it for both margins on every drawn divider.
     */
    private final MarginProvider mMarginProvider;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        mMarginProvider = builder.mMarginProvider;
    }

    @Override
    protected void getDividerBound(int position, RecyclerView parent, View child, int size, Rect bounds) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Adding the child's Y translation keeps the divider under the item while it is animated.
        int translationY = (int) child.getTranslationY();
        // Example: width 1080, padding 16 on each side, margins 24 and 0 give left 40 and right
        // 1064.
        bounds.left = parent.getPaddingLeft() + mMarginProvider.dividerLeftMargin(position, parent);
        bounds.right = parent.getWidth() - parent.getPaddingRight()
                - mMarginProvider.dividerRightMargin(position, parent);
        // Example: child bottom 300, bottom margin 8, no translation and size 2 give a divider
        // from 308 to 310.
        bounds.top = child.getBottom() + params.bottomMargin + translationY;
        bounds.bottom = bounds.top + size;
    }

    @Override
    protected void setItemOffsets(Rect outRect, int size) {
        // Only bottom space is reserved, matching the divider placed below the child.
        outRect.set(0, 0, 0, size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        private MarginProvider mMarginProvider = new MarginProvider() {
            @Override
            public int dividerLeftMargin(int position, RecyclerView parent) {
                return 0;
            }

            @Override
            public int dividerRightMargin(int position, RecyclerView parent) {
                return 0;
            }
        };

        public Builder(Context context) {
            super(context);
        }

        /**
         * Both margins are captured once and returned for every position.
         */
        public Builder margin(final int leftMargin, final int rightMargin) {
            return marginProvider(new MarginProvider() {
                @Override
                public int dividerLeftMargin(int position, RecyclerView parent) {
                    return leftMargin;
                }

                @Override
                public int dividerRightMargin(int position, RecyclerView parent) {
                    return rightMargin;
                }
            });
        }

        public Builder margin(int horizontalMargin) {
            // Uses the same margin on both sides.
            return margin(horizontalMargin, horizontalMargin);
        }

        public Builder marginProvider(MarginProvider provider) {
            mMarginProvider = provider;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
