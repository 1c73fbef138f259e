// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: a bare SurfaceView; the stand-in room sends no frames, so nothing is drawn.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class GSVideoView extends SurfaceView {

    public GSVideoView(Context context) {
        super(context);
    }

    public GSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws one video frame received from the room. */
    public void onReceiveFrame(byte[] data, int format, int fourcc) {
    }
}
