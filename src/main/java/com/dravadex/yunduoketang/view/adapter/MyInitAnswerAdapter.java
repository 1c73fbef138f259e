/*
 * Binds the current user's answers to one question as list rows. The question-level data (title,
 * top and essence flags, course flag, question id) is held once in a DataBean and reused by every
 * row. Each row shows a colored "[我的回答]" prefix before the answer text, and a tap opens the
 * question detail screen through ModeController with a source code chosen by the course flag.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.view.View;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.MyAnswerBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

/**
 * 我的回答
 */
public class MyInitAnswerAdapter extends BaseQuickAdapter<MyAnswerBean.DataBean.OneAnswersBean,BaseViewHolder> {


    Activity context;

    /**
     * Question-level data shared by all rows; convert and the click handler read it on every bind,
     * so it must not be null.
     */
    private MyAnswerBean.DataBean dataBean;

    public MyInitAnswerAdapter(Activity context, List<MyAnswerBean.DataBean.OneAnswersBean> data, MyAnswerBean.DataBean dataBean) {
        super(R.layout.adapter_myqa_item, data);
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyAnswerBean.DataBean.OneAnswersBean bean) {
        // In this adapter library setGone with true makes the view visible and false makes it
        // GONE.
        helper.setGone(R.id.ll_center, true);
        SimplifySpanBuild answer = new SimplifySpanBuild();
        // The prefix and the answer are two spans with different colors joined into one
        // CharSequence.
        answer.append(new SpecialTextUnit("[我的回答] ", CommonUtil.getColor(R.color.blue)))
                .append(new SpecialTextUnit(bean.getAnswerDesc(), CommonUtil.getColor(R.color.course_list_title))).build();

        helper.setText(R.id.tv_my_answer, answer.build());

        helper.setText(R.id.tv_admire, bean.getTimes());
        helper.setText(R.id.tv_headline, dataBean.getQuestionTitle());
        // The top and essence labels show only when their flag equals exactly 1; any other value
        // hides them.
        helper.setGone(R.id.tv_top, dataBean.getTopFlag() == 1);
        helper.setGone(R.id.tv_essence, dataBean.getEssenceFlag() == 1);



        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getLayoutPosition(); //起始位置是0
                boolean b = false;
                // Ownership compares the answer's user id with the logged-in user id held by
                // Setting.
                if (bean.getUserId() == Setting.getInstance().getUserId()) {

                    b=true;
                }else{
                    b=false;
                }

                // Course flag 1 opens the detail with source 2; any other value uses source 3.
                if (dataBean.getCourseFlag()==1){
                    jumpToQaDetail(2, b,dataBean.getQuestionId(), position);
                }else{
                    jumpToQaDetail(3, b,dataBean.getQuestionId(), position);
                }
            }
        });

        helper.setGone(R.id.tv_comment, false);
        String s = String.valueOf(bean.getAnswerCount());
        helper.setText(R.id.tv_comment, s);
    }


    /**
     * 跳转到问答详情
     *
     * @param source         跳转来源
     * @param myQuestionSelf 是否是自己的
     * @param shuYeId        提问id
     * @param position       位置
     */
    public void jumpToQaDetail(int source, boolean myQuestionSelf, int shuYeId, int position) {
        // Only the source, ownership flag and question id reach the detail screen; the last two
        // arguments are empty strings.
        ModeController.qa2QaDetailActivity(source, myQuestionSelf, shuYeId, "", "");
    }
}
