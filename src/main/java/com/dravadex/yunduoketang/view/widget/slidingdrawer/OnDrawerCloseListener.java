/*
 * Called by SlidingDrawer when a close animation ends with the drawer newly closed.
 */
package com.dravadex.yunduoketang.view.widget.slidingdrawer;

/**
 * 抽屉完全关闭。
 */
public interface OnDrawerCloseListener {
    void onDrawerClosed();
}
