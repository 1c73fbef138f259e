/*
 * Draws a row of 20 white bars whose heights follow the last 20 values passed to addSpectrum, with
 * the oldest on the left. Each call shifts the stored values one place left, puts the new one at
 * the right end and redraws.
 */
package com.gensee.rtdemo.gsview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/**
 * 音浪：一排竖条，最新的音量从右边进入，旧的向左移出。
 */
public class SpectrumView extends View {

    private static final int BAR_COUNT = 20;
    /**
     * addSpectrum 收到的值到这里时竖条画满高度
     */
    private static final int MAX_SIZE = 50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] sizes = new int[BAR_COUNT];

    public SpectrumView(Context context) {
        super(context);
        init();
    }

    public SpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(Color.WHITE);
        Arrays.fill(sizes, 0);
    }

    /**
     * 加入一个音量值并重画
     */
    public void addSpectrum(int size) {
        System.arraycopy(sizes, 1, sizes, 0, BAR_COUNT - 1);
        // Values above 50 are clipped. Values at or below zero still draw as a bar one pixel tall
        // in onDraw.
        sizes[BAR_COUNT - 1] = Math.min(size, MAX_SIZE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // 竖条和间隔一样宽，底边对齐
        float barWidth = width / (BAR_COUNT * 2f - 1);
        float bottom = getPaddingTop() + height;
        for (int i = 0; i < BAR_COUNT; i++) {
            float left = getPaddingLeft() + i * barWidth * 2;
            float barHeight = Math.max(1f, height * sizes[i] / (float) MAX_SIZE);
            canvas.drawRect(left, bottom - barHeight, left + barWidth, bottom, paint);
        }
    }
}
