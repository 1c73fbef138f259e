/*
 * Callback contract for check-box changes in the two-level replay list, and for the recalculation
 * that follows a changed result.
 */
package com.dravadex.yunduoketang.view.activity.replayCache.listener;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public interface OnCheckChangeListener {

    /**
     * 点击改变时触发
     */
    void onCheckedChanged(List<MultiItemEntity> data, MultiItemEntity item, int position, boolean isChecked, int viewType);

    /**
     * 计算结果被改变时触发
     */
    void onCalculateChanged(MultiItemEntity child);
}
