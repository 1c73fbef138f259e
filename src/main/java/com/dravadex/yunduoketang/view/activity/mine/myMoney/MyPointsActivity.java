/*
 * Shows the user's points balance, the money value of one point and a paged list of points records
 * grouped by month. Startup runs in order: loadSetting fetches the points configuration, and
 * initSetting fills in the ratio text, the recharge button and the balance from the local user
 * table. Only after that request succeeds does refresh load page one of the records. convertData
 * turns each page into header rows (type 1, pinned by the item decoration) and record rows (type
 * 2), and preKey carries the last month shown from one page to the next. setData hands the rows to
 * the adapter and advances mNextRequestPage. Pull-down calls refresh, pull-up calls loadMore, and
 * a CourseStateChangeEvent from EventBus reloads both the list and the balance.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.UserInfoBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.MyPointsAdapter;
import com.dravadex.yunduoketang.view.bean.MultipleItem;
import com.dravadex.yunduoketang.view.bean.MyPointsBean;
import com.dravadex.yunduoketang.view.bean.MyPointsHeadBean;
import com.dravadex.yunduoketang.view.bean.PointsSettingBean;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的积分界面
 */
@Route(path = "/yd/MyPointsActivity")
public class MyPointsActivity extends BaseActivity {

    /**
     * Holds the header and record rows built by convertData; showEmptyHintView hides it when the
     * first page has no records.
     */
    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;

    /**
     * Sent as pageSize with each findByPage request; setData also compares the converted row count
     * against it to decide whether more pages remain.
     */
    public static final int PAGE_SIZE = 12;
    /**
     * 请求分页使用的
     */
    public int mNextRequestPage = 1;

    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;
    /**
     * Created with no data in onCreate; setData replaces its contents on refresh and appends to
     * them on load more.
     */
    private MyPointsAdapter mAdapter;
    /**
     * Read once in onCreate and reused for the record, description and ratio labels.
     */
    private String mIntegralName;
    @Inject
    public NetManager mNetManager;

