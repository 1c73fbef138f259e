/*
 * Places the content at the bottom with the handle right above it, then slides both down together
 * by a translation offset. At offset 0 the content is shown; at the content height it is hidden
 * below the bottom edge, leaving the handle at the bottom. A touch that starts on the handle is
 * tracked. A move past touch slop drags the offset, and on release the drawer animates to the
 * nearer end; a tap toggles it. animateTo drives the offset with a ValueAnimator. The open and
 * close listeners fire only when an animation ends in a new state, while the scroll listener marks
 * the start and end of each drag and each animation.
 */
package com.dravadex.yunduoketang.view.widget.slidingdrawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.dravadex.yunduoketang.R;

/**
 * 从底部拉出的抽屉。子控件 handle（把手，id 为 handle）关闭时停在底部，content（id 为 content）
 * 打开时从底部升起、把手在它上方。点把手开关，也可上下拖动把手；抽屉其余空白处不拦截触摸。
 */
public class SlidingDrawer extends ViewGroup {

    private static final int ANIMATION_DURATION = 250;

    private View mHandle;
    private View mContent;
    /**
     * Last settled state; it changes only when an animation ends.
     */
    private boolean mExpanded;
    /** 内容向下的偏移：0 为全开，等于内容高度时为关闭。 */
    private float mOffset = -1;
    /**
     * Non-null only while an animation runs; its end listener clears it. While set, it blocks new
     * touch tracking and the offset reset in onLayout.
     */
    private ValueAnimator mAnimator;
    private OnDrawerOpenListener mOpenListener;
    private OnDrawerCloseListener mCloseListener;
    private OnDrawerScrollListener mScrollListener;

    private final int mTouchSlop;
    /**
     * mTracking: the current gesture began on the handle. mDragging: it has also moved past touch
     * slop.
     */
    private boolean mTracking;
    private boolean mDragging;
    private float mDownY;
    /**
     * Offset at touch down; the drag offset is this value plus the finger's travel.
     */
    private float mDownOffset;

    public SlidingDrawer(Context context) {
        this(context, null);
    }

