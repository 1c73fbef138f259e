// Stand-in for the Polyv VOD SDK (net.polyv.android:polyvPlayer/polyvDownload/polyvUpload): only the members this app calls.
// The served aars are not used: they need ijkplayer (tv.danmaku.ijk.media 0.8.8) and native libraries that no registry serves.
package com.easefun.polyvsdk.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvPlayErrorReason {
    /** The video's information could not be loaded from the server. */
    public static final int LOADING_VIDEO_ERROR = 1;

    /** Marks an int that holds one of the reasons above. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
