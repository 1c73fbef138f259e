/*
 * Runs the discount panel of the payment screen as a translucent overlay with a bottom sheet built
 * entirely in code. showViewByType reads the order bean from the hosting PayNewActivity, hides
 * every page in the body, builds the requested page on first use and fills it from the remembered
 * selection. The selected coupon codes, balance amount, integral amount and exchange code are kept
 * in fields between openings. The confirm button copies only the open page's selection back into
 * those fields, hides the panel and calls refreshData(false). The exchange button stores the code
 * and calls refreshData(true).
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.adapter.PayBalanceInfoAdapter;
import com.dravadex.yunduoketang.view.adapter.PayIntegralsAdapter;
import com.dravadex.yunduoketang.view.bean.AppPayNewBean;
import com.dravadex.yunduoketang.view.bean.PayBalanceInfoBean;
import com.dravadex.yunduoketang.view.bean.PayIntegralsBean;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.fragment.home.PayFavourableFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 支付页的优惠面板（盖在支付页上）：优惠券（可用/不可用两页，可输入兑换码）、余额抵扣、积分抵扣。
 * 选好后点“确定”收起面板并通知支付页重算；兑换码通过重新拉取订单生效。
 */
public class PayFavourableView extends FrameLayout {

    /** 优惠类型，与 PayFavourableInfoBean.getType 一致。 */
    private static final int TYPE_COUPONS = 1000;
    /**
     * Besides picking the page, these values are passed to getCanInputMaxValue to ask the activity
     * for each type's maximum.
     */
    private static final int TYPE_BALANCE = 1001;
    private static final int TYPE_INTEGRAL = 1002;

    public interface PayFavourableViewCallback {
        /** isJifen 为 true 时从服务器重新拉取订单，否则只用已有订单数据刷新。 */
        void refreshData(boolean isJifen);
    }

    private PayFavourableViewCallback mCallback;
    /**
     * Coupon codes that the enabled-coupon page shows as chosen. confirmSelection replaces the
     * whole set with the fragment's selection.
     */
    private Set<String> mSelectPayFavourableBeanList = new HashSet<>();
    /**
     * Balance amount to deduct. Zero or less means none is selected.
     */
    private double mSelectPayCoupon;
    private int mSelectPayIntegral;
    private String mExchangeCode = "";
    /**
     * Page opened by the last showViewByType. confirmSelection uses it to decide which adapter to
     * read.
     */
    private int mShowType;

    private final TextView mTitle;
    private final FrameLayout mBody;
    private LinearLayout mCouponPage;
    private EditText mExchangeEdit;
    private PayFavourableFragment mEnableFragment;
    private PayFavourableFragment mUnableFragment;
    private RecyclerView mBalanceList;
    private RecyclerView mIntegralList;
    private PayBalanceInfoAdapter mBalanceAdapter;
    private PayIntegralsAdapter mIntegralsAdapter;

    public PayFavourableView(Context context) {
        this(context, null);
    }

