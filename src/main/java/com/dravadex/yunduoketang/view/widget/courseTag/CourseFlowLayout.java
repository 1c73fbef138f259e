/*
 * Lays children out left to right and starts a new row when the next child, with its margins,
 * would overflow the width left after padding. It can stop after a set number of rows. onMeasure
 * walks the rows, records in mMaxIndex the last child index that fits within the row limit, and
 * takes the widest row and the sum of the row heights as its size. onLayout applies the same wrap
 * rule to children up to that index and gives each later child a zero-size frame. Children must
 * carry MarginLayoutParams, which the layout-param overrides provide.
 */
package com.dravadex.yunduoketang.view.widget.courseTag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 课程分类标签的流式布局：从左到右排，放不下换行；可限制最多显示几行（-1 不限），
 * 超出的标签不显示，getMaxIndex 给出最后一个显示出来的标签下标。
 */
public class CourseFlowLayout extends ViewGroup {

    /**
     * Any negative value means no limit. 0 makes onMeasure stop before the first child, leaving
     * mMaxIndex at -1.
     */
    private int mMaxLine = -1;
    /**
     * Written only by onMeasure, so it holds the result of the last measure pass.
     */
    private int mMaxIndex = -1;

    public CourseFlowLayout(Context context) {
        this(context, null);
    }

    public CourseFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        // The new limit is read on the next onMeasure.
        mMaxLine = maxLine;
    }

    public int getMaxLine() {
        return mMaxLine;
    }

    /** 在行数限制内显示出来的最后一个标签的下标（没有则为 -1）。 */
    public int getMaxIndex() {
        return mMaxIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Row width available for content, not counting padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        int line = 1;
        mMaxIndex = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children are skipped but still count in the index, so mMaxIndex is a child
            // index and not a count of visible tags.
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row breaks only when it already holds something, so a child wider than the row
            // still gets a row of its own. Under UNSPECIFIED width nothing wraps. Example:
            // maxWidth 300, row at 250, child 80 gives 330 > 300, so the row height is added and
            // row 2 starts.
            if (lineWidth > 0 && widthMode != MeasureSpec.UNSPECIFIED && lineWidth + childWidth > maxWidth) {
                height += lineHeight;
                width = Math.max(width, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
                line++;
            }
            // Checked after wrapping, so the child that would open row mMaxLine+1 ends the walk,
            // and neither it nor any later child is counted.
            if (mMaxLine >= 0 && line > mMaxLine) {
                break;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            mMaxIndex = i;
        }
        // Adds the last row, which the loop never closes.
        height += lineHeight;
        width = Math.max(width, lineWidth);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The wrap test below matches onMeasure's, so rows come out the same when the laid-out
        // width equals the measured one.
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i > mMaxIndex) {
                // Children past the row limit get a zero-size frame at the origin, so they take up
                // no area.
                child.layout(0, 0, 0, 0);
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (left > getPaddingLeft() && left - getPaddingLeft() + childWidth > maxWidth) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot, and the advance below includes both side
            // margins.
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Copies the margins when present; otherwise only width and height carry over.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
