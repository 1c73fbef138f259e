/*
 * Copies the given items into mItems and shows itself once as a fragment. On creation it turns
 * each item into a numbered entry of a list dialog, and tapping entry which hands
 * mItems.get(which) to the listener.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 一节直播有多段回放时让学员选择：列出“回放1”“回放2”…，选中后把对应的回放项交给监听。
 */
public class ReplayDialog<T> extends DialogFragment {

    public interface OnReplaySelectListener<T> {
        void onReplaySelected(T item);
    }

    private static final String TAG = "ReplayDialog";
    private final List<T> mItems = new ArrayList<>();
    private OnReplaySelectListener<T> mListener;

    public void setListener(OnReplaySelectListener<T> listener) {
        mListener = listener;
    }

    /** 用这些回放项弹出选择框。 */
    public void showDialog(FragmentManager manager, List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // Skips show when the fragment is already added, so a second call only replaces mItems.
        if (!isAdded()) {
            show(manager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[mItems.size()];
        for (int i = 0; i < names.length; i++) {
            // Labels are 1-based: with three items, index 0 becomes 回放1 and index 2 becomes 回放3.
            names[i] = "回放" + (i + 1);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("请选择回放")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The bounds check keeps a click from reading past mItems if the list was
                        // replaced with fewer items.
                        if (mListener != null && which < mItems.size()) {
                            mListener.onReplaySelected(mItems.get(which));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
