// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base of the player views. */
public class BaseVideoView extends FrameLayout {
    /** Whether videos may load over a mobile network; the app sets it by reflection. */
    private boolean enablePlayWithMobileNetwork;

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
