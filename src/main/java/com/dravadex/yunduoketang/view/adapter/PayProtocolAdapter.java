/*
 * Binds each pay-order agreement row to a checkbox-style icon and a line of text that names the
 * agreement title in blue. Each item's signFlag holds the checked state, with 1 meaning checked.
 * Unchecking happens here: the flag is cleared and the row is redrawn. Checking a row is never
 * done here; that tap goes to the registered PayProtocolCallBack with clickType 0, and a tap on
 * the text goes to it with clickType 1.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.net.response.bean.PayorderCheckBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;

public class PayProtocolAdapter extends BaseQuickAdapter<PayorderCheckBean, BaseViewHolder> {
    /**
     * Receiver for taps that need outside handling; it stays null until setPayProtocolCallBack is
     * called, and then those taps do nothing.
     */
    private PayProtocolCallBack callBack;

    public PayProtocolAdapter() {
        super(R.layout.yd_item_protocol_view);
    }
    public void setPayProtocolCallBack(PayProtocolCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayorderCheckBean item) {
        LinearLayout mLinearProtocalAll = (LinearLayout) helper.getView(R.id.li_item_protocol_all);
        ImageView mSelector = (ImageView) helper.getView(R.id.order_img_pay_selector);
        TextView mPayProtocal = (TextView) helper.getView(R.id.order_text_pay_protocal);
        // Position taken at bind time and captured by both click handlers, so they report the
        // position the row had when it was last bound.
        int layoutPosition = helper.getLayoutPosition();
        initMSelectorDrwwable(mSelector, item, layoutPosition);
        initProtocolInfo(mPayProtocal, item, layoutPosition);
    }
    private void initMSelectorDrwwable(ImageView mSelector, final PayorderCheckBean bean, final int layoutPosition) {
        // Only signFlag 1 counts as checked; 0 or any other value shows the unselected icon.
        boolean selected = bean.getSignFlag() == 1;
        mSelector.setSelected(selected);
        // Both states use the same blue tint, so they differ only in the drawable.
        mSelector.setImageDrawable(DrawableUtils.tintDrawableWithDefault(
                CommonUtil.getDrawable(selected ? R.drawable.pay_selected_icon : R.drawable.pay_unselected_icon),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.blue))));
        mSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked row is unchecked directly, and notifyItemChanged re-runs convert so
                // the icon switches to unselected.
                if (bean.getSignFlag() == 1) {
                    bean.setSignFlag(0);
                    notifyItemChanged(layoutPosition);
                    return;
                }
                // Checking goes through the callback. For example, a tap on an unchecked row at
                // position 2 calls mValidatePerfectUserInfo(2, 0), and the flag stays 0 unless the
                // callback changes it.
                if (CheckUtil.isNotEmpty(callBack)) {
                    callBack.mValidatePerfectUserInfo(layoutPosition, 0);
                }
            }
        });
    }

    private void initProtocolInfo(TextView mPayProtocal, final PayorderCheckBean bean, final int position) {
        String protocolTitle = bean.getProtocolTitle();
        int color = CommonUtil.getColor(R.color.blue);
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        // Only the bracketed part is coloured; a null title would show as the text "null" inside
        // the brackets, through string concatenation.
        spanBuild.append(new SpecialTextUnit("购买代表已接受"))
                .append(new SpecialTextUnit("《" + protocolTitle + "》").setTextColor(color));
        mPayProtocal.setText(spanBuild.build());
        mPayProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckUtil.isNotEmpty(callBack)) {
                    callBack.mValidatePerfectUserInfo(position, 1);
                }
            }
        });
    }
    /**
     * clickType 0 means the icon of an unchecked row was tapped, and 1 means the agreement text
     * was tapped.
     */
    public interface PayProtocolCallBack {
        void mValidatePerfectUserInfo(int position, int clickType);
    }
}
