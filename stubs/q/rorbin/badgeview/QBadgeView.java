// Stand-in for BadgeView (q.rorbin:badgeview, not served by Maven Central): only the members this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Draws an unread-count badge in a corner of its target view. The badge lives in the overlay of
 * the target's parent and follows the target's bounds, so the layout itself is left unchanged.
 * A count of 0 or less draws nothing, more than 99 shows "99+". Binding a new badge to a target
 * removes the one bound to it before. Badges cannot be dragged here.
 */
public class QBadgeView extends View implements Badge {

    private static final Map<View, QBadgeView> sBadges = new WeakHashMap<>();

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mContainer = new Rect();
    private final Rect mBadgeBounds = new Rect();
    private final RectF mBadgeRect = new RectF();
    private final OnLayoutChangeListener mFollowTarget =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> layout(left, top, right, bottom);
    private View mTargetView;
    private int mBadgeNumber;
    private int mBadgeGravity = Gravity.END | Gravity.TOP;
    private float mPadding;
    private float mOffsetX;
    private float mOffsetY;
    private OnDragStateChangedListener mOnDragStateChangedListener;

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(toPx(TypedValue.COMPLEX_UNIT_SP, 11));
        mPadding = toPx(TypedValue.COMPLEX_UNIT_DIP, 5);
        mOffsetX = mOffsetY = toPx(TypedValue.COMPLEX_UNIT_DIP, 1);
    }

    public Badge bindTarget(View targetView) {
        unbind();
        QBadgeView old = sBadges.get(targetView);
        if (old != null) {
            old.unbind();
        }
        if (targetView.getParent() instanceof ViewGroup) {
            mTargetView = targetView;
            sBadges.put(targetView, this);
            ((ViewGroup) targetView.getParent()).getOverlay().add(this);
            layout(targetView.getLeft(), targetView.getTop(), targetView.getRight(), targetView.getBottom());
            targetView.addOnLayoutChangeListener(mFollowTarget);
        }
        return this;
    }

    /** Takes the badge off its target; with animate false it goes at once. */
    public void hide(boolean animate) {
        // The animate argument is ignored here and the badge always goes at once, while the
        // library plays a hide animation when animate is true.
        unbind();
    }

    /** Back to the state of a new badge, bound to no target. */
    public void reset() {
        unbind();
        mBadgeNumber = 0;
        mOnDragStateChangedListener = null;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mBadgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue ? toPx(TypedValue.COMPLEX_UNIT_SP, size) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? toPx(TypedValue.COMPLEX_UNIT_DIP, padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? toPx(TypedValue.COMPLEX_UNIT_DIP, offsetX) : offsetX;
        mOffsetY = isDpValue ? toPx(TypedValue.COMPLEX_UNIT_DIP, offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        // The listener is only stored and never called, since this stub has no dragging; in the
        // library, setting a listener makes the badge draggable and reports its drag states to it.
        mOnDragStateChangedListener = listener;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A negative number draws nothing here, while the library shows a plain dot without text
        // for it.
        if (mTargetView == null || mBadgeNumber <= 0) {
            return;
        }
        String text = mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float height = metrics.descent - metrics.ascent + 2 * mPadding;
        float width = Math.max(height, mTextPaint.measureText(text) + 2 * mPadding);
        mContainer.set(0, 0, getWidth(), getHeight());
        Gravity.apply(mBadgeGravity, (int) width, (int) height, mContainer,
                (int) mOffsetX, (int) mOffsetY, mBadgeBounds, getLayoutDirection());
        mBadgeRect.set(mBadgeBounds);
        canvas.drawRoundRect(mBadgeRect, height / 2, height / 2, mBackgroundPaint);
        canvas.drawText(text, mBadgeRect.centerX(),
                mBadgeRect.centerY() - (metrics.ascent + metrics.descent) / 2, mTextPaint);
    }

    private void unbind() {
        if (mTargetView == null) {
            return;
        }
        mTargetView.removeOnLayoutChangeListener(mFollowTarget);
        if (sBadges.get(mTargetView) == this) {
            sBadges.remove(mTargetView);
        }
        if (mTargetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mTargetView.getParent()).getOverlay().remove(this);
        }
        mTargetView = null;
    }

    private float toPx(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }
}
