/*
 * Base for multi-level download lists whose flat data mixes type 0 rows (VideoCourseBean groups)
 * with type 1 rows (DownLoadVideo lessons). Selection is shared with an OnCheckChangeListener: a
 * checkbox click reports the change and then asks for a recount, while select-all sets the flags
 * itself, refreshes and then asks for a recount. Subclasses also get helpers for file-type labels,
 * percent progress and switching a row between selection mode and progress mode.
 */
package com.dravadex.yunduoketang.view.activity.newCache.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.model.Progress;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.VideoCourseBean;
import com.dravadex.yunduoketang.view.activity.replayCache.listener.OnCheckChangeListener;
import com.dravadex.yunduoketang.view.widget.CourseDownLoadProgressbar;
import com.dravadex.yunduoketang.view.widget.DownProgressView;

import java.util.List;

public abstract class BasicCacheAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    protected OnCheckChangeListener onCheckChangeListener;

    public BasicCacheAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    /**
     * Calls onCalculateChanged(null) at once, so the new listener counts from the current data.
     */
    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
        if (this.onCheckChangeListener != null) {
            this.onCheckChangeListener.onCalculateChanged(null);
        }
    }


    //全选和取消全选
    public void checkedAll(boolean isCheckedAll) {
        // Walks the flat data list, where children of a collapsed group are not present as rows,
        // so they are set through the group's subItems. Children of an expanded group appear as
        // type 1 rows and are set in the second branch; for example, an expanded group with 3
        // lessons means 4 rows, each visited once.
        for (int j = 0; j < getData().size(); j++) {
            //0：分组，1：子项
            if (getData().get(j).getItemType() == 0) {
                VideoCourseBean videoCourseBean = (VideoCourseBean) getData().get(j);
                if (!videoCourseBean.isExpanded()) {
                    //假如是收起来的。全选和非全选。
                    for (int k = 0; k < videoCourseBean.getSubItems().size(); k++) {
                        // Writes only when the flag differs from the target.
                        if (videoCourseBean.getSubItems().get(k).getSelected() != isCheckedAll) {
                            videoCourseBean.getSubItems().get(k).setSelected(isCheckedAll);
                        }
                    }

                }
                // 改变父 group 状态
                if (videoCourseBean.isGroupSelected() != isCheckedAll) {
                    videoCourseBean.setGroupSelected(isCheckedAll);
                }

            } else if (getData().get(j).getItemType() == 1) {
                DownLoadVideo downLoadVideo = (DownLoadVideo) getData().get(j);
                if (downLoadVideo.getSelected() != isCheckedAll) {
                    downLoadVideo.setSelected(isCheckedAll);
                }
            }
        }
        // Refreshes every row, then asks the listener to recount with null, since there is no
        // single changed entity.
        notifyDataSetChanged();

        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCalculateChanged(null);
        }
    }

    /**
     * One listener per bound checkbox, holding the entity, position and item type captured at bind
     * time; on click it reads the checkbox's new checked state. Without a listener a click changes
     * nothing.
     */
    public class OnCheckBoxClickListener implements View.OnClickListener {
        private MultiItemEntity mEntity;

        int mPosition, mItemType;

        public OnCheckBoxClickListener(MultiItemEntity entity, int position, int type) {
            mPosition = position;
            mItemType = type;
            mEntity = entity;
        }

        @Override
        public void onClick(View v) {
            if (onCheckChangeListener != null) {
                // 将多级列表的数据作为参数传递并改变状态
                onCheckChangeListener.onCheckedChanged(getData(), mEntity, mPosition, ((CheckBox) v).isChecked(), mItemType);
                // 计算选中的 item
                onCheckChangeListener.onCalculateChanged(mEntity);
            }
        }
    }

    /***
     * 获取课程类型
     */
    public String getCourseType(DownLoadVideo courseDetailsVideoList) {
        // Maps the raw fileType to a display label; "test" shows as 文本 and any unknown type shows
        // as 其他.
        String type = "";
        switch (courseDetailsVideoList.getFileType()) {
            case "video"://视频
                type = "视频";
                break;
            case "flash"://flash
                type = "FLASH";
                break;
            case "audio"://音频
                type = "音频";
                break;
            case "ppt"://ppt
                type = "PPT";
                break;
            case "doc"://doc
                type = "DOC";
                break;
            case "test"://作业
                type = "文本";
                break;
            default://其他
                type = "其他";
                break;
        }
        return type;
    }

    /**
     * 百分比进度条
     */
    public int getPro(com.lzy.okgo.model.Progress progress, int scale) {
        // Multiplying before dividing keeps precision. For example, 512 of 2048 bytes with
        // scale = 100 gives 25. The result is truncated, and a totalSize of 0 throws
        // ArithmeticException.
        int pro = (int) (progress.currentSize * scale / progress.totalSize);
        return pro;
    }


    /**
     * Selection mode hides the progress bar, size, badge and download icon, shows the checkbox and
     * resets progress to 0.
     */
    public void viewHideState(CourseDownLoadProgressbar mProgressBarHorizontal, DownProgressView downImg, TextView badge, TextView size, CheckBox checkBox) {
        mProgressBarHorizontal.setVisibility(View.GONE);
        size.setVisibility(View.GONE);
        badge.setVisibility(View.GONE);
        downImg.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        mProgressBarHorizontal.setProgress(0);
    }

    /**
     * Progress mode reverses viewHideState but leaves the progress value as it is.
     */
    public void showOrHintView(CourseDownLoadProgressbar mProgressBarHorizontal, DownProgressView downImg, TextView badge, TextView size, CheckBox checkBox) {
        checkBox.setVisibility(View.GONE);
        downImg.setVisibility(View.VISIBLE);
        mProgressBarHorizontal.setVisibility(View.VISIBLE);
        size.setVisibility(View.VISIBLE);
        badge.setVisibility(View.VISIBLE);
    }
}
