/*
 * ImageSpan that centres its drawable on the text line: getSize reports the width and reshapes the
 * line metrics, and draw centres the image inside the line box it is given.
 */
package com.dravadex.yunduoketang.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {
    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    /**
     * When fm is given, the line's ascent and descent are set so the line spans the drawable
     * height around a band of half the font height. For example, drHeight 40 and fontHeight 20
     * give top 15 and bottom 25, so ascent is -25 and descent 15. The returned width is
     * bounds.right, which equals the drawable width only when its left bound is 0.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }

        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        // save and restore undo the translate, so later spans draw at their own offsets; for
        // example, top 0, bottom 60 and a 40-pixel-high drawable give transY 10.
        canvas.save();
        // center the drawable vertically within the line
        int transY = top + (bottom - top - b.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
