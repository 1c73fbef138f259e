/*
 * Draws an answer card with one numbered cell per entry in the marker list. Parallel lists in
 * AnswerCardBean give each cell its question index and saved answer. In review mode (1) the cell
 * color shows correctness. In answering mode (0) it shows whether the question is answered and
 * which question is current. Tapping a cell returns its question index to the caller and closes
 * the card.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.view.activity.tkOne.AnswerCardActivity;
import com.dravadex.yunduoketang.view.bean.AnswerCardBean;

public class YdTk2AnswerCardAdapter extends BaseQuickAdapter<Boolean, BaseViewHolder> {
    AnswerCardBean answerCardBean;
    private AnswerCardActivity activity;
    int mMode;

    public YdTk2AnswerCardAdapter(AnswerCardActivity activity, AnswerCardBean answerCardBean,int mMode) {
        // The marker list is the adapter data, so its size sets the cell count; positionList and
        // correctList are read at the same index and must be at least as long.
        super(R.layout.item_answer_card, answerCardBean.getMarkerList());
        this.activity = activity;
        this.answerCardBean = answerCardBean;
        this.mMode = mMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Boolean item) {
        TextView textView = (TextView) helper.getView(R.id.item_answer_option);
        ImageView imageView = (ImageView) helper.getView(R.id.item_answer_sign);
        int layoutPosition = helper.getLayoutPosition();
        // The question index behind this cell, which differs from the cell's layout position.
        int position = answerCardBean.getPositionList().get(layoutPosition);
        TikuUserExerciseAnswerNet answer =
                answerCardBean.getCorrectList().get(layoutPosition);
        // Review mode shows no answer as gray, correctFlag 1 as green and anything else as red.
        if(mMode==1){//试题回顾模式下
            textView.setTextColor(activity.getResources().getColor(R.color.white));
            if(CheckUtil.isEmpty(answer)){
                textView.setTextColor(activity.getResources().getColor(R.color.chat_time_display));
                textView.setBackgroundResource(R.drawable.card_default);
            }else{
                if(answer.getCorrectFlag()==1){
                    textView.setTextColor(activity.getResources().getColor(R.color.white));
                    textView.setBackgroundResource(R.drawable.card_green);
                }else{
                    textView.setTextColor(activity.getResources().getColor(R.color.white));
                    textView.setBackgroundResource(R.drawable.card_red);

                }
            }
        }else if(mMode==0){//答题模式下
            // In answering mode any saved answer turns the cell blue, whether or not it is
            // correct.
            if(CheckUtil.isNotEmpty(answer)){
                //代表有答案
                textView.setTextColor(activity.getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.card_blue);
            }else{
                textView.setTextColor(activity.getResources().getColor(R.color.chat_time_display));
                textView.setBackgroundResource(R.drawable.card_default);
            }
            // Checked last so the current question shows green even if it is already answered.
            if(position==answerCardBean.getCurrentPosition()){
                textView.setTextColor(activity.getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.card_green);
            }
        }
        // The index is zero-based, so position 0 is shown as "1".
        textView.setText(position + 1 +  "");
        // The flag icon follows this cell's marker value.
        helper.setVisible(R.id.item_answer_sign,
                answerCardBean.getMarkerList().get(layoutPosition));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the question index back to the caller with result code CODE_RESULT_TO_TOPIC
                // and closes the card.
                Intent topicIntent = activity.getIntent().putExtra("KEY_RESULT_TO_TOPIC",
                        position);
                activity.setResult(AnswerCardActivity.CODE_RESULT_TO_TOPIC, topicIntent);
                activity.finish();
            }
        });
    }
}
