/*
 * Read-only dialog that renders the CardAnswerBean set before it is shown. It shows the correct
 * answer letters from the bit mask, the user's letters and the wrong letters from index arrays,
 * and a right or wrong verdict. For the verdict, the user's indexes are turned into a mask and
 * compared with the correct mask, so order and duplicates in the array do not matter. Without a
 * bean, only the close button does anything.
 */
package com.gensee.rtdemo.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gensee.demo.R;
import com.gensee.rtdemo.card.CardAnswerBean;

/**
 * 答题卡结果：正确答案、我的答案、答错的选项，以及对错。
 */
public class ResultCardDialog extends DialogFragment {

    private CardAnswerBean cardAnswer;

    public static ResultCardDialog newInstance() {
        return new ResultCardDialog();
    }

    public void setCardAnswer(CardAnswerBean cardAnswer) {
        this.cardAnswer = cardAnswer;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_zs_result_card, container, false);
        view.findViewById(R.id.btn_card_result_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (cardAnswer != null) {
            // 正确答案按位存：第 0 位是 A，第 1 位是 B……
            int rightMask = cardAnswer.getRightAnswerMask();
            StringBuilder right = new StringBuilder();
            // Only bits 0 to 25 are read, one per letter A to Z; for example, mask 5 (binary 101)
            // gives "AC".
            for (int i = 0; i < 26; i++) {
                if ((rightMask & (1 << i)) != 0) {
                    right.append((char) ('A' + i));
                }
            }
            int myMask = 0;
            if (cardAnswer.getMyAnswers() != null) {
                for (int index : cardAnswer.getMyAnswers()) {
                    // Each index sets one bit: {0, 2} gives 5, which matches a correct mask of 5.
                    // A missing array leaves the mask at 0.
                    myMask |= 1 << index;
                }
            }
            ((TextView) view.findViewById(R.id.tv_card_result)).setText(
                    myMask == rightMask ? R.string.zs_card_right : R.string.zs_card_wrong);
            ((TextView) view.findViewById(R.id.tv_card_right_answer)).setText(
                    getString(R.string.zs_card_right_answer, right));
            ((TextView) view.findViewById(R.id.tv_card_my_answer)).setText(
                    getString(R.string.zs_card_my_answer, letters(cardAnswer.getMyAnswers())));
            ((TextView) view.findViewById(R.id.tv_card_errors)).setText(
                    getString(R.string.zs_card_errors, letters(cardAnswer.getWrongAnswers())));
        }
        return view;
    }

    /**
     * 选项序号转成字母，如 {0, 2} 为 "AC"；没有时为 "无"
     */
    private String letters(int[] indexes) {
        if (indexes == null || indexes.length == 0) {
            return getString(R.string.zs_card_none);
        }
        StringBuilder sb = new StringBuilder();
        for (int index : indexes) {
            // Letters follow the array order; for example, {2, 0} gives "CA", and a duplicate
            // index repeats its letter.
            sb.append((char) ('A' + index));
        }
        return sb.toString();
    }
}
