/*
 * Shows the user's balance and a paged history of recharges grouped by month. onCreate styles the
 * header, reads the stored balance through initMoney, sets up the list and both pull gestures,
 * then calls refresh. refresh and loadMore fetch the same endpoint and pass the parsed records to
 * convertData, which inserts a header item whenever the month changes. setData then replaces or
 * appends the adapter content and advances mNextRequestPage. The page counter and preKey are
 * shared across these calls, so refresh resets both before asking for page 1, and a
 * CourseStateChangeEvent from EventBus reloads the list and re-fetches the balance into the local
 * database.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney;

import android.content.Intent;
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
import com.dravadex.yunduoketang.view.adapter.MyMoneyAdapter;
import com.dravadex.yunduoketang.view.bean.MultipleItem;
import com.dravadex.yunduoketang.view.bean.MyMoneyBean;
import com.dravadex.yunduoketang.view.bean.MyPointsHeadBean;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/yd/MyMoneyActivity")
public class MyMoneyActivity extends BaseActivity {
    @Inject
    public NetManager mNetManager;
    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;

    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;

    /**
     * Page number sent in the next request. refresh sets it to 1 and each setData call raises it
     * by one, so an empty first page or a non-zero flag leaves it where it was.
     */
    public int mNextRequestPage = 1;

    /**
     * Sent as pageSize, and also compared in setData against the count of list items, headers
     * included, to decide whether more pages may follow.
     */
    public static final int PAGE_SIZE = 8;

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

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    /**
     * Starts with no data; refresh fills it through setNewData and loadMore appends to it.
     */
    private MyMoneyAdapter mAdapter;

    @Inject
    DaoSession mDaoSession;

    @BindView(R.id.toolbar_left)
    Button toolbarLeft;

    /**
     * Month key of the last header emitted by convertData. It is kept between pages so a month
     * split across two pages gets only one header, and it is set to an empty string by refresh
     * before any comparison happens.
     */
    private String preKey = "preyKey";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points);
        // Must follow setContentView so the annotated view fields can be found in the inflated
        // layout.
        butterKnifeUnBinder = ButterKnife.bind(this);
        // EventBus throws when an already registered subscriber is registered again, hence the
        // check; onDestroy unregisters.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        Drawable backDrawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        backDrawable = DrawableUtils.tintDrawable(backDrawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.white)));
        // setCompoundDrawables draws with the drawable's own bounds, so without this the tinted
        // icon would have zero size and not appear.
        backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(backDrawable, null, null, null);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        li_all.setBackground(ContextCompat.getDrawable(MyMoneyActivity.this,R.mipmap.bg_my_money_yellow));
        ic_desc.setVisibility(View.VISIBLE);
        desc.setText("我的余额（元）");
        record.setText("使用记录");
        ic_desc.setVisibility(View.INVISIBLE);

        ration.setVisibility(View.GONE);

        // Reads the balance from the local database, so mDaoSession must already be injected here.
        initMoney();
        mAdapter = new MyMoneyAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The 1 given here is the same view type that convertData assigns to month headers, so
        // those headers are the items that get pinned while scrolling.
        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).create());
        mRecyclerView.setAdapter(mAdapter);


        // Loads page 1 before the listeners are attached; the pull-to-refresh gesture later calls
        // the same method.
        refresh();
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

    /**
     * Takes the recharge value of the first UserInfo row and passes it through formatDouble2 and
     * covertYuanToString for display. With no stored rows, the balance text keeps whatever the
     * layout set.
     */
    private void initMoney() {
        List<UserInfo> userInfos = mDaoSession.getUserInfoDao().loadAll();
        if (CheckUtil.isNotEmpty(userInfos)){
              String money = CommonUtil.covertYuanToString(CommonUtil.formatDouble2(userInfos.get(0).getRecharge()));
              points.setText(money);
        }
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);

    }

    @OnClick(R.id.toolbar_left)
    void back(){
        finish();
    }

    @OnClick(R.id.toolbar_right)
    void recharge(){
      startActivity(new Intent(MyMoneyActivity.this,MoneyRechargeActivity.class));
    }

    protected void refresh() {
        // Must happen before getNetParams is called, because it reads mNextRequestPage when it
        // builds the request body.
        mNextRequestPage = 1;
        // 重新加载时清空分组标记，保证第一组显示标题
        preKey = "";
        // REQUEST_FAILED_READ_CACHE lets this first page come from a cached response when the
        // network request fails, while loadMore uses NO_CACHE.
        NetManager.getApiData("usersIntegral/getRechargeHistory", getNetParams(),CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    public void onHandleSuccess(Response<String> value) {
                        // Stopped before parsing, so the refresh spinner ends even when the body
                        // cannot be parsed or the flag reports an error.
                        swipeToLoadLayout.finishRefresh();
                        GartaroApiResult<MyMoneyBean> gartaroApiResult = JsonUtil.json2Bean(value.body(),new TypeToken<GartaroApiResult<MyMoneyBean>>(){});
                        if (gartaroApiResult == null) {
                            return;
                        }
                        // A flag of 0 is treated as success. Any other value only shows the server
                        // message and leaves the list and page counter untouched.
                        if (gartaroApiResult.getFlag() == 0){
                            List<MyMoneyBean.DataBean> source = gartaroApiResult.getData().getData();
                            // An empty first page shows the empty view and skips setData, so
                            // mNextRequestPage stays 1 and the adapter keeps its previous items
                            // behind the hidden list.
                            if (CheckUtil.isEmpty(source)){
                                showEmptyHintView();
                            }else {
                                showContentView();
                                List< MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean>> data = convertData(source);
                                // true makes setData replace the adapter contents instead of
                                // appending to them.
                                setData(true, data);
                            }
                        }else {
                            YDToastUtil.showStringToast(YunApplation.context, gartaroApiResult.getMsg());
                        }

                    }

                });
    }

    /**
     * Swaps the list for the empty hint; showContentView does the reverse.
     */
    public void showEmptyHintView(){
        emptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    public void showContentView(){
        emptyView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    protected void loadMore() {

        // Asks for the page left by the last setData call, with no cache.
        NetManager.getApiData("usersIntegral/getRechargeHistory", getNetParams(),CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>(){

                    @Override
                    protected void onHandleSuccess(Response<String> value) {
                        // Stopped before parsing, so the loading footer ends whatever the body
                        // holds.
                        swipeToLoadLayout.finishLoadMore();
                        GartaroApiResult<MyMoneyBean> gartaroApiResult = JsonUtil.json2Bean(value.body(),new TypeToken<GartaroApiResult<MyMoneyBean>>(){});
                        if (gartaroApiResult == null) {
                            return;
                        }
                        if (gartaroApiResult.getFlag() == 0){
                            List<MyMoneyBean.DataBean> source = gartaroApiResult.getData().getData();
                            // An empty page becomes null rather than an empty list; setData treats
                            // both as size 0, which turns load-more off.
                            List< MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean>> data = CheckUtil.isEmpty(source) ? null : convertData(source);
                            setData(false, data);
                        }else {
                            YDToastUtil.showStringToast(YunApplation.context, gartaroApiResult.getMsg());
                        }
                    }

                    // On failure only the loading footer is stopped; the page counter is not
                    // advanced, so the next pull asks for the same page.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        swipeToLoadLayout.finishLoadMore();
                    }

                });
    }


    /**
     * Flattens month groups into one list: a type-1 header built from the group's obtain, use and
     * yearMonth values, followed by one type-2 item per record in its dataList. Example: groups
     * for months A, A, B give header A, the rows of both A groups, header B, then B's rows. If the
     * previous page ended in month B, a leading B group here adds no header.
     */
    private List<MultipleItem<MyPointsHeadBean,MyMoneyBean.DataBean.DataListBean>> convertData(List<MyMoneyBean.DataBean> source){
        List<MultipleItem<MyPointsHeadBean,MyMoneyBean.DataBean.DataListBean>> data = new ArrayList<>();

        for (MyMoneyBean.DataBean item : source){
            if (!preKey.equals(item.getYearMonth())){
                preKey = item.getYearMonth();
                MyPointsHeadBean headBean = new MyPointsHeadBean(item.getExtralMap().getObtain(),item.getExtralMap().getUse(),item.getYearMonth());
                MultipleItem<MyPointsHeadBean,MyMoneyBean.DataBean.DataListBean> headData = new MultipleItem<>(1,headBean,null);
                data.add(headData);
            }
            List<MyMoneyBean.DataBean.DataListBean> dataBeans = item.getDataList();
            for (MyMoneyBean.DataBean.DataListBean dataBean : dataBeans){
                MultipleItem<MyPointsHeadBean,MyMoneyBean.DataBean.DataListBean> data2 = new MultipleItem<>(2,null,dataBean);
                data.add(data2);
            }
        }
        return data;
    }

    /**
     * Builds the request body from BasicBean's base fields plus the stored token, the user id, the
     * current page and PAGE_SIZE. It reads mNextRequestPage at call time, so page changes must
     * come before it is called.
     */
    private JsonObject getNetParams() {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("page", mNextRequestPage);
        jsonObject.addProperty("pageSize", PAGE_SIZE);
        return jsonObject;

    }


    /**
     * Advances the page on every call, including empty load-more results. size counts flattened
     * items, headers included: a refresh that yields 1 header and 5 records gives size 6, which is
     * below 8, so load-more is switched off and the next page would be 2.
     */
    public void setData(boolean isRefresh,List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mAdapter.addData(data);
            }
        }

        // Load-more stays on only when this call brought at least PAGE_SIZE items.
        if (size < PAGE_SIZE) {
            //不足一页时禁止继续加载更多
            swipeToLoadLayout.setEnableLoadMore(false);

        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Fetches the current user, copies integralRemaining and recharge onto the first stored
     * UserInfo row, saves that row and re-renders the balance with initMoney. It reads index 0
     * directly, so at least one stored row is expected.
     */
    private void refreshMyMoney(){

        JsonObject obj = BasicBean.newInstance(MyMoneyActivity.this);
        obj.addProperty("token", Setting.getInstance().getToken());
        obj.addProperty("userId", Setting.getInstance().getUserId());

        NetManager.getApiData("user/getCurrentUser", obj).subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> value) {
                GartaroApiResult<UserInfoBean> gartaroApiResult = JsonUtil.json2Bean(value.body(),new TypeToken<GartaroApiResult<UserInfoBean>>(){});
                if (gartaroApiResult.getFlag() == 0){
                    UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
                    userInfo.setIntegralRemaining(gartaroApiResult.getData().getIntegralRemaining());
                    userInfo.setRecharge(gartaroApiResult.getData().getRecharge());
                    mDaoSession.getUserInfoDao().update(userInfo);
                    initMoney();
                }
            }
        });
    }


    /**
     * Runs on the main thread because it touches views. Any CourseStateChangeEvent reloads page 1
     * of the history and the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pointsChange(CourseStateChangeEvent courseStateChangeEvent){
        preKey = "";
        refresh();
        refreshMyMoney();
    }


    /**
     * Unregisters so that EventBus no longer holds this finished activity or delivers events to
     * its views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
