/*
 * Binds each Tk2Subject to one row of the yd_tk2_subject_item layout: the base adapter inflates
 * that layout for every row and calls convert, which writes the subject name into the row's text
 * view and makes it bold.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.bean.Tk2Subject;

import java.util.List;

/**
 * 题库分类下的科目列表，每行一个科目名，点击由页面打开科目详情。
 */
public class SubjectItemAdapter extends BaseQuickAdapter<Tk2Subject, BaseViewHolder> {

    /**
     * The layout id goes to the base class, which inflates it for each row; the list passed in is
     * the adapter's data.
     */
    public SubjectItemAdapter(List<Tk2Subject> data) {
        super(R.layout.yd_tk2_subject_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2Subject item) {
        TextView name = helper.getView(R.id.yd_tiku2_subject_name);
        name.setText(item.getSubjectName());
        TextViewUtils.setTextStyle(name, Typeface.BOLD);
    }
}
