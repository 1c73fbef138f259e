/*
 * A ViewPager that catches the IllegalArgumentException thrown by the base touch handling, so the
 * exception does not reach the app and the event is treated as not handled.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 题目、记录等页面用的 ViewPager：页面里的控件（如图片缩放）抛出的多指触摸异常不让页面崩溃。
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The exception is swallowed, and the event counts as not intercepted, so it continues
            // on to the child views.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Here the event counts as not consumed, so this gesture does not move the pager.
            return false;
        }
    }
}
