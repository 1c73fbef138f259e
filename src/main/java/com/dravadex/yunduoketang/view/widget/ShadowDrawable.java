/*
 * Draws a rounded rectangle with a drop shadow in two passes of the same shape: first with a
 * transparent paint that carries the shadow layer, then with the background colour on top.
 * setBounds insets the shape by the shadow radius and shifts it against the offset, so the blurred
 * shadow fits inside the view's bounds. The static helper converts dp to pixels and installs the
 * drawable as a view background.
 */
package com.dravadex.yunduoketang.view.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 带阴影的圆角背景。半径、阴影大小与偏移的单位为 dp。
 */
public class ShadowDrawable extends Drawable {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mShapeRadius;
    private final int mShadowRadius;
    private final int mOffsetX;
    private final int mOffsetY;
    /**
     * Null until setBounds runs, so draw does nothing before the drawable has bounds.
     */
    private RectF mRect;

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        mShapeRadius = shapeRadius;
        mShadowRadius = shadowRadius;
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        // The fill is transparent, so this paint contributes only its shadow layer.
        mShadowPaint.setColor(android.graphics.Color.TRANSPARENT);
        mShadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        mBgPaint.setColor(bgColor);
    }

    /**
     * 给 view 设置阴影背景（会关闭该 view 的硬件加速以画出阴影）。
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor,
                                         int shadowRadius, int offsetX, int offsetY) {
        float density = view.getResources().getDisplayMetrics().density;
        // Each dp value is multiplied by the density and truncated. At density 3, 5 dp becomes 15
        // px. At density 2, 0.4 dp becomes 0.
        ShadowDrawable drawable = new ShadowDrawable(bgColor, (int) (shapeRadius * density), shadowColor,
                (int) (shadowRadius * density), (int) (offsetX * density), (int) (offsetY * density));
        // Older Android versions do not draw setShadowLayer on shapes in hardware-accelerated
        // canvases, so the view is switched to a software layer.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Example: bounds 0,0,200,100 with a shadow radius of 10 and an offset of (0, 4) give a
        // shape at 10,6,190,86. The shadow, moved down by 4 and blurred by 10, then reaches
        // exactly 0 at the top and 100 at the bottom.
        mRect = new RectF(left + mShadowRadius - mOffsetX, top + mShadowRadius - mOffsetY,
                right - mShadowRadius - mOffsetX, bottom - mShadowRadius - mOffsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mRect == null) {
            return;
        }
        // Shadow first, background second, so the opaque shape covers the shadow beneath it and
        // only the blurred edge shows.
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShadowPaint);
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mBgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mShadowPaint.setAlpha(alpha);
        mBgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mShadowPaint.setColorFilter(colorFilter);
        mBgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners and the shadow leave transparent and partly
        // transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
