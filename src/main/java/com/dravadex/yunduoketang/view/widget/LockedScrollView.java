/*
 * NestedScrollView whose touch handling can be switched off with a flag; while it is off, both
 * touch entry points return false without reaching the parent.
 */
package com.dravadex.yunduoketang.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 可锁定的滚动视图：setScrollingEnabled(false) 后手指不能滚动（代码里的 scrollTo 仍可用）。
 */
public class LockedScrollView extends NestedScrollView {

    private boolean mScrollable = true;

    public LockedScrollView(Context context) {
        super(context);
    }

    public LockedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        mScrollable = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits while locked, so super.onTouchEvent never sees the drag and no scroll or
        // fling starts.
        return mScrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while locked also leaves the gesture with the children instead of
        // letting the scroll view take it over.
        return mScrollable && super.onInterceptTouchEvent(ev);
    }
}
