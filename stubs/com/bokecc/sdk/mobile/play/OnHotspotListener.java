// Stand-in for the CC (bokecc) SDK (not served by Maven Central): only the members this app calls.
package com.bokecc.sdk.mobile.play;

import java.util.TreeMap;

public interface OnHotspotListener {
    /** Hotspot marks of the video: second to description. */
    void onHotspots(TreeMap<Integer, String> hotspots);
}
