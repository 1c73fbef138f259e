/*
 * Binds the exam record list. Each row shows the exam date, the paper name in bold and the
 * submission status. It then shows either the score or an invalid label, chosen by the paper
 * submission code.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.net.response.bean.ExamRecordBean;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamRecordActivity;

import java.util.List;

public class YdTk2ExamRecordListAdapter extends BaseQuickAdapter<ExamRecordBean.DataBean.RecordsBean, BaseViewHolder> {

    public YdTk2ExamRecordListAdapter(YdTk2ExamRecordActivity activity, List<ExamRecordBean.DataBean.RecordsBean> data)
    {
        // The activity argument is not stored.
        super(R.layout.yd_tk2_item_examrecord_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ExamRecordBean.DataBean.RecordsBean item) {
        // Every ".000" in the date string is removed, so a time ending in 10:15:00.000 shows as
        // 10:15:00.
        helper.setText(R.id.yd_tk2_item_exam_time, item.getExamDate().replace(".000", ""));
        TextView tvExamName = helper.getView(R.id.yd_tk2_item_exam_name);
        tvExamName.setText(item.getPaperName());
        TextViewUtils.setTextStyle(tvExamName, Typeface.BOLD);
        helper.setText(R.id.yd_tk2_item_exam_title, "交卷情况:" + item.getPaperSubmission());
        // A code of -1 shows the invalid label in place of the score. Both branches set both
        // views, so a recycled row never shows both at once.
        if (item.getPaperSubCode() != -1) {
            helper.setVisible(R.id.yd_tk2_right_tv_invalid, false);//隐藏状态
            helper.setVisible(R.id.yd_tk2_right_layout, true);//分数展示
            helper.setText(R.id.yd_tk2_item_exam_score, DateUtil.getScoreFormat(item.getExamScore()));//设置分数
        } else {
            helper.setVisible(R.id.yd_tk2_right_tv_invalid, true);//它状态显示
            helper.setVisible(R.id.yd_tk2_right_layout, false);//不显示分数
        }
    }

}
