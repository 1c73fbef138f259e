/*
 * Lays out children left to right, wrapping to a new line when the next child would pass the
 * available width or asks for a new line. onMeasure does all the placement work. It measures each
 * visible child and stores its x, y and line number in that child's LayoutParams. It then sizes
 * the group and reports the total line count to the listener. onLayout only reads those stored
 * values, so it relies on the measure pass before it. When a max line is set, lines beyond it add
 * no height, and their children are laid out at zero size.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子控件从左到右排，放不下就换行。setMaxLine 可限制显示的行数（-1 不限），
 * 每次测量后通过 FlowLayoutLineNum 报告全部内容需要的行数。
 */
public class FlowLayout extends ViewGroup {

    public interface FlowLayoutLineNum {
        void getLineNum(int lineNum);
    }

    /** 0 横向排列，1 纵向排列。 */
    protected int orientation = 0;
    /** 最近一次测量得到的行数。 */
    protected int lineNum = 1;
    /**
     * -1 means no limit; setMaxLine only stores the value, which is read at the next measure and
     * layout.
     */
    protected int mMaxLine = -1;
    protected int mVspace;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private FlowLayoutLineNum mLineNumListener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10 dp truncated to whole pixels, used as the default gap between children and between
        // lines.
        int space = (int) (10 * getResources().getDisplayMetrics().density);
        mHorizontalSpacing = space;
        mVerticalSpacing = space;
        mVspace = space;
    }

    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
    }

    public int getMaxLine() {
        return mMaxLine;
    }

    public void setLineNum(FlowLayoutLineNum listener) {
        mLineNumListener = listener;
    }

    protected int getHorizontalSpacing(LayoutParams params) {
        // A per-child spacing of 0 or more overrides the layout default; the LayoutParams default
        // of -1 selects it.
        return params.horizontalSpacing >= 0 ? params.horizontalSpacing : mHorizontalSpacing;
    }

    protected int getVerticalSpacing(LayoutParams params) {
        return params.verticalSpacing >= 0 ? params.verticalSpacing : mVerticalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The width available for content inside the padding. In UNSPECIFIED width mode it is
        // ignored, and nothing wraps for width.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        lineNum = 1;
        int lineWidth = 0;
        int lineHeight = 0;
        int lineTop = 0;
        int usedWidth = 0;
        int shownHeight = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // Children are measured against the group's own specs minus padding, and their
            // measured size alone decides placement.
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), params.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height));
            int hSpace = getHorizontalSpacing(params);
            int vSpace = getVerticalSpacing(params);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            boolean wrap = !first && (params.newLine
                    || (widthMode != MeasureSpec.UNSPECIFIED && lineWidth + childWidth > maxWidth));
            if (wrap) {
                // The gap between lines is the vertical spacing of the child that starts the new
                // line.
                lineTop += lineHeight + vSpace;
                lineNum++;
                lineWidth = 0;
                lineHeight = 0;
            }
            // setPosition clears line, so line must be assigned after it.
            params.setPosition(getPaddingLeft() + lineWidth, getPaddingTop() + lineTop);
            params.line = lineNum;
            lineWidth += childWidth + hSpace;
            lineHeight = Math.max(lineHeight, childHeight);
            // Drops this child's trailing gap from the width; in the example above, usedWidth ends
            // at 260.
            usedWidth = Math.max(usedWidth, lineWidth - hSpace);
            // Height counts only lines within the limit. With mMaxLine 1, the group is one line
            // tall while lineNum can still reach 2 or more.
            if (mMaxLine < 0 || lineNum <= mMaxLine) {
                shownHeight = lineTop + lineHeight;
            }
            first = false;
        }
        // resolveSize lets an EXACTLY spec win and caps the content size under AT_MOST.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        if (mLineNumListener != null) {
            // Receives the full line count, including lines hidden by mMaxLine, on every measure
            // pass.
            mLineNumListener.getLineNum(lineNum);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // Children past the limit get a zero-size rect at the origin rather than being
            // skipped, so positions from an earlier layout are not kept.
            if (mMaxLine >= 0 && params.line > mMaxLine) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(params.x, params.y, params.x + child.getMeasuredWidth(), params.y + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's LayoutParams pass, which keeps the casts in onMeasure and onLayout
        // valid; others are converted by generateLayoutParams.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads only the standard layout_width and layout_height; newLine and the spacings keep
        // their defaults unless set in code.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Keeps only width and height from the source; newLine and the spacings get their
        // defaults.
        return new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /** 强制从此控件开始新的一行。 */
        public boolean newLine = false;
        /** 单个控件的间距，-1 时用布局的默认间距。 */
        public int horizontalSpacing = -1;
        public int verticalSpacing = -1;
        /**
         * Written by onMeasure and read by onLayout; x and y already include the group's padding.
         */
        int x;
        int y;
        int line;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setPosition(int x, int y) {
            this.x = x;
            this.y = y;
            this.line = 0;
        }
    }
}
