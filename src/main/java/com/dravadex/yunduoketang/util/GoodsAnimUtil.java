/*
 * Plays a fly-to-target animation. The start view is drawn into a bitmap, shown in an ImageView on
 * the window's decor view at the start view's position, then moved and shrunk onto the end view,
 * or shrunk and faded in place. When the animation ends, the overlay is removed and the single
 * static listener is notified. A start view with no size notifies at once without animating. Every
 * call shares one listener, so setting it replaces any earlier one.
 */
package com.dravadex.yunduoketang.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 加入购物车动画：把起点控件的截图从原位置飞向终点控件（终点为 null 时在原地缩小淡出），结束后回调 OnEndAnimListener。
 */
public class GoodsAnimUtil {
    private static final long DURATION = 500;
    /**
     * Strong static reference; it stays set until replaced and is called for every later setAnim.
     */
    private static OnEndAnimListener onEndAnimListener;

    public interface OnEndAnimListener {
        void onEndAnim();
    }

    public static void setOnEndAnimListener(OnEndAnimListener listener) {
        onEndAnimListener = listener;
    }

    public static void setAnim(Activity activity, View startView, View endView) {
        // Bitmap.createBitmap rejects a zero width or height, so an unmeasured view skips the
        // animation, but the end callback still fires so callers can go on.
        if (startView.getWidth() <= 0 || startView.getHeight() <= 0) {
            notifyEnd();
            return;
        }
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(startView.getWidth(), startView.getHeight(), Bitmap.Config.ARGB_8888);
        // Snapshot of the start view as drawn now; later changes to the start view do not affect
        // the flying copy.
        startView.draw(new Canvas(bitmap));
        final ImageView flyView = new ImageView(activity);
        flyView.setImageBitmap(bitmap);

        int[] decorLocation = new int[2];
        decorView.getLocationInWindow(decorLocation);
        int[] startLocation = new int[2];
        startView.getLocationInWindow(startLocation);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(startView.getWidth(), startView.getHeight());
        decorView.addView(flyView, params);
        // Window coordinates are made relative to the decor view, because setX and setY are in the
        // parent's coordinate space.
        flyView.setX(startLocation[0] - decorLocation[0]);
        flyView.setY(startLocation[1] - decorLocation[1]);

        AnimatorSet set = new AnimatorSet();
        if (endView != null) {
            int[] endLocation = new int[2];
            endView.getLocationInWindow(endLocation);
            // Aligns centres: end view 40px wide at window x 300, start view 100px wide and decor
            // at 0 give endX = 300 + (40 - 100) / 2 = 270. Scaling pivots on the view centre (270
            // + 50 = 320), which is also the end view's centre (300 + 20).
            float endX = endLocation[0] - decorLocation[0] + (endView.getWidth() - startView.getWidth()) / 2f;
            float endY = endLocation[1] - decorLocation[1] + (endView.getHeight() - startView.getHeight()) / 2f;
            set.playTogether(
                    ObjectAnimator.ofFloat(flyView, View.X, flyView.getX(), endX),
                    ObjectAnimator.ofFloat(flyView, View.Y, flyView.getY(), endY),
                    ObjectAnimator.ofFloat(flyView, View.SCALE_X, 1f, 0.3f),
                    ObjectAnimator.ofFloat(flyView, View.SCALE_Y, 1f, 0.3f));
        } else {
            // With no target, the copy shrinks to nothing and fades out where it started.
            set.playTogether(
                    ObjectAnimator.ofFloat(flyView, View.SCALE_X, 1f, 0f),
                    ObjectAnimator.ofFloat(flyView, View.SCALE_Y, 1f, 0f),
                    ObjectAnimator.ofFloat(flyView, View.ALPHA, 1f, 0f));
        }
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The overlay is removed before the listener runs. AnimatorSet also calls
                // onAnimationEnd after a cancel, so the copy is removed in that case too.
                decorView.removeView(flyView);
                notifyEnd();
            }
        });
        set.start();
    }

    private static void notifyEnd() {
        if (onEndAnimListener != null) {
            onEndAnimListener.onEndAnim();
        }
    }
}
