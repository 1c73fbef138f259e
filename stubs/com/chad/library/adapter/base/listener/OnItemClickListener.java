// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Touch listener added with RecyclerView.addOnItemTouchListener: a tap on a data row of a
 * BaseQuickAdapter calls onSimpleItemClick with the row's data position, unless it lands on a child
 * view registered with BaseViewHolder.addOnClickListener (that view's own click handles it).
 * Touches still reach the rows' own views.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull final RecyclerView rv, @NonNull MotionEvent e) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    View child = rv.findChildViewUnder(event.getX(), event.getY());
                    if (child == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
                        return false;
                    }
                    BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
                    RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
                    int type = holder.getItemViewType();
                    int position = holder.getLayoutPosition();
                    // Only header and footer rows are skipped here. The library's own click
                    // listener also ignores taps on its empty-view and load-more rows, but in this
                    // stub a tap on such a row is passed on as an item click.
                    if (position == RecyclerView.NO_POSITION
                            || type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW) {
                        return false;
                    }
                    if (holder instanceof BaseViewHolder) {
                        Rect rect = new Rect();
                        for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                            View view = child.findViewById(id);
                            if (view != null && view.isShown() && view.isEnabled()) {
                                view.getDrawingRect(rect);
                                rv.offsetDescendantRectToMyCoords(view, rect);
                                if (rect.contains((int) event.getX(), (int) event.getY())) {
                                    return false;
                                }
                            }
                        }
                    }
                    onSimpleItemClick(adapter, child, position - adapter.getHeaderLayoutCount());
                    return true;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
