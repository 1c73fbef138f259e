/*
 * Toolbar built entirely in code inside a RelativeLayout: a square back button on the left, a
 * single-line centred title, a square right button hidden until it gets a drawable, and a
 * one-pixel divider along the bottom. Back calls onBackPressed on the Activity found by unwrapping
 * the view's context, and the right button forwards clicks to an optional listener. onMeasure pins
 * a non-exact height to the button height, which setMinimumHeight stores in the constructor.
 */
package com.dravadex.yunduoketang.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 标题栏：左侧返回（点击关闭所在页面）、居中标题、右侧图标按钮、底部分割线。
 */
public class CustomToolbar extends RelativeLayout {

    public interface RightClickListener {
        void click(View view);
    }

    private final ImageView mBack;
    private final TextView mTitle;
    private final ImageView mRight;
    private final View mLine;
    /**
     * May be null; the right button then ignores clicks.
     */
    private RightClickListener mRightClickListener;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The button size also sets the title margins, the divider offset and the minimum height
        // used by onMeasure.
        int padding = CommonUtil.dip2px(context, 12);
        int buttonSize = CommonUtil.dip2px(context, 44);

        mBack = new ImageView(context);
        mBack.setImageResource(R.mipmap.nav_return_but);
        mBack.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mBack.setPadding(padding, padding, padding, padding);
        LayoutParams backParams = new LayoutParams(buttonSize, buttonSize);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(mBack, backParams);
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context may be a wrapper around the Activity, so it is unwrapped; if
                // no Activity is found, the click does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.title_text_size));
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        mTitle.setSingleLine(true);
        mTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // Margins equal to the button size keep the centred title clear of both buttons, even
        // while the right one is hidden.
        titleParams.leftMargin = titleParams.rightMargin = buttonSize;
        addView(mTitle, titleParams);

        mRight = new ImageView(context);
        mRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mRight.setPadding(padding, padding, padding, padding);
        mRight.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(buttonSize, buttonSize);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRight, rightParams);
        mRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightClickListener != null) {
                    mRightClickListener.click(v);
                }
            }
        });

        mLine = new View(context);
        mLine.setBackgroundColor(CommonUtil.getColor(R.color.base_divider_line));
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // The divider has no vertical rule, so it is placed from the top: a top margin of one less
        // than the button size puts its single pixel on the bar's last row.
        lineParams.topMargin = buttonSize - 1;
        addView(mLine, lineParams);

        setMinimumHeight(buttonSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度 wrap_content 时取按钮高度：贴底的分割线会让 RelativeLayout 撑满父布局
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // AT_MOST and UNSPECIFIED both become exactly the minimum height, so the bar is always
            // one button high unless the parent fixes its height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static Activity findActivity(Context context) {
        // Each step moves to the base context; a context that is not a ContextWrapper ends the
        // search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void showBackIcon() {
        mBack.setVisibility(VISIBLE);
    }

    public void hideBackIcon() {
        mBack.setVisibility(GONE);
    }

    /** 换掉返回按钮的图标，点击仍是返回。 */
    public void setLeftBtn(Drawable drawable) {
        // The back button is also made visible, even if hideBackIcon was called earlier.
        mBack.setImageDrawable(drawable);
        mBack.setVisibility(VISIBLE);
    }

    public void setRightBtn(Drawable drawable) {
        mRight.setImageDrawable(drawable);
        // Passing null hides the right button again.
        mRight.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setRightClickListener(RightClickListener listener) {
        mRightClickListener = listener;
    }

    public void setToolbarLineGone() {
        mLine.setVisibility(GONE);
    }
}
