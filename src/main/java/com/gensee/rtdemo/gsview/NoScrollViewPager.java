/*
 * A ViewPager that refuses all touch, so pages change only from code. setCurrentPostion jumps
 * without animation and remembers one earlier page for backPrePostion.
 */
package com.gensee.rtdemo.gsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能手滑翻页的 ViewPager，只随标签切换；横屏时跳到指定页，回到竖屏再退回原来的页。
 */
public class NoScrollViewPager extends ViewPager {

    private int prePosition;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * 记下当前页后跳到 position
     */
    public void setCurrentPostion(int position) {
        // Only one page is kept. On page 2, setCurrentPostion(0) stores 2, and backPrePostion
        // returns to 2. A second call made before going back overwrites the stored page with the
        // current one.
        prePosition = getCurrentItem();
        setCurrentItem(position, false);
    }

    /**
     * 回到 setCurrentPostion 之前的页
     */
    public void backPrePostion() {
        setCurrentItem(prePosition, false);
    }
}
