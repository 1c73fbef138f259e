/*
 * Drives a checkout screen for one order, from loading the order to handing payment off. On create
 * it builds a PayNewPresenter with the injected NetManager and reads an order id from the extras.
 * An id above zero loads that existing order; otherwise the presenter checks and generates pay
 * types from the extras. Order data comes back through showOrderInfo, which stores mAppPayNewBean,
 * restarts the countdown, fills the pay-type and favourable lists and calls initPayPrice to derive
 * actual_payment. toFirstBuy then sends payment through the presenter's unified pay call, the LBF
 * stage flow, PayStep1Activity, or an Alipay H5 page in a WebView whose URLs PayTask intercepts.
 */
package com.dravadex.yunduoketang.view.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.AppUnionPayBean;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.net.response.bean.PayorderCheckBean;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.pay.filter.CashierInputFilter;
import com.dravadex.yunduoketang.view.activity.presenter.PayNewPresenter;
import com.dravadex.yunduoketang.view.adapter.PayFavourableAdapter;
import com.dravadex.yunduoketang.view.adapter.PayTypeInfoAdapter;
import com.dravadex.yunduoketang.view.bean.AppPayNewBean;
import com.dravadex.yunduoketang.view.bean.LBFStatusBean;
import com.dravadex.yunduoketang.view.bean.MyCouponBean;
import com.dravadex.yunduoketang.view.bean.PayFavourableInfoBean;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.PayStep1FinishEvent;
import com.dravadex.yunduoketang.view.typeEnum.CommdityTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.CouponTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.PayTypeInfoEnum;
import com.dravadex.yunduoketang.view.widget.CardTypePicker;
import com.dravadex.yunduoketang.view.widget.MyChronometer;
import com.dravadex.yunduoketang.view.widget.PayFavourableView;
import com.dravadex.yunduoketang.view.widget.PayProtocolView;
import com.zrq.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CashierInputFilter.MaxValueInterface, so amount inputs built with that filter can ask
 * getCanInputMaxValue for their upper bound; that method reads mAppPayNewBean and must not run
 * before order data has arrived.
 */
