// Stand-in for MultipleStatusView (com.classic.common:multiple-status-view, not served by Maven Central): only the members this app calls.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the page content (its children from the layout) and an empty view, and shows one of them;
 * content hidden for the empty view gets its own visibility back.
 * The empty view is inflated from the layout given by the attribute emptyView (read by name);
 * without one it is a plain "暂无数据" text. It is created with the layout, so callers can fill it
 * before it is shown.
 */
public class MultipleStatusView extends RelativeLayout {

    private int mEmptyViewResId;
    private View mEmptyView;
    /** Content children hidden while the empty view shows, with the visibility to restore. */
    private final Map<View, Integer> mHiddenContent = new HashMap<>();

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("emptyView".equals(attrs.getAttributeName(i))) {
                    mEmptyViewResId = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mEmptyViewResId != 0) {
            mEmptyView = LayoutInflater.from(getContext()).inflate(mEmptyViewResId, this, false);
        } else {
            TextView text = new TextView(getContext());
            text.setText("暂无数据");
            text.setGravity(Gravity.CENTER);
            mEmptyView = text;
        }
        mEmptyView.setVisibility(GONE);
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showContent() {
        show(false);
    }

    public void showEmpty() {
        show(true);
    }

    private void show(boolean empty) {
        if (empty) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mEmptyView && !mHiddenContent.containsKey(child)) {
                    mHiddenContent.put(child, child.getVisibility());
                    child.setVisibility(GONE);
                }
            }
        } else {
            for (Map.Entry<View, Integer> entry : mHiddenContent.entrySet()) {
                entry.getKey().setVisibility(entry.getValue());
            }
            mHiddenContent.clear();
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        }
    }
}
