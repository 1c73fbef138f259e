/*
 * Lays children out in rows, or in columns when orientation is non-zero, and stores each child's
 * position in its FlowLayout.LayoutParams during measuring. When collapsed in horizontal
 * orientation with a non-negative mMaxLine, the measured height covers at most mMaxLine rows. Each
 * onMeasure recomputes isCanExpand, which is true when the content has more lines than the limit,
 * and passes it with isExpand to the optional listener. orientation, lineNum, mVspace and mMaxLine
 * are inherited fields, and a new isExpand value only affects the next measure pass.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FlowLayoutExpand extends FlowLayout {
    /**
     * The collapsed height is used only when this is false, orientation is 0 and mMaxLine is at
     * least 0.
     */
    private boolean isExpand = true; //默认展开

    /**
     * Recomputed on every measure pass, and can only be true in horizontal orientation.
     */
    private boolean isCanExpand = false;//能否展开

    public FlowLayoutExpand(Context context) {
        super(context);
    }

    public FlowLayoutExpand(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayoutExpand(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public FlowLayoutExpandStatus getFlowLayoutExpandStatus() {
        return mFlowLayoutExpandStatus;
    }

    public void setFlowLayoutExpandStatus(FlowLayoutExpandStatus flowLayoutExpandStatus) {
        mFlowLayoutExpandStatus = flowLayoutExpandStatus;
    }

    /**
     * May be null; when set, it is called at the end of every onMeasure.
     */
    private FlowLayoutExpandStatus mFlowLayoutExpandStatus;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //determine vertical or horizontal
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // In vertical orientation the main axis is the height, so the height's available size and
        // mode drive line breaking.
        if (orientation != 0) {
            sizeWidth = sizeHeight;
            widthMode = heightMode;
        }
        final int count = getChildCount();
        // Starts at 1 even with no visible children, so an empty layout still counts one line.
        lineNum = 1;

        int mainSize = 0;
        int secondarySize = 0;
        int lineMainSize = 0;
        int childHeight = 0;
        int lineSecondarySize = 0;
        int lineSecondarySizeWithoutSpacing = 0;
        int prevLinePosition = 0;

        for (int i = 0; i < count; i++) {

            View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }
            FlowLayout.LayoutParams params = (FlowLayout.LayoutParams) child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), params.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height));

            int hSpac = getHorizontalSpacing(params);
            int vSpac = getVerticalSpacing(params);
            int childLength = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            int childThickness;

            if (orientation == 0) {
                // Holds the vertical spacing of the last visible child, which is later used for
                // every row gap in the collapsed height.
                mVspace = vSpac;
                childThickness = childHeight;
            } else {
                //垂直方向时，主轴与副轴的尺寸和间距互换
                childThickness = childLength;
                childLength = childHeight;
                int temp = hSpac;
                hSpac = vSpac;
                vSpac = temp;
            }

            // lineEnd is where this child would end on the current line, and lineMainSize adds the
            // trailing spacing for the next child. With sizeWidth 300, children 100 wide and
            // spacing 10, lineEnd is 100, then 210, then 320, and the third child wraps.
            int lineEnd = lineMainSize + childLength;
            lineMainSize = lineEnd + hSpac;

            //强制换行，或主轴方向空间不足时换行
            if (params.newLine || (widthMode != MeasureSpec.UNSPECIFIED && lineEnd > sizeWidth)) {
                // Adds the finished line's thickness, including its spacing, to the offset of the
                // new line.
                prevLinePosition += lineSecondarySize;
                lineSecondarySize = childThickness + vSpac;
                lineMainSize = childLength + hSpac;
                lineNum++;
                lineSecondarySizeWithoutSpacing = childThickness;
                lineEnd = childLength;
            }
            lineSecondarySize = Math.max(lineSecondarySize, vSpac + childThickness);
            lineSecondarySizeWithoutSpacing = Math.max(lineSecondarySizeWithoutSpacing, childThickness);

            int childLeftPos;
            int childTopPos;
            if (orientation == 0) {
                // Starts the child at the end of its line minus its own length.
                childLeftPos = getPaddingLeft() + lineEnd - childLength;
                childTopPos = getPaddingTop() + prevLinePosition;
            } else {
                childLeftPos = getPaddingLeft() + prevLinePosition;
                // After the swap childLength holds the height, so subtracting childHeight
                // subtracts the same value.
                childTopPos = getPaddingTop() + lineEnd - childHeight;
            }

            params.setPosition(childLeftPos, childTopPos);
            mainSize = Math.max(mainSize, lineEnd);
            // Leaves out the spacing after the last line, because it uses
            // lineSecondarySizeWithoutSpacing.
            secondarySize = prevLinePosition + lineSecondarySizeWithoutSpacing;
        }

        int mainSizeWithPading;
        int paddingBottom;
        int paddingTop;

        if (orientation == 0) {
            mainSizeWithPading = mainSize + (getPaddingLeft() + getPaddingRight());
            paddingBottom = getPaddingBottom();
            paddingTop = getPaddingTop();
        } else {
            mainSizeWithPading = mainSize + (getPaddingBottom() + getPaddingTop());
            // In vertical orientation the cross axis runs horizontally, so these names hold the
            // left and right padding.
            paddingBottom = getPaddingLeft();
            paddingTop = getPaddingRight();
        }
        int secondarySizeWithPading = secondarySize + (paddingBottom + paddingTop);

        // Each row gets the last visible child's height. With childHeight 40, mVspace 10 and
        // mMaxLine 2 over 5 lines, the height is 40*2 + 10 = 90 plus padding.
        if (orientation == 0 && isExpand == false && mMaxLine >= 0) {
            if (mMaxLine >= lineNum) {
                isCanExpand = false;
                setMeasuredDimension(resolveSize(mainSizeWithPading, widthMeasureSpec),
                        resolveSize((childHeight * lineNum) + (lineNum - 1) * mVspace + getPaddingBottom() + getPaddingTop(), heightMeasureSpec));
            } else {
                isCanExpand = true;
                setMeasuredDimension(resolveSize(mainSizeWithPading, widthMeasureSpec),
                        resolveSize((childHeight * mMaxLine) + (mMaxLine - 1) * mVspace + getPaddingBottom() + getPaddingTop(), heightMeasureSpec));
            }

        } else if (orientation == 0) {
            // Here only -1 means no limit, while the collapsed branch treats any negative value as
            // no limit.
            if (mMaxLine != -1 && lineNum > mMaxLine) {
                isCanExpand = true;
            } else {
                isCanExpand = false;
            }
            setMeasuredDimension(resolveSize(mainSizeWithPading, widthMeasureSpec), resolveSize(secondarySizeWithPading, heightMeasureSpec));
        } else {
            isCanExpand = false;
            setMeasuredDimension(resolveSize(secondarySizeWithPading, widthMeasureSpec), resolveSize(mainSizeWithPading, heightMeasureSpec));
        }
        if (mFlowLayoutExpandStatus != null) {
            mFlowLayoutExpandStatus.onExpandStatus(isCanExpand, isExpand);
        }


    }

    /**
     * Receives whether more lines exist than the limit and the current expand flag after each
     * measure.
     */
    public interface FlowLayoutExpandStatus {
        void onExpandStatus(boolean isCanExpand, boolean isExpand);
    }

}