    public PayFavourableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(CommonUtil.getColor(R.color.translucence));
        setVisibility(GONE);
        // Tapping the dimmed area closes the panel without saving the current choices.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFavourableContent();
            }
        });
        int space = CommonUtil.dip2px(context, 15);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(CommonUtil.getColor(R.color.white));
        // A clickable content sheet absorbs its own taps, so they don't reach the outer listener
        // that closes the panel.
        content.setClickable(true);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (getResources().getDisplayMetrics().heightPixels * 0.6f));
        contentParams.gravity = Gravity.BOTTOM;
        addView(content, contentParams);

        mTitle = new TextView(context);
        mTitle.setTextSize(16);
        mTitle.setTextColor(CommonUtil.getColor(R.color.black));
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(space, space, space, space);
        content.addView(mTitle, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mBody = new FrameLayout(context);
        // Zero height with weight 1 lets the body fill the space between the title and the confirm
        // button.
        content.addView(mBody, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        TextView confirm = new TextView(context);
        confirm.setText(R.string.ok);
        confirm.setTextSize(16);
        confirm.setTextColor(CommonUtil.getColor(R.color.white));
        confirm.setGravity(Gravity.CENTER);
        confirm.setBackgroundColor(CommonUtil.getColor(R.color.blue));
        confirm.setPadding(space, space, space, space);
        content.addView(confirm, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
    }

    private PayNewActivity getPayActivity() {
        // The cast throws ClassCastException unless this view was created with a PayNewActivity as
        // its context.
        return (PayNewActivity) getContext();
    }

    public void setCallback(PayFavourableViewCallback callback) {
        mCallback = callback;
    }

    /** 打开对应类型的优惠页。 */
    public void showViewByType(int type) {
        AppPayNewBean bean = getPayActivity().getMAppPayNewBean();
        // Without order data, nothing changes and the panel stays as it was.
        if (bean == null) {
            return;
        }
        mShowType = type;
        // All pages are stacked in the same FrameLayout, so every child is hidden before the
        // chosen one is shown.
        for (int i = 0; i < mBody.getChildCount(); i++) {
            mBody.getChildAt(i).setVisibility(GONE);
        }
        switch (type) {
            case TYPE_COUPONS:
                mTitle.setText("优惠劵");
                showCoupons(bean);
                break;
            case TYPE_BALANCE:
                mTitle.setText("余额");
                showBalance();
                break;
            case TYPE_INTEGRAL:
                mTitle.setText(CommonUtil.getIntegralName());
                showIntegral();
                break;
            default:
                // An unknown type leaves the panel hidden, although mShowType has changed and the
                // body children are already hidden.
                return;
        }
        setVisibility(VISIBLE);
    }

    public void hideFavourableContent() {
        setVisibility(GONE);
    }

    private void showCoupons(AppPayNewBean bean) {
        if (mCouponPage == null) {
            createCouponPage();
        }
        // A couponsUseWay of 0 makes the enabled list single-choice. Any other value allows
        // several coupons.
        boolean canMultiple = bean.getCouponsUseWay() != 0;
        mEnableFragment.setCanMultiple(canMultiple);
        mEnableFragment.fillData(bean.getAllowUsedCoupons(), mSelectPayFavourableBeanList);
        // The unusable list gets a fresh empty set, so none of its coupons shows as selected.
        mUnableFragment.fillData(bean.getDeniedUsedCoupons(), new HashSet<String>());
        mCouponPage.setVisibility(VISIBLE);
    }

    private void createCouponPage() {
        Context context = getContext();
        PayNewActivity activity = getPayActivity();
        int space = CommonUtil.dip2px(context, 15);
        mCouponPage = new LinearLayout(context);
        mCouponPage.setOrientation(LinearLayout.VERTICAL);
        // Built only on the first coupon opening. Later openings reuse the same views and
        // fragments and only refill their data.
        mBody.addView(mCouponPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout exchangeRow = new LinearLayout(context);
        exchangeRow.setOrientation(LinearLayout.HORIZONTAL);
        exchangeRow.setGravity(Gravity.CENTER_VERTICAL);
        exchangeRow.setPadding(space, 0, space, 0);
        mCouponPage.addView(exchangeRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mExchangeEdit = new EditText(context);
        mExchangeEdit.setHint("请输入兑换码");
        mExchangeEdit.setTextSize(14);
        mExchangeEdit.setSingleLine(true);
        exchangeRow.addView(mExchangeEdit, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView exchange = new TextView(context);
        exchange.setText("兑换");
        exchange.setTextSize(14);
        exchange.setTextColor(CommonUtil.getColor(R.color.blue));
        exchange.setPadding(space, space / 2, 0, space / 2);
        exchangeRow.addView(exchange, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        exchange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank code after trimming does nothing. Otherwise the code is stored for
                // getExchangeCode, and refreshData(true) asks the callback to fetch the order
                // again.
                String code = mExchangeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                mExchangeCode = code;
                if (mCallback != null) {
                    mCallback.refreshData(true);
                }
            }
        });

        SlidingTabLayout tabLayout = new SlidingTabLayout(context);
        tabLayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        tabLayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        tabLayout.setTextUnselectColor(CommonUtil.getColor(R.color.gray_two));
        tabLayout.setTabSpaceEqual(true);
        mCouponPage.addView(tabLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.meet_tab_height)));

        androidx.viewpager.widget.ViewPager pager = new androidx.viewpager.widget.ViewPager(context);
        // Gives the pager a unique id, which a pager hosting fragments needs for their container.
        pager.setId(View.generateViewId());
        mCouponPage.addView(pager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mEnableFragment = PayFavourableFragment.newInstance(activity, PayFavourableFragment.TYPE_ENABLE);
        mUnableFragment = PayFavourableFragment.newInstance(activity, PayFavourableFragment.TYPE_UNABLE);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mEnableFragment);
        fragments.add(mUnableFragment);
        // The fragments are managed by the activity's fragment manager, not by a child manager of
        // this view.
        pager.setAdapter(new BasePagerAdapter(activity.getSupportFragmentManager(), fragments));
        tabLayout.setViewPager(pager, new String[]{"可用优惠劵", "不可用优惠劵"});
    }

    private void showBalance() {
        PayNewActivity activity = getPayActivity();
        if (mBalanceList == null) {
            mBalanceAdapter = new PayBalanceInfoAdapter(activity);
            mBalanceList = createList(mBalanceAdapter);
            mBalanceList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                    .paintProvider(mBalanceAdapter).visibilityProvider(mBalanceAdapter)
                    .marginProvider(mBalanceAdapter).build());
        }
        // Row 0 uses the whole balance up to this maximum. Row 1 lets the user type part of it.
        double max = activity.getCanInputMaxValue(TYPE_BALANCE);
        List<PayBalanceInfoBean> rows = new ArrayList<>();
        PayBalanceInfoBean all = new PayBalanceInfoBean();
        all.setItemName("使用全部余额");
        all.setIntegralMaxUse(max);
        all.setInput(false);
        rows.add(all);
        PayBalanceInfoBean part = new PayBalanceInfoBean();
        part.setItemName("使用部分余额");
        part.setIntegralMaxUse(max);
        part.setInput(true);
        // Only an amount strictly between 0 and the maximum is written into the input row. With a
        // maximum of 50, a saved 20 appears there, but 50 does not.
        if (mSelectPayCoupon > 0 && mSelectPayCoupon < max) {
            part.setInputValue(mSelectPayCoupon);
        }
        rows.add(part);
        // Example with a maximum of 50: a saved amount of 0 selects nothing (-1), 20 selects row
        // 1, and 50 or 60 selects row 0.
        if (mSelectPayCoupon <= 0) {
            mBalanceAdapter.setSelectPosition(-1);
        } else {
            mBalanceAdapter.setSelectPosition(mSelectPayCoupon < max ? 1 : 0);
        }
        mBalanceAdapter.setNewData(rows);
        mBalanceList.setVisibility(VISIBLE);
    }

    private void showIntegral() {
        PayNewActivity activity = getPayActivity();
        if (mIntegralList == null) {
            mIntegralsAdapter = new PayIntegralsAdapter(activity);
            mIntegralList = createList(mIntegralsAdapter);
            mIntegralList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                    .paintProvider(mIntegralsAdapter).visibilityProvider(mIntegralsAdapter)
                    .marginProvider(mIntegralsAdapter).build());
        }
        String name = CommonUtil.getIntegralName();
        // The cast truncates, so a maximum of 99.9 becomes 99.
        int max = (int) activity.getCanInputMaxValue(TYPE_INTEGRAL);
        List<PayIntegralsBean> rows = new ArrayList<>();
        PayIntegralsBean all = new PayIntegralsBean();
        all.setItemName("使用全部" + name);
        all.setIntegralMaxUse(max);
        all.setInput(false);
        rows.add(all);
        PayIntegralsBean part = new PayIntegralsBean();
        part.setItemName("使用部分" + name);
        part.setIntegralMaxUse(max);
        part.setInput(true);
        if (mSelectPayIntegral > 0 && mSelectPayIntegral < max) {
            part.setInputValue(mSelectPayIntegral);
        }
        rows.add(part);
        if (mSelectPayIntegral <= 0) {
            mIntegralsAdapter.setSelectPosition(PayIntegralsAdapter.CANCEL_SELECTPOSITION);
        } else {
            // A saved value equal to or above the maximum selects the adapter's default position.
            // An amount between 0 and the maximum selects row 1.
            mIntegralsAdapter.setSelectPosition(mSelectPayIntegral < max ? 1 : PayIntegralsAdapter.DEFAULT_SELECTPOSITION);
        }
        mIntegralsAdapter.setNewData(rows);
        mIntegralList.setVisibility(VISIBLE);
    }

    private RecyclerView createList(RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setOverScrollMode(OVER_SCROLL_NEVER);
        list.setAdapter(adapter);
        // Each list is added to the body once, on top of the other pages, and only its visibility
        // changes afterwards.
        mBody.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return list;
    }

    /** 记下当前页的选择，收起面板，让支付页按新的抵扣重新计算。 */
    private void confirmSelection() {
        // Focus has to be cleared before the adapters are read below. Otherwise a value still
        // being typed would be missed.
        View focus = findFocus();
        if (focus != null) {
            // 输入框失去焦点时把输入值存进行数据
            focus.clearFocus();
        }
        // Only the open page is read, so selections on the other pages keep the values they had.
        if (mShowType == TYPE_BALANCE && mBalanceAdapter != null) {
            mSelectPayCoupon = mBalanceAdapter.getSelectBalanceValue();
        } else if (mShowType == TYPE_INTEGRAL && mIntegralsAdapter != null) {
            mSelectPayIntegral = (int) mIntegralsAdapter.getSelectBalanceValue();
        } else if (mShowType == TYPE_COUPONS && mEnableFragment != null && mEnableFragment.getView() != null) {
            mSelectPayFavourableBeanList = mEnableFragment.getSelectFavourableList();
        }
        hideFavourableContent();
        if (mCallback != null) {
            // false tells the callback to recompute from the order data it already has, without
            // fetching it again.
            mCallback.refreshData(false);
        }
    }

    /** 已选的优惠券码。 */
    public Set<String> getSelectPayFavourableBeanList() {
        return mSelectPayFavourableBeanList;
    }

    public void setSelectPayFavourableBeanList(Set<String> selectPayFavourableBeanList) {
        // A null argument is replaced by an empty set, because this set is handed straight to
        // fillData the next time the coupons open.
        mSelectPayFavourableBeanList = selectPayFavourableBeanList == null ? new HashSet<String>() : selectPayFavourableBeanList;
    }

    /** 使用的余额（元）。 */
    public double getSelectPayCoupon() {
        return mSelectPayCoupon;
    }

    public void setSelectPayCoupon(double selectPayCoupon) {
        mSelectPayCoupon = selectPayCoupon;
    }

    /** 使用的积分。 */
    public int getSelectPayIntegral() {
        return mSelectPayIntegral;
    }

    public void setSelectPayIntegral(double selectPayIntegral) {
        // Truncates toward zero, so 12.8 becomes 12.
        mSelectPayIntegral = (int) selectPayIntegral;
    }

    public String getExchangeCode() {
        return mExchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        mExchangeCode = exchangeCode;
        // The field is cleared only when the new code is empty. A non-empty code is stored but not
        // written into the field.
        if (mExchangeEdit != null && CheckUtil.isEmpty(exchangeCode)) {
            mExchangeEdit.setText("");
        }
    }
}
