/*
 * Binds the exam paper list. Each row carries a paper name, optional score, time and report views,
 * and one action button. The exercise status picks one of three layouts: in progress or paused,
 * submitted, or anything else. The report button calls YdTk2PaperActivity.onClickReport and the
 * action button calls onClickDone, each with the bound paper.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2PaperActivity;
import com.dravadex.yunduoketang.view.bean.Tk2PaperBean;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;

/**
 * @description 试卷列表adapter
 */
public class Tk2PaperAdapter extends BaseQuickAdapter<Tk2PaperBean, BaseViewHolder> {

    YdTk2PaperActivity mActivity;


    public Tk2PaperAdapter(YdTk2PaperActivity mActivity) {
        super(R.layout.yd_tk2_paper_list_item, null);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2PaperBean item) {
        ((TextView) helper.getView(R.id.yd_tk2_id_paper_name)).setText(item.getPaperName());
        TextView tvScore = helper.getView(R.id.yd_tk2_id_paper_score);
        TextView tvTime = helper.getView(R.id.yd_tk2_id_paper_time);
        TextView tvReport = helper.getView(R.id.yd_tk2_id_paper_report);
        TextView tvAgain = helper.getView(R.id.yd_tk2_id_paper_again);

        tvAgain.setBackground(DrawableUtils.getSolidDrawable(R.color.blue, 14));

        //做题中或暂停
        if (YdTk2ExerciseSatusEnum.EXERCISING.getCode() == item.getExerciseStatusEnum()
                || YdTk2ExerciseSatusEnum.PAUSING.getCode() == item.getExerciseStatusEnum()) {
            tvAgain.setText("继续做题");
            tvReport.setVisibility(View.GONE);
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText("未完成");
            tvTime.setVisibility(View.GONE);
        }
        //已做完
        else if (YdTk2ExerciseSatusEnum.SUBMITTED.getCode() == item.getExerciseStatusEnum()) {
            tvAgain.setText("重新做题");
            tvReport.setVisibility(View.VISIBLE);
            tvReport.setBackground(DrawableUtils.getStrokeDrawable(R.color.blue, 14));
            tvScore.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            String score = DateUtil.getScoreFormat(item.getScore());
            tvScore.setText("得分：" + score + "分");
            tvTime.setText("用时：" + DateUtil.getCostTime(item.getCostTime()));
        } else {
            tvAgain.setText("开始做题");
            tvReport.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        }

        // The report listener is set on every bind, but the button is visible only for submitted
        // papers.
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) mActivity.onClickReport(item);
            }
        });

        // All three button labels share this one handler; the activity has to read the item's
        // status to tell start, resume and redo apart.
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) mActivity.onClickDone(item);
            }
        });
    }
}
