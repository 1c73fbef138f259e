/*
 * An adapter base that fixes the holder type to BaseAdapterHelper, taking one per row from
 * BaseAdapterHelper.get with that row's position. It also holds an int position that callers set
 * and read.
 */
package com.dravadex.yunduoketang.view.dialog.region;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, BaseAdapterHelper> {

    /**
     * This defaults to 0 until setCurrentP is called; the adapter itself never reads it.
     */
    private int currentP;

    public QuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected BaseAdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        return BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
    }

    public int getCurrentP() {
        return currentP;
    }

    public void setCurrentP(int currentP) {
        this.currentP = currentP;
    }
}
