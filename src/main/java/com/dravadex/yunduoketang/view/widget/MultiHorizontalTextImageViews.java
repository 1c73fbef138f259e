package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 一行并排的讲师：圆形头像加名字，按传入的顺序（姓名 → 头像地址）排列。
 */
public class MultiHorizontalTextImageViews extends LinearLayout {

    public MultiHorizontalTextImageViews(Context context) {
        this(context, null);
    }

    public MultiHorizontalTextImageViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setList(Map<String, String> nameToHead) {
        removeAllViews();
        // A null map leaves the row empty.
        if (nameToHead == null) {
            return;
        }
        Context context = getContext();
        int headSize = CommonUtil.dip2px(context, 20);
        int space = CommonUtil.dip2px(context, 4);
        for (Map.Entry<String, String> entry : nameToHead.entrySet()) {
            CircleImageView head = new CircleImageView(context);
            LayoutParams headParams = new LayoutParams(headSize, headSize);
            // From the second entry on, each avatar gets a 12dp gap (three times 4dp) from the
            // previous name; each name sits 4dp after its avatar.
            if (getChildCount() > 0) {
                headParams.leftMargin = space * 3;
            }
            addView(head, headParams);
            // The raw url is loaded as given, with the default head image while loading and on
            // error.
            Glide.with(context).load(entry.getValue()).error(R.mipmap.head).placeholder(R.mipmap.head).into(head);
            TextView name = new TextView(context);
            name.setText(entry.getKey());
            name.setTextSize(12);
            name.setTextColor(CommonUtil.getColor(R.color.course_teacher_color));
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.END);
            LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            nameParams.leftMargin = space;
            addView(name, nameParams);
        }
    }
}
