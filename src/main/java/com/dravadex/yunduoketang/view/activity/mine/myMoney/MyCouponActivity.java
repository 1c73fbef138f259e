/*
 * Shows the user's coupons in three tabs: not used, used and expired. Each tab is a CouponFragment
 * created with that status type, and the toolbar lets the user redeem a code. Dependencies are
 * injected in createComponent and views are bound in onCreate. The exchange dialog is either
 * recovered from the fragment manager or created, and in both cases its listener is set to
 * exchangeCoupon. exchangeCoupon posts the submitted code together with the stored token and user
 * id.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.dialog.CardExchangeDialog;
import com.dravadex.yunduoketang.view.fragment.mine.CouponFragment;
import com.dravadex.yunduoketang.view.typeEnum.MyCouponEunm;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的优惠券：未使用 / 已使用 / 已过期 三个标签，右上角“兑换”用优惠码兑换优惠券。
 */
@Route(path = "/yd/MyCouponActivity")
public class MyCouponActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button mExchange;
    @BindView(R.id.tl_2)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;

    private final ArrayList<Fragment> tabFragments = new ArrayList<>();
    private CardExchangeDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initBaseTitle(getString(R.string.my_coupon));
        // Reuses the toolbar's right button as the exchange button; its clicks go to showExchange.
        mExchange.setText("兑换");
        initTab();
        // A dialog restored with the recreated screen gets this screen's listener again.
        mDialog = (CardExchangeDialog) getSupportFragmentManager().findFragmentByTag("cardExchangeDialog");
        // This is null when no fragment with that tag exists, as on a first launch. The new
        // coupon-type dialog is then only displayed once showExchange runs.
        if (mDialog == null) {
            mDialog = CardExchangeDialog.newInstance(CardExchangeDialog.ExchangeType.EXCHANGE_TYPE_COUPON);
        }
        mDialog.setOnExchangeListener(this::exchangeCoupon);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initTab() {
        // Tab order matters: exchangeCoupon refreshes index 0, which must stay the not-used tab.
        tabFragments.add(CouponFragment.newInstance(MyCouponEunm.COUPON_NOT_USED.getType()));
        tabFragments.add(CouponFragment.newInstance(MyCouponEunm.COUPON_USED.getType()));
        tabFragments.add(CouponFragment.newInstance(MyCouponEunm.COUPON_EXPIRED.getType()));
        String[] tabTitles = {"未使用", "已使用", "已过期"};
        // A limit equal to the tab count, 3, keeps all pages alive while switching, so the
        // fragment at index 0 keeps its view when exchangeCoupon refreshes it.
        mVpContent.setOffscreenPageLimit(tabFragments.size());
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
        // The titles array must match tabFragments in length and order, because setViewPager pairs
        // them by index.
        slidingtablayout.setViewPager(mVpContent, tabTitles);
    }

    @OnClick(R.id.toolbar_right)
    void showExchange() {
        mDialog.show(getSupportFragmentManager());
    }

    /**
     * A coupon got by code is unused, so only the first tab is reloaded.
     */
    private void exchangeCoupon(String code) {
        JsonObject jsonObject = BasicBean.newInstance(this);
        // The token and user id are read from Setting when the request is built, so the request
        // uses whoever is logged in when the code is submitted.
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("code", code);
        NetManager.postApiDataNoCache("usersCoupons/exchangeCoupon", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult>() {
                        });
                        // An unparsable body ends here, with no message and the dialog left open.
                        if (result == null) {
                            return;
                        }
                        // Flag 0 means the code was redeemed: a message is shown, the dialog
                        // closes and the not-used list reloads. Any other flag shows the server's
                        // msg and leaves the dialog open for another try.
                        if (result.getFlag() == 0) {
                            noticeError("兑换成功");
                            mDialog.dismiss();
                            ((CouponFragment) tabFragments.get(0)).refresh();
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }
}
