/*
 * Lists wallet, points or coin changes grouped by month, mixing header rows (type 1) with record
 * rows (type 2). Header rows show the month and a styled obtained/used summary, and while binding
 * they record the position just below them in postions. Record rows at those positions hide their
 * divider so the first record of a month sits under its header. setNewData clears these positions
 * so a fresh list starts with none.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.MultipleItem;
import com.dravadex.yunduoketang.view.bean.MyMoneyBean;
import com.dravadex.yunduoketang.view.bean.MyPointsHeadBean;

import java.text.DecimalFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 钱包、积分、云币 列表
 */

public class MyMoneyAdapter extends BaseMultiItemQuickAdapter<MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean>, BaseViewHolder> {
    /**
     * Layout positions of rows directly below a header, in insertion order with duplicates
     * ignored. It fills only as headers are bound, so a record is checked against the headers
     * bound before it.
     */
    private Set<Integer> postions = new LinkedHashSet<>();

    public MyMoneyAdapter(List<MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean>> data) {
        super(data);
        // These type ids must match what each MultipleItem returns from getItemType, or the row
        // gets no matching layout.
        addItemType(1, R.layout.item_my_points_head);
        addItemType(2, R.layout.item_my_points);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean> item) {

        if (item.getItemType() == 1) {
            MyPointsHeadBean head = item.getHead();
            if (CheckUtil.isNotEmpty(head)) {
                helper.setText(R.id.tv_points_month, head.getYearMonth());
                TextView tv = helper.getView(R.id.tv_points_desc);
                tv.setText(getSpannable(head));
                int pos = helper.getLayoutPosition();
                // A header at position 3 stores 4, so the record at position 4 gets an invisible
                // divider.
                postions.add(pos + 1);
            }
        } else if (item.getItemType() == 2) {
            // INVISIBLE is used rather than GONE, so the divider keeps its space and record rows
            // keep the same height.
            int pos = helper.getLayoutPosition();
            // 每月头部下的第一条记录隐藏分割线
            helper.getView(R.id.divider).setVisibility(postions.contains(pos) ? View.INVISIBLE : View.VISIBLE);
            MyMoneyBean.DataBean.DataListBean model = item.getData();
            if (CheckUtil.isNotEmpty(model)) {
                // Always two decimals: 3 gives "3.00" and -1.5 gives "-1.50". Negatives already
                // carry their sign from the formatter, so only values at or above zero get "+"
                // added, and zero shows as yellow "+0.00".
                String change = new DecimalFormat("0.00").format(model.getChangeValue());
                if (model.getChangeValue() >= 0) {
                    helper.setTextColor(R.id.tv_points_record, CommonUtil.getColor(R.color.money_yellow))
                            .setText(R.id.tv_points_record, "+" + change);
                } else {
                    helper.setTextColor(R.id.tv_points_record, CommonUtil.getColor(R.color.money_grey))
                            .setText(R.id.tv_points_record, change);
                }
                helper.setText(R.id.tv_points_date, model.getChangeTime())
                        .setText(R.id.tv_points_reason, model.getChangeDes());
            }
        }
    }

    /*   设置每月的积分头部信息   */
    private SpannableStringBuilder getSpannable(MyPointsHeadBean head) {
        SpanUtils spanUtils = new SpanUtils();
        // The obtained count is turned into a string, while the used value is appended as
        // returned; both are bold, obtained in yellow and used in the same gray as the labels.
        spanUtils.append("获取: ").setForegroundColor(CommonUtil.getColor(R.color.gray_one))
                .append(String.valueOf(head.getObtain())).setBold().setForegroundColor(CommonUtil.getColor(R.color.money_yellow))
                .append("  使用： ").setForegroundColor(CommonUtil.getColor(R.color.gray_one))
                .append(head.getUse()).setBold().setForegroundColor(CommonUtil.getColor(R.color.gray_one));
        return spanUtils.create();
    }

    @Override
    public void setNewData(@Nullable List<MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean>> data) {
        super.setNewData(data);
        // Positions from the previous list would otherwise hide dividers on unrelated rows of the
        // new one.
        postions.clear();
    }
}
