/*
 * Lists the payment methods for PayNewActivity as rows with an icon, a name and a radio-style
 * mark, and supplies paint, margins and visibility to a divider decoration. One int,
 * selectPosition, decides which row shows the blue-tinted selected mark. It starts at 0 and
 * changes only through setSelectPosition, which redraws every row. Tapping a row moves no mark by
 * itself; it hands the tapped enum and position to the activity's changeCanBuy. Only the LBFPAY
 * row shows an extra line holding the installment text.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.typeEnum.PayTypeInfoEnum;

public class PayTypeInfoAdapter extends BaseQuickAdapter<PayTypeInfoEnum, BaseViewHolder> implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    /**
     * Layout position of the highlighted row; the first row by default.
     */
    int selectPosition = 0;
    PayNewActivity context;
    Resources res;
    /**
     * Text shown under the LBFPAY row. It is empty until setInstallment is called, and setting it
     * does not refresh rows that are already bound.
     */
    private String installment = "";

    public PayTypeInfoAdapter(PayNewActivity context) {
        super(R.layout.item_pay_type_info);
        this.context = context;
        res = context.getResources();

        // The tap only notifies the activity; the mark moves only when setSelectPosition is
        // called.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                context.changeCanBuy((PayTypeInfoEnum) adapter.getItem(position), position);
            }
        });
    }

    public void setInstallment(String installment) {
        this.installment = installment;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Full refresh, because both the previously selected row and the newly selected row must
        // be redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeInfoEnum item) {
        ImageView imgPayIcon = helper.getView(R.id.img_pay_icon);
        TextView tvPayName = helper.getView(R.id.tv_pay_name);
        final ImageView imgPaySelect = helper.getView(R.id.img_pay_select);
        TextView mTextContent = helper.getView(R.id.tv_lbf_content);

        // Matches by key. Rows for other methods use GONE, so the extra line takes no space.
        if (PayTypeInfoEnum.LBFPAY.getKey().equals(item.getKey())) {
            mTextContent.setVisibility(View.VISIBLE);
            mTextContent.setText(installment);
        } else {
            mTextContent.setVisibility(View.GONE);
        }


        int layoutPosition = helper.getLayoutPosition();
        // Only the row whose position equals selectPosition gets the tinted selected mark. A
        // selectPosition past the end of the list marks no row.
        if (selectPosition == layoutPosition) {
            imgPaySelect.setImageDrawable(DrawableUtils.tintDrawableWithDefault(
                    CommonUtil.getDrawable(R.mipmap.selected),
                    ColorStateList.valueOf(CommonUtil.getColor(R.color.blue))));
        } else {
            imgPaySelect.setImageResource(R.mipmap.unselected);
        }

        PayTypeInfoEnum payTypeInfoEnum = getItem(layoutPosition);
        imgPayIcon.setImageResource(payTypeInfoEnum.getImgResId());
        tvPayName.setText(payTypeInfoEnum.getName());
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Every divider is inset on the left by the setting_item_margin dimension, cast to whole
        // pixels by truncation.
        return (int) res.getDimension(R.dimen.setting_item_margin);
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is built on each call, with a 1-pixel stroke in gray_six.
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(mContext.getResources().getColor(R.color.gray_six));
        return paint;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        // No right inset, and shouldHideDivider never hides one, so every row's divider runs to
        // the right edge.
        return 0;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }
}
