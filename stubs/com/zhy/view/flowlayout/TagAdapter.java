// Stand-in for zhy's TagAdapter (flowlayout-lib, not served by Maven Central): only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Supplies TagFlowLayout with one view per item and the items checked from the start. */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Positions to be checked when the adapter is set on a TagFlowLayout. */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int pos : poses) {
            mCheckedPosList.add(pos);
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }

    /** Rebuilds the tags of the TagFlowLayout this adapter is set on, checking the preset ones again. */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.setAdapter(this);
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when the tag at position becomes checked; view is the one getView returned. */
    public void onSelected(int position, View view) {
    }
}
