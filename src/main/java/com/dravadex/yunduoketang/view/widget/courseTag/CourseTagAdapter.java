/*
 * Holds the tag data and a set of pre-selected positions for a CourseTagFlowLayout, and builds
 * each tag view on request. The layout attaches itself in setAdapter, which lets notifyDataChanged
 * rebuild every tag view. onSelected and unSelected are empty hooks that the layout calls when a
 * tag's selected state changes.
 */
package com.dravadex.yunduoketang.view.widget.courseTag;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 给 CourseTagFlowLayout 提供标签视图；可预先指定选中的下标。
 */
public abstract class CourseTagAdapter<T> {

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private CourseTagFlowLayout mLayout;

    public CourseTagAdapter(List<T> datas) {
        // A null list becomes an empty one, so getCount works. A non-null list is kept by
        // reference, so later edits to it show after notifyDataChanged.
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** 预先选中这些下标的标签。 */
    public void setSelectedList(int... poses) {
        // Replaces the set rather than adding to it. Positions are read only when setAdapter
        // builds the views, so set them before setting the adapter or notifying. Out-of-range
        // positions are kept but never match a tag.
        mCheckedPosList.clear();
        if (poses != null) {
            for (int pos : poses) {
                mCheckedPosList.add(pos);
            }
        }
    }

    void attach(CourseTagFlowLayout layout) {
        mLayout = layout;
    }

    /** 数据变化后重新生成标签。 */
    public void notifyDataChanged() {
        // Does nothing before the adapter is set on a layout.
        if (mLayout != null) {
            mLayout.setAdapter(this);
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public abstract View getView(CourseTagFlowLayout parent, int position, T t);

    /** 标签变为选中时调用。 */
    public void onSelected(int position, View view) {
    }

    /** 标签取消选中时调用。 */
    public void unSelected(int position, View view) {
    }
}
