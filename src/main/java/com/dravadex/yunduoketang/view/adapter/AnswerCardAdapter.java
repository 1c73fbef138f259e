/*
 * Fills the answer card grid, one cell per question, from an AnswerCardBean whose marker, position
 * and correctness lists are read in parallel by layout position. Mode 1 colors each cell by the
 * correct flag of its recorded answer. Mode 0 shows answered cells in blue and the current
 * question in green. Tapping a cell hands the question's real index back to the caller as the
 * activity result and closes the card.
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

public class AnswerCardAdapter extends BaseQuickAdapter<Boolean, BaseViewHolder> {

    private AnswerCardActivity activity;
    AnswerCardBean answerCardBean;
    /**
     * Only 1 and 0 select a coloring scheme; any other value leaves the text color and background
     * as they are.
     */
    int mMode;

    public AnswerCardAdapter(AnswerCardActivity activity, AnswerCardBean answerCardBean, int mMode) {
        // The marker list is the adapter data, so the cell count equals its size and each Boolean
        // decides whether that cell's sign icon is visible.
        super(R.layout.item_answer_card, answerCardBean.getMarkerList());
        this.activity = activity;
        this.answerCardBean = answerCardBean;
        this.mMode = mMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Boolean item) {
        TextView optionTv = helper.getView(R.id.item_answer_option);
        ImageView signImg = helper.getView(R.id.item_answer_sign);
        int layoutPosition = helper.getLayoutPosition();
        /**真实位置*/
        int pos = answerCardBean.getPositionList().get(layoutPosition);
        TikuUserExerciseAnswerNet answer = answerCardBean.getCorrectList().get(layoutPosition);
        if (mMode == 1) {
            optionTv.setTextColor(activity.getResources().getColor(R.color.white));
            // An empty answer means the question has no answer yet: grey text on the default card.
            if (CheckUtil.isEmpty(answer)) {
                optionTv.setTextColor(activity.getResources().getColor(R.color.chat_time_display));
                optionTv.setBackgroundResource(R.drawable.card_default);
            } else {
                if (answer.getCorrectFlag() == 1) {
                    optionTv.setTextColor(activity.getResources().getColor(R.color.white));
                    optionTv.setBackgroundResource(R.drawable.card_green);
                } else {
                    optionTv.setTextColor(activity.getResources().getColor(R.color.white));
                    optionTv.setBackgroundResource(R.drawable.card_red);
                }
            }
        } else if (mMode == 0) {
            if (CheckUtil.isNotEmpty(answer)) {
                optionTv.setTextColor(activity.getResources().getColor(R.color.white));
                optionTv.setBackgroundResource(R.drawable.card_blue);
            } else {
                optionTv.setTextColor(activity.getResources().getColor(R.color.chat_time_display));
                optionTv.setBackgroundResource(R.drawable.card_default);
            }
            // The current question overrides the answered or unanswered look, so it is green even
            // when answered.
            if (pos == answerCardBean.getCurrentPosition()) {
                optionTv.setTextColor(activity.getResources().getColor(R.color.white));
                optionTv.setBackgroundResource(R.drawable.card_green);
            }
        }
        optionTv.setText("" + (pos + 1));
        helper.setVisible(R.id.item_answer_sign, answerCardBean.getMarkerList().get(layoutPosition));
        optionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the real index back under "KEY_RESULT_TO_TOPIC" with result code
                // CODE_RESULT_TO_TOPIC, reusing the activity's own intent, then closes the card.
                Intent intent = activity.getIntent().putExtra("KEY_RESULT_TO_TOPIC", pos);
                activity.setResult(AnswerCardActivity.CODE_RESULT_TO_TOPIC, intent);
                activity.finish();
            }
        });
    }
}
