/*
 * Fills the flow layout with one view per adapter item, so that child index equals adapter
 * position. setAdapter rebuilds every child, marks the pre-selected positions, and gives each view
 * a click listener. The listener first runs select, which leaves only the clicked tag selected and
 * calls the adapter hooks, and then calls the tag click listener.
 */
package com.dravadex.yunduoketang.view.widget.courseTag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 单选的标签流：标签由 CourseTagAdapter 提供，点击标签时选中它（其余取消选中，视图处于 selected 状态），
 * 再回调 OnTagClickListener。
 */
public class CourseTagFlowLayout extends CourseFlowLayout {

    public interface OnTagClickListener {
        /**
         * This layout ignores the boolean result.
         */
        boolean onTagClick(View view, int position, CourseFlowLayout parent);
    }

    private CourseTagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public CourseTagFlowLayout(Context context) {
        super(context);
    }

    public CourseTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public CourseTagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(CourseTagAdapter adapter) {
        mTagAdapter = adapter;
        // Attaching first lets notifyDataChanged call back into this method.
        adapter.attach(this);
        // Drops the old tag views and their listeners. Children are then added in adapter order,
        // which select relies on when it treats child index as position.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
            // Pre-selected tags get onSelected without a click. Several may start selected, and
            // the first click clears all but the clicked one.
            if (adapter.getPreCheckedList().contains(i)) {
                tagView.setSelected(true);
                adapter.onSelected(i, tagView);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, CourseTagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = i == position;
            // Only tags whose state actually flips trigger a hook, so clicking the tag that is
            // already selected calls neither hook.
            if (child.isSelected() != selected) {
                child.setSelected(selected);
                if (selected) {
                    mTagAdapter.onSelected(i, child);
                } else {
                    mTagAdapter.unSelected(i, child);
                }
            }
        }
    }
}
