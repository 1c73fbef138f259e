// Stand-in for android-pickers' WheelView (not served by Maven Central): the wheel its pickers show.
package cn.addapp.pickers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.common.LineConfig;

/**
 * A scrollable column of text rows with the selected row in the middle between two lines. It is
 * dragged or flung and always comes to rest on a row; a tap on another row turns to it. Shows
 * offset rows above and below; with looping the last row is followed by the first. In wheel mode
 * rows further from the middle are drawn smaller and fainter, as on a turning drum.
 */
public class WheelView extends View {

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    private List<String> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private int mOffset = 2;
    private boolean mCanLoop = true;
    private boolean mWheelMode;
    private float mItemHeight;
    private float mLineSpacingMultiplier = 1.6f;
    private int mItemWidth = -2;
    private int mTextColor = 0xFF999999;
    private int mSelectedTextColor = 0xFF000000;
    private LineConfig mLineConfig = new LineConfig();
    private OnItemSelectListener mListener;

    /** Scroll distance in pixels: row i sits in the middle when it equals i * mItemHeight. */
    private float mScrollY;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;
    private boolean mSettling;
    private boolean mScrollingToRow;
    private int mTargetRow;

    public WheelView(Context context) {
        super(context);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setItems(List<String> items, int selectedIndex) {
        mItems = items == null ? new ArrayList<String>() : items;
        mSelectedIndex = mItems.isEmpty() ? 0 : Math.max(0, Math.min(selectedIndex, mItems.size() - 1));
        mScrollY = mSelectedIndex * mItemHeight;
        requestLayout();
        invalidate();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /** Size in sp. */
    public void setTextSize(float sp) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        updateItemHeight();
    }

    /** Row height in multiples of the text size, beyond the text itself. */
    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = multiplier;
        updateItemHeight();
    }

    private void updateItemHeight() {
        mItemHeight = mTextPaint.getTextSize() * (1f + mLineSpacingMultiplier);
        mScrollY = mSelectedIndex * mItemHeight;
        requestLayout();
    }

    public void setTextColor(int normalColor, int selectedColor) {
        mTextColor = normalColor;
        mSelectedTextColor = selectedColor;
        invalidate();
    }

    public void setLineConfig(LineConfig lineConfig) {
        mLineConfig = lineConfig;
        invalidate();
    }

    /** Rows shown above and below the selected one. */
    public void setOffset(int offset) {
        mOffset = offset;
        requestLayout();
    }

    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        invalidate();
    }

    public void setWheelMode(boolean wheelMode) {
        mWheelMode = wheelMode;
        invalidate();
    }

    /** Width in pixels, or ViewGroup.LayoutParams.WRAP_CONTENT / MATCH_PARENT. */
    public void setItemWidth(int itemWidth) {
        mItemWidth = itemWidth;
        requestLayout();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    private boolean isLooping() {
        return mCanLoop && mItems.size() > 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        if (mItemWidth > 0) {
            width = mItemWidth;
        } else if (mItemWidth == -1 || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            float widest = 0;
            for (String item : mItems) {
                widest = Math.max(widest, mTextPaint.measureText(item));
            }
            width = (int) (widest + mTextPaint.getTextSize() * 4);
        }
        int height = (int) (mItemHeight * (mOffset * 2 + 1));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        if (mLineConfig.isVisible()) {
            mLinePaint.setColor(mLineConfig.getColor());
            mLinePaint.setAlpha(mLineConfig.getAlpha());
            mLinePaint.setStrokeWidth(mLineConfig.getThick());
            float inset = getWidth() * mLineConfig.getRatio();
            float top = centerY - mItemHeight / 2f;
            float bottom = centerY + mItemHeight / 2f;
            canvas.drawLine(inset, top, getWidth() - inset, top, mLinePaint);
            canvas.drawLine(inset, bottom, getWidth() - inset, bottom, mLinePaint);
        }
        if (mItems.isEmpty() || mItemHeight <= 0) {
            return;
        }
        int middle = Math.round(mScrollY / mItemHeight);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int row = middle - mOffset - 1; row <= middle + mOffset + 1; row++) {
            int index = row;
            if (isLooping()) {
                index = ((row % mItems.size()) + mItems.size()) % mItems.size();
            } else if (row < 0 || row >= mItems.size()) {
                continue;
            }
            float y = centerY + row * mItemHeight - mScrollY;
            float distance = Math.abs(y - centerY) / (mItemHeight * (mOffset + 1));
            if (distance >= 1f) {
                continue;
            }
            mTextPaint.setColor(row == middle ? mSelectedTextColor : mTextColor);
            canvas.save();
            if (mWheelMode) {
                float scale = (float) Math.cos(distance * Math.PI / 2);
                mTextPaint.setAlpha((int) (255 * Math.max(0.3f, scale)));
                canvas.scale(1f, Math.max(0.3f, scale), getWidth() / 2f, y);
            }
            canvas.drawText(mItems.get(index), getWidth() / 2f, y + baselineShift, mTextPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mSettling = false;
                mDownY = mLastY = event.getY();
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    scrollByPixels(mLastY - event.getY());
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        int min = isLooping() ? Integer.MIN_VALUE / 2 : 0;
                        int max = isLooping() ? Integer.MAX_VALUE / 2 : (int) ((mItems.size() - 1) * mItemHeight);
                        mScroller.fling(0, (int) mScrollY, 0, -velocity, 0, 0, min, max);
                        mSettling = true;
                        postInvalidateOnAnimation();
                    } else {
                        settle();
                    }
                } else {
                    // A tap turns to the row that was tapped.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    smoothScrollTo(Math.round(mScrollY / mItemHeight) + rows);
                }
                releaseVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                releaseVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void releaseVelocityTracker() {
        mVelocityTracker.recycle();
        mVelocityTracker = null;
        mDragging = false;
    }

    private void scrollByPixels(float dy) {
        mScrollY += dy;
        if (!isLooping()) {
            mScrollY = Math.max(0, Math.min(mScrollY, (mItems.size() - 1) * mItemHeight));
        }
        invalidate();
    }

    /** Turns to the nearest row. */
    private void settle() {
        smoothScrollTo(Math.round(mScrollY / mItemHeight));
    }

    private void smoothScrollTo(int row) {
        if (!isLooping()) {
            row = Math.max(0, Math.min(row, mItems.size() - 1));
        }
        mScroller.forceFinished(true);
        mScroller.startScroll(0, (int) mScrollY, 0, (int) (row * mItemHeight - mScrollY), 200);
        mSettling = false;
        mTargetRow = row;
        mScrollingToRow = true;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mScrollY = mScroller.getCurrY();
            invalidate();
            return;
        }
        if (mSettling) {
            // A fling has run out: come to rest on the nearest row.
            mSettling = false;
            settle();
            return;
        }
        if (mScrollingToRow) {
            mScrollingToRow = false;
            int row = mTargetRow;
            int index = isLooping() ? ((row % mItems.size()) + mItems.size()) % mItems.size() : row;
            // Resting on the same row of the first turn keeps a looping wheel's distance small.
            mScrollY = index * mItemHeight;
            invalidate();
            if (index != mSelectedIndex) {
                mSelectedIndex = index;
                if (mListener != null) {
                    mListener.onSelected(index);
                }
            }
        }
    }
}
