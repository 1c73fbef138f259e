/*
 * Shows the payee details for one offline payment type and lets the user confirm that the payment
 * was made. initView reads several values from the launching intent's extras: the payee config
 * (cc), the confirm request's URL and JSON body, the amount, the type name and the from-order
 * flag. It then switches on the PayTypeInfoEnum for that name to pick which rows, QR image and
 * hint to show. Tapping the QR image saves it to the gallery. Tapping the confirm button posts the
 * stored JSON to the stored URL through mNetManager, and on an accepted flag it posts
 * PayStep1FinishEvent and closes.
 */
package com.dravadex.yunduoketang.view.activity.pay;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.bean.AppPayNewBean;
import com.dravadex.yunduoketang.view.event.PayStep1FinishEvent;
import com.dravadex.yunduoketang.view.typeEnum.PayTypeInfoEnum;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PayStep1Activity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; tv_item1 to tv_item3 hold up to three payee lines,
     * and li_content and tv_bottom_hint are shown only for the two QR types.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_pay)
    ImageView img_pay;
    @BindView(R.id.tv_pay_number)
    TextView tv_pay_number;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item3)
    TextView tv_item3;
    /**
     * This id comes from the com.teldadex R class rather than the imported R, matching the id the
     * binding class looks up for the back button.
     */
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.li_content)
    View li_content;
    @BindView(R.id.tv_bottom_hint)
    TextView tv_bottom_hint;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Extra keys for the confirm request, read in initView; a missing extra falls back to an empty
     * string.
     */
    public static final String KEY_APPUNIONPAYURL = "KEY_APPUNIONPAYURL";
    public static final String KEY_APPUNIONPAYPARAMS = "KEY_APPUNIONPAYPARAMS";

    /**
     * KEY_PAY_TYPE carries a name resolved by PayTypeInfoEnum.getTypeEnumByName, and
     * KEY_PAY_NUMBER carries the amount as a double.
     */
    public static final String KEY_PAY_TYPE = "KEY_PAY_type";
    public static final String KEY_PAY_NUMBER = "KEY_PAY_NUMBER";

    /**
     * Extra key for the serialized payee config stored in cc, whose getters supply the text rows
     * and the QR image URL.
     */
    public static final String KEY_COMPANYPAYCONFIG = "CompanyPayConfig";

    /**
     * Set once in initView and read only by the switch there; each handled case calls getters on
     * cc, so the extra has to be present for those types.
     */
    AppPayNewBean.CompanyPayConfig cc = null;
    double actual_payment;
    String type;

    @Inject
    NetManager mNetManager;

    /**
     * URL and body for appUnionPay, captured in initView and sent unchanged on every confirm tap.
     */
    JsonObject paramsJs = null;
    String paramsUrl = null;
    boolean isFromOrder = false;//是否是从我的订单直接跳转过来的

    public NetManager getMNetManager() {
        return mNetManager;
    }

    /**
     * 退出当前界面
     */
    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {
        finish();
    }

    /**
     * Runs the app component's inject on this activity, which sets mNetManager through
     * PayStep1Activity_MembersInjector.injectMNetManager; appUnionPay depends on that field being
     * set.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_step1);
        // Binding must follow setContentView so the views exist, and initView must follow binding
        // because it writes to the bound fields.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        TextViewUtils.setText(title, R.string.pay_title);
        Drawable mBackDrawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        mBackDrawable = DrawableUtils.tintDrawable(mBackDrawable,
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws a drawable with the bounds it already has, so the bounds are
        // set to its minimum size first or the icon would not appear.
        mBackDrawable.setBounds(0, 0, mBackDrawable.getMinimumWidth(), mBackDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(mBackDrawable, null, null, null);

        Bundle mextras = getIntent().getExtras();
        cc = (AppPayNewBean.CompanyPayConfig) BundleUtil.getSerializableFormBundle(mextras, KEY_COMPANYPAYCONFIG);
        //获取银联的请求参数，地址，金额，支付类型
        paramsJs = JsonUtil.json2Bean(BundleUtil.getStringFormBundle(mextras, KEY_APPUNIONPAYPARAMS, ""), new TypeToken<JsonObject>() {
        });
        paramsUrl = BundleUtil.getStringFormBundle(mextras, KEY_APPUNIONPAYURL, "");
        actual_payment = BundleUtil.getDoubleFormBundle(mextras, KEY_PAY_NUMBER);
        type = BundleUtil.getStringFormBundle(mextras, KEY_PAY_TYPE, "");
        isFromOrder = BundleUtil.getBooleanFormBundle(mextras, PayResultNewActivity.KEY_ISFROMORDER, false);//是否是从我的订单直接跳转过来的

        // Resolved from the type extra; its name replaces the generic pay_title text set at the
        // start of this method.
        PayTypeInfoEnum typeEnum = PayTypeInfoEnum.getTypeEnumByName(type);
        String name = typeEnum.getName();
        // Default hint, kept for WECHAT_QRCODE and for any type the switch does not handle; the
        // other two cases overwrite it.
        int hintId = R.string.pay_have_weixin_hint;
        TextViewUtils.setText(title, name);//设置值
        // Amount line with a black label and a red value, both at 12sp converted to pixels; an
        // actual_payment of 99.5 shows the label, then '￥', then covertYuanToString's text for
        // 99.5.
        tv_pay_number.setText(new SpanUtils()
                .append("应付款:").setForegroundColor(getResources().getColor(R.color.black)).setFontSize(YDAutoSizeUtils.sp2px(12))  //设置字体大小
                .append("￥" + CommonUtil.covertYuanToString(actual_payment)).setForegroundColor(getResources().getColor(R.color.red)).setFontSize(YDAutoSizeUtils.sp2px(12))  //设置字体大小
                .create());
        // Every case sets the visibility of tv_item2, tv_item3, li_content and tv_bottom_hint, so
        // layout defaults never decide what a handled type shows.
        switch (typeEnum) {
            // One payee row, plus the QR image loaded with Glide from the config's URL.
            case WECHAT_QRCODE:
                tv_item2.setVisibility(View.GONE);
                tv_item3.setVisibility(View.GONE);
                li_content.setVisibility(View.VISIBLE);
                tv_bottom_hint.setVisibility(View.VISIBLE);
                tv_item1.setText("收款名称:" + cc.getPersonWxAccount());
                GlideApp.with(mCtx).load(cc.getPersonWxUrl()).into(img_pay);
                break;
            // Two rows (account and name), plus the QR image.
            case ALIPAY_QRCODE:
                hintId = R.string.pay_have_zfb_hint;
                tv_item2.setVisibility(View.VISIBLE);
                tv_item3.setVisibility(View.GONE);
                li_content.setVisibility(View.VISIBLE);
                tv_bottom_hint.setVisibility(View.VISIBLE);
                tv_item1.setText("支付宝账号:" + cc.getPersonZfbAccount());
                tv_item2.setText("收款名称:" + cc.getPersonName());
                GlideApp.with(mCtx).load(cc.getPersonZfbUrl()).into(img_pay);
                break;
            // Three bank rows and no QR area. tv_hint gets a 10dp top and 50dp bottom margin
            // instead; the cast requires tv_hint's parent to be a LinearLayout. Because this runs
            // in onCreate before the first layout pass, the changed params apply without a
            // relayout request.
            case REMITTANCE:
                hintId = R.string.pay_have_remittance_hint;
                tv_item2.setVisibility(View.VISIBLE);
                tv_item3.setVisibility(View.VISIBLE);
                li_content.setVisibility(View.GONE);
                tv_bottom_hint.setVisibility(View.GONE);
                tv_item1.setText("开户名称:" + cc.getBankCompanyName());
                tv_item2.setText("开户银行:" + cc.getBankAccountName());
                tv_item3.setText("收款账号:" + cc.getBankAccountNumber());
                LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) tv_hint.getLayoutParams();
                mParams.setMargins(0, CommonUtil.dip2px(this, 10), 0, CommonUtil.dip2px(this, 50));
                break;

        }
        // Set after the switch so that the hintId chosen by the case is used.
        tv_hint.setText(hintId);
    }

    @OnClick({R.id.login_enter_btn, R.id.img_pay})
    public void onViewClick(View view) {
        // Both ids share this handler and are told apart by view id; the binding class attaches it
        // through a debouncing listener.
        switch (view.getId()) {
            case R.id.img_pay:
                saveImage(img_pay);
                break;
            case R.id.login_enter_btn://点击了已经支付完成
                appUnionPay();
                break;
        }
    }

    /**
     * Saves what img_pay currently displays by reading its drawing cache, not the source image.
     * The bitmap is inserted before the cache is disabled, because turning the cache off discards
     * it. A null cache bitmap skips the insert, and insertImage returns null when it cannot store
     * the image; both cases show the failure toast.
     */
    private void saveImage(ImageView img_pay) {
        String fileName = System.currentTimeMillis() + ".png";
        img_pay.setDrawingCacheEnabled(true);//启用catch
        Bitmap bitmap = img_pay.getDrawingCache();//获取图片
        String savedUrl = bitmap == null ? null
                : MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, fileName, "");//保存
        img_pay.setDrawingCacheEnabled(false);//关闭catch
        if (savedUrl == null) {
            YDToastUtil.showStringToast(mCtx, "保存失败");
            return;
        }
        YDToastUtil.showStringToast(mCtx, "保存成功");
    }

    public void appUnionPay() {
        // Posts paramsJs to paramsUrl with no caching, showing progress tied to this activity. The
        // reply body is parsed as GartaroApiResult, and flag 0 or 10 counts as success. For
        // example, flag 10 with isFromOrder false opens MyNewOrderActivity, posts
        // PayStep1FinishEvent and finishes. Flag 1 passes the result's msg to noticeError, and the
        // page stays open.
        mNetManager.postApiDataWithAllUrl(paramsUrl, paramsJs, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult resutlt = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult>() {
                        });
                        if (resutlt.getFlag() == 0 || resutlt.getFlag() == 10) {
                            // Navigation is skipped when the page was opened from the order list,
                            // but the finish event is posted in both cases.
                            if (!isFromOrder) {
                                ARouterUtils.toNavigationByPath("/yd/MyNewOrderActivity");
                            }
                            EventBus.getDefault().post(new PayStep1FinishEvent());
                            finish();
                        } else {
                            noticeError(resutlt.getMsg());
                        }
                    }
                });
    }

    private void setListener() {
    }

}
