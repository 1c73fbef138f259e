/*
 * Makes a blurred copy of a drawable and sets it as a view's background. toBlur renders the
 * drawable into a bitmap shrunk by scale. blur then runs two box-blur passes over the pixels,
 * first along rows and then along columns, swapping between two int arrays. The bitmap stays at
 * the reduced size and is stretched to the view's bounds as a background.
 */
package com.dravadex.yunduoketang.view.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 毛玻璃：把图片缩小后做模糊，设为 view 的背景。
 */
public class Fglass {

    /**
     * @param scale  先缩小的倍数（越大越快、越糊）
     * @param radius 模糊半径（px，按缩小后的图计）
     */
    public static void toBlur(Drawable drawable, int scale, int radius, View view) {
        // A drawable with no intrinsic size (reported as -1) falls back to the view's current
        // size. Each dimension is held at 1 or more so createBitmap never gets zero.
        int width = Math.max(1, drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : view.getWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : view.getHeight());
        // 800x600 with scale 8 gives a 100x75 bitmap; a scale of 0 or less acts as 1.
        int w = Math.max(1, width / Math.max(1, scale));
        int h = Math.max(1, height / Math.max(1, scale));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This sets the passed drawable's bounds to the small size, and they stay that way after
        // the call. Drawing into that rect is what performs the downscale.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        blur(bitmap, radius);
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    /** 横竖两遍盒式模糊。 */
    private static void blur(Bitmap bitmap, int radius) {
        // A radius below 1 leaves the pixels as drawn.
        if (radius < 1) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        // The horizontal pass writes into out, and the vertical pass reads out and writes back
        // into pixels, so the final result ends up in pixels.
        boxBlur(pixels, out, w, h, radius, true);
        boxBlur(out, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, and count tracks how many samples it holds.
                // With radius 2, index 0 averages 3 pixels and index 5 averages 5. Each output
                // pixel costs up to 2·radius+1 reads per pass.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int color = in[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift makes the alpha byte come out as 0..255 instead of a
                    // negative number.
                    a += color >>> 24;
                    r += (color >> 16) & 0xFF;
                    g += (color >> 8) & 0xFF;
                    b += color & 0xFF;
                    count++;
                }
                // Each channel average uses integer division, so fractions are dropped.
                out[horizontal ? line * w + i : i * w + line] =
                        (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
