/*
 * A TextView that rewrites its own text by inserting line breaks wherever a line would exceed the
 * usable width, breaking at any character rather than at word boundaries. mRawText holds the
 * unsplit text, so repeated measure passes split the original again rather than their own output.
 * mSplitText records the last output so it can be told apart from new text set from outside.
 * setAutoSplitEnabled stops the rewriting on later passes.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSplitTextView extends AppCompatTextView{
    private boolean mEnabled = true;
    private String mRawText;
    private String mSplitText;
    
    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAutoSplitEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Splitting runs only when both specs are EXACTLY and the view already has a nonzero size.
        // So the first measure pass, before any size is assigned, uses the text unsplit.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            if (getWidth() > 0 && getHeight() > 0 && mEnabled) {
                // Replaces the text in place. Later passes split the original text again.
                String current = getText().toString();
                // When the current text differs from the last split output, new text has been set,
                // so it becomes the raw text to split.
                if (mSplitText == null || !current.equals(mSplitText)) {
                    mRawText = current;
                }
                String text = autoSplitText(this);
                // An empty result, as from empty raw text, leaves the current text untouched.
                if (!TextUtils.isEmpty(text)) {
                    mSplitText = text;
                    setText(text);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String autoSplitText(final TextView tv) {
        final String rawText = mRawText != null ? mRawText : tv.getText().toString(); // 原始文本
        final Paint tvPaint = tv.getPaint(); // paint，包含字体等信息
        // The usable width in pixels, with padding excluded; each line's and each character's
        // measured width is compared against it.
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); // 控件可用宽度

        // 将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                // 如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                // 如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    // The lineWidth == chWidth test always places one character on a fresh line,
                    // even one wider than tvWidth. Without it, the step back below would retry
                    // that character forever.
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Stepping cnt back re-reads the overflowing character as the first one of
                        // the new line. Example: with tvWidth 100 and characters 40 wide, two fit
                        // (80); the third reaches 120, so "\n" is appended and the third character
                        // starts the next line at 40.
                        --cnt;
                    }
                }
            }
            sbNewText.append("\n");
        }

        // 把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }
}
