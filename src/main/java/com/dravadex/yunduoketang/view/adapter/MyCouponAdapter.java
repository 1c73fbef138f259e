/*
 * Binds one coupon row in a list whose coupon status (not used, used or expired) is fixed for the
 * whole adapter by the type passed in. convert first sets up the description line, which links to
 * the coupon's goods page only for multi-commodity coupons. It then marks the row with a stamp
 * image and hands off to setNotUsed or setUsedAndExpired. Those two build the price text and the
 * type-plus-expiry text with SpanUtils, branching on the coupon's useWay, and differ in colors and
 * a few font sizes. The four size fields are sp values, converted to pixels with
 * YDAutoSizeUtils.sp2px at each use.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.mine.myMoney.bean.CouponTopDetailBean;
import com.dravadex.yunduoketang.view.bean.MyCouponBean;
import com.dravadex.yunduoketang.view.typeEnum.CouponTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.MyCouponEunm;

import java.util.List;
import java.util.Locale;

/**
 * @Desc: 我的优惠卷适配器
 */
public class MyCouponAdapter extends BaseQuickAdapter<MyCouponBean.DataBean, BaseViewHolder> {
    /**
     * Checked against MyCouponEunm types in convert. It holds for every row, so one adapter shows
     * coupons of a single status.
     */
    private int type;
    int preCashSize = 15;//货币符号字体
    int cashSize = 22;//钱数字体
    int typeSize = 16;//类型字体
    int typeDes = 13;//描述字体

