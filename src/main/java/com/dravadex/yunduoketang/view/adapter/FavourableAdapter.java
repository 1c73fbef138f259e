/*
 * Binds coupon rows on the payment screen and keeps the set of chosen coupon codes. When built as
 * selectable, a row tap toggles a code in that set in single- or multi-select mode, adding it only
 * after the hosting PayNewActivity approves, then redraws the list. The activity reads the result
 * through getPositionList. Rows that cannot be selected show a foldable reason text instead.
 * convert sets each row's description, new badge and selection or fold state, and
 * setUsedAndExpired builds the price, type and expiry texts from the coupon's use way.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.bean.MyCouponBean;
import com.dravadex.yunduoketang.view.typeEnum.CouponTypeEnum;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class FavourableAdapter extends BaseQuickAdapter<MyCouponBean.DataBean, BaseViewHolder> {
    PayNewActivity context;
    Resources res;
    /**
     * isCanMultiple allows several codes at once; isCanSelected chooses between the selectable
     * look and the greyed, foldable look.
     */
    boolean isCanMultiple = false;
    boolean isCanSelected = false;
    /**
     * Holds coupon codes, not positions, despite its name; it is the live selection returned by
     * getPositionList.
     */
    Set<String> positionList = new HashSet<>();

    /**
     * Span and type-text colours chosen once at construction from isCanSelected; a later
     * setCanSelected does not change them.
     */
    int grey_coupon_time = 0;
    int black_color = 0;

    /**
     * 是否可以多选
     *
     * @param context
     * @param isCanMultiple
     */
    public FavourableAdapter(PayNewActivity context, boolean isCanMultiple, boolean isCanSelected) {
        super(R.layout.item_favourable);
        this.context = context;
        this.isCanMultiple = isCanMultiple;
        res = context.getResources();
        this.isCanSelected = isCanSelected;
        if (this.isCanSelected) {
            grey_coupon_time = res.getColor(R.color.favourable_price_color);
            black_color = res.getColor(R.color.black);
        } else {
            grey_coupon_time = res.getColor(R.color.grey_coupon_time);
            black_color = res.getColor(R.color.grey_coupon_time);
        }


        // The tap listener is registered only when selection is enabled at construction; a later
        // setCanSelected(true) does not add one.
        if (this.isCanSelected) {
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MyCouponBean.DataBean dataBean = (MyCouponBean.DataBean) adapter.getItem(position);
                    // Removing a selected code needs no check. Adding asks the activity first and
                    // passes the current set without the new code; a refusal returns without
                    // redrawing. Single-select clears the set before adding, so the set holds at
                    // most one code, and tapping the chosen coupon again empties it.
                    if (isCanMultiple) {
                        if (positionList.contains(dataBean.getCode())) {
                            positionList.remove(dataBean.getCode());
                        } else if (context.isValideForCouponsCanSelectWithPrice(isCanMultiple, positionList, dataBean)) {
                            positionList.add(dataBean.getCode());
                        } else {
                            return;
                        }
                    } else {
                        if (positionList.contains(dataBean.getCode())) {
                            positionList.clear();
                        } else if (context.isValideForCouponsCanSelectWithPrice(isCanMultiple, positionList, dataBean)) {
                            positionList.clear();
                            positionList.add(dataBean.getCode());
                        } else {
                            return;
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setCanSelected(boolean canSelected) {
        this.isCanSelected = canSelected;
    }

    public boolean isCanSelected() {
        return isCanSelected;
    }

    /**
     * Returns the live set, so changes made by the caller show up at the next bind.
     */
    public Set<String> getPositionList() {
        return positionList;
    }

    /**
     * Replaces the selection without redrawing; notifyDataSetChanged is needed for the change to
     * show.
     */
    public void setPositionList(Set<String> positionList) {
        this.positionList = positionList;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean.DataBean item) {
        ImageView img_pay_select = helper.getView(R.id.img_pay_select);
        ImageView img_new = helper.getView(R.id.img_new);
        TextView tv_myCoupon_desc = helper.getView(R.id.tv_myCoupon_desc);
        TextView tv_unable_used = helper.getView(R.id.tv_unable_used);
        ImageView img_up = helper.getView(R.id.img_up);
        // Coupons valid for several goods get a fixed scope text. Others show their range
        // description when selectable, or their reason for not applying otherwise.
        if (item.getMultiCommodityFlag() == 1) {
            TextViewUtils.setText(tv_myCoupon_desc, StringUtils.getStringByKey(context, R.string.valide_scope, R.string.coupon_the_goods_use));
        } else {
            TextViewUtils.setText(tv_myCoupon_desc, StringUtils.getStringByKey(context, R.string.valide_scope, isCanSelected ? item.getRangeDesc() : item.getCantUseReason()));
        }
        // INVISIBLE rather than GONE, so the badge still takes its space when hidden.
        img_new.setVisibility(context.getNewPayFavourableBeanList().contains(item.getCode()) ? View.VISIBLE : View.INVISIBLE);
        helper.getLayoutPosition();
        boolean isSelect = false;
        isSelect = positionList.contains(item.getCode());

        if (isCanSelected) {
            tv_myCoupon_desc.setTextColor(CommonUtil.getColor(R.color.grey_coupon_bottom));
            tv_unable_used.setVisibility(View.GONE);
            img_up.setVisibility(View.GONE);
            img_pay_select.setVisibility(View.VISIBLE);
            if (isSelect) {
                img_pay_select.setImageDrawable(DrawableUtils.tintDrawableWithDefault(CommonUtil.getDrawable(R.mipmap.selected), ColorStateList.valueOf(CommonUtil.getColor(R.color.blue))));
            } else {
                img_pay_select.setImageResource(R.mipmap.unselected);
            }
        } else {
            tv_myCoupon_desc.setTextColor(CommonUtil.getColor(R.color.grey_coupon_time));
            tv_unable_used.setTextColor(black_color);
            // Hidden first; initViewStateByState shows it again when the item is unfolded.
            tv_unable_used.setVisibility(View.GONE);
            tv_unable_used.setText(StringUtils.getStringByKey(context, R.string.unvalide_content, item.getCantUseReason()));
            img_up.setVisibility(View.VISIBLE);
            initViewStateByState(item.isFold(), tv_unable_used, img_up);
            img_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fold state is kept on the bean rather than the view, so it survives
                    // recycling; the toggle updates only this holder's views.
                    item.setFold(!item.isFold());
                    initViewStateByState(item.isFold(), tv_unable_used, img_up);
                }
            });
            img_pay_select.setVisibility(View.INVISIBLE);
        }
        setUsedAndExpired(helper, item);

    }

    /**
     * 初始化界面展示的状态
     *
     * @param isFold
     */
    private void initViewStateByState(boolean isFold, TextView tv_unable_used, ImageView img_up) {
        if (isFold) {
            tv_unable_used.setVisibility(View.GONE);
            img_up.setImageResource(R.mipmap.favourable_arrow_down);
        } else {
            tv_unable_used.setVisibility(View.VISIBLE);
            img_up.setImageResource(R.mipmap.favourable_arrow_up);
        }
    }

    private void setUsedAndExpired(BaseViewHolder helper, MyCouponBean.DataBean item) {
        SpanUtils spanUtils = new SpanUtils();
        TextView priceTextView = helper.getView(R.id.tv_myCoupon_price);
        TextView couponTypeTextView = helper.getView(R.id.tv_myCoupon_type);
        TextView validTimeTextView = helper.getView(R.id.tv_valide_time);
        // Cash and quick-buy coupons show the amount, cut coupons add a second line with the
        // spending threshold, and discount coupons show the rate followed by the discount
        // character. For example, a cut coupon with overCutNum 20 and overNum 100 renders ￥20 and
        // then "  满100可用"; any other type leaves the price text empty.
        CouponTypeEnum couponTypeEnum = CouponTypeEnum.getTypeEnumByType(item.getUseWay());
        //现金券展示
        if (CouponTypeEnum.CASH == couponTypeEnum || CouponTypeEnum.OKBUY == couponTypeEnum) {
            spanUtils.append("￥").setForegroundColor(grey_coupon_time).setFontSize(YDAutoSizeUtils.sp2px(15)).append(String.valueOf(item.getInsCashNum())).setForegroundColor(grey_coupon_time).setFontSize(YDAutoSizeUtils.sp2px(22)).setBold();
        }
        //满减券展示
        else if (CouponTypeEnum.CUT == couponTypeEnum) {
            spanUtils.append("￥").setForegroundColor(grey_coupon_time).setFontSize(YDAutoSizeUtils.sp2px(15)).append(String.valueOf(item.getOverCutNum())).setForegroundColor(grey_coupon_time).setFontSize(YDAutoSizeUtils.sp2px(22)).setBold().appendLine().append(String.format(Locale.CHINA, "  满%s可用", item.getOverNum())).setForegroundColor(grey_coupon_time).setFontSize(YDAutoSizeUtils.sp2px(13));
        }
        //折扣券展示
        else if (CouponTypeEnum.DISCOUNT == couponTypeEnum) {
            spanUtils.append(String.valueOf(item.getDiscountNum())).setForegroundColor(grey_coupon_time).setFontSize(YDAutoSizeUtils.sp2px(22)).setBold().append("折").setForegroundColor(grey_coupon_time).setFontSize(YDAutoSizeUtils.sp2px(15));
        }
        couponTypeTextView.setTextColor(black_color);
        couponTypeTextView.setText(couponTypeEnum.getDes());
        TextViewUtils.setText(validTimeTextView, StringUtils.getStringByKey(context, R.string.valide_time_to, item.getTimeLimitTo()));
        priceTextView.setText(spanUtils.create());
    }

}