    public SlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looks up by id first, then falls back to child 0 as the handle and child 1 as the
        // content.
        mHandle = findViewById(R.id.handle);
        mContent = findViewById(R.id.content);
        if (mHandle == null && getChildCount() > 0) {
            mHandle = getChildAt(0);
        }
        if (mContent == null && getChildCount() > 1) {
            mContent = getChildAt(1);
        }
    }

    public void setOnDrawerOpenListener(OnDrawerOpenListener listener) {
        mOpenListener = listener;
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
        mCloseListener = listener;
    }

    public void setOnDrawerScrollListener(OnDrawerScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes both spec sizes as given, so the drawer fills the size its parent offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int handleHeight = 0;
        if (mHandle != null) {
            measureChild(mHandle, widthMeasureSpec, heightMeasureSpec);
            handleHeight = mHandle.getMeasuredHeight();
        }
        if (mContent != null) {
            LayoutParams lp = mContent.getLayoutParams();
            // The content gets what the handle leaves. Example: height 800 and handle 60 give 740.
            // A fixed height of 900 is clamped to exactly 740, match_parent gets exactly 740, and
            // wrap_content gets at most 740.
            int available = Math.max(0, height - handleHeight);
            int contentHeightSpec = lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(Math.min(lp.height, available), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(available,
                    lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            mContent.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width), contentHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are laid out in the open position. The closed look comes only from the
        // translation that setOffset applies.
        int height = b - t;
        int contentHeight = mContent == null ? 0 : mContent.getMeasuredHeight();
        if (mContent != null) {
            mContent.layout(0, height - contentHeight, mContent.getMeasuredWidth(), height);
        }
        if (mHandle != null) {
            int handleHeight = mHandle.getMeasuredHeight();
            int top = height - contentHeight - handleHeight;
            mHandle.layout(0, top, mHandle.getMeasuredWidth(), top + handleHeight);
        }
        // Between gestures and animations, re-applies the settled end so a changed content height
        // lands on the right end. During a drag or an animation, the offset is left alone.
        if (mAnimator == null && !mDragging) {
            setOffset(mExpanded ? 0 : contentHeight);
        }
    }

    private int getContentHeight() {
        // Uses the laid-out height, so it is 0 before the first layout.
        return mContent == null ? 0 : mContent.getHeight();
    }

    private void setOffset(float offset) {
        // Clamped to [0, content height], so a drag past either end stops there. Example: content
        // 400 and a drag to 450 give 400.
        mOffset = Math.max(0, Math.min(getContentHeight(), offset));
        if (mHandle != null) {
            mHandle.setTranslationY(mOffset);
        }
        if (mContent != null) {
            mContent.setTranslationY(mOffset);
        }
    }

    public void animateClose() {
        animateTo(false);
    }

    private void animateToggle() {
        animateTo(!mExpanded);
    }

    private void animateTo(final boolean open) {
        if (mAnimator != null) {
            // Listeners are removed before cancel, because cancel would run onAnimationEnd and
            // apply the old target's state.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        // Fires on every animation start, including the one that follows the end of a drag.
        if (mScrollListener != null) {
            mScrollListener.onScrollStarted();
        }
        // Starts from the current offset, so an interrupted move carries on from where it is.
        float from = mOffset < 0 ? (mExpanded ? 0 : getContentHeight()) : mOffset;
        mAnimator = ValueAnimator.ofFloat(from, open ? 0 : getContentHeight());
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared first, so touches and onLayout see the drawer as settled.
                mAnimator = null;
                // Listeners fire only on a real state change. Animating to the state already held,
                // such as snapping back after a short drag, reports only the scroll end.
                boolean changed = mExpanded != open;
                mExpanded = open;
                if (mScrollListener != null) {
                    mScrollListener.onScrollEnded();
                }
                if (changed) {
                    if (open && mOpenListener != null) {
                        mOpenListener.onDrawerOpened();
                    } else if (!open && mCloseListener != null) {
                        mCloseListener.onDrawerClosed();
                    }
                }
            }
        });
        mAnimator.start();
    }

    private boolean isInHandle(MotionEvent event) {
        if (mHandle == null || mHandle.getVisibility() != VISIBLE) {
            return false;
        }
        // Adds the translation so the hit area follows where the handle is drawn, not its layout
        // slot.
        float top = mHandle.getTop() + mHandle.getTranslationY();
        return event.getY() >= top && event.getY() <= top + mHandle.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No tracking while an animation runs, so a touch cannot fight it.
                mTracking = isInHandle(event) && mAnimator == null;
                mDragging = false;
                mDownY = event.getY();
                mDownOffset = mOffset;
                // Down is never intercepted, so children still get it. A clickable handle keeps
                // taps for itself; with a non-clickable handle, the down falls through to
                // onTouchEvent.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    startDrag();
                    // Intercepting sends the rest of the gesture to onTouchEvent, where the mDownY
                    // and mDownOffset stored at this down drive the drag.
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startDrag() {
        mDragging = true;
        if (mScrollListener != null) {
            mScrollListener.onScrollStarted();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 子控件没有接住的按下：落在把手上才由抽屉处理
                mTracking = isInHandle(event) && mAnimator == null;
                mDragging = false;
                mDownY = event.getY();
                mDownOffset = mOffset;
                // Returning false for touches outside the handle lets them pass to views behind
                // the drawer.
                return mTracking;
            case MotionEvent.ACTION_MOVE:
                if (!mTracking) {
                    return false;
                }
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    startDrag();
                }
                if (mDragging) {
                    // Follows the finger: moving down raises the offset and closes the drawer, and
                    // setOffset clamps it.
                    setOffset(mDownOffset + event.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mTracking) {
                    return false;
                }
                mTracking = false;
                if (mDragging) {
                    mDragging = false;
                    if (mScrollListener != null) {
                        mScrollListener.onScrollEnded();
                    }
                    // Snaps to the nearer end: an offset below half the content height opens.
                    // Example: content 400, released at 150, opens; released at 250, closes.
                    animateTo(mOffset < getContentHeight() / 2f);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    animateToggle();
                }
                return true;
            default:
                return mTracking;
        }
    }
}
