/*
 * Shows cached live replays, one row per LivePlayBean group of lessons. On every bind it reads the
 * page's edit state to decide whether the check box appears. The row total is the sum of each
 * lesson's cached bytes, and the title and cover come from the group's first lesson. The two extra
 * cover views get a white card with a faint shadow so the row looks like a stack.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.dravadex.yunduoketang.database.bean.LivePlayBean;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.mine.MyDownloadActivity;
import com.dravadex.yunduoketang.view.typeEnum.EditStatusEnum;
import com.dravadex.yunduoketang.view.widget.ShadowDrawable;

import java.util.List;

/**
 * 我的缓存里的直播回放：每门课一行，封面和课程名取第一节，显示已缓存节数和大小；编辑模式下显示勾选框。
 */
public class MyReplayDownloadAdapter extends BaseQuickAdapter<LivePlayBean, BaseViewHolder> {

    /** 编辑状态每次绑定时从页面读取。 */
    MyDownloadActivity activity;

    public MyReplayDownloadAdapter(MyDownloadActivity activity) {
        super(R.layout.item_my_download);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePlayBean item) {
        ImageView cover = helper.getView(R.id.item_course_image);
        ImageView cover0 = helper.getView(R.id.item_course_image0);
        ImageView cover1 = helper.getView(R.id.item_course_image1);
        TextView title = helper.getView(R.id.item_course_name);
        CheckBox checkBox = helper.getView(R.id.img_select);
        // The check box background is set again on every bind.
        checkBox.setBackgroundResource(R.drawable.yddl_chebox);
        ShadowDrawable.setShadowDrawable(cover0, Color.parseColor("#ffffff"), 0, Color.parseColor("#1a000000"), 4, 3, -5);
        ShadowDrawable.setShadowDrawable(cover1, Color.parseColor("#ffffff"), 0, Color.parseColor("#1a000000"), 4, 3, -5);
        // Only NORMAL hides the check box. Any other edit state shows it and mirrors the group's
        // selection flag, so a recycled row never keeps another group's tick.
        if (activity.getEditStatusEnum() == EditStatusEnum.NORMAL) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(item.isGroupSelected());
        }
        helper.setText(R.id.item_course_type, "回放");
        List<LessonsBean> lessons = item.getLessons();
        long size = 0;
        // Adds up each lesson's getPerFinishSize(), so three lessons of 10, 20 and 30 give 60
        // before formatting.
        for (LessonsBean lesson : lessons) {
            size += lesson.getPerFinishSize();
        }
        // 组内至少有一节（按第一节的课程分组而来）
        LessonsBean first = lessons.get(0);
        // Colour and bold style are reapplied on each bind.
        title.setTextColor(mContext.getResources().getColor(R.color.black));
        TextViewUtils.setTextStyle(title, Typeface.BOLD);
        TextViewUtils.setText(title, first.getCourseName());
        GlideApp.with(activity).load(first.getCourseImage())
                .placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(cover);
        // Reads like "已缓存:3节/<size>", where the size text comes from FileUtils.getFileSizeBySize
        // applied to the summed total.
        helper.setText(R.id.item_download_num, "已缓存:" + lessons.size() + "节/" + FileUtils.getFileSizeBySize(size));
    }
}
