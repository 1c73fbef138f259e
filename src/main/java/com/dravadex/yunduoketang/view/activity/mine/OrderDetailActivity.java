/*
 * Shows one order's details. onCreate reads the orderId and comId extras, attaches the presenter
 * and asks it for the order. The setHttpOrderDetailData callback parses the JSON reply and fills
 * the course list, the price and status fields and the payment history. For unpaid or partly paid
 * orders that are not barred from payment, it runs a countdown to the order's valid time; when the
 * countdown ends, the screen marks the order expired and hides the bottom buttons. Cancelling and
 * OrderDetailRefreshDataEventBus events both request the same order again, and onDestroy detaches
 * the presenter and the EventBus subscription.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.OrderDetailContract;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.activity.presenter.OrderDetailPresenter;
import com.dravadex.yunduoketang.view.adapter.MoreGoodsDetailAdapter;
import com.dravadex.yunduoketang.view.adapter.MoreGoodsPayRecordAdapter;
import com.dravadex.yunduoketang.view.bean.MoreGoodsDetailBean;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.OrderDetailRefreshDataEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter maps this path to the screen; onCreate expects an int "orderId" extra and a String
 * "comId" extra.
 */
@Route(path = "/yd/OrderDetailActivity")
public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {


    @BindView(R.id.title)
    TextView title;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.order_detail_tv_code_content)
    TextView orderDetailTvCodeContent;
    @BindView(R.id.order_detail_tv_total_price_content)
    TextView orderDetailTvTotalPriceContent;
    @BindView(R.id.order_detail_tv_reduce_cost_content)
    TextView orderDetailTvReduceCostContent;
    @BindView(R.id.order_detail_tv_payment_content)
    TextView orderDetailTvPaymentContent;
    @BindView(R.id.order_detail_tv_yf_content)
    TextView orderDetailTvYfContent;
    @BindView(R.id.order_detail_tv_unpaid_content)
    TextView orderDetailTvUnpaidContent;
    @BindView(R.id.order_detail_tv_pay_title)
    TextView orderDetailTvPayTitle;
    @BindView(R.id.more_order_title)
    TextView moreOrderTitle;
    @BindView(R.id.order_detail_tv_state_content)
    TextView orderDetailTvStateContent;
    @BindView(R.id.order_detail_tv_time_content)
    TextView orderDetailTvTimeContent;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.order_goto_pay)
    TextView orderGotoPay;
    @BindView(R.id.cl_view_bottom)
    ConstraintLayout clViewBottom;
    @BindView(R.id.more_order_detail_rv)
    RecyclerView moreOrderDetailRv;
    @BindView(R.id.order_detail_tv_more)
    TextView orderDetailTvMore;
    @BindView(R.id.order_detail_more_icon)
    ImageView orderDetailMoreIcon;
    @BindView(R.id.order_time_icon)
    ImageView orderTimeIcon;
    @BindView(R.id.order_goods_state_time)
    CountdownView orderGoodsStateTime;
    @BindView(R.id.order_pay_record_rv)
    RecyclerView orderPayRecordRv;
    @Inject
    public OrderDetailPresenter presenter;
    @BindView(R.id.root_ns)
    NestedScrollView rootNs;
    @BindView(R.id.order_detail_tv_arrears_content)
    TextView orderDetailTvArrearsContent;

    /**
     * Recreated on every detail load by setCourseListData; the expand/collapse toggle swaps its
     * data.
     */
    private MoreGoodsDetailAdapter adapter;

    /**
     * Is -1 when the intent has no "orderId" extra; the same value is used for every reload and
     * cancel request and is passed to the pay screen.
     */
    private int orderId;
    private String comId;

    /**
     * Collapsed list: at most the first four courses of the last reply; setCourseListData may
     * replace it with a new list.
     */
    private List<MoreGoodsDetailBean.CourseInfoBean> beans = new ArrayList<>();
    private MoreGoodsPayRecordAdapter recordAdapter;
    /**
     * Full course list from the last reply, shown when the list is expanded.
     */
    private List<MoreGoodsDetailBean.CourseInfoBean> courseInfo;

    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {
        finish();
    }

    @OnClick(R.id.cancel_order)
    void cancelOrder() {
        // Asks the presenter to cancel this order; setHttpCancelOrderData is the view callback
        // that then reloads the order.
        presenter.getHttpCancelOrderData(orderId);
    }

    // 去支付
    @OnClick(R.id.order_goto_pay)
    void orderGotoPay() {
        // Hands the same comId and orderId to the pay screen and finishes this one, so this detail
        // page is not left under it in the back stack.
        Intent intent = new Intent(this, PayNewActivity.class);
        intent.putExtra("comId", comId);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.order_detail_tv_more)
    void orderDetailTvMore() {
        // The label text itself holds the toggle state, so it must match the literal set in
        // setCourseListData. Expanding shows the full courseInfo and turns the arrow to 180;
        // collapsing shows the four-item list, turns the arrow to 360 (which looks the same as 0)
        // and scrolls back to the top because the page gets shorter.
        if ("查看更多".equals(orderDetailTvMore.getText().toString())) {
            adapter.setNewData(courseInfo);
            orderDetailTvMore.setText("收起更多");
            orderDetailMoreIcon.animate().rotation(180);
        } else {
            adapter.setNewData(beans);
            orderDetailTvMore.setText("查看更多");
            orderDetailMoreIcon.animate().rotation(360);
            rootNs.smoothScrollTo(0, 0);
        }
    }


    /**
     * Needs API N because setCourseListData, reached through the detail reply, uses streams.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Views are bound before anything touches them, and the presenter gets this view before
        // the first request so it has somewhere to deliver the reply.
        butterKnifeUnBinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        presenter.takeView(this);
        orderId = getIntent().getIntExtra("orderId", -1);
        comId = getIntent().getStringExtra("comId");
        presenter.getHttpOrderDetailData(orderId);
        initTitle();
    }


    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initTitle() {
        title.setText(R.string.order_detail);
        // Tints the back-arrow icon with the navigation title color before it is placed left of
        // the back button's text.
        Drawable orderDetailDrawable = DrawableUtils.tintDrawable(CommonUtil
                        .getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor
                        (R.color.navigation_title_color)));
        orderDetailDrawable.setBounds(0, 0, orderDetailDrawable
                .getMinimumWidth(), orderDetailDrawable.getMinimumHeight());// 必须设置图片大小，否则不显示
        mBack.setCompoundDrawables(orderDetailDrawable, null, null, null);

        TextViewUtils.setTextStyle(orderDetailTvPayTitle, Typeface
                .BOLD);

        TextViewUtils.setTextStyle(moreOrderTitle, Typeface
                .BOLD);
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void setHttpOrderDetailData(Response<String> response) {
        // If the parsed result or its data is empty, nothing is updated and the screen keeps its
        // previous values.
        GartaroApiResult<MoreGoodsDetailBean> result = JsonUtil.json2Bean(response
                .body(), new TypeToken<GartaroApiResult<MoreGoodsDetailBean>>() {
        });
        if (CheckUtil.isNotEmpty(result)) {
            MoreGoodsDetailBean data = result.getData();
            if (CheckUtil.isNotEmpty(data)) {
                // courseInfo is stored before the list is built so the expand toggle can later
                // show the full list.
                courseInfo = data.getCourseInfo();
                setCourseListData(courseInfo);
                setOrderDetailData(data);
                // An empty history skips the rebuild, so a record list from an earlier load stays
                // as it was.
                if (CheckUtil.isNotEmpty(data.getPayHistory()))
                    setPayHistoryData(data.getPayHistory());
            }
        }
    }

    /**
     * 取消订单
     */
    @Override
    public void setHttpCancelOrderData() {
        // Reloads this order to show its new state, then posts CourseStateChangeEvent so other
        // screens' course lists refresh.
        presenter.getHttpOrderDetailData(orderId);
        // 刷新列表数据
        EventBus.getDefault().post(new CourseStateChangeEvent());
    }

    private void setOrderDetailData(MoreGoodsDetailBean data) {
        // Arrears = realPrice − alreadPay − reduceCost; e.g. 100 − 30 − 10 = 60.
        double arrears = CommonUtil.sub(CommonUtil.sub(data.getRealPrice(), data.
                getAlreadPay()), data.getReduceCost());
        orderDetailTvCodeContent.setText(data.getOrderNum());
        orderDetailTvTotalPriceContent.setText("￥" + CommonUtil.covertYuanToString
                (data.getRealPrice()));
        orderDetailTvReduceCostContent.setText("￥" + CommonUtil.covertYuanToString
                (data.getReduceCost()));
        // Amount payable = realPrice − reduceCost; e.g. 100 − 10 = 90.
        orderDetailTvYfContent.setText("￥" + CommonUtil.covertYuanToString(CommonUtil.sub(Double.valueOf(data
                .getRealPrice()), Double.valueOf(data.getReduceCost()))));
        orderDetailTvUnpaidContent.setText("￥" + CommonUtil.covertYuanToString(data.getNeedPay()));
        orderDetailTvPaymentContent.setText("￥" + CommonUtil.covertYuanToString(data.getAlreadPay()));
        orderDetailTvArrearsContent.setText("￥" + CommonUtil.covertYuanToString(arrears));
        // getPayStatusStr also sets this label's text color as a side effect.
        orderDetailTvStateContent.setText(getPayStatusStr(data, orderDetailTvStateContent));
        orderDetailTvTimeContent.setText(data.getOrderTime());


        // The bottom bar with cancel and pay shows only when forbiddenPay is 0 and the status is
        // not "订单已失效".
        if (data.getForbiddenPay() == 0) {
            if (data.getPayStatus().equals("订单已失效")) {
                clViewBottom.setVisibility(View.GONE);
            } else {
                clViewBottom.setVisibility(View.VISIBLE);
            }
        } else {
            clViewBottom.setVisibility(View.GONE);
        }

        // The countdown runs only for "未支付" or "部分支付" orders with forbiddenPay 0; otherwise it is
        // stopped and hidden, so a countdown started by an earlier load no longer runs.
        if (isMaxStatusViewShow(data)) {
            if (data.getForbiddenPay() == 0) {
                orderGoodsStateTime.setVisibility(View.VISIBLE);
                orderTimeIcon.setVisibility(View.VISIBLE);

                // 设置时间
                long mTimeStamp = data.getValidTime() - CommonUtil.getTimeStame();
                orderGoodsStateTime.start(mTimeStamp);
                // When the countdown ends, the screen shows the expired state: grey "支付失效", timer
                // and icon hidden, and bottom bar hidden. The listener is set again on each load.
                orderGoodsStateTime.setOnCountdownEndListener(cv -> {
                    orderDetailTvStateContent.setText("支付失效");
                    orderDetailTvStateContent.setTextColor(CommonUtil.getColor(R.color
                            .subject_desc_color));
                    orderGoodsStateTime.setVisibility(View.GONE);
                    orderTimeIcon.setVisibility(View.GONE);
                    clViewBottom.setVisibility(View.GONE);
                });
            } else {
                orderGoodsStateTime.stop();
                orderGoodsStateTime.setVisibility(View.GONE);
                orderTimeIcon.setVisibility(View.GONE);
            }
        } else {
            orderGoodsStateTime.stop();
            orderTimeIcon.setVisibility(View.GONE);
            orderGoodsStateTime.setVisibility(View.GONE);
        }
    }

    /**
     * 在未支付或部分支付时候显示最大支付失效时间内剩余时间
     *
     * @param data 订单详情数据
     * @return 是否显示
     */
    private boolean isMaxStatusViewShow(MoreGoodsDetailBean data) {
        // Exact string match, so any other status text, including the display text "待支付", returns
        // false.
        return "未支付".equals(data.getPayStatus()) || "部分支付".equals(data.getPayStatus());
    }

    /**
     * 设置相应的出去更多外显示的数据
     *
     * @param courseInfo 课程详情
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setCourseListData(List<MoreGoodsDetailBean.CourseInfoBean> courseInfo) {
        // Clearing is needed because the branch for four or fewer courses appends to this list,
        // which would otherwise keep items from an earlier load.
        if (CheckUtil.isNotEmpty(beans))
            beans.clear();
        moreOrderDetailRv.setLayoutManager(new LinearLayoutManager(this));
        // Turns off the list's own nested scrolling so it scrolls as part of the outer
        // NestedScrollView.
        moreOrderDetailRv.setNestedScrollingEnabled(false);
        // E.g. with 6 courses, the first 4 are shown and the toggle is reset to its collapsed
        // label and 0° arrow; with 3 courses, all are shown and the toggle is hidden.
        if (courseInfo.size() > 4) {
            orderDetailMoreIcon.setVisibility(View.VISIBLE);
            orderDetailTvMore.setVisibility(View.VISIBLE);
            orderDetailTvMore.setText("查看更多");
            orderDetailMoreIcon.setRotation(0);
            beans = courseInfo.stream().limit(4).collect(Collectors.toList());
        } else {
            orderDetailMoreIcon.setVisibility(View.GONE);
            orderDetailTvMore.setVisibility(View.GONE);
            beans.addAll(courseInfo);
        }
        // The new adapter replaces the old one, and the toggle sends its data swaps to it.
        adapter = new MoreGoodsDetailAdapter(beans);
        moreOrderDetailRv.setAdapter(adapter);
    }

    private void setPayHistoryData(List<MoreGoodsDetailBean.PayHistoryBean> payHistory) {
        orderPayRecordRv.setLayoutManager(new LinearLayoutManager(this));
        orderPayRecordRv.setNestedScrollingEnabled(false);
        // A new adapter is built on each call, straight from the reply's history list.
        recordAdapter = new MoreGoodsPayRecordAdapter(payHistory);
        orderPayRecordRv.setAdapter(recordAdapter);
    }

    /**
     * Maps the server status to display text and sets the label color. The color is first reset to
     * black_2a so an earlier status color does not remain. "未支付" becomes "待支付" in red, "支付成功"
     * becomes "已完成", and "订单已失效" becomes grey "支付失效". "部分支付" keeps its text and is red only when
     * forbiddenPay is 0, "支付失败" keeps its text in grey, and any other text is returned unchanged
     * in black.
     */
    private String getPayStatusStr(MoreGoodsDetailBean data, TextView orderGoodsStatus) {
        String str = data.getPayStatus();
        orderGoodsStatus.setTextColor(CommonUtil.getColor(R.color.black_2a));
        switch (str) {
            case "未支付":
                orderGoodsStatus.setTextColor(CommonUtil.getColor(R.color
                        .red_two));
                str = "待支付";
                break;
            case "支付成功":
                orderGoodsStatus.setTextColor(CommonUtil.getColor(R.color
                        .order_status_complete));
                str = "已完成";
                break;
            case "部分支付":
                orderGoodsStatus.setTextColor(data.getForbiddenPay() == 0 ?
                        CommonUtil.getColor(R.color.red_two) : CommonUtil.getColor(R.color.order_status_complete));
                break;
            case "订单已失效":
                orderGoodsStatus.setTextColor(CommonUtil.getColor(R.color
                        .subject_desc_color));
                str = "支付失效";
                break;
            case "支付失败":
                orderGoodsStatus.setTextColor(CommonUtil.getColor(R.color
                        .subject_desc_color));
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * Runs on the main thread and reloads this order whenever another screen posts the refresh
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshData(OrderDetailRefreshDataEventBus eventBus) {
        presenter.getHttpOrderDetailData(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter. The unregister call is guarded by isRegistered.
        presenter.dropView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
