// Stand-in for the CC (bokecc) SDK (not served by Maven Central): only the members this app calls.
package com.bokecc.sdk.mobile.play;

public enum MediaMode {
    VIDEO, AUDIO
}
