// Stand-in for a class of the Polyv demo app (absent from the served Polyv aars): only the members this app calls.
// Plain stand-in: an empty FrameLayout; the gesture overlay that shows the volume has nothing to show.
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PolyvPlayerVolumeView extends FrameLayout {

    public PolyvPlayerVolumeView(Context context) {
        super(context);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
