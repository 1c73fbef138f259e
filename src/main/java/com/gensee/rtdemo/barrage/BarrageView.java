/*
 * Overlay that turns each added barrage into a white single-line TextView at a random height and
 * slides it from the right edge until it is fully off the left edge, over a fixed time. Each
 * running animator is kept in a list so that hiding or destroying the view can cancel all of them.
 * When an animation ends, its listener drops the animator and removes the TextView. While the
 * overlay is hidden, new barrages are ignored.
 */
package com.gensee.rtdemo.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 弹幕层：盖在视频上，每条弹幕从右向左横穿一次后移除。
 */
public class BarrageView extends RelativeLayout {

    /**
     * 一条弹幕横穿整个宽度的时长
     */
    private static final int DURATION = 8000;
    private static final int TEXT_SIZE_SP = 16;

    private final Random random = new Random();
    private final List<ObjectAnimator> animators = new ArrayList<>();
    private boolean isShow = true;

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 关闭时清掉屏上的弹幕，之后来的也不再显示
     */
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
        setVisibility(isShow ? VISIBLE : GONE);
        if (!isShow) {
            clear();
        }
    }

    public void addBarrage(Barrage barrage) {
        // Barrages are skipped while the overlay is hidden or before layout, because a width of 0
        // gives no travel distance and the row would be picked from an unmeasured height.
        if (!isShow || getWidth() == 0) {
            return;
        }
        final TextView textView = new TextView(getContext());
        textView.setText(barrage.getContent());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        textView.setTextColor(Color.WHITE);
        textView.setShadowLayer(2, 1, 1, Color.BLACK);
        textView.setSingleLine(true);
        // The text is measured with no constraints so its full single-line width and height are
        // known before it is added; they set the end point and the row range.
        textView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int textWidth = textView.getMeasuredWidth();
        int textHeight = textView.getMeasuredHeight();

        // 随机放在一行上，整条弹幕都在视图高度之内
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin is random in [0, height - textHeight); for example, height 300 and text
        // height 40 give 0..259. max(1, ...) keeps the nextInt bound positive when the text is
        // taller than the view.
        params.topMargin = random.nextInt(Math.max(1, getHeight() - textHeight));
        addView(textView, params);

        // The text starts at the view's width, just off the right edge, and ends at minus its own
        // width, so it is fully gone before removal.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X,
                getWidth(), -textWidth);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(animator);
                removeView(textView);
            }
        });
        animators.add(animator);
        animator.start();
    }

    /**
     * 横竖屏切换后按新的视频区大小改尺寸
     */
    public void changeParams(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    /**
     * 离开直播间时调用：停掉所有动画并清空
     */
    public void destroy() {
        clear();
    }

    private void clear() {
        // Loops over a copy because cancel() fires onAnimationEnd, which removes the animator from
        // this list.
        for (ObjectAnimator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        removeAllViews();
    }
}
