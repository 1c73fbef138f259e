/*
 * Draws a divider after each RecyclerView item and reserves matching space for it. Subclasses
 * decide the divider's rectangle and the side it takes through getDividerBound and setItemOffsets.
 * Builder collects the color, size, paint and visibility providers and the last-divider flag, and
 * the constructor copies them once. onDraw and getItemOffsets apply the same skip rules: unknown
 * position, the last item, or a position hidden by the visibility provider. Because the rules
 * match, the reserved space and the drawn dividers line up.
 */
package com.dravadex.yunduoketang.view.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线基类：颜色、粗细或由 PaintProvider 给出的画笔画线，VisibilityProvider 可按位置隐藏，
 * 默认不画最后一项下面的线。
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Default thickness in pixels, used unless the builder's size is called.
     */
    private static final int DEFAULT_SIZE = 2;

    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected PaintProvider mPaintProvider;
    protected VisibilityProvider mVisibilityProvider;
    protected boolean mShowLastDivider;
    /**
     * Fallback paint built from the builder's color and size, used whenever no PaintProvider is
     * set.
     */
    private final Paint mPaint = new Paint();
    private final int mSize;

    protected FlexibleDividerDecoration(Builder builder) {
        mPaintProvider = builder.mPaintProvider;
        mVisibilityProvider = builder.mVisibilityProvider;
        mShowLastDivider = builder.mShowLastDivider;
        mSize = builder.mSize;
        mPaint.setColor(builder.mColor);
        mPaint.setStrokeWidth(mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        // Example: with 5 items and the last divider off, positions 4 and up are skipped; with
        // showLastDivider every position gets a divider.
        int lastDividerOffset = mShowLastDivider ? 0 : 1;
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // NO_POSITION marks a child whose adapter position is not known, such as one being
            // removed, so it gets no divider.
            if (position == RecyclerView.NO_POSITION || position >= itemCount - lastDividerOffset) {
                continue;
            }
            if (mVisibilityProvider != null && mVisibilityProvider.shouldHideDivider(position, parent)) {
                continue;
            }
            // Thickness comes from the chosen paint's stroke width, so a PaintProvider can set it
            // per position, overriding the builder's size.
            Paint paint = getPaint(position, parent);
            int size = getSize(paint);
            getDividerBound(position, parent, child, size, bounds);
            // FILL is set on every paint used, including provider paints, because the divider is
            // drawn as a filled rectangle.
            paint.setStyle(Paint.Style.FILL);
            c.drawRect(bounds, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Must mirror onDraw's skip rules; otherwise space would be left empty, or a divider would
        // be drawn over the next item.
        if ((!mShowLastDivider && position >= adapter.getItemCount() - 1)
                || (mVisibilityProvider != null && mVisibilityProvider.shouldHideDivider(position, parent))) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        setItemOffsets(outRect, getSize(getPaint(position, parent)));
    }

    private Paint getPaint(int position, RecyclerView parent) {
        return mPaintProvider != null ? mPaintProvider.dividerPaint(position, parent) : mPaint;
    }

    private int getSize(Paint paint) {
        // Rounds the stroke width up and keeps at least 1: width 0 gives 1, and 2.3 gives 3.
        return Math.max(1, (int) Math.ceil(paint.getStrokeWidth()));
    }

    /** 分割线的矩形（紧贴 child 之后）。 */
    protected abstract void getDividerBound(int position, RecyclerView parent, View child, int size, Rect bounds);

    /** 为分割线让出的空间。 */
    protected abstract void setItemOffsets(Rect outRect, int size);

    /**
     * T is the concrete builder type, so chained calls keep returning the subclass and its build
     * method stays reachable.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {
        protected Context mContext;
        private PaintProvider mPaintProvider;
        private VisibilityProvider mVisibilityProvider;
        private boolean mShowLastDivider = false;
        /**
         * Opaque default color in ARGB form.
         */
        private int mColor = 0xFFDDDDDD;
        private int mSize = DEFAULT_SIZE;

        public Builder(Context context) {
            mContext = context;
        }

        public T color(final int color) {
            mColor = color;
            return (T) this;
        }

        /**
         * Resolves the color through the stored context at call time, so the context passed to the
         * constructor must be usable here.
         */
        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(mContext, colorId));
        }

        /**
         * Only sets the fallback paint's stroke width; positions covered by a PaintProvider ignore
         * it.
         */
        public T size(int size) {
            mSize = size;
            return (T) this;
        }

        public T paintProvider(PaintProvider provider) {
            mPaintProvider = provider;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            mVisibilityProvider = provider;
            return (T) this;
        }

        public T showLastDivider() {
            mShowLastDivider = true;
            return (T) this;
        }
    }
}
