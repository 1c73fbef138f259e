// Stand-in for SpanBuilder's Spans (not served by Maven Central): only the members this app calls.
package com.zrq.spanbuilder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

/**
 * Styled text built piece by piece: each text() appends a piece, optionally with a size in sp and
 * a colour, and deleteLine() strikes through the piece appended last. A Spans is the finished
 * CharSequence; toString() gives its plain text.
 */
public class Spans extends SpannableStringBuilder {

    private Spans(CharSequence text) {
        super(text);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private final SpannableStringBuilder mText = new SpannableStringBuilder();
        private int mLastStart;

        public Builder text(CharSequence text) {
            mLastStart = mText.length();
            mText.append(text);
            return this;
        }

        /** sizeSp is a text size in sp; color is an ARGB colour. */
        public Builder text(CharSequence text, int sizeSp, int color) {
            text(text);
            int end = mText.length();
            mText.setSpan(new AbsoluteSizeSpan(sizeSp, true), mLastStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mText.setSpan(new ForegroundColorSpan(color), mLastStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder deleteLine() {
            mText.setSpan(new StrikethroughSpan(), mLastStart, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Spans build() {
            return new Spans(mText);
        }
    }
}
