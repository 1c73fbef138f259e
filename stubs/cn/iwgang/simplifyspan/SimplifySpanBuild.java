// Stand-in for SimplifySpan's SimplifySpanBuild (not served by Maven Central): only the members this app calls.
package cn.iwgang.simplifyspan;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

/**
 * Builds styled text from plain pieces and special units (colour, bold, clickable). A clickable
 * unit makes its TextView follow links, so a tap on the unit's text calls its listener.
 */
public class SimplifySpanBuild {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public SimplifySpanBuild() {
    }

    public SimplifySpanBuild(String text) {
        append(text);
    }

    public SimplifySpanBuild append(String text) {
        if (text != null) {
            mBuilder.append(text);
        }
        return this;
    }

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        String text = unit.getText();
        if (text == null || text.isEmpty()) {
            return this;
        }
        int start = mBuilder.length();
        mBuilder.append(text);
        int end = mBuilder.length();
        if (unit.getTextColor() != 0) {
            mBuilder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (unit.isTextBold()) {
            mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        final SpecialClickableUnit clickableUnit = unit.getClickableUnit();
        if (clickableUnit != null) {
            final int textColor = unit.getTextColor();
            mBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (clickableUnit.getOnClickListener() != null) {
                        clickableUnit.getOnClickListener().onClick(clickableUnit.getTextView(), text);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the unit's own colour and draws no underline.
                    if (textColor != 0) {
                        ds.setColor(textColor);
                    }
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tv = clickableUnit.getTextView();
            if (tv != null && !(tv.getMovementMethod() instanceof LinkMovementMethod)) {
                tv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return mBuilder;
    }
}
