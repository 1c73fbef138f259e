/*
 * Line count is only known after layout. So setText first shows the full text, then posts a check
 * that shows the toggle when the text runs past three lines. updateState applies the collapsed or
 * expanded state from mExpanded, and each tap on the toggle flips that flag and calls it again.
 */
package com.dravadex.yunduoketang.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 可收起的文字：超过三行时先显示三行，下方“展开”/“收起”切换全文。
 */
public class ShrinkableText extends LinearLayout {

    private static final int SHRINK_LINES = 3;
    private final TextView mContent;
    private final TextView mToggle;
    /**
     * Reset to false by each setText, so new text starts collapsed.
     */
    private boolean mExpanded;

    public ShrinkableText(Context context) {
        this(context, null);
    }

    public ShrinkableText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextSize(14);
        mContent.setTextColor(CommonUtil.getColor(R.color.gray_two));
        mContent.setLineSpacing(0, 1.3f);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(context);
        mToggle.setTextSize(13);
        mToggle.setTextColor(CommonUtil.getColor(R.color.blue));
        mToggle.setGravity(Gravity.END);
        mToggle.setVisibility(GONE);
        addView(mToggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                updateState();
            }
        });
    }

    public void setText(String text) {
        mExpanded = false;
        // Lifts any earlier three-line limit so the posted check counts all lines of the new text.
        mContent.setMaxLines(Integer.MAX_VALUE);
        mContent.setText(text);
        // Posted so the line count is read after the new text has been laid out.
        mContent.post(new Runnable() {
            @Override
            public void run() {
                boolean tooLong = mContent.getLineCount() > SHRINK_LINES;
                mToggle.setVisibility(tooLong ? VISIBLE : GONE);
                updateState();
            }
        });
    }

    private void updateState() {
        // Text of three lines or fewer keeps no line limit and shows no toggle.
        if (mToggle.getVisibility() != VISIBLE) {
            mContent.setMaxLines(Integer.MAX_VALUE);
            return;
        }
        mContent.setMaxLines(mExpanded ? Integer.MAX_VALUE : SHRINK_LINES);
        // Collapsed text ends in an ellipsis; expanding removes it.
        mContent.setEllipsize(mExpanded ? null : android.text.TextUtils.TruncateAt.END);
        mToggle.setText(mExpanded ? "收起" : "展开");
    }
}
