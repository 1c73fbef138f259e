// Stand-in for IndefinitePagerIndicator (not served by Maven Central): only the members this app calls.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots for the pages of a ViewPager, the current page's dot drawn larger with
 * selectedDotPaint. With many pages only a window of MAX_DOTS dots around the current page shows.
 * It follows page changes and adapters set or changed after it was attached.
 */
public class IndefinitePagerIndicator extends View {

    private static final int MAX_DOTS = 5;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float selectedDotRadius;
    private final float dotSpacing;

    private ViewPager viewPager;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's indicator, which takes dot colours, radii, separation and dot count
     * from XML attributes, this stub ignores attrs and always uses the fixed grey colours and the
     * sizes set here.
     */
    public IndefinitePagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dotRadius = 2.5f * density;
        selectedDotRadius = 4f * density;
        dotSpacing = 8f * density;
        dotPaint.setColor(Color.parseColor("#CCCCCC"));
        selectedDotPaint.setColor(Color.parseColor("#666666"));
    }

    public void attachToViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        pager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
                if (oldAdapter != null) {
                    oldAdapter.unregisterDataSetObserver(dataObserver);
                }
                if (newAdapter != null) {
                    newAdapter.registerDataSetObserver(dataObserver);
                }
                dataObserver.onChanged();
            }
        });
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerDataSetObserver(dataObserver);
        }
        dataObserver.onChanged();
    }

    private int getPageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dots = Math.min(getPageCount(), MAX_DOTS);
        int width = (int) (dots * 2 * selectedDotRadius + Math.max(0, dots - 1) * dotSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * selectedDotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        int dots = Math.min(count, MAX_DOTS);
        int first = Math.max(0, Math.min(current - dots / 2, count - dots));
        float step = 2 * selectedDotRadius + dotSpacing;
        float rowWidth = dots * 2 * selectedDotRadius + (dots - 1) * dotSpacing;
        float x = (getWidth() - rowWidth) / 2f + selectedDotRadius;
        float y = getHeight() / 2f;
        // The library shrinks the dots near the edges of the window, but this stub draws every dot
        // except the current one at the same dotRadius.
        for (int i = first; i < first + dots; i++) {
            if (i == current) {
                canvas.drawCircle(x, y, selectedDotRadius, selectedDotPaint);
            } else {
                canvas.drawCircle(x, y, dotRadius, dotPaint);
            }
            x += step;
        }
    }
}
