/*
 * Click listener that drops clicks arriving within 300 ms of the last accepted one and forwards
 * the rest to onSingleClick; each instance keeps its own timestamp.
 */
package com.dravadex.yunduoketang.basemodule.util;

import android.view.View;

public abstract class YDOnClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 300;
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // The test is strictly greater, and dropped clicks leave the timer alone: clicks at 0, 200
        // and 350 ms let 0 and 350 through.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onSingleClick(view);
        }
    }

    protected abstract void onSingleClick(View view);
}
