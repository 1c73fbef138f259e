/*
 * A ViewPager that ignores touch, so the user cannot swipe between pages and only code changes the
 * page.
 */
package com.dravadex.yunduoketang.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能手指滑动翻页的 ViewPager，只由标签切换页面。
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from both methods keeps the pager from intercepting or consuming drags,
        // so touches still reach the page contents.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /** 直接切到该页，不做滑动动画。 */
    public void setCurrentPostion(int position) {
        // Passing false to setCurrentItem jumps to the page without a smooth-scroll animation.
        setCurrentItem(position, false);
    }

    public int getmCurrentPosition() {
        return getCurrentItem();
    }
}
