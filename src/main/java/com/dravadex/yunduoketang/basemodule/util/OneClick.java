/*
 * Debounces clicks on one named control: each instance remembers when it last accepted a click,
 * and check() accepts a new click only when more than 500 ms have passed since then.
 */
package com.dravadex.yunduoketang.basemodule.util;

/**
 * 一个控件（或方法）的点击状态，用于防抖
 */
public class OneClick {
    private static final int CLICK_DELAY_TIME = 500;
    private final String methodName;
    private long lastClickTime = 0;

    public OneClick(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * @return true 距上次有效点击不足防抖时间（本次点击应忽略）
     */
    public boolean check() {
        long currentTime = System.currentTimeMillis();
        // The comparison is strictly greater. With clicks at 1000 and 1500 ms, the second is
        // rejected. A rejected click leaves lastClickTime unchanged, so a click at 1501 ms passes.
        if (currentTime - lastClickTime > CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }
}
