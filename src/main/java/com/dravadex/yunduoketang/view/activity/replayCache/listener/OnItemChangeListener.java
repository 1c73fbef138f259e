package com.dravadex.yunduoketang.view.activity.replayCache.listener;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public interface OnItemChangeListener {
    /**
     * 回放列表的组件选择改变时触发
     *
     * @param data       列表数据
     * @param item       根回放数据
     * @param position   位置
     * @param isChecked  改变后的状态
     */
    void groupCheckChange(List<MultiItemEntity> data, MultiItemEntity item, int position, boolean isChecked);
    /**
     * 回放子列表的选择状态改变时触发
     *
     * @param data     列表数据
     * @param groupBean
     * @param position 回放列表子列表的指针
     * @param isChecked 改变后的状态
     */
    void childCheckChange(List<MultiItemEntity> data, MultiItemEntity groupBean, int position, boolean isChecked);

}
