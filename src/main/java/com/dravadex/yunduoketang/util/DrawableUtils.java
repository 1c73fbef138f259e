/*
 * Builds UI drawables from color resource ids, read through CommonUtil, and sizes in dp, converted
 * to pixels with the application context's display metrics. The shape helpers return
 * GradientDrawable fills, outlines with a stroke of at least 1 px, or ovals. The label helpers put
 * such a background, or any drawable, behind a TextDrawable, which draws one centered line of 11sp
 * text and takes its size from the text. The tint helpers wrap the drawable through
 * DrawableCompat, either on the shared drawable or after mutate.
 */
package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dravadex.yunduoketang.YunApplation;

/**
 * Drawable 工具类：着色、纯色/描边圆角背景、文字标签。颜色参数为颜色资源 id（经 CommonUtil 取色，随皮肤），圆角单位为 dp。
 */
public class DrawableUtils {

    /**
     * 着色（不 mutate，同一资源的其它实例一起变色）
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // Without mutate, the tint can reach other drawables loaded from the same resource,
        // because they share state.
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }

    /**
     * 着色前先 mutate，资源默认的图不受影响
     */
    public static Drawable tintDrawableWithDefault(Drawable drawable, ColorStateList colors) {
        // mutate gives this instance its own state, so the tint stays local to it.
        return tintDrawable(drawable.mutate(), colors);
    }

    /**
     * 取图并着色，已设好边界（可直接用于 setCompoundDrawables）
     */
    public static Drawable getDrawable(int drawableResId, int colorResId) {
        Drawable drawable = tintDrawable(CommonUtil.getDrawable(drawableResId), ColorStateList.valueOf(CommonUtil.getColor(colorResId)));
        // Bounds are set from the minimum size, so the result can go straight to
        // setCompoundDrawables, which needs bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 取图，已设好边界
     */
    public static Drawable getDrawable(Context context, int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        // ContextCompat.getDrawable may return null, so the bounds are set only on a real
        // drawable.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        return drawable;
    }

    /**
     * 矢量图换色
     */
    public static Drawable changeSVGColor(Context context, int drawableResId, int color) {
        // mutate keeps the tint from reaching other users of the same vector resource.
        Drawable drawable = AppCompatResources.getDrawable(context, drawableResId).mutate();
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * 纯色圆角背景
     */
    public static GradientDrawable getSolidDrawable(int colorResId, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(CommonUtil.getColor(colorResId));
        drawable.setCornerRadius(dp2px(radiusDp));
        return drawable;
    }

    /**
     * 纯色背景，四角分别指定（左上、右上、右下、左下各 x/y 两个值，单位 dp）
     */
    public static GradientDrawable getSolidDrawable(int colorResId, float[] radiiDp) {
        // Expects eight values, an x and a y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left, as GradientDrawable.setCornerRadii requires; each value is
        // converted on its own.
        float[] radii = new float[radiiDp.length];
        for (int i = 0; i < radiiDp.length; i++) {
            radii[i] = dp2px(radiiDp[i]);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(CommonUtil.getColor(colorResId));
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * 描边圆角背景（透明底）
     */
    public static GradientDrawable getStrokeDrawable(int colorResId, int radiusDp) {
        return strokeDrawable(CommonUtil.getColor(colorResId), Color.TRANSPARENT, radiusDp);
    }

    /**
     * 描边 + 填充的圆角背景
     */
    public static GradientDrawable getBackgroundDrawableInfo(int strokeColorResId, int solidColorResId, int radiusDp) {
        return strokeDrawable(CommonUtil.getColor(strokeColorResId), CommonUtil.getColor(solidColorResId), radiusDp);
    }

    private static GradientDrawable strokeDrawable(int strokeColor, int solidColor, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        // The stroke is 1dp rounded down but at least 1 px. For example, density 0.75 gives max(1,
        // 0.75) = 1, and density 2.75 gives 2.
        drawable.setStroke((int) Math.max(1, dp2px(1)), strokeColor);
        drawable.setCornerRadius(dp2px(radiusDp));
        return drawable;
    }

    /**
     * 圆形色块
     */
    public static GradientDrawable getRoundDrawable(int colorResId) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(CommonUtil.getColor(colorResId));
        return drawable;
    }

    /**
     * 描边文字标签（透明底），用于标题前的类型图标
     */
    public static Drawable getShapeDrawable(String text, Context context, int textColorResId, int strokeColorResId) {
        // Outline labels always use a 2dp corner radius.
        GradientDrawable background = strokeDrawable(CommonUtil.getColor(strokeColorResId), Color.TRANSPARENT, 2);
        return new TextDrawable(context, text, CommonUtil.getColor(textColorResId), background);
    }

    /**
     * 实心文字标签
     */
    public static Drawable getShapeDrawableInfo(String text, Context context, int textColorResId, int solidColorResId, int radiusDp) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(CommonUtil.getColor(solidColorResId));
        background.setCornerRadius(dp2px(radiusDp));
        return new TextDrawable(context, text, CommonUtil.getColor(textColorResId), background);
    }

    /**
     * 以图片为底的文字标签（题库记录的类型）
     */
    public static Drawable getTKShapeDrawable(String text, Context context, int textColorResId, Drawable background) {
        return new TextDrawable(context, text, CommonUtil.getColor(textColorResId), background);
    }

    private static float dp2px(float dp) {
        // Reads the density from YunApplation.context rather than from a passed context.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, YunApplation.context.getResources().getDisplayMetrics());
    }

    /**
     * 底图上居中画一行文字，固有大小由文字决定
     */
    private static class TextDrawable extends Drawable {
        /**
         * Null text is stored as an empty string, so measuring and drawing need no null checks.
         */
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Drawable background;
        private final int width;
        private final int height;

        TextDrawable(Context context, String text, int textColor, Drawable background) {
            this.text = text == null ? "" : text;
            this.background = background;
            paint.setColor(textColor);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, context.getResources().getDisplayMetrics()));
            float density = context.getResources().getDisplayMetrics().density;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Intrinsic width is the text width plus 4dp on each side; for example, 60 px of text
            // at density 2 gives 76.
            width = (int) (paint.measureText(this.text) + 8 * density);
            // Intrinsic height is the font's line height, descent minus ascent, plus 2dp above and
            // 2dp below.
            height = (int) (fm.descent - fm.ascent + 4 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            android.graphics.Rect bounds = getBounds();
            if (background != null) {
                // The background is stretched to this drawable's bounds on every draw.
                background.setBounds(bounds);
                background.draw(canvas);
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            RectF rect = new RectF(bounds);
            // Centers horizontally by subtracting half the text width from the center of the
            // bounds.
            float x = rect.centerX() - paint.measureText(text) / 2;
            // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
            // down to center the glyphs vertically. For example, ascent -30, descent 8 and center
            // 20 give a baseline of 31.
            float y = rect.centerY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, x, y, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and the color filter apply only to the text; the background keeps its own.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent, since the text leaves transparent pixels around it.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