    @BindView(R.id.li_all)
    View li_all;
    @BindView(R.id.ic_desc)
    ImageView ic_desc;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.ration)
    TextView ration;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.toolbar_right)
    View toolbar_right;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @Inject
    DaoSession mDaoSession;

    /**
     * Money value of one point, 1 / exchangeScale, set in initSetting and passed to the recharge
     * screen; it stays 0 until a configuration has been applied.
     */
    private double mRatio;

    @BindView(R.id.toolbar_left)
    Button toolbarLeft;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points);
        // Views must be bound before any of the field accesses below; the unbinder is stored in
        // butterKnifeUnBinder.
        butterKnifeUnBinder = ButterKnife.bind(this);

        // The guard avoids a second registration, which EventBus rejects; onDestroy unregisters
        // under the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The back arrow is tinted white and given explicit bounds, because setCompoundDrawables
        // draws nothing for a drawable whose bounds are empty.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui)
                , ColorStateList.valueOf(CommonUtil.getColor(R.color.white)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(drawable, null, null, null);
        li_all.setBackground(ContextCompat.getDrawable(this, R.mipmap.bg_my_money_green));
        ic_desc.setVisibility(View.VISIBLE);
        // Light status bar text so it stays readable on the green header background.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        mIntegralName = CommonUtil.getIntegralName();
        // With a points name of 积分 this reads 积分记录.
        record.setText(String.format("%s记录", mIntegralName));
        ration.setVisibility(View.VISIBLE);

        // This dialog is dismissed in refresh()'s onComplete, or by loadSetting() when it fails.
        getIProgressDialog().show();

        // The first refresh fills the adapter through setNewData.
        mAdapter = new MyPointsAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // 类型 1 为头部节点，固定在顶部
        mRecyclerView.addItemDecoration(
                new PinnedHeaderItemDecoration.Builder(1)
                        .create());
        mRecyclerView.setAdapter(mAdapter);

        // Starts the request chain; the record list is loaded only after this configuration
        // request succeeds.
        loadSetting();

        // Pull-up fetches the page held in mNextRequestPage, while pull-down restarts from page 1.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @OnClick({R.id.ic_desc, R.id.desc})
    void toDescription() {
        ModeController.jump2PointsExplanation();
    }

    @OnClick(R.id.toolbar_right)
    void recharge() {
        // mRatio comes from initSetting; this button is only made visible when the configuration's
        // buy switch is 1.
        ModeController.jump2PointsRecharge(mRatio);
    }

    //查询积分设置
    private void loadSetting() {
        JsonObject param = BasicBean.newInstance(YunApplation.context);
        param.addProperty("token", Setting.getInstance().getToken());
        // NO_CACHE makes the ratio and the recharge switch come from the server rather than from a
        // stored response.
        NetManager.getApiData("usersIntegral/getIntegralConfigure", param, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>(this) {
                    @Override
                    public void onHandleSuccess(Response<String> stringResponse) {
                        swipeToLoadLayout.finishRefresh();
                        GartaroApiResult<PointsSettingBean> gartaroApiResult = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<GartaroApiResult<PointsSettingBean>>() {
                                });
                        // Flag 0 marks success. Any other flag shows the server message and closes
                        // the dialog, and the record list is not loaded.
                        if (gartaroApiResult.getFlag() == 0) {
                            PointsSettingBean data = gartaroApiResult.getData();
                            // A missing configuration skips initSetting, so the ratio stays 0 and
                            // the balance is not filled in, but the records are still loaded.
                            if (CheckUtil.isNotEmpty(data)) {
                                initSetting(data);
                            }
                            refresh();
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, gartaroApiResult.getMsg());
                            getIProgressDialog().dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getIProgressDialog().dismiss();
                    }
                });
    }



    private void initSetting(PointsSettingBean data) {
        //构建兑换比例
        mRatio = 1 / (double) data.getExchangeScale();
        // The cast above makes the division floating-point. Decimal places grow with the scale so
        // that small ratios do not round to zero: scale 500 gives 1 / 500 = 0.002 with pattern
        // 0.000, shown as 0.002, while scale 10 gives 0.1 with the default 0.00, shown as 0.10.
        String key = "0.00";
        if (data.getExchangeScale() > 100000) {
            key = "0.000000";
        } else if (data.getExchangeScale() > 10000) {
            key = "0.00000";
        } else if (data.getExchangeScale() > 1000) {
            key = "0.0000";
        } else if (data.getExchangeScale() > 100) {
            key = "0.000";
        }
        DecimalFormat format = new DecimalFormat(key);
        String ratio = format.format(mRatio);
        desc.setText(String.format("我的%s", mIntegralName));
        // The literal 1 comes before the first argument, so a name of 积分 and a scale of 500 give
        // 兑换比例：1积分=0.002元.
        ration.setText(String.format(Locale.CHINA,"兑换比例：1%1$s=%2$s元", mIntegralName, ratio));
        //是否展示充值按钮
        int rightVisibility = data.getBuyIntegralSwitch() == 1 ? View.VISIBLE : View.INVISIBLE;
        // Switch value 1 shows the recharge button; any other value makes it INVISIBLE, so it
        // still keeps its space in the toolbar.
        toolbar_right.setVisibility(rightVisibility);
        // The balance is read from the local user table, not from this response.
        initPoints();
    }

    private void initPoints() {
        //获取用户数据
        List<UserInfo> userInfoList = mDaoSession.getUserInfoDao().loadAll();
        // With no stored user, the balance text is left as the layout set it.
        if (CheckUtil.isNotEmpty(userInfoList)) {
            // Only the first stored row is read, and it is the same row that refreshMyMoney
            // updates.
            UserInfo userInfo = userInfoList.get(0);
            int remaining = userInfo.getIntegralRemaining();
            points.setText(String.valueOf(remaining));
        }
    }

    /**
     * Month of the last header convertData emitted. refresh resets it to this sentinel so the
     * first record of page one starts a header; loadMore keeps it, so a page that continues the
     * previous month adds no second header.
     */
    private String preKey = "preyKey";
    //拿取数据
    private void refresh() {
        // Page 1 must be set before getNetParams builds the request; setData then advances it to 2
        // for the next load more.
        mNextRequestPage = 1;
        preKey = "preyKey";
        // REQUEST_FAILED_READ_CACHE falls back to the cached response when the network request
        // fails.
        NetManager.getApiData("usersIntegral/findByPage", getNetParams(), CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>(this) {
                    @Override
                    public void onHandleSuccess(Response<String> stringResponse) {
                        // Ends the pull-down animation whether or not the response carries
                        // records.
                        swipeToLoadLayout.finishRefresh();
                        GartaroApiResult<MyPointsBean> gartaroApiResult = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<GartaroApiResult<MyPointsBean>>() {
                                });
                        if (gartaroApiResult.getFlag() == 0) {
                            MyPointsBean data = gartaroApiResult.getData();
                            List<MyPointsBean.DataBean> records = data.getData();
                            // An empty first page shows the empty hint and does not call setData,
                            // so the adapter's earlier rows and the page number stay as they were.
                            if (CheckUtil.isEmpty(records)) {
                                showEmptyHintView();
                            } else {
                                //过滤数据
                                showContentView();
                                List<MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean>> multipleItems = convertData(records);
                                // true replaces the adapter contents instead of appending to them.
                                setData(true, multipleItems);
                            }
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, gartaroApiResult.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();
                    }
                });
    }

    /**
     * 填充空数据
     */
    public void showEmptyHintView() {
        // INVISIBLE rather than GONE keeps the list's space in the layout.
        emptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    public void showContentView() {
        emptyView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the page in mNextRequestPage and keeps preKey from the page before, so records
     * continuing the last shown month join it without a new header.
     */
    protected void loadMore() {
        NetManager.getApiData("usersIntegral/findByPage", getNetParams(), CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        swipeToLoadLayout.finishLoadMore();
                        GartaroApiResult<MyPointsBean> gartaroApiResult = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<GartaroApiResult<MyPointsBean>>() {
                                });
                        // A null parse result only finishes the load-more animation.
                        if (gartaroApiResult == null) {
                            return;
                        }

                        if (gartaroApiResult.getFlag() == 0) {
                            MyPointsBean data = gartaroApiResult.getData();
                            List<MyPointsBean.DataBean> records = data.getData();
                            // An empty page becomes null, which setData counts as size 0 and uses
                            // to switch load more off.
                            List<MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean>> multipleItems = CheckUtil.isEmpty(records) ? null : convertData(records);
                            setData(false, multipleItems);
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, gartaroApiResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Without this, a failed request would leave the footer in its loading
                        // state.
                        swipeToLoadLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 过滤数据
     */
    private List<MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean>> convertData(List<MyPointsBean.DataBean> dataBeans) {
        // Example: records for months A, A, B with the sentinel preKey give header A, A's rows,
        // A's rows, header B, B's rows.
        List<MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean>> multipleItems = new ArrayList<>();
        for (MyPointsBean.DataBean dataBean : dataBeans) {
            // Headers appear only when the month changes between consecutive records, so records
            // of one month that are not next to each other get a second header.
            if (!preKey.equals(dataBean.getYearMonth())) {
                preKey = dataBean.getYearMonth();
                //构造头部节点对象
                MyPointsHeadBean myPointsHeadBean = new MyPointsHeadBean(
                        dataBean.getExtralMap().getObtain(),
                        dataBean.getExtralMap().getUse(),
                        dataBean.getYearMonth()
                );
                MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean> headItem
                        = new MultipleItem<>(1, myPointsHeadBean, null);
                multipleItems.add(headItem);
            }
            for (MyPointsBean.DataBean.DataListBean listBean : dataBean.getDataList()) {
                MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean> item
                        = new MultipleItem<>(2, null, listBean);
                multipleItems.add(item);
            }
        }

        return multipleItems;
    }

    private JsonObject getNetParams() {
        JsonObject param = BasicBean.newInstance(YunApplation.context);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("userId", Setting.getInstance().getUserId());
        // The page is read from mNextRequestPage when this runs, so callers must set it before
        // building the params.
        param.addProperty("page", mNextRequestPage);
        param.addProperty("pageSize", PAGE_SIZE);
        return param;
    }

    public void setData(boolean isRefresh, List<MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean>> data) {
        // Advanced on every call, including an empty load-more page, so the next request asks for
        // the following page.
        mNextRequestPage++;
        // The size counts header rows as well as records: 10 records spread over two months give
        // 12 rows, which equals PAGE_SIZE and keeps load more on.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);

        } else {
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mAdapter.addData(data);
            }
        }
        // Fewer rows than a page mean the server has nothing more, so pull-up stays off until a
        // refresh brings a full page.
        if (size < PAGE_SIZE) {
            //全部加载完毕
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    private void refreshMyMoney() {
        JsonObject param = BasicBean.newInstance(this);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("userId", Setting.getInstance().getUserId());
        // Fetches the current user to update the stored balance, which initPoints then reads back
        // from the database.
        NetManager.getApiData("user/getCurrentUser", param)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        GartaroApiResult<UserInfoBean> gartaroApiResult = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<GartaroApiResult<UserInfoBean>>() {
                                });
                        if (gartaroApiResult.getFlag() == 0) {
                            UserInfoBean userInfoBean = gartaroApiResult.getData();
                            List<UserInfo> list = mDaoSession.getUserInfoDao().loadAll();
                            // Updates the first stored user row, the same row that initPoints
                            // reads.
                            UserInfo info = list.get(0);
                            info.setIntegralRemaining(userInfoBean.getIntegralRemaining());
                            info.setRecharge(userInfoBean.getRecharge());
                            // The row is saved before initPoints runs, so the re-read sees the new
                            // balance and recharge values.
                            mDaoSession.getUserInfoDao().update(info);
                            initPoints();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pointsChange(CourseStateChangeEvent event) {
        // Delivered on the main thread, so both calls may update views; the list restarts at page
        // 1 and the balance is fetched again.
        refresh();
        refreshMyMoney();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
