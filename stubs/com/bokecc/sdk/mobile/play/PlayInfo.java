// Stand-in for the CC (bokecc) SDK (not served by Maven Central): only the members this app calls.
package com.bokecc.sdk.mobile.play;

/** What the server says about a video; the stand-in never gets one. */
public class PlayInfo {
    private int defaultDefinition;

    public int getDefaultDefinition() {
        return defaultDefinition;
    }
}
