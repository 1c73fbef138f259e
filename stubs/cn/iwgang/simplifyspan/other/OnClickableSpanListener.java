// Stand-in for SimplifySpan's OnClickableSpanListener (not served by Maven Central): only the members this app calls.
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

public interface OnClickableSpanListener {

    /** tv is the unit's TextView, clickText the text that was tapped. */
    void onClick(TextView tv, String clickText);
}
