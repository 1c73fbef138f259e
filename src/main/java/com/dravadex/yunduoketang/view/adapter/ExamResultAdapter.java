/*
 * Shows one row per key in the given string list. Each row has a question type's description and
 * its counts of correct and incorrect answers. In convert(), each key is looked up in the shared
 * TreeMap of AnswerCardBean, and that bean's correct list is tallied.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.view.bean.AnswerCardBean;

import java.util.List;
import java.util.TreeMap;

/**
 * 答题结果适配器
 *
 */
public class ExamResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity activity;
    TreeMap<String, AnswerCardBean> dataMap;
    public ExamResultAdapter(Activity activity, List<String> data, TreeMap<String, AnswerCardBean> dataMap) {
        super(R.layout.item_exam_result, data);
        this.activity = activity;
        this.dataMap = dataMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView  typeTv = helper.getView(R.id.item_exam_result_type);
        TextView  rightCountTv = helper.getView(R.id.item_exam_result_right_count);
        TextView  wrongCountTv = helper.getView(R.id.item_exam_result_wrong_count);

        AnswerCardBean bean = dataMap.get(item);

        typeTv.setText(bean.getTopicType().getDesc());
        List<TikuUserExerciseAnswerNet> list = bean.getCorrectList();
        // An answer counts as right only when it is non-empty and its correct flag equals 1; null
        // entries and any other or missing flag count as wrong. Example: flags 1, 0 and missing
        // give 1 right and 2 wrong. An empty list shows 0 and 0.
        int rightCount = 0,wrongCount=0;
        if (CheckUtil.isNotEmpty(list)){
            for (int i = 0; i < list.size(); i++) {
                TikuUserExerciseAnswerNet net = list.get(i);
                if (CheckUtil.isNotEmpty(net)){
                    if (CheckUtil.isNotEmpty(net.getCorrectFlag())&&net.getCorrectFlag()==1){
                        rightCount++;
                    }else {
                        wrongCount++;
                    }
                }else {
                    wrongCount++;
                }
            }
        }

        rightCountTv.setText(String.valueOf(rightCount));
        wrongCountTv.setText(String.valueOf(wrongCount));

    }

}