public class PayNewActivity extends BaseActivity implements CashierInputFilter.MaxValueInterface {
    /**
     * Filled in initComId from the "classTypeId" extra, which runs after initView; it stays null
     * when the launching intent did not supply that key.
     */
    String classTypeId;
    /**
     * Extra key for an existing order's id; a value above zero switches the screen into the
     * existing-order path.
     */
    final String KEY_ORDERID = "orderId";
    public static final String KEY_COST = "key_cost";
    public static final String KEY_INTEGRALNUM = "key_integralnum";
    @Inject
    NetManager mNetManager;
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.li_top)
    View li_top;
    @BindView(R.id.exam_timer)
    MyChronometer mExamTimer;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.rv_pay_type)
    RecyclerView rv_pay_type;
    @BindView(R.id.tv_commodity_price)
    TextView tv_commodity_price;
    @BindView(R.id.tv_annul_payment)
    TextView tv_annul_payment;
    @BindView(R.id.tv_actual_payment)
    TextView tv_actual_payment;

    //混合支付
    @BindView(R.id.tv_mix_reducecost)
    TextView tv_mix_reducecost;
    @BindView(R.id.tv_mix_realprice)
    TextView tv_mix_realprice;
    @BindView(R.id.tv_mix_dealprice)
    TextView tv_mix_dealprice;
    @BindView(R.id.tv_mix_alreadpay)
    TextView tv_mix_alreadpay;
    @BindView(R.id.li_price_mix)
    LinearLayout li_price_mix;
    @BindView(R.id.li_price_single)
    LinearLayout li_price_single;

    /**
     * These getters expose bound views, the network manager and current screen state; the
     * presenter is constructed with this activity and so can reach them.
     */
    public PayFavourableView getPayfavourableview() {
        return payfavourableview;
    }

    public TextView getTv_buy() {
        return tv_buy;
    }

    public PayProtocolView getYd_payprotocolview() {
        return yd_payprotocolview;
    }

    //优惠View
    @BindView(R.id.payfavourableview)
    PayFavourableView payfavourableview;
    //#协议view
    @BindView(R.id.yd_payprotocolview)
    PayProtocolView yd_payprotocolview;

    public NetManager getMNetManager() {
        return mNetManager;
    }

    public PayTypeInfoAdapter getPayTypeInfoAdapter() {
        return payTypeInfoAdapter;
    }

    /**
     * Serves as the pay-type list's adapter and also as paint, visibility and margin provider for
     * that list's dividers.
     */
    PayTypeInfoAdapter payTypeInfoAdapter;


    public double getActual_payment() {
        return actual_payment;
    }

    public List<String> getNewPayFavourableBeanList() {
        return newPayFavourableBeanList;
    }

    PayFavourableAdapter payFavourableAdapter;
    List<String> newPayFavourableBeanList = new ArrayList<>();

    public PayTypeInfoEnum getSelectPayTypeInfoBean() {
        return selectPayTypeInfoBean;
    }

    /**
     * Stays null until changeCanBuy records a choice; toFirstBuy reads its key to pick the payment
     * route.
     */
    PayTypeInfoEnum selectPayTypeInfoBean = null;


    @BindView(R.id.rv_favourable)
    RecyclerView rv_favourable;

    @BindView(R.id.tv_buy)
    TextView tv_buy;

    /**
     * -1 means no order id was passed; showOrderInfo overwrites it with the id of the order the
     * server returned, so later pay calls use that id.
     */
    int mOrderId = -1;

    public void setMOrderId(int mOrderId) {
        this.mOrderId = mOrderId;
    }

    public int getMOrderId() {
        return mOrderId;
    }

    /**
     * True only when a positive order id came in the extras; it selects the loading path, the
     * countdown hint text and is forwarded to PayStep1Activity.
     */
    boolean isFromOrder = false;

    public boolean isFromOrder() {
        return isFromOrder;
    }

    public String getClassTypeId() {
        return classTypeId;
    }

    //下单
    public static void startTiku2Pay(Context mContext, int commditityId, String commodityName) {
        Intent intent = new Intent(mContext, PayNewActivity.class);
        intent.putExtra("exerciseId", commditityId);
        intent.putExtra("tikuTitle", commodityName);
        intent.putExtra("GOTO_LBF_PAY", "COURSE_STATE");
        mContext.startActivity(intent);
    }

    /**
     * Created in initView with this activity and mNetManager; every network call and pay-type or
     * favourable list is built through it.
     */
    PayNewPresenter mPresenter;

    public PayorderCheckBean getCurrentPayorderCheckBean() {
        return currentPayorderCheckBean;
    }

    PayorderCheckBean currentPayorderCheckBean;


    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        yd_payprotocolview.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_new);
        // Views must be bound before initView, which reads and configures them right away.
        ButterKnife.bind(this);
        initView();
        setListener();
        initComId();
    }

    private void initComId() {
        Bundle arguments = getIntent().getExtras();
        classTypeId = arguments.getString("classTypeId");
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so PayStep1FinishEvent can close this
        // screen.
        EventBus.getDefault().register(this);
        TextViewUtils.setText(title, R.string.pay_title);
        Drawable dra = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws nothing without bounds, so the tinted arrow is sized to its
        // intrinsic minimum first.
        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
        mBack.setCompoundDrawables(dra, null, null, null);

        mPresenter = new PayNewPresenter(this, mNetManager);
        Bundle bundle = getIntent().getExtras();
        mOrderId = BundleUtil.getIntFormBundle(bundle, KEY_ORDERID, -1);
        // Example: extras with orderId 57 give mOrderId 57 and isFromOrder true; no orderId gives
        // -1 and false.
        isFromOrder = mOrderId > 0;
        payTypeInfoAdapter = new PayTypeInfoAdapter(this);
        rv_pay_type.setAdapter(payTypeInfoAdapter);
        // Turns off the list's own vertical scrolling; the over-scroll glow is turned off as well.
        rv_pay_type.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_pay_type.setOverScrollMode(View.OVER_SCROLL_NEVER);
        HorizontalDividerItemDecoration itemDecoration =
                new HorizontalDividerItemDecoration.Builder(this).
                        paintProvider(payTypeInfoAdapter).
                        visibilityProvider(payTypeInfoAdapter).
                        marginProvider(payTypeInfoAdapter).build();
        rv_pay_type.addItemDecoration(itemDecoration);


        // Same setup as the pay-type list: the favourable adapter also supplies paint, visibility
        // and margins for its dividers.
        payFavourableAdapter = new PayFavourableAdapter(this);
        rv_favourable.setAdapter(payFavourableAdapter);
        rv_favourable.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_favourable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        HorizontalDividerItemDecoration itemDecoration1 =
                new HorizontalDividerItemDecoration.Builder(this).
                        paintProvider(payFavourableAdapter).
                        visibilityProvider(payFavourableAdapter).
                        marginProvider(payFavourableAdapter).build();
        rv_favourable.addItemDecoration(itemDecoration1);
        // Loading starts last, after both adapters exist, because the presenter's results are
        // written into them.
        initPayOrdercheckHasProtocal();
    }

    private void setListener() {
        // Clicks are ignored until order data has loaded; otherwise the favourable panel opens on
        // the clicked item's type.
        payFavourableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CheckUtil.isEmpty(mAppPayNewBean)) {
                    return;
                }
                PayFavourableInfoBean payFavourableInfoBean = (PayFavourableInfoBean) adapter.getItem(position);
                payfavourableview.showViewByType(payFavourableInfoBean.getType());
            }
        });
        // When the favourable panel asks for a refresh, the order info is reloaded with
        // checkPayInfo true and the points flag passed through, which ends in showOrderInfo again.
        payfavourableview.setCallback(new PayFavourableView.PayFavourableViewCallback() {
            @Override
            public void refreshData(boolean isJifen) {
                mPresenter.orderInfo(mOrderId, true, isJifen);
            }
        });


        // When the countdown reaches zero, the order is treated as expired.
        mExamTimer.setOnTimeReduceFinishListener(new MyChronometer.TimeReduceFinishListener() {
            @Override
            public void onTimeReduceFinish() {
                orderTimeOut();
            }
        });

    }

    /**
     * Shows an expiry toast and opens the result page with code 1002; initTimer also calls this
     * when no time is left.
     */
    private void orderTimeOut() {
        YDToastUtil.showStringToast(mCtx, "订单已失效");
        mPresenter.toPayResultPage(1002);
    }


    /**
     * Reused list of installment labels; setPickViewData clears and refills it before each picker.
     */
    private List<String> strings = new ArrayList<>();

    @OnClick({R.id.tv_buy, R.id.img_top_delete, R.id.li_top

    })
    protected void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_buy) {
            // Buy starts with the presenter checking the selected coupon codes against the order
            // id and current actual_payment, not with payment itself.
            Set<String> selectPayFavourableBeanList = payfavourableview.getSelectPayFavourableBeanList();
            mPresenter.checkCouponsStar(selectPayFavourableBeanList, mOrderId, actual_payment);
        } else if (id == R.id.img_top_delete || id == R.id.li_top) {
            // The flag is sticky, so initTimer keeps the banner hidden when it runs again on
            // resume or on refreshed order data.
            li_top_hide = true;
            li_top.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open favourable panel; only a second press leaves the screen.
        if (payfavourableview.getVisibility() == View.VISIBLE) {
            payfavourableview.hideFavourableContent();
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        // Re-checks the HF payment state each time the screen returns to the front.
        if (CheckUtil.isNotEmpty(mPresenter)) {
            mPresenter.checkHFPay();
        }
        // The countdown is restarted from the order's valid time on every resume, because onPause
        // stops it.
        initTimer();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mExamTimer.stopTimer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Guarded so an unregister can't run for a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayStep1FinishEvent(PayStep1FinishEvent event) {
        finish();
    }

    boolean li_top_hide = false;

    /**
     * Needs loaded order data and an agreed protocol. At zero or less, for example when coupons
     * cover the whole price, it makes the unified pay call with the first flag true and
     * "PAY_TYPE_OTHER", or with the selected type's key when the order lists supported pay types.
     * A positive amount is routed by the selected pay type.
     */
    public void toFirstBuy() {
        if (CheckUtil.isEmpty(mAppPayNewBean)) {
            return;
        }
        if (!yd_payprotocolview.getProtocolIsAgree()) {
            YDToastUtil.showStringToast(mCtx, "请先同意协议");
            return;
        }
        if (actual_payment <= 0) {
            String paytype = "PAY_TYPE_OTHER";
            if (!CheckUtil.isEmpty(mAppPayNewBean) && !CheckUtil.isEmpty(mAppPayNewBean.getPayTypeSupportList())) {
                paytype = selectPayTypeInfoBean.getKey();
            }
            mPresenter.appUnionPay(true, mOrderId, paytype, payfavourableview.getSelectPayFavourableBeanList(), payfavourableview.getSelectPayIntegral(), payfavourableview.getSelectPayCoupon());
        } else {
            PayTypeInfoEnum typeEnumByName = PayTypeInfoEnum.getTypeEnumByName(selectPayTypeInfoBean.getKey());
            switch (typeEnumByName) {
                case PAY_TYPE_HF_ZFB:
                case ALIPAY:
                // These three types go through the presenter's unified pay call with the first
                // flag false, the selected key, coupon codes, points and balance.
                case WECHAT:
                    mPresenter.appUnionPay(false,
                            mOrderId,
                            selectPayTypeInfoBean.getKey(),
                            payfavourableview.getSelectPayFavourableBeanList(),
                            payfavourableview.getSelectPayIntegral(),
                            payfavourableview.getSelectPayCoupon());
                    break;
                case PAY_TYPE_HF_WX:
                    // This type only shows a not-supported toast, and the method returns.
                    YDToastUtil.showStringToast(this, "该功能暂不支持");
                    return;
                case LBFPAY:
                    // Only requests the stage status here; setPickViewData turns an
                    // LBFStatusBean's term list into picker choices.
                    mPresenter.getStageStatus();
                    break;
                default:
                    // Any other type hands off to PayStep1Activity with the type key, origin flag,
                    // company pay config, the pay params as a string, the pay URL and the amount
                    // due.
                    Intent intent = new Intent(mCtx, PayStep1Activity.class);
                    intent.putExtra("KEY_PAY_type", typeEnumByName.getKey());
                    intent.putExtra(PayResultNewActivity.KEY_ISFROMORDER, isFromOrder);
                    //传入企业支付配置
                    intent.putExtra("CompanyPayConfig", mAppPayNewBean.getCompanyPayConfig());
                    intent.putExtra("KEY_APPUNIONPAYPARAMS", mPresenter.getAppUnionPayParams(selectPayTypeInfoBean.getKey(), payfavourableview.getSelectPayFavourableBeanList(), payfavourableview.getSelectPayIntegral(),
                            payfavourableview.getSelectPayCoupon()).toString());
                    intent.putExtra("KEY_APPUNIONPAYURL", mPresenter.getAppUnionPayUrl(mOrderId));
                    intent.putExtra("KEY_PAY_NUMBER", actual_payment);
                    startActivity(intent);
                    break;
            }
        }
    }


    @BindView(R.id.pay_webView)
    public WebView payWeb;

    //支付宝回调接口
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 当打开新链接时，使用当前的 WebView，不会使用系统其他浏览器
            if (url.startsWith("http") || url.startsWith("https")) {

                PayTask task = new PayTask(PayNewActivity.this);

                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {

                    @Override
                    public void onPayResult(final H5PayResultModel result) {

                        // When the SDK supplies a return URL, the progress dialog is dismissed and
                        // the URL is loaded on the UI thread, since WebView calls must run there.
                        final String url = result.getReturnUrl();
                        if (!TextUtils.isEmpty(url)) {
                            getIProgressDialog().dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.loadUrl(url);
                                }
                            });
                        }

                        // 同步返回的支付结果
                        if (!TextUtils.isEmpty(result.getResultCode())) {
                            // A non-empty result code, such as "9000", is turned into a toast and
                            // a result page by aliPayResult.
                            aliPayResult(result.getResultCode());

                        }

                    }
                });

                /**
                 * 判断是否成功拦截
                 * 若成功拦截，则无需继续加载该URL；否则继续加载
                 */
                if (!isIntercepted) {
                    view.loadUrl(url);
                }

                return true;
            } else {
                return true;
            }

        }

    }

    /**
     * Shows the progress dialog, configures the shared WebView and loads the pay URL. The dialog
     * is dismissed in the SDK callback once a return URL arrives; a null bean does nothing.
     */
    public void toZfbPay(AppUnionPayBean p) {
        if (CheckUtil.isEmpty(p)) {
            return;

        }
        getIProgressDialog().show();
        String url = p.getPayUrl();
        WebSettings set = payWeb.getSettings();
        set.setRenderPriority(WebSettings.RenderPriority.HIGH);
        set.setJavaScriptEnabled(true);//设置运行Javascript脚本
        set.setSavePassword(false);//设置不保存用户名密码
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size by 8 over whatever the WebView currently reports.
        set.setMinimumFontSize(set.getMinimumFontSize() + 8);
        set.setAllowFileAccess(false);//禁止WebView访问file数据
        set.setTextSize(WebSettings.TextSize.NORMAL);
        payWeb.setVerticalScrollbarOverlay(true);//此常量为Vertical ScrollBar在View内部是否重叠
        // A new client is installed on each call, so the interception rules apply to this page
        // load.
        payWeb.setWebViewClient(new MyWebViewClient());


        payWeb.loadUrl(url);
        return;
    }


    /**
     * Result code 9000 maps to page result 1000, and anything else maps to 1001. The toast and
     * the result page are posted to the UI thread, since the callback's thread is not assumed.
     */
    private void aliPayResult(final String resultCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int PayResut = 1001;
                if (TextUtils.equals(resultCode, "9000")) {
                    PayResut = 1000;
                    YDToastUtil.showStringToast(mCtx, "支付成功");
                } else {
                    YDToastUtil.showStringToast(mCtx, "支付失败");
                }

                mPresenter.toPayResultPage(PayResut);
            }
        });
    }

    private void initTimer() {
        // Without order data the banner stays hidden and no countdown runs.
        if (CheckUtil.isNotEmpty(mAppPayNewBean)) {
            if (li_top_hide) {
                li_top.setVisibility(View.GONE);
            } else {
                li_top.setVisibility(View.VISIBLE);
            }
            //校验剩余时间
            int lbsTime = (int) (((mAppPayNewBean.getPayOrder().getValidTime() - System.currentTimeMillis()) / 1000));
            if (lbsTime > 0) {
                mExamTimer.setTimerReduce(true);
                if (isFromOrder) {
                    // The hint text differs for existing orders and newly placed ones.
                    mExamTimer.setHintStrigId(R.string.order_unvalide_hint);
                } else {
                    mExamTimer.setHintStrigId(R.string.neworder_unvalide_hint);
                }
                mExamTimer.startTimer(lbsTime);
            } else {
                orderTimeOut();
            }
        } else {
            li_top.setVisibility(View.GONE);
        }
    }


    /**
     * 新下单时检查并生成支付方式，已有订单时按订单号拉取支付信息
     */
    private void initPayOrdercheckHasProtocal() {
        if (!isFromOrder) {
            mPresenter.checkAndGenPayType(getIntent().getExtras());
        } else {
            mPresenter.orderedPay(mOrderId);
        }
    }

    /**
     * Called with each load or refresh of order data; a null bean shows an error toast and closes
     * the screen. The balance amount is passed through CommonUtil.formatDouble2 before the bean is
     * stored.
     */
    public void showOrderInfo(AppPayNewBean appPayNewBean, boolean checkPayInfo, boolean isJifen) {
        if (CheckUtil.isEmpty(appPayNewBean)) {
            //没有请求到数据
            YDToastUtil.showStringToast(mCtx, "订单信息有误");
            finish();
            return;
        }
        appPayNewBean.setRechargeNum(CommonUtil.formatDouble2(appPayNewBean.getRechargeNum()));
        mAppPayNewBean = appPayNewBean;
        //刷新订单号
        mOrderId = mAppPayNewBean.getPayOrder().getId();
        // Restarted here so the countdown follows the valid time of the order just received.
        initTimer();

        // After a points refresh, a pending exchange code that matches an allowed coupon, ignoring
        // case, is added to the selection and cleared. The loop stops at the first match; an
        // unmatched code is kept.
        if (isJifen && CheckUtil.isNotEmpty(payfavourableview.getExchangeCode())) {
            List<MyCouponBean.DataBean> allowUsedCoupons = appPayNewBean.getAllowUsedCoupons();
            for (MyCouponBean.DataBean dataBean : allowUsedCoupons) {
                if (dataBean.getCode().equalsIgnoreCase(payfavourableview.getExchangeCode())) {
                    payfavourableview.getSelectPayFavourableBeanList().add(payfavourableview.getExchangeCode());
                    payfavourableview.setExchangeCode("");
                    break;
                }
            }
        }

        // The pay-type list is rebuilt from the new data each time.
        List<PayTypeInfoEnum> data = mPresenter.initPayTypeInfoList(appPayNewBean);
        payTypeInfoAdapter.setNewData(data);

        OrderBean payOrder = appPayNewBean.getPayOrder();
        CommdityTypeEnum typeByName = CommdityTypeEnum.getTypeEnumByName(payOrder.getCommdityType());
        // Class, rebuy and package orders load their cover image at wrap-content height; the other
        // listed types use fixed icons, and unknown types use the default image.
        switch (typeByName) {
            case COMMODITY_CLASS:
            case COMMODITY_CLASS_REBUY:
            case COMMODITY_PACKAGE:
                AppPayNewBean.Commodity commodity = appPayNewBean.getCommodity();
                img_icon.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                String coverUrl = commodity.getCoverUrl();
                GlideApp.with(mCtx).load(coverUrl).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(img_icon);
                break;
            case MEMBER:
                img_icon.setImageResource(R.mipmap.member);
                break;
            case INTEGRAL:
                img_icon.setImageResource(R.mipmap.integral);
                break;
            case YUER:
                img_icon.setImageResource(R.mipmap.balance);
                break;
            default:
                img_icon.setImageResource(R.mipmap.img_default);
        }

        OrderBean payOrder1 = appPayNewBean.getPayOrder();
        TextViewUtils.setText(tv_order_id, "订单号:" + payOrder1.getOrderNum());
        StringBuffer orderName = new StringBuffer();
        orderName.append(payOrder.getCommodityName());
        if (CheckUtil.isNotEmpty(appPayNewBean.getClassPackageStage()) && CheckUtil.isNotEmpty(appPayNewBean.getClassPackageStage().getTitle())) {
            orderName.append("-");
            orderName.append(appPayNewBean.getClassPackageStage().getTitle());
        }
        TextViewUtils.setText(tv_order_name, orderName.toString());
        Spans.Builder builder = Spans.builder();
        // The pay price is shown at size 16 in the price color. For class, rebuy and package
        // orders, the original price follows, struck through at size 11. A nonzero hide flag
        // suppresses it, and class or rebuy orders with a nonzero sell type also drop it; a
        // package with hide flag 0 always shows it.
        if (CheckUtil.isNotEmpty(payOrder.getPayPrice())) {
            String picText = "￥" + CommonUtil.covertYuanToString(payOrder.getPayPrice());

            builder.text(picText, 16, CommonUtil.getColor(R.color.price_color));
            builder.text("   ");
            if (typeByName == CommdityTypeEnum.COMMODITY_CLASS || typeByName == CommdityTypeEnum.COMMODITY_CLASS_REBUY || typeByName == CommdityTypeEnum.COMMODITY_PACKAGE) {
                boolean showOriginalPrice = true;
                AppPayNewBean.Commodity commodity1 = appPayNewBean.getCommodity();
                if (commodity1.getIsHideOriginalPrice() != 0) {
                    showOriginalPrice = false;
                }
                if (typeByName == CommdityTypeEnum.COMMODITY_CLASS || typeByName == CommdityTypeEnum.COMMODITY_CLASS_REBUY) {
                    if (showOriginalPrice) {
                        if (commodity1.getSellType() != 0) {
                            showOriginalPrice = false;
                        }
                    }
                }
                if (showOriginalPrice) {
                    builder.text("￥" + CommonUtil.covertYuanToString(payOrder.getOriginalPrice()), 11, mCtx.getResources().getColor(R.color.gray_four)).deleteLine();
                }
            }
        }
        Spans spans = builder.build();
        tv_order_price.setText(spans);

        // The favourable list is rebuilt with the favourable view, and the list is hidden when it
        // comes back empty.
        List<PayFavourableInfoBean> payFavourableInfoBeans = mPresenter.initPayFavourableInfoBeanList(appPayNewBean, checkPayInfo, payfavourableview);
        payFavourableAdapter.setNewData(payFavourableInfoBeans);

        if (CheckUtil.isEmpty(payFavourableInfoBeans)) {
            rv_favourable.setVisibility(View.GONE);
        } else {
            rv_favourable.setVisibility(View.VISIBLE);
        }
        // Runs last because the price reads the selections just restored above.
        initPayPrice();
    }

    /**
     * Favourable total is coupons plus points value plus the balance amount. A mix flag of 1 shows
     * the real, reduce, deal and already-paid rows; any other value shows the single price and
     * discount rows. Example: pay price 100, coupons 20, 500 points at scale 100 giving 5, balance
     * 0, so 25 off and 75 due.
     */
    private void initPayPrice() {
        if (CheckUtil.isEmpty(mAppPayNewBean)) {
            return;
        }
        OrderBean payOrder = mAppPayNewBean.getPayOrder();
        double favourablePrice = getFavourableValue() + getIntegralValue() + getRechargeValue();
        String str = "";
        if (payOrder.getMixFlag() != 1) {
            li_price_single.setVisibility(View.VISIBLE);
            li_price_mix.setVisibility(View.GONE);

            String payPiece = "￥" + CommonUtil.covertYuanToString(payOrder.getPayPrice());
            TextViewUtils.setText(tv_commodity_price, payPiece);

            String favourableStr = "-¥" + CommonUtil.covertYuanToString(favourablePrice);
            TextViewUtils.setText(tv_annul_payment, favourableStr);
            str = "实付款";

        } else {
            li_price_single.setVisibility(View.GONE);
            li_price_mix.setVisibility(View.VISIBLE);

            String str_realprice = "￥" + CommonUtil.covertYuanToString(payOrder.getRealPrice());
            TextViewUtils.setText(tv_mix_realprice, str_realprice);

            String str_reducecost = "-¥" + CommonUtil.covertYuanToString(payOrder.getReduceCost());
            TextViewUtils.setText(tv_mix_reducecost, str_reducecost);

            String str_dealprice = "￥" + CommonUtil.covertYuanToString(payOrder.getDealPrice());
            TextViewUtils.setText(tv_mix_dealprice, str_dealprice);

            String str_alreadpay = "￥" + CommonUtil.covertYuanToString(payOrder.getAlreadPay());
            TextViewUtils.setText(tv_mix_alreadpay, str_alreadpay);

            str = "当前待支付";
        }


        //实付款=待支付-优惠金额
        actual_payment = payOrder.getPayPrice() - CommonUtil.formatDouble2(favourablePrice);
        SpanUtils spandUtils = new SpanUtils();
        spandUtils.append(str + ":").setForegroundColor(getResources().getColor(R.color.gray_four))
                .append("￥" + CommonUtil.covertYuanToString(actual_payment)).setForegroundColor(getResources().getColor(R.color.red));
        tv_actual_payment.setText(spandUtils.create());
        // Only an exact zero enables buying here; a nonzero amount with no supported pay types
        // disables it, and any other case leaves the button as it was.
        if (actual_payment == 0) {
            //不需要支付
            getTv_buy().setEnabled(true);
            getTv_buy().setAlpha(1.0f);
        } else {
            if (CheckUtil.isEmpty(mAppPayNewBean) || CheckUtil.isEmpty(mAppPayNewBean.getPayTypeSupportList())) {
                //没有可用的支付方式，不支持支付
                getTv_buy().setEnabled(false);
                getTv_buy().setAlpha(0.5f);
            }
        }
    }

    public double getRechargeValue() {
        // Counts the favourable view's selected coupon amount only when the order's recharge-use
        // flag is true; it reads mAppPayNewBean, so order data must be loaded.
        double canuse = 0;
        if (CheckUtil.isNotEmpty(mAppPayNewBean.getRechargeUseFlag()) && mAppPayNewBean.getRechargeUseFlag()) {
            canuse = payfavourableview.getSelectPayCoupon();
        }
        return canuse;
    }

    public double getIntegralValue() {
        // Converts selected points to money by dividing by the exchange scale, with a scale of
        // zero or less treated as 1. Example: 250 points at scale 100 give 2.5; with scale 0 they
        // give 250.
        double canuse = 0;
        if (CheckUtil.isNotEmpty(mAppPayNewBean.getIntegralUseFlag()) && mAppPayNewBean.getIntegralUseFlag()) {
            int s = payfavourableview.getSelectPayIntegral();
            int integralExScae = mAppPayNewBean.getIntegralExScae();
            if (integralExScae <= 0) {
                integralExScae = 1;
            }
            canuse = (s * 1.0) / integralExScae;
        }
        return canuse;
    }

    public double getFavourableValue() {
        // Coupon value counts only when the order's coupons-open flag is true.
        double canuse = 0;
        if (CheckUtil.isNotEmpty(mAppPayNewBean.getCouponsOpenFlag()) && mAppPayNewBean.getCouponsOpenFlag()) {
            canuse = getPayFavourableListAllValue(payfavourableview.getSelectPayFavourableBeanList());
        }
        return canuse;
    }

    public List<MyCouponBean.DataBean> getCouponBeanByCode(Set<String> selectPayFavourableBeanList) {
        // Keeps allowed coupons whose code is selected and ignores codes not in the allowed list.
        // It then sorts them by their type's sort id, and that order decides what the discount is
        // computed against in getPayFavourableListAllValue.
        final List<MyCouponBean.DataBean> allowUsedCoupons = mAppPayNewBean.getAllowUsedCoupons();
        List<MyCouponBean.DataBean> couponBeans = new ArrayList<>();
        for (MyCouponBean.DataBean allowUsedCoupon : allowUsedCoupons) {
            if (selectPayFavourableBeanList.contains(allowUsedCoupon.getCode())) {
                couponBeans.add(allowUsedCoupon);
            }
        }
        Collections.sort(couponBeans, new Comparator<MyCouponBean.DataBean>() {
            @Override
            public int compare(MyCouponBean.DataBean o1, MyCouponBean.DataBean o2) {
                CouponTypeEnum couponTypeEnum1 = CouponTypeEnum.getTypeEnumByType(o1.getUseWay());
                CouponTypeEnum couponTypeEnum2 = CouponTypeEnum.getTypeEnumByType(o2.getUseWay());
                return couponTypeEnum1.getSortid() - couponTypeEnum2.getSortid();
            }
        });
        return couponBeans;
    }

    public double getPayFavourableListAllValue(Set<String> selectPayFavourableBeanList) {
        // Each coupon type overwrites its own variable, so only the last coupon of each type
        // counts. A discount applies to the pay price minus the cut value set before it. Example:
        // price 100, cut 10, discount number 8 gives 90 x 0.2 = 18, for a total of 28. Types
        // outside these four add nothing.
        double cutValue = 0;
        double discount = 0;
        double inscash = 0;
        double insOkBuy = 0;
        List<MyCouponBean.DataBean> couponBeanByCode = getCouponBeanByCode(selectPayFavourableBeanList);
        OrderBean payOrder = mAppPayNewBean.getPayOrder();
        double payPrice = payOrder.getPayPrice();
        for (MyCouponBean.DataBean dataBean : couponBeanByCode) {
            CouponTypeEnum couponTypeEnum = CouponTypeEnum.getTypeEnumByType(dataBean.getUseWay());
            switch (couponTypeEnum) {
                case CUT:
                    cutValue = dataBean.getOverCutNum();
                    break;
                case DISCOUNT:
                    discount = (payPrice - cutValue) * (1 - (dataBean.getDiscountNum() / 10.0));
                    break;
                case CASH:
                    inscash = dataBean.getInsCashNum();
                    break;
                case OKBUY:
                    insOkBuy = dataBean.getInsCashNum();
                    break;
            }
        }
        return cutValue + discount + inscash + insOkBuy;
    }

    private AppPayNewBean mAppPayNewBean;

    public AppPayNewBean getMAppPayNewBean() {
        return mAppPayNewBean;
    }


    /**
     * Written only by initPayPrice; it can be negative when favourable amounts exceed the pay
     * price.
     */
    double actual_payment;


    public void changeCanBuy(PayTypeInfoEnum payTypeInfoBean, int position) {
        // Records the chosen type and moves the adapter's highlight to that row.
        selectPayTypeInfoBean = payTypeInfoBean;
        payTypeInfoAdapter.setSelectPosition(position);
    }


    @Override
    public double getCanInputMaxValue(int type) {
        OrderBean payOrder = mAppPayNewBean.getPayOrder();
        switch (type) {
            //积分
            case 1002:
                double sum = getFavourableValue() + getRechargeValue();
                double b1 = payOrder.getPayPrice() - sum;
                double exrate = mAppPayNewBean.getIntegralExScae();
                double canuse = b1 * exrate;
                double integralMaxUse = mAppPayNewBean.getIntegralMaxUse();
                if (canuse > integralMaxUse) {
                    canuse = integralMaxUse;
                }
                if (canuse > mAppPayNewBean.getIntegralNum()) {
                    canuse = mAppPayNewBean.getIntegralNum();
                }
                return canuse;
            //余额
            case 1001:
                sum = getFavourableValue() + getIntegralValue();
                double b2 = payOrder.getPayPrice() - sum;
                double b21 = CommonUtil.formatDouble2(b2);
                double canrecharge = mAppPayNewBean.getRechargeNum();
                if (b21 > canrecharge) {
                    b21 = canrecharge;
                }
                return b21;
            default:
                return payOrder.getPayPrice();
        }
    }

    public boolean isValideForCouponsCanSelectWithPrice(boolean isCouponsCanSelect, Set<String> selectPayFavourableBeanList, MyCouponBean.DataBean dataBean) {
        // Delegates the coupon-eligibility check to the presenter.
        return mPresenter.isValideForCouponsCanSelectWithPrice(isCouponsCanSelect, selectPayFavourableBeanList, dataBean);
    }

    private void showPickView(List<String> strings) {
        // An empty term list only shows a toast; otherwise the picker opens on the first term.
        if (CheckUtil.isEmpty(strings)) {
            ToastUtils.showShort("暂无数据");
            return;
        }
        CardTypePicker picker = new CardTypePicker(this, strings, 0);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The chosen label is shown on the pay-type row, and the number after "期" is
                // removed is sent. For example, "12期" sends "12" with the amount due, order id and
                // current selections.
                payTypeInfoAdapter.setInstallment(item);
                payTypeInfoAdapter.notifyDataSetChanged();

                String s_num = item.replace("期", "");

                mPresenter.getLbfStage(String.valueOf(actual_payment), s_num, String.valueOf(mOrderId),
                        payfavourableview.getSelectPayFavourableBeanList(), payfavourableview.getSelectPayIntegral(), payfavourableview.getSelectPayCoupon());
            }
        });
        picker.show();
        picker.setTitleText("选择分期");
    }

    public void setPickViewData(LBFStatusBean lbfStatusBean) {
        // Clearing first keeps repeated status responses from piling up duplicate labels; each
        // term number n becomes the label n followed by "期".
        strings.clear();
        for (Integer txnTermList : lbfStatusBean.getTxnTermList()) {
            String str = txnTermList + "期";
            strings.add(str);
        }
        showPickView(strings);
    }

    public void setLBFPayUrl(String retReUrl) {
        // A non-empty URL opens LBFWebViewActivity with the URL and the forwarded "GOTO_LBF_PAY"
        // extra, then closes this screen; an empty one does nothing.
        if (CheckUtil.isNotEmpty(retReUrl)) {
            //跳转收银台支付
            Intent intent = new Intent(PayNewActivity.this, LBFWebViewActivity.class);
            intent.putExtra("url", retReUrl);
            intent.putExtra("GOTO_LBF_PAY", getIntent().getStringExtra("GOTO_LBF_PAY"));
            startActivity(intent);
            finish();
        }
    }
}
