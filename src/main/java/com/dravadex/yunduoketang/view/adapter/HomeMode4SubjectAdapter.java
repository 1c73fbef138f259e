/*
 * Binds course-category names (itemName) into item_home_mode4_subject cells. It registers
 * item_course_root on every bind so the page's child-click listener receives taps with the tapped
 * position.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseItemListBean;

import java.util.List;

/**
 * 首页模式四的课程分类：横向滑动的分类名称块，点击通过 item_course_root 交给页面。
 */
public class HomeMode4SubjectAdapter extends BaseQuickAdapter<CourseItemListBean, BaseViewHolder> {
    Context context;

    public HomeMode4SubjectAdapter(Context context, List<CourseItemListBean> datas) {
        super(R.layout.item_home_mode4_subject, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseItemListBean item) {
        holder.addOnClickListener(R.id.item_course_root);
        // Only the name is bound, so nothing else carries over when a cell is recycled.
        holder.setText(R.id.tv_subject_name, item.getItemName());
    }
}
