/*
 * Shows points history from a flat list of header rows (type 1) and record rows (type 2). Header
 * binding records which position follows it, and record binding uses that set, plus a check of the
 * previous item, to drop the divider on the first record of each month. setNewData resets that set
 * so positions from an old list do not carry over.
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
import com.dravadex.yunduoketang.view.bean.MyPointsBean;
import com.dravadex.yunduoketang.view.bean.MyPointsHeadBean;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 积分记录：按月分组，月份头（类型 1）显示当月获取与使用的积分，记录行（类型 2）显示变动、时间和原因。
 */
public class MyPointsAdapter extends BaseMultiItemQuickAdapter<MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean>, BaseViewHolder> {

    /** 每个月份头下第一条记录的位置，这些记录不画分割线。 */
    private final Set<Integer> firstRecordPositions = new LinkedHashSet<>();

    public MyPointsAdapter(List<MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean>> data) {
        super(data);
        // The item types must match getItemType() of the MultipleItem entries: 1 is a month header
        // and 2 is a record.
        addItemType(1, R.layout.item_my_points_head);
        addItemType(2, R.layout.item_my_points);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean> item) {
        if (item.getItemType() == 1) {
            MyPointsHeadBean head = item.getHead();
            // A header item whose head data is empty leaves the row as it was and records no
            // position.
            if (CheckUtil.isNotEmpty(head)) {
                helper.setText(R.id.tv_points_month, head.getYearMonth());
                TextView tv = helper.getView(R.id.tv_points_desc);
                tv.setText(getSpannable(head));
                firstRecordPositions.add(helper.getLayoutPosition() + 1);
            }
        } else if (item.getItemType() == 2) {
            int pos = helper.getLayoutPosition();
            // INVISIBLE rather than GONE keeps the row height the same whether or not the divider
            // is drawn. The second check covers records whose header has not been bound yet.
            helper.getView(R.id.divider).setVisibility(firstRecordPositions.contains(pos) || isFirstRecord(pos) ? View.INVISIBLE : View.VISIBLE);
            MyPointsBean.DataBean.DataListBean model = item.getData();
            if (CheckUtil.isNotEmpty(model)) {
                // 获得为“+数值”，使用为负数；整数积分不带小数，如 5.0 显示为 +5
                double change = model.getChangeValue();
                // Whole values print as a long and others keep their decimals: 5.0 becomes "5" and
                // -2.5 stays "-2.5".
                String changeText = change == Math.rint(change) ? String.valueOf((long) change) : String.valueOf(change);
                // Zero counts as a gain and shows "+0" in yellow. Negative values already carry
                // their own minus sign.
                if (change >= 0) {
                    helper.setTextColor(R.id.tv_points_record, CommonUtil.getColor(R.color.money_yellow))
                            .setText(R.id.tv_points_record, "+" + changeText);
                } else {
                    helper.setTextColor(R.id.tv_points_record, CommonUtil.getColor(R.color.money_grey))
                            .setText(R.id.tv_points_record, changeText);
                }
                helper.setText(R.id.tv_points_date, model.getChangeTime())
                        .setText(R.id.tv_points_reason, model.getChangeDes());
            }
        }
    }

    private boolean isFirstRecord(int layoutPosition) {
        // Subtracting the header-view count and 1 gives the data index of the row just above. With
        // no header views, the record at layout 1 checks data item 0.
        int index = layoutPosition - getHeaderLayoutCount() - 1;
        // The row above is a header view, or lies outside the data, so it is not a month header.
        if (index < 0 || index >= getData().size()) {
            return false;
        }
        MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean> prev = getData().get(index);
        return prev.getItemType() == 1 && CheckUtil.isNotEmpty(prev.getHead());
    }

    private SpannableStringBuilder getSpannable(MyPointsHeadBean head) {
        SpanUtils spanUtils = new SpanUtils();
        // Builds "获取: <obtain>  使用： <use>" with both labels in gray_one and both numbers bold. The
        // obtained number is yellow and the used number stays gray_one.
        spanUtils.append("获取: ").setForegroundColor(CommonUtil.getColor(R.color.gray_one))
                .append(String.valueOf(head.getObtain())).setBold().setForegroundColor(CommonUtil.getColor(R.color.money_yellow))
                .append("  使用： ").setForegroundColor(CommonUtil.getColor(R.color.gray_one))
                .append(String.valueOf(head.getUse())).setBold().setForegroundColor(CommonUtil.getColor(R.color.gray_one));
        return spanUtils.create();
    }

    @Override
    public void setNewData(@Nullable List<MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean>> data) {
        super.setNewData(data);
        // Cleared after the base class has replaced the data. The recorded positions belonged to
        // the previous list and would otherwise hide dividers on the wrong rows.
        firstRecordPositions.clear();
    }
}
