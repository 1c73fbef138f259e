/*
 * A LinearLayoutManager that catches IndexOutOfBoundsException from child layout and leaves that
 * pass unfinished instead of crashing. The next layout pass tries again.
 */
package com.dravadex.yunduoketang.view.widget.pageRecyclerView;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表布局：数据在布局期间被换掉时（嵌套列表常见）不因越界而崩溃，下次布局再排。
 */
public class AutoLinearLayoutManager extends LinearLayoutManager {

    public AutoLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // 数据与界面暂时不一致，等待下一次 notify 后重新布局
        }
    }
}
