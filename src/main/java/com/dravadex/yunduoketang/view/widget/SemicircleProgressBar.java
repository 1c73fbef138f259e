/*
 * Draws a gauge-style progress bar: a 260° gray track open at the bottom inside a thin gray
 * circle, covered by a colored arc whose length follows an animated percentage. setProgress clamps
 * the target, rebuilds the listener, handler and animator, and starts the animation. Each
 * animation update turns the animated fraction into mAnimatedPercent and calls invalidate. onDraw
 * renders into a new offscreen bitmap in a fixed order (track, outer circle, then progress),
 * because the progress paint uses SRC_ATOP and only shows over pixels already drawn. The target
 * percent, not the animated one, chooses the gradient and the sweep offset.
 */
package com.dravadex.yunduoketang.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.dravadex.yunduoketang.R;

public class SemicircleProgressBar extends View {
    /**
     * Angle constants in degrees for paintPercent: spaceAngle - floatAngel is -17.5, so
     * subtracting it lengthens the sweep by 17.5°, or by 35° when doubled above 90%.
     */
    private double spaceAngle = 22.5;
    private double floatAngel = 40;
    private Paint shaderPaint;
    private Paint paint;
    /**
     * Stroke widths in pixels, read once from dimension resources in initView.
     */
    private float outerArcWidth;
    private float insideArcWidth;
    //第一区域的颜色
    private int fristColor;
    //第二区域的颜色
    private int secondColor;
    //第三区域的颜色
    private int threeColor;
    //第四区域的颜色
    private int fourColor;
    //其他区域的颜色 灰色
    private int grayColor;
    //动画对象
    private ValueAnimator mValueAnimator;
    private ValueAnimator.AnimatorUpdateListener mUpdateListener;
    private Animator.AnimatorListener mAnimatorListener;
    /**
     * Percentage currently shown, written by the update listener as the animated fraction times
     * aimPercent and read by onDraw.
     */
    private double mAnimatedPercent;
    //目标进度百分比
    private double aimPercent = 0;
    //动画时长
    private int defaultDuration = 0;
    //动画迭代器 主要通知刷新
    private Handler mAnimatorHandler;
    //内圆弧的绘制区域
    private RectF insideArea;
    /**
     * Inset that places the inner arc: insideArcRadius is radius minus 1.5 times this width.
     */
    private float spaceWidth;
    private int radius;
    private Matrix mMatrix;
    private float[] pos;//点坐标
    private float[] tan;//tan角度
    private float insideArcRadius;
    /**
     * Offscreen target made again in every onDraw at the view's size, so SRC_ATOP blends only
     * against this frame's own track and circle.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;

    public SemicircleProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public SemicircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SemicircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Resolves sizes and colors from resources once; the paint settings made here are replaced
     * before anything is drawn.
     */
    private void initView(Context context) {
        shaderPaint = new Paint();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        outerArcWidth = context.getResources().getDimensionPixelOffset(R.dimen.space_2);
        insideArcWidth = context.getResources().getDimensionPixelOffset(R.dimen.space_7);
        spaceWidth = context.getResources().getDimensionPixelOffset(R.dimen.space_7);
        fristColor = context.getResources().getColor(R.color.semicircle_pb_frist_color);
        secondColor = context.getResources().getColor(R.color.semicircle_pb_second_color);
        threeColor = context.getResources().getColor(R.color.semicircle_pb_three_color);
        fourColor = context.getResources().getColor(R.color.semicircle_pb_four_color);
        grayColor = context.getResources().getColor(R.color.semicircle_pb_gray_color);
        pos = new float[2];
        tan = new float[2];
        mMatrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        mBitmap = Bitmap.createBitmap(getWidth(), height, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        // The gauge is centered at (height/2, height/2), so it is a circle as wide as the view is
        // tall, against the left edge; for example height 200 and spaceWidth 14 give radius 100
        // and insideArcRadius 79.
        radius = height / 2;
        insideArcRadius = radius - spaceWidth - spaceWidth / 2;
        // The track must be drawn before the progress arc, since the SRC_ATOP progress paint only
        // colors pixels that already exist in the bitmap.
        paintPercentBack(mCanvas);
        paintOuterRound(mCanvas);
        paintPercent(mAnimatedPercent, aimPercent, mCanvas);
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * The track starts at 140° (angles run clockwise from 3 o'clock, so this is lower left) and
     * sweeps 260° to 40° (lower right), leaving an 80° gap at the bottom; the insideArcWidth
     * stroke set last is the one used.
     */
    private void paintPercentBack(Canvas canvas) {
        paint.setColor(grayColor);
        paint.setStrokeWidth(outerArcWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setColor(grayColor);
        paint.setStrokeWidth(insideArcWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(new RectF(radius - insideArcRadius,
                        radius - insideArcRadius,
                        radius + insideArcRadius,
                        radius + insideArcRadius),
                (float) (180 - floatAngel),
                (float) (180 + 2 * floatAngel),
                false, paint);
    }

    /**
     * Replaces the shared paint field with a new Paint and strokes a 4 px gray circle whose edge
     * touches the bitmap at radius.
     */
    private void paintOuterRound(Canvas canvas) {
        paint = new Paint();
        paint.setColor(grayColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        canvas.drawCircle(radius, radius, radius, paint);
    }

    /**
     * The first branch chain picks the gradient and the second picks the sweep, both by target
     * percent; for example at 50% realAngle is 112.5° and the sweep is 112.5 + 17.5 = 130°.
     */
    private void paintPercent(double animatedPercent, double percent, Canvas canvas) {
        // 100% maps to 225°, and 80% maps to 180°.
        double realAngle = 225 * (0.01 * animatedPercent );
        shaderPaint.setColor(fristColor);
        shaderPaint.setStrokeCap(Paint.Cap.ROUND);
        shaderPaint.setAntiAlias(true);
        shaderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        // SweepGradient positions are fractions of a full turn clockwise from 3 o'clock, so 0.5 is
        // 180° and 0.7 is 252°; up to 20% both stops use the first color, so the arc is one solid
        // color.
        if (percent >= 0 && percent <= 20) {
            int[] colors = {fristColor, fristColor};
            SweepGradient mSweepGradient = new SweepGradient(radius, radius, colors, new float[]{0.2f,0.7f});
            shaderPaint.setShader(mSweepGradient);
        } else if (percent > 20 && percent <= 60) {
            int[] colors = {fristColor, secondColor};
            SweepGradient mSweepGradient = new SweepGradient(radius, radius, colors, new float[]{0.5f,0.7f});
            shaderPaint.setShader(mSweepGradient);
        } else if (percent > 60 && percent <= 90) {
            int[] colors = {threeColor,fristColor,fristColor,secondColor,threeColor};
            SweepGradient mSweepGradient = new SweepGradient(radius, radius, colors,
                   new float[]{0.25f,0.35f,0.5f,0.7f,0.8f});
            shaderPaint.setShader(mSweepGradient);
        } else if (percent > 90) {
            int[] colors = {fourColor,fristColor,fristColor,secondColor,threeColor, fourColor};
            SweepGradient mSweepGradient = new SweepGradient(radius, radius, colors,
                   new float[]{0.2f ,0.4f,0.5f,0.7f,  0.9f,1.0f});
            shaderPaint.setShader(mSweepGradient);
        }
        // At 100% the sweep is 225 + 35 = 260°, exactly the track's length; at 80% it is 180 +
        // 17.5 = 197.5°. For targets above 20% the sweep already starts at 17.5° (35° above 90%)
        // while the animated value is still 0.
        if (percent <= 10) {
            drawInsideArc((float) (180 - floatAngel), (float) realAngle, canvas, fristColor);
        } else if (percent > 10 && percent <= 20) {
            drawInsideArc((float) (180 - floatAngel), (float) realAngle,  canvas, fristColor);
        } else if (percent > 20 && percent <= 60) {
            drawInsideArc((float) (180 - floatAngel), (float) (realAngle - (spaceAngle - floatAngel)), canvas, secondColor);
        } else if (percent > 60 && percent <= 90) {
            drawInsideArc((float) (180 - floatAngel), (float) (realAngle - (spaceAngle - floatAngel)),  canvas, threeColor);
        } else {
            drawInsideArc((float) (180 - floatAngel), (float) (realAngle  - (spaceAngle - floatAngel)  * 2),  canvas, fourColor);
        }
    }

    private void drawInsideArc(float start, float sweepAngle,  Canvas canvas, int colorId) {
        shaderPaint.setStrokeWidth(insideArcWidth);
        shaderPaint.setStyle(Paint.Style.STROKE);
        insideArea = new RectF(radius - insideArcRadius,
                radius - insideArcRadius,
                radius + insideArcRadius,
                radius + insideArcRadius);
        canvas.drawArc(insideArea, start, sweepAngle, false, shaderPaint);
        // For a nonzero sweep the same arc is traced as a Path; getPosTan at the full length
        // stores the arc's end point in pos and its tangent in tan, and the path is then stroked
        // again with the same shader paint.
        if (sweepAngle != 0) {
            Path path = new Path();
            path.addArc(insideArea, start, sweepAngle);
            PathMeasure mPathMeasure = new PathMeasure(path,false);
            mPathMeasure.getPosTan(mPathMeasure.getLength() * 1.0f, pos, tan);
            mMatrix.reset();
            canvas.drawPath(path, shaderPaint);
        }
    }

    /**
     * Negative values become 0 and anything above 99 becomes 100 (99.5 gives 100, 99 stays 99).
     * Must run on a thread with a Looper, because initHandler uses the no-argument Handler
     * constructor bound to the calling thread.
     */
    public void setProgress(double percent) {
        if (percent < 0) {
            percent = 0;
        } else if (percent > 99) {
            percent = 100;
        }
        aimPercent = percent;
        initListener();
        initHandler();
        initAnimator();
        mValueAnimator.start();
    }

    //初始化动画监听 修改变量 重绘
    private void initListener() {
        mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // For example fraction 0.5 and aimPercent 80 give 40.
                mAnimatedPercent = (double) ((float) animation.getAnimatedValue()) * aimPercent;
                invalidate();
            }
        };
        mAnimatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Message 0 detaches both listeners so this animator stops calling invalidate;
                // every later setProgress builds a new animator anyway.
                mAnimatorHandler.sendEmptyMessage(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }

    //初始化动画迭代器
    private void initHandler() {
        // Message 0 detaches the animator's listeners and message 1 triggers a redraw.
        mAnimatorHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        mValueAnimator.removeAllUpdateListeners();
                        mValueAnimator.removeAllListeners();
                        break;
                    case 1:
                        invalidate();
                        break;
                }
            }
        };
    }

    //初始化动画 范围 默认动画时长 添加监听
    private void initAnimator() {
        // Runs from 0 to 1 over defaultDuration milliseconds; with the default of 0 the animator
        // jumps to the end value 1, so the bar shows the target at once.
        mValueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(defaultDuration);
        mValueAnimator.addUpdateListener(mUpdateListener);
        mValueAnimator.addListener(mAnimatorListener);
    }
}
