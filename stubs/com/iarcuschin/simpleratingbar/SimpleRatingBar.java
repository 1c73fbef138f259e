// Stand-in for SimpleRatingBar (not served by Maven Central): only the members this app calls.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The app only finds it in a row layout, so the framework's star bar draws it.
 */
public class SimpleRatingBar extends RatingBar {

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
