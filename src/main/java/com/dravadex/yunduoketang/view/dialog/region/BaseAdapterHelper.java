/*
 * Caches a ListView row. get either reuses the helper stored in a recycled row's tag, or inflates
 * a new row and stores itself there. setText finds a child view once per id and then serves it
 * from the views cache.
 */
package com.dravadex.yunduoketang.view.dialog.region;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView 一行的视图持有者：首次填充布局并挂在行视图的 tag 上，之后复用；按 id 缓存子视图。
 */
public class BaseAdapterHelper {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        // attachToRoot is false because the ListView adds the returned row itself; parent is
        // passed only for its layout parameters.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /** 取出 convertView 上的持有者，没有时新建一行。 */
    public static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled view without a helper tag, such as one from another adapter, is not reused,
        // and a new row is inflated instead.
        if (convertView == null || !(convertView.getTag() instanceof BaseAdapterHelper)) {
            return new BaseAdapterHelper(context, parent, layoutId, position);
        }
        BaseAdapterHelper existing = (BaseAdapterHelper) convertView.getTag();
        existing.position = position;
        return existing;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T retrieveView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // The lookup result is stored even when it is null, so a missing id is searched only
            // once for this row.
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, String value) {
        TextView view = retrieveView(viewId);
        view.setText(value);
        return this;
    }

    public View getView() {
        return convertView;
    }
}
