/*
 * Turns a FrameLayout into a panel that one finger can drag around the screen. onMeasure caches
 * the view's own size and the screen size. onTouchEvent records the touch point on down, then on
 * each move past a 10 px threshold it lays the view out again, shifted by the finger offset and
 * clamped to the screen. isDrag reports whether the last gesture moved the view.
 */
package com.gensee.rtdemo.gsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.robotpen.utils.screen.ScreenUtil;

public class GSMoveView extends FrameLayout {

    Context context;
    private int width;//当前控件宽度
    private int height;//当前控件高度

    private int screenWidth;//屏幕宽度
    private int screenHeight;//屏幕高度
    
    private float downX;//按下时的位置X
    private float downY;//按下时的位置Y
    /**
     * Cleared on each down and set once a move passes the threshold; up does not reset it, so it
     * can still be read after the gesture ends.
     */
    private boolean isDrag = false;//是否拖动

    public GSMoveView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GSMoveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSMoveView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
    }

    public boolean isDrag() {
        return isDrag;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onTouchEvent needs these to compute the right and bottom edges; they stay 0 until the
        // first measure pass.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        screenWidth = ScreenUtil.getScreenWidth(context);//屏幕宽度
        screenHeight = ScreenUtil.getScreenHeight(context);//屏幕高度
    }

    /**状态栏高度*/
    public int getStatusBarHeight() {
        // getIdentifier returns 0 when the platform has no such dimen, and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return this.getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on down makes the framework send the later move and up events to this
        // view; a disabled view returns false and ignores the gesture.
        boolean result = true;
        if (!isEnabled()) {
            result = false;
        } else{
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDrag = false;
                    // getX/getY are relative to this view, so once layout() moves the view under
                    // the finger the local point comes back near downX/downY; the down point
                    // therefore never needs updating during a drag.
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX() - downX;
                    float moveY = event.getY() - downY;
                    // Either axis alone can pass the threshold: moveX 8 with moveY 12 starts a
                    // drag.
                    if(Math.abs(moveX) > 10 || Math.abs(moveY) > 10){
                        isDrag = true;//拖动了
                        int newL = (int) (getLeft() + moveX);
                        int newR = newL + width;

                        int newT = (int) (getTop() + moveY);
                        int newB = newT + height;

                        // Each axis is clamped against the whole screen, keeping the view's size.
                        // With width 200, screenWidth 1080, getLeft 950 and moveX 30, newL is 980
                        // and newR 1180, which clamps to newR 1080 and newL 880.
                        if(newL < 0){
                            newL = 0;
                            newR = newL + width;
                        }else if(newR > screenWidth){
                            newR = screenWidth;
                            newL = newR - width;
                        }
                        if(newT < 0){
                            newT = 0;
                            newB = newT + height;
                        }else if(newB > screenHeight){
                            newB = screenHeight;
                            newT = newB - height;
                        }
                        layout(newL, newT, newR, newB);//关键
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
                default:
                    break;

            }
        }
        return result;
    }
}
