/*
 * Lists the question types of a paper, one row per type: the custom type name as the title, then a
 * summary line built from the question count and the total score, formatted by
 * DateUtil.getScoreFormat. The adapter starts empty and handles no clicks.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.view.bean.Tk2PaperTypeBean;

/**
 * @description 试卷题型adapter
 */
public class Tk2PaperTypeAdapter extends BaseQuickAdapter<Tk2PaperTypeBean, BaseViewHolder> {

    public Tk2PaperTypeAdapter() {
        super(R.layout.yd_tk2_exam_introduce, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2PaperTypeBean item) {
        ((TextView) helper.getView(R.id.yd_tk2_introduce_title1)).setText(item.getCustomTypeName());
        helper.setText(R.id.yd_tk2_introduce_title2, "共" + item.getQsNum() + "道，共" + DateUtil.getScoreFormat(item.getTotalQsScore()) + "分");
    }
}
