/*
 * Generates captcha images. createBitmap draws codeLength random characters from CHARS, each in a
 * random dark colour with slight skew and vertical jitter, then draws random lines over them. One
 * shared instance holds both the settings and the last code. into must run before getCode returns
 * anything but "", and each into call replaces the previous code for every caller.
 */
package com.dravadex.yunduoketang.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.Random;

/**
 * 图形验证码：按设置生成随机字符并画成图片，getCode 取最近一次生成的验证码。
 * build() 返回同一个实例，设置在两次生成之间保留。
 */
public class ImageValidationUtil {
    /**
     * 54 characters; 0, 1, i, l, o and the capitals I, L, O are left out.
     */
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ";
    private static final ImageValidationUtil INSTANCE = new ImageValidationUtil();

    public enum TYPE {
        /**
         * 字母与数字
         */
        CHARS
    }

    /**
     * One Random feeds the character choice, colours, skew and line endpoints.
     */
    private final Random random = new Random();
    private int backColor = Color.WHITE;
    private int codeLength = 4;
    private int fontSize = 60;
    private int lineNumber = 2;
    private int width = 200;
    private int height = 70;
    private TYPE type = TYPE.CHARS;
    private String code = "";

    private ImageValidationUtil() {
    }

    public static ImageValidationUtil build() {
        return INSTANCE;
    }

    /**
     * @param color RGB 背景色（不含透明度时按不透明处理）
     */
    public ImageValidationUtil backColor(int color) {
        // e.g. 0x3366CC has alpha 0 and becomes 0xFF3366CC; a colour with any non-zero alpha keeps
        // it as given.
        this.backColor = (color & 0xFF000000) == 0 ? (0xFF000000 | color) : color;
        return this;
    }

    public ImageValidationUtil codeLength(int length) {
        this.codeLength = length;
        return this;
    }

    public ImageValidationUtil fontSize(int size) {
        this.fontSize = size;
        return this;
    }

    /**
     * 干扰线条数
     */
    public ImageValidationUtil lineNumber(int number) {
        this.lineNumber = number;
        return this;
    }

    public ImageValidationUtil size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageValidationUtil type(TYPE type) {
        this.type = type;
        return this;
    }

    /**
     * 生成新验证码并显示到 imageView
     */
    public void into(ImageView imageView) {
        imageView.setImageBitmap(createBitmap());
    }

    public String getCode() {
        return code;
    }

    private Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSize);
        paint.setFakeBoldText(true);
        // The width is split into codeLength + 1 cells, and character i starts at step * (i +
        // 0.5); with the defaults, step = 200 / 5 = 40 and x = 20, 60, 100, 140.
        float step = (float) width / (codeLength + 1);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so (height - ascent - descent) / 2 puts the middle of the glyph box
        // at height / 2; the jitter below adds -5 to +5 px.
        float baseline = (height - fm.ascent - fm.descent) / 2;
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            // Skew lies in [-0.5, 0.5), slanting each character either way.
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), baseline + random.nextInt(11) - 5, paint);
        }
        // Skew is reset and the stroke widened after the text is drawn, so these settings affect
        // only the interference lines.
        paint.setTextSkewX(0);
        paint.setStrokeWidth(3);
        for (int i = 0; i < lineNumber; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }

    private int randomColor() {
        // Each channel stays below 160, so text and lines stay darker than the default white
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
