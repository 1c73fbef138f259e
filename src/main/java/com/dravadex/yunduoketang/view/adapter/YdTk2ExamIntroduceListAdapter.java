/*
 * Lists the parts of an exam introduction, one row per question type with its name and a summary
 * line giving the question count and total score.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.net.response.bean.ExamIntroduceBean;

import java.util.List;

public class YdTk2ExamIntroduceListAdapter extends BaseQuickAdapter<ExamIntroduceBean.DataBean.IntroduceDTOListBean, BaseViewHolder> {

    public YdTk2ExamIntroduceListAdapter(Activity context , List<ExamIntroduceBean.DataBean.IntroduceDTOListBean>list) {
        // The context argument is not kept; only the list goes to the base adapter.
        super(R.layout.yd_tk2_exam_introduce, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamIntroduceBean.DataBean.IntroduceDTOListBean item) {
        helper.setText(R.id.yd_tk2_introduce_title1,item.getQuestionTypeName());
        // The summary reads "N questions in total, S points in total", with the score passed
        // through DateUtil.getScoreFormat.
        helper.setText(R.id.yd_tk2_introduce_title2,"共"+item.getQuestionTypeNumber()+"道，共"+ DateUtil.getScoreFormat(item.getQuestionScore())+"分");

    }
}
