/*
 * Shows collected questions grouped by type, one row per group with the type name and its question
 * count.
 */
package com.dravadex.yunduoketang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.view.bean.YdTk2CollectionsBean;

public class YdTk2CollectionsAdapter extends BaseQuickAdapter<YdTk2CollectionsBean.CollectListBean, BaseViewHolder> {

    public YdTk2CollectionsAdapter() {
        super(R.layout.yd_tk2_item_collections);
    }

    @Override
    protected void convert(BaseViewHolder helper, YdTk2CollectionsBean.CollectListBean item) {
        // A row whose bean CheckUtil reports as empty keeps whatever text its recycled view last
        // held.
        if (CheckUtil.isNotEmpty(item)) {
            // The count is wrapped in String.valueOf so it is shown as text and not taken as a
            // string resource id.
            helper.setText(R.id.yd_tik2_item_col_title, item.getTypeName())
                    .setText(R.id.yd_tik2_item_col_num,String.valueOf(item.getQuestionNum()));
        }
    }
}
