/*
 * Keeps group and lesson check states consistent in the two-level replay list. onCheckedChanged
 * sends a click to groupCheckChange or childCheckChange by view type. A group toggle is copied to
 * the lessons under it. A lesson toggle clears its group's flag when unchecked, and sets that flag
 * once all of the group's lessons are checked. Both paths ignore clicks while the RecyclerView
 * scrolls or lays out. The class is abstract, so subclasses supply onCalculateChanged.
 */
package com.dravadex.yunduoketang.view.activity.replayCache.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.dravadex.yunduoketang.database.bean.LivePlayBean;
import com.dravadex.yunduoketang.view.activity.replayCache.adapter.ReParseHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class ReplayOnCheckChangeListener implements OnCheckChangeListener, OnItemChangeListener {
    /**
     * Checked for scroll and layout state before any selection change is applied.
     */
    RecyclerView recyclerView;
    /**
     * Notified after bean flags change so the affected rows redraw.
     */
    BaseQuickAdapter cacherAdapter;


    public ReplayOnCheckChangeListener(RecyclerView view, BaseQuickAdapter adapter) {
        recyclerView = view;
        cacherAdapter = adapter;
    }

    @Override
    public void onCheckedChanged(List<MultiItemEntity> data, MultiItemEntity item, int position, boolean isChecked, int viewType) {
        // 0: group item, 1: child item
        switch (viewType) {
            case 0:
                groupCheckChange(data, item, position, isChecked);
                break;
            case 1:
                childCheckChange(data, item, position, isChecked);
                break;
        }
    }


    @Override
    public void groupCheckChange(List<MultiItemEntity> data, MultiItemEntity item, int position, boolean isChecked) {
        // RecyclerView rejects adapter notifications while it computes layout, so the click is
        // dropped and the bean keeps its old flag.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || recyclerView.isComputingLayout()) {
            return;
        }
        LivePlayBean groupBean = (LivePlayBean) item;
        groupBean.setGroupSelected(isChecked);
        setChildCheck(data, item, position, isChecked);
    }


    @Override
    public void childCheckChange(List<MultiItemEntity> data, MultiItemEntity item, int position, boolean isChecked) {
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || recyclerView.isComputingLayout()) {
            return;
        }

        LessonsBean childrenBean = (LessonsBean) item;
        childrenBean.setSelected(isChecked);
        // ReParseHelper.getGroupBean supplies the group whose subitems are tested below.
        LivePlayBean groupBean = ReParseHelper.getGroupBean(data, item, position);

        int groupPosition = 0;
        List<LessonsBean> lesson = new ArrayList<>();
        // If the group has no subitems the list stays empty, so the all-selected loop finds
        // nothing unchecked and the group gets marked selected.
        if (CheckUtil.isNotEmpty(groupBean.getSubItems())) {
            lesson = groupBean.getSubItems();
        }
        if (!isChecked) {
            // Only a group currently marked selected needs clearing; for example, unchecking one
            // of three checked lessons flips the group to unselected.
            if (groupBean.isGroupSelected()) {
                groupPosition = ReParseHelper.getGroupPosition(data, item);
                setGroupCheck(data, groupPosition, false);
                // Payload 1 lets the adapter rebind just the group row as a partial update instead
                // of a full bind.
                cacherAdapter.notifyItemChanged(groupPosition, 1);
            }
        } else {
            // the group becomes selected only when all its lessons are selected
            for (int i = 0; i < lesson.size(); i++) {
                if (!lesson.get(i).getSelected()) {
                    return;
                }
            }
            groupPosition = ReParseHelper.getGroupPosition(data, item);
            setGroupCheck(data, groupPosition, true);

            cacherAdapter.notifyItemChanged(groupPosition, 1);
        }
    }

    /**
     * Scans the flat list for group rows (item type 0) whose moduleId matches the clicked group,
     * and sets every subitem of the clicked group to the new state. It then refreshes the whole
     * list, since many child rows may have changed.
     */
    private void setChildCheck(List<MultiItemEntity> data, MultiItemEntity item, int position, boolean isChecked) {
        LivePlayBean groupBean = (LivePlayBean) item;
        for (int j = 0; j < data.size(); j++) {
            if (data.get(j).getItemType() == 0) {
                LivePlayBean bean = (LivePlayBean) data.get(j);
                if (bean.getModuleId().equals(groupBean.getModuleId())) {
                    for (int z = 0; z < groupBean.getSubItems().size(); z++) {
                        if (groupBean.getSubItems().get(z).getSelected() != isChecked) {
                            groupBean.getSubItems().get(z).setSelected(isChecked);
                        }
                    }
                }
            }
        }
        cacherAdapter.notifyDataSetChanged();
        cacherAdapter.notifyDataSetChanged();

    }

    /**
     * Requires the row at position to be a group bean; any other row type fails the cast.
     */
    private void setGroupCheck(List<MultiItemEntity> data, int position, boolean isChecked) {
        LivePlayBean groupBean = (LivePlayBean) data.get(position);
        groupBean.setGroupSelected(isChecked);
    }
}
