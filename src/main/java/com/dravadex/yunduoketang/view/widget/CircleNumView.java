package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 选择题的圆形按钮
 */

public class CircleNumView extends View {
    private String mText = "";
    private Context mContext;
    private Paint mPaint;
    private RectF rect;
    private int mType;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        //正确
        int RIGHT = 2;
        //错误
        int WRONG = 1;
        // 半对
        int HALF = 3;
        //已答
        int DONE = 4;
        //未做
        int TODO = 5;
    }

    public CircleNumView(Context context) {
        this(context, null);
    }

    public CircleNumView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleNumView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CircleNumView, 0, 0);
        try {
            mType = a.getInt(R.styleable.CircleNumView_circle_num_type, Type.TODO);
        } finally {
            a.recycle();
        }
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mPaint = new Paint();
        rect = new RectF();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // Type 0 draws nothing, not even the circle.
        if (mType == 0) {
            return;
        }
        // Every radius is width / 2, so a view taller than it is wide still gets a circle sized by
        // its width.
        int width = getWidth();
        int height = getHeight();

        // reset() clears the colour, size and alignment left from the previous draw, before
        // anti-aliasing is turned on again.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        if (mType == Type.TODO) {
            mPaint.setColor(getResources().getColor(R.color.gray_six));
            // The white circle is 1 px smaller than the gray one, which leaves a gray ring. For
            // example, width 40 gives a gray radius of 20 and a white radius of 19.
            canvas.drawCircle(width / 2, height / 2, width / 2, mPaint);
            mPaint.setColor(getResources().getColor(R.color.white));
            canvas.drawCircle(width / 2, height / 2, width / 2 - 1, mPaint);
        } else if (mType == Type.WRONG) {
            mPaint.setColor(getResources().getColor(R.color.red));
            canvas.drawCircle(width / 2, height / 2, width / 2, mPaint);
        } else if (mType == Type.RIGHT || mType == Type.HALF) {
            mPaint.setColor(getResources().getColor(R.color.green));
            canvas.drawCircle(width / 2, height / 2, width / 2, mPaint);
        } else if (mType == Type.DONE) {
            mPaint.setColor(getResources().getColor(R.color.blue));
            canvas.drawCircle(width / 2, height / 2, width / 2, mPaint);
        } else {
            // Any other type draws a filled circle in the reset paint's default colour, black.
            canvas.drawCircle(width / 2, height / 2, width / 2, mPaint);
        }

        if (!TextUtils.isEmpty(mText)) {
            mPaint.setColor(getResources().getColor(mType == Type.TODO ? R.color.black_2a : R.color.white));
            mPaint.setTextSize(sp2px(17));
            mPaint.setTextAlign(Paint.Align.CENTER);
            int x = width / 2;
            // The ascent is negative, so subtracting half of (descent + ascent) moves the baseline
            // down to centre the glyphs. For example, ascent -16 and descent 4 give y = height / 2
            // + 6.
            int y = (int) (height / 2 - (mPaint.descent() + mPaint.ascent()) / 2);
            canvas.drawText(mText, x, y, mPaint);
        }

        if (mType == Type.HALF) {
            mPaint.setColor(0x99FFFFFF);
            rect.left = 0;
            rect.top = 0;
            rect.right = width;
            rect.bottom = height;
            // With the fill style and no centre, a 180° sweep from the top fills the right half
            // between the arc and the vertical diameter, in white with alpha 0x99.
            canvas.drawArc(rect, -90, 180, false, mPaint);
        }
    }

    public void setText(int type, String text) {
        mType = type;
        mText = text;
        invalidate();
    }

    private int dp2px(float dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpVal * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private int sp2px(float dpVal) {
        // scaledDensity includes the user's font scale. For example, 17 at 3.0 gives 51.5, which
        // truncates to 51.
        return (int) (dpVal * mContext.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
