/*
 * Extends the flyco SlidingTabLayout so the selected tab can use its own text size and each tab's
 * container can swap between a selected and an unselected background. Every setter stores its
 * value and then calls updateTabs. The overrides of notifyDataSetChanged, onPageSelected and
 * setCurrentTab call it after the parent's work, so the styling is reapplied whenever tabs are
 * rebuilt or the selection moves. The two bold flags are folded into one mode number handed to the
 * parent's setTextBold.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 首页/底部用的滑动标签栏：可让选中标签用单独的字号（setCustommSelectTextView + setmSelectTextsize）、
 * 选中与未选中各用一张背景（setBackRes），并控制文字加粗。
 */
public class Home4SlidingTabLayout extends SlidingTabLayout {

    private boolean mCustomSelectTextView;
    /**
     * -1 means no custom size; updateTabs only resizes titles when this is above zero and the
     * custom flag is on.
     */
    private float mSelectTextSizeSp = -1;
    /**
     * Index 0 is the selected background and index 1 the unselected one; a null array or one
     * shorter than two leaves backgrounds untouched.
     */
    private int[] mBackRes;
    private boolean mSelectTextBold;
    private boolean mUnSelectTextBold;

    public Home4SlidingTabLayout(Context context) {
        super(context);
    }

    public Home4SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 打开后选中标签使用 setmSelectTextsize 给的字号。 */
    public void setCustommSelectTextView(boolean custom) {
        mCustomSelectTextView = custom;
        updateTabs();
    }

    /** 选中标签的字号（sp）。 */
    public void setmSelectTextsize(float textSizeSp) {
        mSelectTextSizeSp = textSizeSp;
        updateTabs();
    }

    /** {选中背景, 未选中背景} 的资源 id。 */
    public void setBackRes(int[] backRes) {
        mBackRes = backRes;
        updateTabs();
    }

    public void setSelectTextBold(boolean bold) {
        mSelectTextBold = bold;
        applyBold();
    }

    /** 未选中的标签文字是否也加粗。 */
    public void setCustommUnSelectTextViewBold(boolean bold) {
        mUnSelectTextBold = bold;
        applyBold();
    }

    private void applyBold() {
        // Mode 0 when selected bold is off, whatever the unselected flag says; 1 when only the
        // selected tab is bold; 2 when both are. Example: select true, unselect false gives 1.
        setTextBold(mSelectTextBold ? (mUnSelectTextBold ? 2 : 1) : 0);
        updateTabs();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        updateTabs();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        updateTabs();
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        updateTabs();
    }

    /**
     * Restyles every tab each time, comparing its index with getCurrentTab, so one tab loses the
     * selected look as another gains it.
     */
    private void updateTabs() {
        int current = getCurrentTab();
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            if (title == null) {
                continue;
            }
            boolean selected = i == current;
            if (mCustomSelectTextView && mSelectTextSizeSp > 0) {
                if (selected) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectTextSizeSp);
                } else {
                    // Unselected tabs return to the parent's getTextsize value, passed with the
                    // pixel unit rather than sp.
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextsize());
                }
            }
            // The background goes on the title's parent view, so the whole tab cell changes, not
            // just the text.
            if (mBackRes != null && mBackRes.length > 1 && title.getParent() instanceof View) {
                ((View) title.getParent()).setBackgroundResource(selected ? mBackRes[0] : mBackRes[1]);
            }
        }
    }
}
