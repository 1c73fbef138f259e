/*
 * Keeps the selection of chapter rows (item type 0) and lesson rows (type 1) in a flat download
 * list in step, and refreshes the adapter to match. A chapter change is pushed down to all of its
 * lessons. A lesson change is pushed up to its chapter, which is found by scanning back to the
 * nearest type-0 row. Subclasses still supply onCalculateChanged.
 */
package com.dravadex.yunduoketang.view.activity.newCache.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.VideoCourseBean;
import com.dravadex.yunduoketang.view.activity.replayCache.listener.OnCheckChangeListener;

import java.util.List;

/**
 * 下载列表的勾选联动：章节(0)勾选时带动全部课时，课时(1)全选或取消时带动所属章节。
 * onCalculateChanged 由页面自己实现。
 */
public abstract class CacheOnCheckChangeListener implements OnCheckChangeListener {
    /**
     * Read only to test whether the list is scrolling or laying out before a change is applied.
     */
    RecyclerView recyclerView;
    /**
     * Receives the refresh calls, and its header count shifts data positions into adapter
     * positions.
     */
    BaseQuickAdapter cacherAdapter;

    public CacheOnCheckChangeListener(RecyclerView view, BaseQuickAdapter adapter) {
        recyclerView = view;
        cacherAdapter = adapter;
    }

    @Override
    public void onCheckedChanged(List<MultiItemEntity> data, MultiItemEntity item, int position, boolean isChecked, int viewType) {
        // 列表滚动或计算布局时不能刷新
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || recyclerView.isComputingLayout()) {
            // Returning here leaves both the data and the adapter untouched for this event.
            return;
        }
        // 0：分组，1：子项
        switch (viewType) {
            case 0:
                VideoCourseBean groupBean = (VideoCourseBean) item;
                groupBean.setGroupSelected(isChecked);
                for (DownLoadVideo video : groupBean.getSubItems()) {
                    video.setSelected(isChecked);
                }
                // Full refresh, since every lesson row of the chapter may have changed.
                cacherAdapter.notifyDataSetChanged();
                break;
            case 1:
                ((DownLoadVideo) item).setSelected(isChecked);
                int groupPosition = getGroupPosition(data, item);
                // Negative when the lesson is not in data or has no chapter row before it.
                if (groupPosition < 0) return;
                VideoCourseBean group = (VideoCourseBean) data.get(groupPosition);
                // Example: for a chapter with lessons A, B and C, checking A and B leaves the
                // chapter unchecked, and checking C marks it and redraws the chapter row.
                if (isChecked) {
                    // 课时全部勾选后章节才勾选
                    for (DownLoadVideo video : group.getSubItems()) {
                        if (!video.getSelected()) return;
                    }
                } else if (!group.isGroupSelected()) {
                    return;
                }
                group.setGroupSelected(isChecked);
                // Adds the header rows because adapter positions count them and data positions do
                // not; for example, a chapter at data index 3 with one header is adapter row 4.
                cacherAdapter.notifyItemChanged(groupPosition + cacherAdapter.getHeaderLayoutCount());
                break;
        }
    }

    /**
     * 子项所属的章节在列表中位于其前面最近的分组行
     */
    private int getGroupPosition(List<MultiItemEntity> data, MultiItemEntity child) {
        // indexOf returns -1 for a child not in the list, so the loop body never runs and -1 is
        // returned.
        for (int i = data.indexOf(child); i >= 0; i--) {
            if (data.get(i).getItemType() == 0) {
                return i;
            }
        }
        return -1;
    }
}
