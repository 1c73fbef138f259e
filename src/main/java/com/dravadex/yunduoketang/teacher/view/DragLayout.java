/*
 * Stacks two children: the first sits at the top at its natural height, and the second is placed
 * at mTop, which moves between paddingTop (min) and the header height (max). Interception watches
 * the first vertical move past touch slop to decide whether to drag. onTouchEvent then shifts the
 * content by each move's delta, and on release an animation settles it to the nearer end. moveTo
 * is the only place that changes mTop after layout, offsets the content and reports progress, so
 * dragging and animation share that state.
 */
package com.dravadex.yunduoketang.teacher.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 老师详情的上下两层：第一个子控件是头部介绍，第二个子控件（分页标题和内容）叠在头部下方。
 * 上拉时第二层盖住头部直到顶部（留出 paddingTop，一般是标题栏高度），下拉且内容已到顶时拉回。
 * 拖动进度（0 为展开头部，1 为完全盖住）回调给 DragListener。
 */
public class DragLayout extends ViewGroup {

    public interface DragListener {
        void onDrag(float fraction);
    }

    /**
     * Length of the settle animation in milliseconds.
     */
    private static final int SETTLE_DURATION = 250;
    private final int mTouchSlop;
    private DragListener mDragListener;
    /**
     * Current top of the content child. It is -1 until the first layout, which sets it to the max
     * top (header fully shown).
     */
    private int mTop = -1;
    private float mDownX;
    private float mDownY;
    /**
     * Y of the previous handled event; each drag step is measured from here.
     */
    private float mLastY;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragListener(DragListener listener) {
        mDragListener = listener;
    }

    /** 第二层完全上移（盖住头部）。 */
    public void scrolledUp() {
        // Animates from the current position; before the first layout, settleTo starts from the
        // max top instead of -1.
        settleTo(getMinTop());
    }

    private View getHeader() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View getContent() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMinTop() {
        return getPaddingTop();
    }

    private int getMaxTop() {
        View header = getHeader();
        // Max top is the header height but never below the min top, so max minus min is never
        // negative. For example, padding 56 and header 40 give max 56 and a range of 0.
        return Math.max(getMinTop(), header == null ? 0 : header.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        boolean exact = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        int headerHeight = 0;
        View header = getHeader();
        if (header != null) {
            // The header gets full width and unlimited height, so it keeps its natural height.
            header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            headerHeight = header.getMeasuredHeight();
        }
        int contentHeight = 0;
        View content = getContent();
        if (content != null) {
            // The content gets the whole height minus paddingTop, so fully pulled up it fills the
            // area below the padding; for example, height 800 and padding 56 give 744.
            int available = Math.max(0, height - getMinTop());
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(available, exact ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST));
            contentHeight = content.getMeasuredHeight();
        }
        // 不是定高时按头部加内容的高度（不超过父布局给的高度）
        setMeasuredDimension(width, exact ? height : resolveSize(headerHeight + contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View header = getHeader();
        if (header != null) {
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        // Keeps the position across relayouts but clamps it if the header shrank; the first layout
        // (-1) starts fully expanded.
        if (mTop < 0 || mTop > getMaxTop()) {
            mTop = getMaxTop();
        }
        View content = getContent();
        if (content != null) {
            // The content is placed at mTop at its measured height and can reach past the bottom
            // while the header is shown.
            content.layout(0, mTop, content.getMeasuredWidth(), mTop + content.getMeasuredHeight());
        }
    }

    private void moveTo(int top) {
        // Clamps the target to the range [min, max], so a drag past either end stops there.
        top = Math.max(getMinTop(), Math.min(getMaxTop(), top));
        View content = getContent();
        if (content != null && top != mTop) {
            // Shifts the already laid-out child by the difference instead of requesting a new
            // layout; onLayout later places it at the same mTop.
            content.offsetTopAndBottom(top - mTop);
        }
        mTop = top;
        if (mDragListener != null) {
            int range = getMaxTop() - getMinTop();
            // The fraction is 0 at the max top and 1 at the min top. For example, min 56, max 456
            // and top 256 give 200/400 = 0.5; a zero range reports 1.
            mDragListener.onDrag(range <= 0 ? 1 : (getMaxTop() - mTop) / (float) range);
        }
    }

    private void settleTo(int target) {
        // Cancelling first keeps two animations from writing mTop at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mTop < 0 ? getMaxTop() : mTop, target);
        mAnimator.setDuration(SETTLE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((int) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /** 手指下的可滚动控件还能否向上滚（内容没到顶）。 */
    private boolean canScrollUp(View view, float x, float y) {
        // A child that is not visible never counts as scrollable.
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        // Direction -1 asks whether the view can still scroll toward its top.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Searches from the last child, which is drawn on top. Each child gets the touch point
            // in its own coordinates, adding the parent's scroll and subtracting its position and
            // translation, and the search recurses only into the child under the finger.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScrollUp(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                // A new touch stops any settle animation, so the finger takes over from the
                // current position.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                // Down is never intercepted, so children still receive taps and can start their
                // own scrolling.
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                // Ignores moves within touch slop, or moves more horizontal than vertical, and
                // leaves them to the children.
                if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
                    return false;
                }
                View content = getContent();
                // An upward move is taken while the content can still rise. A downward move is
                // taken only when the content is below the max top and the view under the finger
                // is already at its top, with coordinates made relative to the content.
                if (dy < 0 && mTop > getMinTop()) {
                    mDragging = true;
                } else if (dy > 0 && mTop < getMaxTop() && content != null
                        && !canScrollUp(content, ev.getX() - content.getLeft(), ev.getY() - content.getTop())) {
                    mDragging = true;
                }
                // Resets the reference so the first drag step starts at the intercept point, not
                // at the down point.
                mLastY = ev.getY();
                // When neither case held, later moves are tested again against the same down
                // point.
                return mDragging;
            default:
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Claims the gesture when no child consumed the down, so the following moves
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves by the finger's delta since the last event; moveTo clamps the result.
                moveTo(mTop + (int) (event.getY() - mLastY));
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // On release the content snaps to the nearer end. For example, min 56 and max 456
                // give middle 256, so a top of 200 settles to 56.
                int middle = (getMinTop() + getMaxTop()) / 2;
                settleTo(mTop < middle ? getMinTop() : getMaxTop());
                return true;
            default:
                return true;
        }
    }
}
