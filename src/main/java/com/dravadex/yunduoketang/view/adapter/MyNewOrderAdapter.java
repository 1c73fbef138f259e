/*
 * Binds order rows for the "my orders" screen. Each bind picks a multi-item or single-item layout
 * variant, fills prices and the status text, sets up a payment countdown, and wires the cancel,
 * detail and continue-pay buttons. The hosting MyNewOrderFragment supplies the context, the cancel
 * action and the current pay-status filter. Countdown state lives on the CountdownView itself
 * through a view tag, which initCountdownView clears on each bind because rows are reused for
 * other orders. When a countdown ends, the row switches to an expired look and an
 * OrderTimeEndEvent is posted on the default EventBus.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.event.OrderTimeEndEvent;
import com.dravadex.yunduoketang.view.fragment.mine.MyNewOrderFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的-》订单
 */
public class MyNewOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * Prefix used for package commodities in setTitleString; a title "套餐" gives "套餐:".
     */
    private String mTitle;
    private MyNewOrderFragment myNewOrderFragment;
    public  MyNewOrderAdapter(@Nullable List<OrderBean> data, String title,MyNewOrderFragment myNewOrderFragment) {
        super(R.layout.yd_my_order_item, data);
        this.mTitle = title;
        this.myNewOrderFragment = myNewOrderFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
         findViewById(helper,item);
    }

    private void findViewById(BaseViewHolder helper,OrderBean item) {
        // Visibility is set per variant first, then the texts, then the countdown, whose end
        // handler may later hide the button group that these variant methods showed.
        if (isMixFlag(item)) {//多个商品显示
            moreGoodsViewShow(item, helper);
        } else {//单个商品
            oneGoodsViewShow(item, helper);
        }
        initViewData(helper,item);
        initCountdownView(helper, item);
        // Listeners are replaced on every bind, and the lambdas capture this bind's item, so a
        // reused row always acts on the order it currently shows.
        helper.getView(R.id.cancel_order).setOnClickListener(v -> myNewOrderFragment.cancelOrder(item));
        helper.getView(R.id.order_item_look_detail).setOnClickListener(v -> ModeController.jump2OrderDetail(item.getId(), item.getCommodityId()));
        helper.getView(R.id.order_item_pay).setOnClickListener(v -> {
            //继续支付
            Intent intent = new Intent(myNewOrderFragment.context, PayNewActivity.class);
            intent.putExtra("comId", item.getCommodityId());
            intent.putExtra("orderId", item.getId());
            intent.putExtra("GOTO_LBF_PAY", "COURSE_STATE");
            myNewOrderFragment.context.startActivity(intent);
        });
    }

    private void initViewData(BaseViewHolder helper,OrderBean item) {
        // The arrears are realPrice minus alreadPay minus reduceCost, computed with
        // CommonUtil.sub; 100 − 30 − 10 gives 60. needPay is shown as returned, not computed here.
        double part = CommonUtil.sub(item.getRealPrice(), item.getAlreadPay());
        double owe = CommonUtil.sub(part, item.getReduceCost());
        helper.setText(R.id.order_num, item.getOrderNum())
                .setText(R.id.order_course_name, setTitleString(item) + item.getCommodityName())
                .setText(R.id.order_goods_time, item.getOrderTime())
                .setText(R.id.more_order_allmoney, "￥" + CommonUtil.covertYuanToString(item.getRealPrice()))
                .setText(R.id.cl_jm_id, "￥" + CommonUtil.covertYuanToString(item.getReduceCost()))
                .setText(R.id.more_unpaid, "￥" + CommonUtil.covertYuanToString(item.getNeedPay()))
                .setText(R.id.more_complete_pay, "￥" + CommonUtil.covertYuanToString(item.getAlreadPay()))
                .setText(R.id.more_arrears, "￥" + CommonUtil.covertYuanToString(owe))
                .setText(R.id.order_goods_money, "￥" + CommonUtil.covertYuanToString(item.getRealPrice()))
                .setText(R.id.order_goods_paymoney, "￥" + CommonUtil.covertYuanToString(item.getPayPrice()))
                .setText(R.id.order_goods_paytype, item.getPayType())
                .setText(R.id.order_order_paytime, item.getPayTime());


        //支付状态
        TextView status = ((TextView) helper.getView(R.id.order_goods_state));
        String statusstr = getPayStatusStr(item, status);
        status.setText(statusstr);
        // The pay type row shows only when a pay type is present, and the pay time row only for
        // "支付成功".
        helper.setGone(R.id.cl_goods_paytype, CheckUtil.isNotEmpty(item.getPayType()));
        helper.setGone(R.id.cl_pay_time, isShowPayTimeView(item));

    }

    private String getPayStatusStr(OrderBean item, TextView status) {
        // The color is reset to the default first so a reused row does not keep the previous
        // order's status color. Each known server status then gets its own color, and some are
        // renamed; "未支付" shows as red "待支付". Unmatched statuses keep their text and the default
        // color. The status must not be null, since a switch on a null String throws
        // NullPointerException.
        String statusstr = item.getPayStatus();
        status.setTextColor(CommonUtil.getColor(R.color.black_2a));
        switch (statusstr) {
            case "未支付":
                status.setTextColor(CommonUtil.getColor(R.color.red_two));
                statusstr = "待支付";
                break;
            case "部分支付":
                // Partial payment keeps its text but shows the completed color when further
                // payment is forbidden, and red otherwise.
                status.setTextColor(item.getForbiddenPay() ? CommonUtil.getColor(R.color.order_status_complete) : CommonUtil.getColor(R.color.red_two));
                break;
            case "支付成功":
                status.setTextColor(CommonUtil.getColor(R.color.order_status_complete));
                statusstr = "已完成";
                break;
            case "订单已失效":
                status.setTextColor(CommonUtil.getColor(R.color.subject_desc_color));
                statusstr = "支付失效";
                break;
            case "支付失败":
                status.setTextColor(CommonUtil.getColor(R.color.subject_desc_color));
                break;
        }
        return statusstr;
    }

    private boolean isMixFlag(OrderBean item) {
        return item.getMixFlag() == 1;
    }

    //计时view显示判断
    private boolean isStatusViewShow(OrderBean item) {
        // Only unpaid and partly paid orders show the countdown, and in the single variant the
        // button group too.
        return "未支付".equals(item.getPayStatus()) || "部分支付".equals(item.getPayStatus());
    }

    //支付时间View显示判断
    private boolean isShowPayTimeView(OrderBean item) {
        return "支付成功".equals(item.getPayStatus());
    }

    private void initCountdownView(BaseViewHolder helper, OrderBean item) {
        ImageView keshiIcon = (ImageView) helper.getView(R.id.order_time_icon);
        CountdownView timeTextView = (CountdownView) helper.getView(R.id.order_goods_state_time);
        // Days are converted to hours, so 26 remaining hours shows as 26 hours instead of one day
        // and two hours.
        DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                .setConvertDaysToHours(true)
                .build();
        timeTextView.dynamicShow(dynamicConfig);
        // A reused row drops the timer and listeners of the order it showed before.
        Object oldListener = timeTextView.getTag(R.id.order_goods_state_time);
        if (oldListener instanceof View.OnAttachStateChangeListener) {
            timeTextView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) oldListener);
        }
        timeTextView.setTag(R.id.order_goods_state_time, null);
        timeTextView.setOnCountdownEndListener(null);
        // Stopping here ends any timer left from the order this row showed before, whatever the
        // new order's status.
        timeTextView.stop();
        if (isStatusViewShow(item)) {
            // Orders with payment forbidden hide the timer even while they are unpaid or partly
            // paid.
            if (item.getForbiddenPay()) {
                helper.setGone(R.id.order_time_icon, false);
                helper.setGone(R.id.order_goods_state_time, false);
            } else {
                helper.setGone(R.id.order_time_icon, true);
                helper.setGone(R.id.order_goods_state_time, true);
                View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // Remaining time is validTime minus the current timestamp, recomputed on
                        // each attach so time spent off screen counts; CountdownView.start takes
                        // milliseconds, so both values need to share that unit.
                        long remainTime = item.getValidTime() - CommonUtil.getTimeStame();
                        timeTextView.start(remainTime);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                };
                timeTextView.setTag(R.id.order_goods_state_time, attachListener);
                timeTextView.addOnAttachStateChangeListener(attachListener);
                // A view that is already attached gets no attach callback, so the start runs
                // directly here.
                if (timeTextView.isAttachedToWindow()) {
                    attachListener.onViewAttachedToWindow(timeTextView);
                }
                // On expiry the status text and color change on the row itself, the event carries
                // the adapter position and the fragment's current status filter, and then the
                // timer, icon and button group are hidden.
                timeTextView.setOnCountdownEndListener(cv -> {
                    helper.setText(R.id.order_goods_state, "支付失效")
                            .setTextColor(R.id.order_goods_state, CommonUtil.getColor(R.color.subject_desc_color));
                    OrderTimeEndEvent event = new OrderTimeEndEvent(helper.getAdapterPosition(), myNewOrderFragment.getPayStatus());
                    EventBus.getDefault().post(event);
                    timeTextView.setVisibility(View.GONE);
                    keshiIcon.setVisibility(View.GONE);
                    helper.getView(R.id.cl_button_group).setVisibility(View.GONE);
                });
            }
        } else {
            helper.setGone(R.id.order_time_icon, false);
            helper.setGone(R.id.order_goods_state_time, false);
        }
    }


    private String setTitleString(OrderBean item) {
        // Maps the commodity type, ignoring case, to a Chinese prefix; the first match in the
        // chain wins, and an unknown type gets an empty prefix.
        return "COMMODITY_CLASS".equalsIgnoreCase(item.getCommdityType()) ? "课程:"
                : "COMMODITY_PACKAGE".equalsIgnoreCase(item.getCommdityType()) ? mTitle + ":"
                : "MEMBER".equalsIgnoreCase(item.getCommdityType()) ? "会员:"
                : "INTEGRAL".equalsIgnoreCase(item.getCommdityType()) ? "积分:"
                : "COMMODITY_CLASS_REBUY".equalsIgnoreCase(item.getCommdityType()) ? "课程重复购买:"
                : "COMMODITY_EXAM_PAY".equalsIgnoreCase(item.getCommdityType()) ? "付费批阅:"
                : "COMMODITY_FAQ".equalsIgnoreCase(item.getCommdityType()) ? "一对一答疑:"
                : "COMMODITY_LESSON".equalsIgnoreCase(item.getCommdityType()) ? "课时:"
                : "COMMODITY_LESSON".equalsIgnoreCase(item.getCommdityType()) ? "余额:"
                : "COMMODITY_LESSON".equalsIgnoreCase(item.getCommdityType()) ? "付费批卷:" : "";
    }

    private void oneGoodsViewShow(OrderBean item, BaseViewHolder helper) {
        // The single variant hides the multi-item summary rows, shows the single price rows, shows
        // the button group only while payment is awaited, and hides the detail button.
        helper.setGone(R.id.cl_more_goods_allmoney, false);
        helper.setGone(R.id.cl_jm, false);
        helper.setGone(R.id.cl_more_unpaid, false);
        helper.setGone(R.id.cl_more_complete_pay, false);
        helper.setGone(R.id.cl_more_arrears, false);
        helper.setGone(R.id.cl_goods_paymoney, true);
        helper.setGone(R.id.cl_goods_money, true);
        helper.setGone(R.id.cl_button_group, isStatusViewShow(item));
        helper.setGone(R.id.cancel_order, true);
        helper.setGone(R.id.order_item_look_detail, false);
        helper.setGone(R.id.order_item_pay, true);

    }

    private void moreGoodsViewShow(OrderBean item, BaseViewHolder helper) {
        helper.setGone(R.id.cl_more_goods_allmoney, true);
        helper.setGone(R.id.cl_jm,true);
        helper.setGone(R.id.cl_more_unpaid, true);
        helper.setGone(R.id.cl_more_complete_pay, true);
        helper.setGone(R.id.cl_more_arrears, true);
        helper.setGone(R.id.cl_goods_money, false);
        helper.setGone(R.id.cl_goods_paymoney, false);
        helper.setGone(R.id.cl_button_group, true);
        helper.setGone(R.id.order_item_look_detail, true);
        // In the multi variant the button group and detail button always show, while pay and
        // cancel show only when payment is awaited and not forbidden.
        if (isStatusViewShow(item) && !item.getForbiddenPay()) {
            helper.setGone(R.id.order_item_pay, true);
            helper.setGone(R.id.cancel_order, true);
        } else {
            helper.setGone(R.id.order_item_pay, false);
            helper.setGone(R.id.cancel_order, false);
        }
    }

}
