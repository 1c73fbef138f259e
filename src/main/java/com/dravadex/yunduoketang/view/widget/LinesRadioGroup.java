/*
 * A wrapping flex box used as a single-choice group. Every CompoundButton added gets one shared
 * listener, and when any of them becomes checked the listener unchecks all other CompoundButton
 * children. Children that are not CompoundButtons are laid out but ignored by the selection logic.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * 可多行排列的单选组：按钮按行排满后换行，同一时间只有一个按钮处于选中状态。
 */
public class LinesRadioGroup extends FlexboxLayout {

    /**
     * Set while others are being unchecked, so the listener calls fired by those setChecked(false)
     * calls return at once instead of re-entering the loop.
     */
    private boolean mProtectFromCheckedChange;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored; only a button turning checked decides the selection.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            mProtectFromCheckedChange = true;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != buttonView && child instanceof CompoundButton) {
                    ((CompoundButton) child).setChecked(false);
                }
            }
            mProtectFromCheckedChange = false;
        }
    };

    public LinesRadioGroup(Context context) {
        this(context, null);
    }

    public LinesRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) child;
            // A button added already checked clears the others first. This runs before
            // super.addView, so the new button is not yet a child, and the last checked button
            // added wins.
            if (button.isChecked()) {
                mChildListener.onCheckedChanged(button, true);
            }
            button.setOnCheckedChangeListener(mChildListener);
        }
        super.addView(child, index, params);
    }
}
