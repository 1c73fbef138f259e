/*
 * Extends the library's sliding tab strip with fixed pixel widths for the first three tabs and a
 * switch for bold selected text. Each width setter stores its value and applies all stored widths
 * at once. notifyDataSetChanged does the same after the library builds its tabs, so widths set
 * before the tabs exist take effect then. A width of 0 or less leaves that tab as the library
 * sized it.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 题库页签：在滑动标签栏上可单独指定前三个标签的宽度（px），并可让选中标签的文字加粗。
 */
public class GartaroSlidingTabLayout extends SlidingTabLayout {

    /**
     * Index i holds the width for tab i; 0 means not set.
     */
    private final int[] mTabWidths = new int[]{0, 0, 0};

    public GartaroSlidingTabLayout(Context context) {
        super(context);
    }

    public GartaroSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmTabWidthItem0(int width) {
        mTabWidths[0] = width;
        applyTabWidths();
    }

    public void setmTabWidthItem1(int width) {
        mTabWidths[1] = width;
        applyTabWidths();
    }

    public void setmTabWidthItem2(int width) {
        mTabWidths[2] = width;
        applyTabWidths();
    }

    /** 选中标签文字加粗。 */
    public void setSelectTextBold(boolean bold) {
        // Passes 1 to the library for bold and 0 for none.
        setTextBold(bold ? 1 : 0);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        applyTabWidths();
    }

    private void applyTabWidths() {
        // Bounded by both the array and the current tab count, so with two tabs only the first two
        // widths apply, and with no tabs nothing happens.
        for (int i = 0; i < mTabWidths.length && i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            if (mTabWidths[i] <= 0 || title == null || !(title.getParent() instanceof View)) {
                continue;
            }
            // The width goes on the title's parent, which is the whole tab view, not on the text
            // itself.
            View tab = (View) title.getParent();
            ViewGroup.LayoutParams params = tab.getLayoutParams();
            if (params != null) {
                // Weight is zeroed because a positive LinearLayout weight would add spare space to
                // the tab on top of the fixed width.
                if (params instanceof android.widget.LinearLayout.LayoutParams) {
                    ((android.widget.LinearLayout.LayoutParams) params).weight = 0;
                }
                params.width = mTabWidths[i];
                // Setting the params back makes the tab request a new layout with the changed
                // width.
                tab.setLayoutParams(params);
            }
        }
    }
}
