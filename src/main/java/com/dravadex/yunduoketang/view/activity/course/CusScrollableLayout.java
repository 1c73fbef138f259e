/*
 * Scrollable layout whose self-update scroll mode follows child touch requests: whenever a child
 * asks its parents not to intercept touches, the mode is set to that request. The mode is switched
 * off again when the gesture ends. Otherwise the layout behaves as the library layout.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import ru.noties.scrollable.ScrollableLayout;

public class CusScrollableLayout extends ScrollableLayout {

    public CusScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The mode is set before the request is passed up, so it already matches what the child
        // asked for.
        setSelfUpdateScroll(disallowIntercept);
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Switched off when the gesture ends, so each new gesture starts with it off.
            setSelfUpdateScroll(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
