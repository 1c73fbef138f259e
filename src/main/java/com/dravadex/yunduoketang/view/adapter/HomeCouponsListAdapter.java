/*
 * Binds coupon rows from HomeCouponsListBean. A cclId of 0 shows the coupon in its active colours.
 * Any other value grays the text and shows the background image over it. A tap on the top area
 * posts a HomeCouponItemOnClickEvent with the coupon id on the default EventBus. For
 * multi-commodity coupons, the description area opens a goods page through an ARouter route. Other
 * coupons get a range description written by setDecs. The title and amount come from
 * setCouponType, which builds a styled amount with SpanUtils for each use way.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.mine.myMoney.bean.CouponTopDetailBean;
import com.dravadex.yunduoketang.view.bean.HomeCouponsListBean;
import com.dravadex.yunduoketang.view.event.HomeCouponItemOnClickEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeCouponsListAdapter extends BaseQuickAdapter<HomeCouponsListBean, BaseViewHolder> {
    public HomeCouponsListAdapter(@Nullable List<HomeCouponsListBean> data) {
        super(R.layout.home_coupons_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCouponsListBean item) {
        ImageView home_coupons_img = helper.getView(R.id.home_coupons_img);//优惠券默认背景图
        RelativeLayout li_top = helper.getView(R.id.li_top);//优惠券上半部分信息
        LinearLayout ll_decs = helper.getView(R.id.ll_decs);//优惠券描述
        //优惠券图片显示控制 --背景默认是无效状态
        home_coupons_img.setVisibility(item.getCclId() == 0 ? View.GONE : View.VISIBLE);
        //状态相关
        TextView home_coupons_time_tv = helper.getView(R.id.home_coupons_time_tv);//有效期
        TextView home_coupons_money_tv = helper.getView(R.id.home_coupons_money_tv);//优惠券金额
        TextView home_coupons_title_tv = helper.getView(R.id.home_coupons_title_tv);//优惠券标题
        TextView home_coupons_decs = helper.getView(R.id.home_coupons_decs);//优惠券描述

        // A new listener is set on every bind, so a reused row posts the id of the item it now
        // shows.
        li_top.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                EventBus.getDefault().post(new HomeCouponItemOnClickEvent(item.getId()));
            }
        });
        // On the first bind of a view, the description text from the layout is saved in a tag
        // under the view's own id. setDecs overwrites that text, so the multi-commodity branch
        // reads it back from the tag when the row is reused.
        if (home_coupons_decs.getTag(R.id.home_coupons_decs) == null) {
            home_coupons_decs.setTag(R.id.home_coupons_decs, home_coupons_decs.getText());
        }
        if (item.getMultiCommodityFlag() == 1) {
            ll_decs.setEnabled(true);
            home_coupons_decs.setText((CharSequence) home_coupons_decs.getTag(R.id.home_coupons_decs));
            // Holds the coupon's id, use way as a string, time limit and amounts. The route passes
            // it as "couponBean" together with indexPage 1.
            CouponTopDetailBean couponTopDetailBean = new CouponTopDetailBean();
            couponTopDetailBean.couponId = item.getId();
            couponTopDetailBean.useWay = String.valueOf(item.getUseWay());
            couponTopDetailBean.timeLimitTo = item.getTimeLimitStr();
            couponTopDetailBean.discountNum = item.getDiscountNum();
            couponTopDetailBean.insCashNum = item.getInsCashNum();
            couponTopDetailBean.overCutNum = item.getOverCutNum();
            couponTopDetailBean.overNum = item.getOverNum();
            ll_decs.setOnClickListener(v -> {
                ARouterUtils.getARouterPostcardInstance("/yd/CouponGoodsActivity")
                        .withSerializable("couponBean", couponTopDetailBean)
                        .withInt("indexPage", 1)
                        .navigation();
            });
        } else {
            // A disabled area does not turn touches into clicks, so the description can't be
            // tapped for these coupons.
            ll_decs.setEnabled(false);
            setDecs(item, home_coupons_decs);
        }

        home_coupons_time_tv.setText("有效期: " + item.getTimeLimitStr());
        // A cclId of 0 uses the active colours. Any other value gives the amount, title and time
        // text the same disabled colour.
        int color = item.getCclId() == 0 ? R.color.home_coupons_money : R.color.topic_option_unable_text_color;
        int textColor1 = item.getCclId() == 0 ? R.color.black : R.color.topic_option_unable_text_color;
        int textColor2 =
                item.getCclId() == 0 ? R.color.grey_teacher_course_hour : R.color.topic_option_unable_text_color;
        home_coupons_title_tv.setTextColor(mContext.getResources().getColor(textColor1));
        home_coupons_time_tv.setTextColor(mContext.getResources().getColor(textColor2));
        TextViewUtils.setTextStyle(home_coupons_title_tv, Typeface.BOLD);

        setCouponType(item, home_coupons_money_tv, home_coupons_title_tv, color);
    }

    /**
     * 设置优惠券描述
     *
     * @param data
     * @param textView
     */
    private void setDecs(HomeCouponsListBean data, TextView textView) {
        // For commodityType 0, the text depends on useRange: 0 shows fixed text, 1 the discipline
        // and 2 the course line. For type 1, useRange 0 shows fixed text and any other value shows
        // the package category. Values not handled leave the current text unchanged.
        switch (data.getCommodityType()) {
            case 0:
                switch (data.getUseRange()) {
                    case 0:
                        textView.setText("可用于全部课程");
                        break;
                    case 1:
                        textView.setText(data.getDiscipline());
                        break;
                    case 2:
                        textView.setText(data.getCourseLine());
                        break;
                }
                break;
            case 1:
                if (data.getUseRange() == 0) {//全部
                    textView.setText("可用于全部课程包");
                } else {
                    textView.setText("可用于" + (data.getRangeItemPackageCategory()));
                }
                break;
        }
    }

    /**
     * 优惠券类型-0-抵现券-1-满减券-2-打折券
     *
     * @param item
     */
    private void setCouponType(HomeCouponsListBean item, TextView moneyTv, TextView titleTv, int color) {
        // useWay 0 shows a cash amount, 1 a spend-and-save pair and 2 a discount. Any other value
        // leaves both views as they were.
        switch (item.getUseWay()) {
            case 0:
                titleTv.setText("抵现券");
                moneyTv.setText(getMoneyType0(item.getInsCashNum(), color).create());
                break;
            case 1:
                titleTv.setText("满减券");
                moneyTv.setText(getMoneyType1(item.getOverNum(), item.getOverCutNum(), color).create());
                break;
            case 2:
                titleTv.setText("打折券");
                moneyTv.setText(getMoneyType2(item.getDiscountNum(), color).create());
                break;
            default:
                break;
        }
    }

    /**
     * Appends ￥ at 18sp, then the amount in bold at 26sp, both in the given colour. The amount is
     * the Double's string form, so 10.0 shows as ￥10.0.
     */
    private SpanUtils getMoneyType0(Double cutMoney, int color) {
        SpanUtils monyeMessage = new SpanUtils();
        monyeMessage.append("￥").setForegroundColor(ContextCompat.getColor(mContext, color))
                .setFontSize(YDAutoSizeUtils.sp2px(18)).append(cutMoney + "")
                .setForegroundColor(ContextCompat.getColor(mContext, color)).setFontSize(YDAutoSizeUtils.sp2px(26))
                .setBold();
        return monyeMessage;
    }

    /**
     * The first line is the cut amount, large and bold. The second line is 满, overNum, 减,
     * overCutNum, all at 12sp. Each style call applies to the text appended just before it. With
     * overNum 100.0 and overCutNum 10.0, the result is ￥10.0 over 满100.0减10.0.
     */
    private SpanUtils getMoneyType1(Double overNum, Double overCutNum, int color) {
        SpanUtils monyeMessage = new SpanUtils();
        //￥10 满100减10
        monyeMessage.append("￥").setForegroundColor(ContextCompat.getColor(mContext, color))
                .setFontSize(YDAutoSizeUtils.sp2px(18)).append(overCutNum + "")
                .setForegroundColor(ContextCompat.getColor(mContext, color)).setFontSize(YDAutoSizeUtils.sp2px(26))
                .setBold().appendLine()
                .append("满").setFontSize(YDAutoSizeUtils.sp2px(12))
                .setForegroundColor(ContextCompat.getColor(mContext, color)).append(overNum + "")
                .setFontSize(YDAutoSizeUtils.sp2px(12)).setForegroundColor(ContextCompat.getColor(mContext, color))
                .append("减").setFontSize(YDAutoSizeUtils.sp2px(12))
                .setForegroundColor(ContextCompat.getColor(mContext, color)).append(overCutNum + "")
                .setForegroundColor(ContextCompat.getColor(mContext, color)).setFontSize(YDAutoSizeUtils.sp2px(12));
        return monyeMessage;
    }

    /**
     * With 8.8, this shows 8.8 in bold at 26sp, followed by 折 at 18sp.
     */
    private SpanUtils getMoneyType2(Double discountNum, int color) {
        SpanUtils monyeMessage = new SpanUtils();
        //8.8折
        monyeMessage.append(discountNum + "").setForegroundColor(ContextCompat.getColor(mContext, color))
                .setFontSize(YDAutoSizeUtils.sp2px(26)).setBold().append("折")
                .setForegroundColor(ContextCompat.getColor(mContext, color)).setFontSize(YDAutoSizeUtils.sp2px(18));
        return monyeMessage;
    }
}
