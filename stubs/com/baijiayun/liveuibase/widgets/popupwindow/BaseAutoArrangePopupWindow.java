// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.liveuibase.widgets.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A popup that shows its content next to an anchor view. */
public abstract class BaseAutoArrangePopupWindow extends PopupWindow {
    /** 1 shows the popup below the anchor, 0 above it. */
    public int directionMode;
    protected Context context;

    public BaseAutoArrangePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Sets the content; subclasses call it once they have built their views. The stand-in sizes
     * the popup to its content whatever fixedSize says.
     */
    protected void createView(View contentView, boolean fixedSize) {
        setContentView(contentView);
    }

    protected abstract void initViewDataHashMap();

    public void show(View anchor) {
        showWithViewOfDirection(anchor, directionMode);
    }

    public void showWithViewOfDirection(View anchor, int direction) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        if (direction == 1) {
            showAsDropDown(anchor);
        } else {
            showAsDropDown(anchor, 0, -anchor.getHeight() - content.getMeasuredHeight());
        }
    }
}
