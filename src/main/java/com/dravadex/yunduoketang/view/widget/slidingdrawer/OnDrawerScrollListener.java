/*
 * SlidingDrawer calls start when a drag or animation begins and end when it stops.
 */
package com.dravadex.yunduoketang.view.widget.slidingdrawer;

/**
 * 抽屉开始、结束移动（拖动或动画）。
 */
public interface OnDrawerScrollListener {
    void onScrollStarted();

    void onScrollEnded();
}
