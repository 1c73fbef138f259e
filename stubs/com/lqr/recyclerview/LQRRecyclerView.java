// Stand-in for LQRRecyclerView (not served by Maven Central): only the members this app calls.
package com.lqr.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that lays its rows out with a one-column GridLayoutManager of its own, reports
 * scrolling to an OnScrollListenerExtension and can bring a row to the top.
 */
public class LQRRecyclerView extends RecyclerView {

    private OnScrollListenerExtension mScrollListenerExtension;

    public LQRRecyclerView(Context context) {
        this(context, null);
    }

    public LQRRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 1));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (mScrollListenerExtension != null) {
                    mScrollListenerExtension.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (mScrollListenerExtension != null) {
                    mScrollListenerExtension.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public void setOnScrollListenerExtension(OnScrollListenerExtension listener) {
        mScrollListenerExtension = listener;
    }

    /** Scrolls so that the row at position is the first one shown. */
    public void moveToPosition(int position) {
        ((GridLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    public interface OnScrollListenerExtension {

        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }
}
