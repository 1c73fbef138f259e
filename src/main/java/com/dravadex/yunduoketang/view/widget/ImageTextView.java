/*
 * Text view with a helper that replaces only the left compound drawable, keeping the top, right
 * and bottom ones.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 左侧可带图标的文字。
 */
public class ImageTextView extends AppCompatTextView {

    public ImageTextView(Context context) {
        super(context);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableLeft(Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so they are set to the intrinsic
            // size; a null drawable simply clears the left slot.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
    }
}
