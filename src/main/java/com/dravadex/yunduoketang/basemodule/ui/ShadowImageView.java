/*
 * Draws an optional blurred drop shadow under an image. The first draw with the shadow on renders
 * the image into an offscreen bitmap, keeps only its alpha channel and caches that as mShadow.
 * Later draws paint the cached mask shifted down through the blurred paint, then draw the image
 * itself on top. Changing the drawable or the shadow switch clears the cache so it is rebuilt.
 */
package com.dravadex.yunduoketang.basemodule.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图标下方可带一层与图标同形的柔和阴影（setIsShowShadow）。
 */
public class ShadowImageView extends AppCompatImageView {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowShadow;
    private Bitmap mShadow;

    public ShadowImageView(Context context) {
        this(context, null);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mShadowPaint.setMaskFilter(new BlurMaskFilter(4 * density, BlurMaskFilter.Blur.NORMAL));
        mShadowPaint.setColor(0x33000000);
        // BlurMaskFilter does not take effect under hardware acceleration, so the view draws in
        // software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setIsShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        mShadow = null;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mShadow = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mShowShadow && getDrawable() != null && getWidth() > 0 && getHeight() > 0) {
            if (mShadow == null) {
                Bitmap content = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                super.onDraw(new Canvas(content));
                // Only alpha is kept, so the shadow follows the image's shape and takes its colour
                // from mShadowPaint.
                mShadow = content.extractAlpha();
                content.recycle();
            }
            // The shadow is shifted down by 3 dp, for example 9 px at density 3.
            float offset = 3 * getResources().getDisplayMetrics().density;
            canvas.drawBitmap(mShadow, 0, offset, mShadowPaint);
        }
        super.onDraw(canvas);
    }
}
