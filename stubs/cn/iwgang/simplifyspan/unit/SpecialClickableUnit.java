// Stand-in for SimplifySpan's SpecialClickableUnit (not served by Maven Central): only the members this app calls.
package cn.iwgang.simplifyspan.unit;

import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

/** Makes a unit's text clickable in the given TextView. */
public class SpecialClickableUnit {

    private final TextView textView;
    private final OnClickableSpanListener onClickListener;

    public SpecialClickableUnit(TextView textView, OnClickableSpanListener onClickListener) {
        this.textView = textView;
        this.onClickListener = onClickListener;
    }

    public TextView getTextView() {
        return textView;
    }

    public OnClickableSpanListener getOnClickListener() {
        return onClickListener;
    }
}
