// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.groupclassui.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class Utils {
    /** Clips the view to a rounded rectangle of the given radius in px. */
    public static void setRoundCorner(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
