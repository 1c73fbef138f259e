// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: a bare SurfaceView; no camera preview is drawn.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class LocalVideoView extends SurfaceView {
    private int videoWidth;
    private int videoHeight;
    private boolean hardEncode;
    private int orientation;

    public LocalVideoView(Context context) {
        super(context);
    }

    public LocalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void setHardEncode(boolean hardEncode) {
        this.hardEncode = hardEncode;
    }

    /** 1 portrait, 2 landscape. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
