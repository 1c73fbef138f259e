// Stand-in for the CC (bokecc) SDK (not served by Maven Central): only the members this app calls.
package com.bokecc.sdk.mobile.play;

public interface OnAuthMsgListener {
    /** enable: 0 not allowed, 1 allowed; freeTime in seconds. */
    void onAuthMsg(int enable, int freeTime, String message, MarqueeInfo marqueeInfo);
}
