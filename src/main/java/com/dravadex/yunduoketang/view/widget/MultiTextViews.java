package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

/**
 * 一行并排的短文字（如讲师名），放不下的部分被截掉。
 */
public class MultiTextViews extends LinearLayout {

    private int mTextColor;

    public MultiTextViews(Context context) {
        this(context, null);
    }

    public MultiTextViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTextColor = CommonUtil.getColor(R.color.gray_two);
    }

    /** 之后 setList 加入的文字颜色。 */
    public void setCurrentTextColor(int color) {
        mTextColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    public void setList(List<String> texts) {
        removeAllViews();
        // A null list leaves the row empty.
        if (texts == null) {
            return;
        }
        int space = CommonUtil.dip2px(getContext(), 8);
        for (int i = 0; i < texts.size(); i++) {
            TextView text = new TextView(getContext());
            text.setText(texts.get(i));
            text.setTextSize(12);
            text.setTextColor(mTextColor);
            text.setSingleLine(true);
            // Each label is cut with an ellipsis on its own when the row runs out of space.
            text.setEllipsize(TextUtils.TruncateAt.END);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.leftMargin = space;
            }
            addView(text, params);
        }
    }
}
