/*
 * Builds an empty-state panel in code as a vertical, centred stack of a default image, a hint
 * TextView and a hidden button. Callers can set the hint text and swap the image. They can also
 * attach one click listener that the image and hint share. The button appears only after
 * setClickButtonLister supplies its text and handler. The three children are created once in the
 * constructor and never replaced, so every setter acts on those same views.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 空页面提示：图片、提示文字（可带样式与可点文字）和可选的按钮。
 */
public class EmptyHintView extends LinearLayout {

    private final ImageView mImage;
    private final TextView mHint;
    private final TextView mButton;

    public EmptyHintView(Context context) {
        this(context, null);
    }

    public EmptyHintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // One spacing value in pixels sets both top margins and, doubled and halved, the button
        // padding. If space is 45 px, the padding is 90 px at the sides and 22 px (integer
        // division) at the top and bottom.
        int space = CommonUtil.dip2px(context, 15);

        mImage = new ImageView(context);
        mImage.setImageResource(R.mipmap.yd_tk2_icon_zanwu);
        addView(mImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mHint = new TextView(context);
        mHint.setTextSize(14);
        mHint.setTextColor(CommonUtil.getColor(R.color.gray_three));
        mHint.setGravity(Gravity.CENTER);
        // LinkMovementMethod lets ClickableSpan parts of a CharSequence hint respond to taps. The
        // transparent highlight color keeps the tapped span from being tinted.
        mHint.setMovementMethod(LinkMovementMethod.getInstance());
        mHint.setHighlightColor(CommonUtil.getColor(R.color.transparent));
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = space;
        addView(mHint, hintParams);

        mButton = new TextView(context);
        mButton.setTextSize(14);
        mButton.setTextColor(CommonUtil.getColor(R.color.white));
        mButton.setGravity(Gravity.CENTER);
        mButton.setBackgroundResource(R.drawable.blue_button_style);
        mButton.setPadding(space * 2, space / 2, space * 2, space / 2);
        // GONE rather than INVISIBLE, so the hidden button takes no space and the image and hint
        // stay centred as a pair.
        mButton.setVisibility(GONE);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = space;
        addView(mButton, buttonParams);
    }

    public void setHintContent(CharSequence content) {
        // Replaces any earlier text, including spans set through either overload.
        mHint.setText(content);
    }

    public void setHintContent(@StringRes int resId) {
        mHint.setText(resId);
    }

    public void setImageBg(int resId) {
        mImage.setImageResource(resId);
    }

    /** 点击提示区域（图片或文字）时回调。 */
    public void addClickListener(OnClickListener listener) {
        // The same listener goes on both views, so a tap on the image or on the text triggers it.
        // Passing null removes the callback from both.
        mImage.setOnClickListener(listener);
        mHint.setOnClickListener(listener);
    }

    /** 显示带文字的按钮，点击时回调。 */
    public void setClickButtonLister(String text, OnClickListener listener) {
        mButton.setText(text);
        mButton.setOnClickListener(listener);
        // Once shown, the button stays visible; a later call only replaces its text and listener.
        mButton.setVisibility(VISIBLE);
    }
}