    /**
     * data may be null; BaseQuickAdapter then starts from an empty list.
     */
    public MyCouponAdapter(@Nullable List<MyCouponBean.DataBean> data, int type) {
        super(R.layout.item_my_coupon, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean.DataBean item) {
        // Rows are recycled, so both branches below set the listener, enabled state, color and
        // text. Leaving any of them out would let a previous coupon's link or color show on this
        // row.
        TextView tvDesc = helper.getView(R.id.tv_myCoupon_desc);
        //是否支持点击(不能点击则为描述纯文字)
        if (item.getMultiCommodityFlag() == 1) {//能跳转的
            // Only a flag value of 1 makes the description a link, and it is enabled only in the
            // not-used list. In used or expired lists the listener is still attached, but a
            // disabled view does not perform clicks, so tapping does nothing.
            if (type == MyCouponEunm.COUPON_NOT_USED.getType()) {
                tvDesc.setEnabled(true);
                tvDesc.setTextColor(CommonUtil.getColor(R.color.blue));
            } else {
                tvDesc.setEnabled(false);
                tvDesc.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
            }
            // The bean copies the coupon fields the goods page needs, with useWay turned into a
            // String. The lambda captures this bean, so a click navigates with the coupon bound to
            // the row at that moment.
            CouponTopDetailBean topBean = new CouponTopDetailBean();
            topBean.couponId = item.getId();
            topBean.useWay = String.valueOf(item.getUseWay());
            topBean.timeLimitTo = item.getTimeLimitTo();
            topBean.discountNum = item.getDiscountNum();
            topBean.insCashNum = item.getInsCashNum();
            topBean.overCutNum = item.getOverCutNum();
            topBean.overNum = item.getOverNum();
            tvDesc.setOnClickListener(t -> ARouterUtils.getARouterPostcardInstance("/yd/CouponGoodsActivity")
                    .withSerializable("couponBean", topBean).navigation());
            tvDesc.setText(item.getMyCouponDesc());
        } else {
            // Clearing the listener drops any link a recycled view kept from a multi-commodity
            // coupon.
            tvDesc.setOnClickListener(null);
            tvDesc.setEnabled(false);
            tvDesc.setTextColor(CommonUtil.getColor(R.color.grey_course_datail_tv_old_money));
            tvDesc.setText(item.getMyCouponDesc());
        }
        // At most one branch runs per row. If type matches none of the three statuses, the stamp
        // and both text views are left as they are.
        if (type == MyCouponEunm.COUPON_NOT_USED.getType()) {
            //未使用
            helper.getView(R.id.img_myCoupon_tag).setVisibility(View.GONE);
            // Not-used rows hide the stamp view entirely instead of setting an image.
            setNotUsed(helper, item);
        } else if (type == MyCouponEunm.COUPON_USED.getType()) {
            //已使用
            helper.setVisible(R.id.img_myCoupon_tag, true);
            helper.setImageResource(R.id.img_myCoupon_tag, R.mipmap.signet_bg3);
            setUsedAndExpired(helper, item);
        } else if (type == MyCouponEunm.COUPON_EXPIRED.getType()) {
            //已过期
            helper.setVisible(R.id.img_myCoupon_tag, true);
            // Expired rows pick the stamp by status: 4 gives signet_bg1, and any other value gives
            // signet_bg2.
            helper.setImageResource(R.id.img_myCoupon_tag,
                    item.getStatus() == 4 ? R.mipmap.signet_bg1 : R.mipmap.signet_bg2);
            setUsedAndExpired(helper, item);
        }
    }

    /**
     * 已使用和已过期
     *
     * @param helper
     * @param item
     */
    private void setUsedAndExpired(BaseViewHolder helper, MyCouponBean.DataBean item) {
        // Every span in used or expired rows is grey_coupon_time, so nothing is shown in the
        // active price color. Each setForegroundColor, setFontSize or setBold call styles only the
        // text appended just before it, so the currency sign and the amount get separate sizes (15
        // sp and 22 sp).
        SpanUtils prictSb = new SpanUtils();
        SpanUtils typeSb = new SpanUtils();
        TextView tvPrice = helper.getView(R.id.tv_myCoupon_price);
        TextView tvType = helper.getView(R.id.tv_myCoupon_type);
        //判断优惠券类型
        if (CouponTypeEnum.CASH.getType().equals(item.getUseWay())) {
            prictSb.append("￥")
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time))
                    .setFontSize(YDAutoSizeUtils.sp2px(preCashSize))//钱数:0.10
                    .append(String.valueOf(item.getInsCashNum()))
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time))
                    .setBold()
                    .setFontSize(YDAutoSizeUtils.sp2px(cashSize));

            typeSb.append(CouponTypeEnum.CASH.getDes())//类型：现金券
                    .setFontSize(YDAutoSizeUtils.sp2px(typeSize))
                    .setBold()
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time));
        } else if (CouponTypeEnum.CUT.getType().equals(item.getUseWay())) {
            // Cut coupons put the amount off on the first line and the threshold on the second.
            // For overCutNum 20 and overNum 100, the price text reads "￥20" and then "满100可用" at
            // 13 sp.
            prictSb.append("￥")
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time))
                    .setFontSize(YDAutoSizeUtils.sp2px(preCashSize))//钱数
                    .append(String.valueOf(item.getOverCutNum()))
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time))
                    .setFontSize(YDAutoSizeUtils.sp2px(cashSize))
                    .setBold()
                    .appendLine()
                    .append(String.format(Locale.CHINA, "满%s可用", item.getOverNum()))
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time))
                    .setFontSize(YDAutoSizeUtils.sp2px(typeDes));

            typeSb.append(CouponTypeEnum.CUT.getDes())//类型：满减券
                    .setFontSize(YDAutoSizeUtils.sp2px(preCashSize))
                    .setBold()
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time));
        } else if (CouponTypeEnum.DISCOUNT.getType().equals(item.getUseWay())) {
            // Discount coupons show the number first with " 折" after it and no currency sign.
            prictSb.append(String.valueOf(item.getDiscountNum()))
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time))
                    .setFontSize(YDAutoSizeUtils.sp2px(cashSize))
                    .setBold()
                    .append(" 折")
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time))
                    .setFontSize(YDAutoSizeUtils.sp2px(typeDes));

            typeSb.append(CouponTypeEnum.DISCOUNT.getDes())//类型：折扣券
                    .setFontSize(YDAutoSizeUtils.sp2px(typeDes))
                    .setBold()
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time));
        } else if (CouponTypeEnum.OKBUY.getType().equals(item.getUseWay())) {
            // OKBUY coupons are laid out exactly like cash coupons, with insCashNum as the amount.
            prictSb.append("￥")
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time))
                    .setFontSize(YDAutoSizeUtils.sp2px(preCashSize))
                    .append(String.valueOf(item.getInsCashNum()))
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time))
                    .setBold()
                    .setFontSize(YDAutoSizeUtils.sp2px(cashSize));

            typeSb.append(CouponTypeEnum.OKBUY.getDes())//类型
                    .setFontSize(YDAutoSizeUtils.sp2px(typeSize))
                    .setBold()
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time));
        }
        //优惠时间
        if (CheckUtil.isNotEmpty(item.getTimeLimitTo()))
            typeSb.appendLine().append("有效期至：" + item.getTimeLimitTo())
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time))
                    .setFontSize(YDAutoSizeUtils.sp2px(12));

        // The expiry line is added only when timeLimitTo is not empty, on its own line at 12 sp.
        // When useWay matches none of the four types, the price text is empty and the type text
        // holds only that expiry line, which then begins with a line break.
        tvPrice.setText(prictSb.create());
        tvType.setText(typeSb.create());
    }

    /**
     * 未使用
     *
     * @param helper
     * @param item
     */
    private void setNotUsed(BaseViewHolder helper, MyCouponBean.DataBean item) {
        // In not-used rows, amounts use favourable_price_color and the type label uses gray_one,
        // while the expiry line stays grey_coupon_time as in used rows. The cash and OKBUY
        // branches build the same spans apart from the label text.
        SpanUtils prictSb = new SpanUtils();
        SpanUtils typeSb = new SpanUtils();
        TextView tvPrice = helper.getView(R.id.tv_myCoupon_price);
        TextView tvType = helper.getView(R.id.tv_myCoupon_type);
        //判断优惠券类型
        if (CouponTypeEnum.CASH.getType().equals(item.getUseWay())) {
            //现金券
            prictSb.append("￥")
                    .setForegroundColor(CommonUtil.getColor(R.color.favourable_price_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(preCashSize))//钱数:0.10
                    .append(String.valueOf(item.getInsCashNum()))
                    .setForegroundColor(CommonUtil.getColor(R.color.favourable_price_color))
                    .setBold()
                    .setFontSize(YDAutoSizeUtils.sp2px(cashSize));

            typeSb.append(CouponTypeEnum.CASH.getDes())//类型：现金券
                    .setFontSize(YDAutoSizeUtils.sp2px(typeSize))
                    .setBold()
                    .setForegroundColor(CommonUtil.getColor(R.color.gray_one));
        } else if (CouponTypeEnum.OKBUY.getType().equals(item.getUseWay())) {
            prictSb.append("￥")
                    .setForegroundColor(CommonUtil.getColor(R.color.favourable_price_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(preCashSize))
                    .append(String.valueOf(item.getInsCashNum()))
                    .setForegroundColor(CommonUtil.getColor(R.color.favourable_price_color))
                    .setBold()
                    .setFontSize(YDAutoSizeUtils.sp2px(cashSize));

            typeSb.append(CouponTypeEnum.OKBUY.getDes())//类型
                    .setFontSize(YDAutoSizeUtils.sp2px(typeSize))
                    .setBold()
                    .setForegroundColor(CommonUtil.getColor(R.color.gray_one));
        } else if (CouponTypeEnum.CUT.getType().equals(item.getUseWay())) {
            //满减券
            prictSb.append("￥")
                    .setForegroundColor(CommonUtil.getColor(R.color.favourable_price_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(preCashSize))//钱数
                    .append(String.valueOf(item.getOverCutNum()))
                    .setForegroundColor(CommonUtil.getColor(R.color.favourable_price_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(cashSize))
                    .setBold()
                    .appendLine()
                    .append(String.format(Locale.CHINA, "满%s可用", item.getOverNum()))
                    .setForegroundColor(CommonUtil.getColor(R.color.favourable_price_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(typeDes));

            // The cut label is sized with preCashSize (15 sp), not typeSize.
            typeSb.append(CouponTypeEnum.CUT.getDes())//类型：满减券
                    .setFontSize(YDAutoSizeUtils.sp2px(preCashSize))
                    .setBold()
                    .setForegroundColor(CommonUtil.getColor(R.color.gray_one));
        } else if (CouponTypeEnum.DISCOUNT.getType().equals(item.getUseWay())) {
            //折扣券
            prictSb.append(String.valueOf(item.getDiscountNum()))
                    .setForegroundColor(CommonUtil.getColor(R.color.favourable_price_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(cashSize))
                    .setBold()
                    .append(" 折")
                    .setForegroundColor(CommonUtil.getColor(R.color.favourable_price_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(typeSize));

            // In this list the " 折" suffix and the discount label use typeSize (16 sp), where the
            // used/expired version uses typeDes (13 sp).
            typeSb.append(CouponTypeEnum.DISCOUNT.getDes())//类型：折扣券
                    .setFontSize(YDAutoSizeUtils.sp2px(typeSize))
                    .setBold()
                    .setForegroundColor(CommonUtil.getColor(R.color.gray_one));
        }
        //优惠时间
        if (CheckUtil.isNotEmpty(item.getTimeLimitTo())) {
            // Without a timeLimitTo, the type text is only the label.
            typeSb.appendLine()
                    .append("有效期至：" + item.getTimeLimitTo())
                    .setForegroundColor(CommonUtil.getColor(R.color.grey_coupon_time))
                    .setFontSize(YDAutoSizeUtils.sp2px(12));
        }

        tvPrice.setText(prictSb.create());
        tvType.setText(typeSb.create());
    }


    /**
     * Only defers to BaseQuickAdapter and adds nothing of its own.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

}
