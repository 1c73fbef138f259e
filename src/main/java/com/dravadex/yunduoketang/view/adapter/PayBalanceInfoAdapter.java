/*
 * Presents balance payment options for PayNewActivity as a single-choice list, and also supplies
 * its own dividers. A tap toggles selectPosition between that row and -1, then rebinds every row.
 * convert draws the tick and enables the amount field only on the selected input row. convert also
 * keeps that row's EditText so getSelectBalanceValue can read what was typed; fixed rows report
 * their maximum usable amount instead. The divider callbacks give a 1px gray_six line inset on the
 * left and never hidden.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.activity.pay.filter.CashierInputFilter;
import com.dravadex.yunduoketang.view.bean.PayBalanceInfoBean;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.regex.Pattern;

public class PayBalanceInfoAdapter extends BaseQuickAdapter<PayBalanceInfoBean, BaseViewHolder>
        implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    Resources res;
    /**
     * The EditText of the most recently bound input row; getSelectBalanceValue reads from it. It
     * stays null until such a row has been bound.
     */
    EditText et_balance_numCopy = null;
    /**
     * The chosen row index. It starts at the first row, and -1 means nothing is selected.
     */
    int selectPosition = 0;
    PayNewActivity activity;

    public PayBalanceInfoAdapter(final PayNewActivity activity) {
        super(R.layout.item_pay_balance_info);
        this.activity = activity;
        res = activity.getResources();
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected row again clears the choice. notifyDataSetChanged rebinds
                // all rows, so the old tick and the enabled field are reset as well.
                if (selectPosition == position) {
                    selectPosition = -1;
                } else {
                    selectPosition = position;
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Gives the amount to apply from the selected row. No selection gives 0. A fixed row with a
     * maximum of 12.5 gives 12.5. An input row with "8.5" typed gives 8.5, while empty, zero,
     * negative or unparsable text gives 0. An exception thrown inside the try also ends in 0.
     */
    public double getSelectBalanceValue() {
        if (selectPosition == -1) {
            return 0;
        }
        PayBalanceInfoBean payBalanceInfoBean = getItem(selectPosition);
        try {
            if (payBalanceInfoBean.isInput()) {
                // Reads the live text, not the bean's inputValue, so an amount still being typed
                // counts even before the field loses focus.
                String balanceInout = StringUtils.getEditTextText(et_balance_numCopy);
                if (CheckUtil.isNotEmpty(balanceInout) && Double.parseDouble(balanceInout) > 0) {
                    return Double.parseDouble(balanceInout);
                }
                return 0;
            } else {
                return payBalanceInfoBean.getIntegralMaxUse();
            }
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayBalanceInfoBean item) {
        final TextView tv_name = helper.getView(R.id.tv_pay_name);
        final ImageView img_select = helper.getView(R.id.img_pay_select);
        final TextView tv_price = helper.getView(R.id.tv_price);
        final EditText et_balance_num = helper.getView(R.id.et_balance_num);
        // When the field loses focus, a positive parsed amount is saved into the bean, so it
        // survives rebinding. Empty, non-positive or unparsable text leaves the previous saved
        // value unchanged.
        et_balance_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (!isFocus) {
                    try {
                        String balanceInout = StringUtils.getEditTextText(et_balance_num);
                        if (CheckUtil.isNotEmpty(balanceInout) && Double.parseDouble(balanceInout) > 0) {
                            item.setInputValue(Double.parseDouble(balanceInout));
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        tv_name.setText(item.getItemName());
        if (item.isInput()) {
            et_balance_numCopy = et_balance_num;
            // The hint embeds the maximum usable amount formatted by covertYuanToString into the
            // please_enter_your_balance string.
            et_balance_num.setHint(StringUtils.getStringByKey(activity, R.string.please_enter_your_balance, CommonUtil.covertYuanToString(item.getIntegralMaxUse())));
            if (item.getInputValue() > 0) {
                // A saved amount is written back through double-to-string concatenation, so 8.0
                // shows as "8.0". Otherwise the field is cleared of any text left over from a
                // recycled row.
                et_balance_num.setText(item.getInputValue() + "");
            } else {
                et_balance_num.setText("");
            }
            // The pattern accepts only digits and dots. The activity and 1001 are passed to
            // CashierInputFilter unchanged.
            et_balance_num.setFilters(new InputFilter[]{new CashierInputFilter(activity, 1001, Pattern.compile("([0-9]|\\.)*"))});
            et_balance_num.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.GONE);
        } else {
            et_balance_num.setVisibility(View.GONE);
            tv_price.setVisibility(View.VISIBLE);
            tv_price.setText(CommonUtil.covertYuanToString(item.getIntegralMaxUse()) + "元");
        }
        int position = helper.getLayoutPosition();
        // Only the selected row gets the blue-tinted tick, and its field is enabled only if it is
        // an input row. Every unselected row disables the field, so a recycled row cannot stay
        // editable.
        if (selectPosition == position) {
            img_select.setImageDrawable(DrawableUtils.tintDrawableWithDefault(CommonUtil.getDrawable(R.mipmap.selected), ColorStateList.valueOf(CommonUtil.getColor(R.color.blue))));
            if (item.isInput()) {
                et_balance_num.setEnabled(true);
            }
        } else {
            img_select.setImageResource(R.mipmap.unselected);
            et_balance_num.setEnabled(false);
        }
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // The setting_item_margin dimension, truncated to whole pixels, is the divider's left
        // inset.
        return (int) res.getDimension(R.dimen.setting_item_margin);
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // Builds a new 1px Paint in gray_six on each call, taking the colour from the base
        // adapter's mContext.
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(mContext.getResources().getColor(R.color.gray_six));
        return paint;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }
}
