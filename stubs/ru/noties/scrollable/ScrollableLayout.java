// Stand-in for Scrollable (ru.noties:scrollable, not served by Maven Central): only the members this app calls.
package ru.noties.scrollable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A vertical layout that scrolls its header away. Children are stacked top to bottom and the last
 * one is sized to the height left below the draggable view (the tab strip), so once the layout has
 * scrolled to its end the draggable view sits at the top and the inner content fills the rest.
 * A drag that starts on the draggable view always moves the layout. Other drags move it up while
 * the header still shows, and down only when the inner content, asked through the
 * CanScrollVerticallyDelegate, is at its top. A fling that reaches the end hands what is left of
 * it to the OnFlingOverListener. While self update scroll is on, touches are left to the children.
 */
public class ScrollableLayout extends LinearLayout {

    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final Rect mRect = new Rect();
    private VelocityTracker mVelocityTracker;
    private View mDraggableView;
    private CanScrollVerticallyDelegate mCanScrollVerticallyDelegate;
    private OnFlingOverListener mOnFlingOverListener;
    private boolean mSelfUpdateScroll;
    private boolean mDragging;
    private boolean mDownOnDraggable;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private int mMaxScroll;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setDraggableView(View view) {
        mDraggableView = view;
        requestLayout();
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        mCanScrollVerticallyDelegate = delegate;
    }

    public void setOnFlingOverListener(OnFlingOverListener listener) {
        mOnFlingOverListener = listener;
    }

    public void setSelfUpdateScroll(boolean selfUpdateScroll) {
        mSelfUpdateScroll = selfUpdateScroll;
        if (selfUpdateScroll) {
            mDragging = false;
        }
    }

    /** An animator, not yet started, that scrolls the layout to scrollY. */
    public ValueAnimator animateScroll(int scrollY) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), scrollY);
        animator.addUpdateListener(animation -> scrollTo(0, (Integer) animation.getAnimatedValue()));
        return animator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0) {
            return;
        }
        View last = getChildAt(getChildCount() - 1);
        if (last.getVisibility() == GONE || last == mDraggableView) {
            return;
        }
        LayoutParams lp = (LayoutParams) last.getLayoutParams();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom()
                - lp.topMargin - lp.bottomMargin;
        if (mDraggableView != null && mDraggableView.getVisibility() != GONE) {
            height -= mDraggableView.getMeasuredHeight();
        }
        last.measure(getChildMeasureSpec(widthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width),
                MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                bottom = Math.max(bottom,
                        child.getBottom() + ((LayoutParams) child.getLayoutParams()).bottomMargin);
            }
        }
        mMaxScroll = Math.max(0, bottom + getPaddingBottom() - getHeight());
        scrollTo(0, getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, mMaxScroll)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mSelfUpdateScroll) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                mDragging = false;
                mDownOnDraggable = isOnDraggableView(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = mDownY - ev.getY();
                if (!mDragging && Math.abs(dy) > mTouchSlop
                        && Math.abs(dy) > Math.abs(mDownX - ev.getX()) && wantsDrag(dy)) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mSelfUpdateScroll) {
            return super.onTouchEvent(ev);
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mDownY = mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(mDownY - ev.getY()) > mTouchSlop) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                if (mDragging) {
                    scrollBy(0, (int) (mLastY - ev.getY()));
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) -mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        // Upwards the fling may run past the end; computeScroll hands on the rest.
                        mScroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0,
                                velocity > 0 ? Integer.MAX_VALUE / 2 : mMaxScroll);
                        postInvalidateOnAnimation();
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!mScroller.computeScrollOffset()) {
            return;
        }
        int y = mScroller.getCurrY();
        if (y >= mMaxScroll && mScroller.getFinalY() > mMaxScroll) {
            scrollTo(0, mMaxScroll);
            if (mOnFlingOverListener != null) {
                mOnFlingOverListener.onFlingOver(mScroller.getFinalY() - y,
                        Math.max(0, mScroller.getDuration() - mScroller.timePassed()));
            }
            mScroller.forceFinished(true);
        } else {
            scrollTo(0, y);
            postInvalidateOnAnimation();
        }
    }

    private boolean wantsDrag(float dy) {
        if (mDownOnDraggable) {
            return true;
        }
        if (dy > 0) {
            return getScrollY() < mMaxScroll;
        }
        return getScrollY() > 0 && (mCanScrollVerticallyDelegate == null
                || !mCanScrollVerticallyDelegate.canScrollVertically(-1));
    }

    private boolean isOnDraggableView(MotionEvent ev) {
        if (mDraggableView == null || mDraggableView.getVisibility() != VISIBLE
                || !isDescendant(mDraggableView)) {
            return false;
        }
        mDraggableView.getDrawingRect(mRect);
        offsetDescendantRectToMyCoords(mDraggableView, mRect);
        return mRect.contains((int) ev.getX() + getScrollX(), (int) ev.getY() + getScrollY());
    }

    private boolean isDescendant(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == this) {
                return true;
            }
        }
        return false;
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mVelocityTracker.clear();
        }
        mVelocityTracker.addMovement(ev);
    }
}
