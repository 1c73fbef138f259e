// Stand-in for homhomlib's SlidingLayout (not served by Maven Central): only the members this app calls.
package lib.homhomlib.design;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The app only inflates it around the answer sheet and shows or hides it, so it holds and lays
 * out its content like a FrameLayout.
 */
public class SlidingLayout extends FrameLayout {

    public SlidingLayout(Context context) {
        super(context);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
