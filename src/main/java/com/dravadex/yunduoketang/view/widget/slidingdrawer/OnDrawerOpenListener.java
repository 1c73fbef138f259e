/*
 * Called by SlidingDrawer when an open animation ends with the drawer newly open.
 */
package com.dravadex.yunduoketang.view.widget.slidingdrawer;

/**
 * 抽屉完全打开。
 */
public interface OnDrawerOpenListener {
    void onDrawerOpened();
}
