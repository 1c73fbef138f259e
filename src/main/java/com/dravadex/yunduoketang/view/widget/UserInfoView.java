/*
 * Compound row widget that reads a title, a content string and an icon-visibility code from XML
 * attributes, inflates its layout into itself and shows those values. After construction, the
 * public setters and getters act directly on the inflated views; the attribute fields are not read
 * again.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.R;

public class UserInfoView extends FrameLayout {

    private TextView tvTitle;

    private TextView tvContent;

    private String mTitle;

    private String mContent;

    private View imgIcon;

    /**
     * Icon visibility code from the user_info_visible attribute: 1 hides the icon but keeps its
     * space, 2 removes it from layout, and any other value, including the default 0, shows it.
     */
    private int imgVisible;

    public UserInfoView(@NonNull Context context) {
        this(context, null);
    }

    public UserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Attributes are read before inflation because initView applies mTitle, mContent and
     * imgVisible to the views. getString returns null for an absent attribute, which leaves that
     * TextView empty.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UserInfoView
                , defStyleAttr, defStyleAttr);
        mTitle = ta.getString(R.styleable.UserInfoView_user_info_title);
        mContent = ta.getString(R.styleable.UserInfoView_user_info_content);
        imgVisible = ta.getInt(R.styleable.UserInfoView_user_info_visible, 0);
        ta.recycle();
        initView(context);
    }

    private void initView(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_user_info, this);
        tvTitle = layout.findViewById(com.gartaro.video.R.id.tv_title);
        tvTitle.setText(mTitle);

        tvContent = layout.findViewById(R.id.tv_content);
        tvContent.setText(mContent);

        imgIcon = layout.findViewById(R.id.img_icon);
        if (imgVisible == 1) {
            imgIcon.setVisibility(View.INVISIBLE);
        } else if (imgVisible == 2) {
            imgIcon.setVisibility(View.GONE);
        } else {
            imgIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(CharSequence text) {
        tvTitle.setText(text);
    }

    /**
     * Returns the content text, not the title; the class has no getter for the title.
     */
    public CharSequence getText() {
        return tvContent.getText();
    }

    public void setText(CharSequence text) {
        tvContent.setText(text);
    }

    public int getIconVisibility() {
        return imgIcon.getVisibility();
    }

    /**
     * False maps to INVISIBLE, so the icon keeps its space; GONE is only reachable through the XML
     * value 2.
     */
    public void setIconVisibility(boolean visible) {
        imgIcon.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
