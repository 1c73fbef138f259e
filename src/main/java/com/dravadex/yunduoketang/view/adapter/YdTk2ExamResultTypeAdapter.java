/*
 * Shows per-type results of an exam report, one row per type with its name and its counts of
 * correct and wrong answers.
 */
package com.dravadex.yunduoketang.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.bean.Tk2ExamReportTypeBean;

import java.util.List;

public class YdTk2ExamResultTypeAdapter extends BaseQuickAdapter<Tk2ExamReportTypeBean, BaseViewHolder> {

    public YdTk2ExamResultTypeAdapter(@Nullable List<Tk2ExamReportTypeBean> data) {
        super(R.layout.yd_tk2_exam_result_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2ExamReportTypeBean item) {
        helper.setText(R.id.yd_tk2_exam_type, item.getName());
        // The counts are wrapped in String.valueOf so the String overload of setText is used, not
        // the int one that takes a string resource id.
        helper.setText(R.id.yd_tk2_exam_true_num, String.valueOf(item.getCorrectNum()));
        helper.setText(R.id.yd_tk2_exam_false_num, String.valueOf(item.getErrorNum()));
    }


}
