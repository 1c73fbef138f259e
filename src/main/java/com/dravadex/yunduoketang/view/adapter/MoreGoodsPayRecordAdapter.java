/*
 * Binds an order's payment history one record per row: payment time, amount, status and payment
 * method, each taken from the bean as text.
 */
package com.dravadex.yunduoketang.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.MoreGoodsDetailBean;

import java.util.List;

public class MoreGoodsPayRecordAdapter extends BaseQuickAdapter<MoreGoodsDetailBean.PayHistoryBean,BaseViewHolder> {

    public MoreGoodsPayRecordAdapter(@Nullable List<MoreGoodsDetailBean.PayHistoryBean> data) {
        super(R.layout.yd_order_detail_rv_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MoreGoodsDetailBean.PayHistoryBean item) {
        helper.setText(R.id.order_detail_tv_paytime_content,item.getPayTime());
        // Puts the full-width yuan sign before the price text from covertYuanToString.
        helper.setText(R.id.order_detail_tv_paymeny_content,"\uffe5"+CommonUtil.covertYuanToString(item.getPayPrice()));
        helper.setText(R.id.order_detail_tv_paystate_content,item.getPayStatus());
        helper.setText(R.id.order_detail_tv_payway_content,item.getPayType());
    }
}
