/*
 * Presents points payment options for PayNewActivity as a single-choice list, and also supplies
 * its own dividers. A tap toggles selectPosition between that row and CANCEL_SELECTPOSITION, then
 * rebinds all rows. convert marks the selected row and enables typing only when it is an input
 * row. The points unit name comes from CommonUtil.getIntegralName, and the row labels show amounts
 * as whole numbers. getSelectBalanceValue reads the typed value through the EditText saved during
 * binding, or returns a fixed row's maximum.
 */
package com.dravadex.yunduoketang.view.adapter;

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
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.activity.pay.filter.CashierInputFilter;
import com.dravadex.yunduoketang.view.bean.PayIntegralsBean;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.regex.Pattern;

public class PayIntegralsAdapter extends BaseQuickAdapter<PayIntegralsBean, BaseViewHolder>
        implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    /**
     * Sentinel for no selection. DEFAULT_SELECTPOSITION keeps the first row selected until a tap
     * changes it.
     */
    public final static int CANCEL_SELECTPOSITION = -1;
    public final static int DEFAULT_SELECTPOSITION = 0;
    Resources res;
    int selectPosition = DEFAULT_SELECTPOSITION;
    PayNewActivity activity;

    public PayIntegralsAdapter(final PayNewActivity activity) {
        super(R.layout.item_pay_integrals_info);
        this.activity = activity;
        res = activity.getResources();
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected row clears the selection. The full rebind redraws each
                // row's icon and enabled state.
                if (selectPosition == position) {
                    selectPosition = CANCEL_SELECTPOSITION;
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
     * The EditText of the last input row bound in convert; it stays null until such a row is
     * bound.
     */
    EditText et_balance_numCopy = null;

    /**
     * Returns 0 when nothing is selected. A fixed row returns its maximum as a double with no
     * truncation (300.0 gives 300.0), even though its label drops fractions. An input row returns
     * the positive parsed text, so "150" gives 150.0, and anything else gives 0.
     */
    public double getSelectBalanceValue() {
        if (selectPosition == CANCEL_SELECTPOSITION) {
            return 0;
        }
        PayIntegralsBean payBalanceInfoBean = getItem(selectPosition);
        try {
            if (payBalanceInfoBean.isInput()) {
                // Reads the live field text, so digits not yet saved on focus loss still count.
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
    protected void convert(BaseViewHolder helper, final PayIntegralsBean item) {
        TextView tv_name = helper.getView(R.id.tv_pay_name);
        final ImageView img_select = helper.getView(R.id.img_pay_select);
        final TextView tv_price = helper.getView(R.id.tv_price);
        final EditText et_balance_num = helper.getView(R.id.et_balance_num);

        // On focus loss a positive parsed amount is saved to the bean so it is restored after
        // rebinding; other input leaves the saved value as it was.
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
        String integralName = CommonUtil.getIntegralName();
        if (item.isInput()) {
            et_balance_numCopy = et_balance_num;
            // The maximum is cast to int, which drops any fraction; a maximum of 300.7 with unit N
            // gives the hint "输入N,最多可用300N".
            et_balance_num.setHint("输入" + integralName + ",最多可用" + (int) item.getIntegralMaxUse() + integralName);
            // The pattern allows digits only, so no decimal point can be typed. The activity and
            // 1002 are passed to CashierInputFilter unchanged.
            et_balance_num.setFilters(new InputFilter[]{new CashierInputFilter(activity, 1002, Pattern.compile("([0-9])*"))});
            if (item.getInputValue() > 0) {
                // The int cast shows a saved 150.0 as "150" rather than "150.0". Otherwise text
                // left from a recycled row is cleared.
                et_balance_num.setText((int) item.getInputValue() + "");
            } else {
                et_balance_num.setText("");
            }
            et_balance_num.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.GONE);
        } else {
            et_balance_num.setVisibility(View.GONE);
            tv_price.setVisibility(View.VISIBLE);
            // Fixed rows also show the truncated maximum followed by the unit name.
            tv_price.setText((int) item.getIntegralMaxUse() + integralName);
        }
        int position = helper.getLayoutPosition();

        if (selectPosition == position) {
            // The selected row uses the plain selected icon with no tint.
            img_select.setImageResource(R.mipmap.selected);
            if (item.isInput()) {
                et_balance_num.setEnabled(true);
            }
        } else {
            img_select.setImageResource(R.mipmap.unselected);
            // Unselected rows always disable the field, so focus and typing are possible only on
            // the selected input row.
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
        // Builds a fresh 1px gray_six Paint on each call.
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
