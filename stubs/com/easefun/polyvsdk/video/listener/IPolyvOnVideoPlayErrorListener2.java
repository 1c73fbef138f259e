// Stand-in for the Polyv VOD SDK (net.polyv.android:polyvPlayer/polyvDownload/polyvUpload): only the members this app calls.
// The served aars are not used: they need ijkplayer (tv.danmaku.ijk.media 0.8.8) and native libraries that no registry serves.
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

public interface IPolyvOnVideoPlayErrorListener2 {
    /** True when the app has handled the error itself. */
    boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int errorReason);
}
