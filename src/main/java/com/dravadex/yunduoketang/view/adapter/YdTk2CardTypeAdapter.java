/*
 * Renders an answer card in which each outer row is one question type: the type name sits above a
 * five-column grid of numbered circles, one per question. For every bound row, the outer convert
 * builds a new inner adapter. That adapter's list comes from the child questions when CheckUtil
 * reports some, and from the plain questions otherwise. The inner adapter turns each card's
 * correct flag into a CircleNumView mode, paired with the question number.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.view.bean.Tk2BaseCardBean;
import com.dravadex.yunduoketang.view.bean.Tk2CardBean;
import com.dravadex.yunduoketang.view.bean.Tk2CardTypeBean;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2CardEnum;
import com.dravadex.yunduoketang.view.widget.CircleNumView;

import java.util.ArrayList;
import java.util.List;

public class YdTk2CardTypeAdapter extends BaseQuickAdapter<Tk2CardTypeBean, BaseViewHolder> {
    /**
     * Used only to build each row's GridLayoutManager, and may be null as the constructor allows.
     */
    Context context;

    public YdTk2CardTypeAdapter(@Nullable Context context) {
        super(R.layout.yd_tk2_card_type_item, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2CardTypeBean item) {
        TextView typeTextView = helper.getView(R.id.yd_tk2_type_name);
        typeTextView.setText(item.getCustomTypeName());
        RecyclerView recyclerView = helper.getView(R.id.yd_tk2_answer_card_view);
        // A new layout manager and adapter are set on every bind because the nested RecyclerView
        // is reused by rows of different types.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        if (CheckUtil.isNotEmpty(item.getQuestionsChild())) {
            YdTk2CardAdapter childAdapter = new YdTk2CardAdapter(item.getQuestionsChild());
            recyclerView.setAdapter(childAdapter);
        } else {
            // The questions are copied into a new list because a List of Tk2CardBean cannot be
            // passed where a List of Tk2BaseCardBean is expected, even though each element can.
            List<Tk2BaseCardBean> cardBeans = new ArrayList<>();
            for (Tk2CardBean childrenBean : item.getQuestions()) {
                cardBeans.add(childrenBean);
            }
            YdTk2CardAdapter childAdapter = new YdTk2CardAdapter(cardBeans);
            recyclerView.setAdapter(childAdapter);
        }
    }

    private class YdTk2CardAdapter extends BaseQuickAdapter<Tk2BaseCardBean, BaseViewHolder> {

        public YdTk2CardAdapter(@Nullable List<Tk2BaseCardBean> data) {
            super(R.layout.yd_tk2_card_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Tk2BaseCardBean item) {
            CircleNumView itemWeCardCnv = helper.getView(R.id.yd_tk2_cnv);
            // Each of the five flag codes picks a different first argument to setText. A flag
            // matching none of them leaves the circle untouched on this bind.
            if (YdTk2CardEnum.MODE_CORRECT.getCode() == item.getCorrectFlag()) {
                itemWeCardCnv.setText(2, item.getNo());
            } else if (YdTk2CardEnum.MODE_WRONG.getCode() == item.getCorrectFlag()) {
                itemWeCardCnv.setText(1, item.getNo());
            } else if (YdTk2CardEnum.MODE_HALF_WRONG.getCode() == item.getCorrectFlag()) {
                itemWeCardCnv.setText(3, item.getNo());
            } else if (YdTk2CardEnum.MODE_DONE.getCode() == item.getCorrectFlag()) {
                itemWeCardCnv.setText(4, item.getNo());
            } else if (YdTk2CardEnum.MODE_TODO.getCode() == item.getCorrectFlag()) {
                itemWeCardCnv.setText(5, item.getNo());
            }
        }
    }
}
