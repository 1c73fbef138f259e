// Stand-in for the CC (bokecc) SDK (not served by Maven Central): only the members this app calls.
package com.bokecc.sdk.mobile.play;

/** The running-text watermark the CC account configures. */
public class MarqueeInfo {
}
