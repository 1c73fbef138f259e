/*
 * Shows one filtered tab of the user's orders in a pull-to-refresh, paged list with row dividers,
 * and cancels an order when a row's button is clicked. initView resolves the host activity and DAO
 * session, builds the adapter, starts the first load and installs the swipe and click listeners.
 * getOnlineData queries through the activity's network manager, and setData fills the adapter.
 * initData instead replaces the rows with a ready list, without paging. mPage is shared by the
 * listeners, the error path and the event handlers, which reset it before each refresh.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.mine.MyOrderActivity;
import com.dravadex.yunduoketang.view.adapter.MyOrderAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.PayStep1FinishEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    /**
     * Host activity, set by newInstance or else in initView. Every request goes through its
     * mNetManager, so it must be set before any load.
     */
    MyOrderActivity activity;
    MyOrderAdapter mOrderAdapter;
    /**
     * Set in initView. setData and refreshData return at once until then.
     */
    boolean initViewed = false;

    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    private int mPage = 1;
    private int mPageSize = 20;
    /**
     * Rows passed in through initData. The network path never stores into it.
     */
    ArrayList<OrderBean> orders;


    /**
     * Filter sent as payStatus in each query. equals is called on it, so it must not be null.
     */
    private String payStatus = "";

    /**
     * The activity is normally taken from this factory; initView falls back to getActivity() when
     * it is not set.
     */
    public static MyOrderFragment newInstance(MyOrderActivity activity, String payStatus) {
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.activity = activity;
        fragment.payStatus = payStatus;
        return fragment;
    }

    public boolean isInitViewed() {
        return initViewed;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_myorder);
        //绑定视图
        ButterKnife.bind(this, mContentView);
        EventBus.getDefault().register(this);

        // The flag is set before the adapter exists. Nothing in this method calls setData or
        // refreshData before the adapter is created.
        initViewed = true;
        if (activity == null) {
            activity = (MyOrderActivity) getActivity();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));//线性显示
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Default label for the adapter. It is replaced by the first stored SysConfigService's
        // class package name when the table has any rows.
        String classPackage = "课程包";
        List<SysConfigService> sysConfigServiceList;
        // When the activity has no DAO session, the application-wide session is read instead.
        if (CheckUtil.isNotEmpty(activity.mDaoSession)) {
            sysConfigServiceList = activity.mDaoSession.getSysConfigServiceDao().loadAll();
        }else {
            sysConfigServiceList = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
        }
        if (CheckUtil.isNotEmpty(sysConfigServiceList)) {
            classPackage = sysConfigServiceList.get(0).getServiceClassPackageName();
        }
        mOrderAdapter = new MyOrderAdapter(context, classPackage);
        recyclerView.setAdapter(mOrderAdapter);
        // The adapter also acts as paint, visibility and margin provider for the divider
        // decoration, so it decides per row how dividers are drawn.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .paintProvider(mOrderAdapter)
                .visibilityProvider(mOrderAdapter)
                .marginProvider(mOrderAdapter)
                .build());
        // The first load uses mPage at its initial value of 1. The listeners below advance or
        // reset it.
        refresh();
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage is incremented before the request so the new page number is sent. A server
                // error steps it back.
                mPage += 1;
                loadMore();
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                refresh();
            }
        });
        // A click on a row's button cancels the order in that row.
        mOrderAdapter.setmOnItemClickListener(new MyOrderAdapter.OnButtonClickListener() {
            @Override
            public void onItemClick(View view, OrderBean orderBean, int pos) {
                cancelOrder(orderBean, pos);

            }
        });


    }


    private void refresh() {
        getOnlineData(payStatus, true);
    }

    private void loadMore() {
        getOnlineData(payStatus, false);
    }

    public void refreshComplete() {
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.finishRefresh();
        }

    }

    public void loadMoreComplete() {
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.finishLoadMore();
        }
    }

    /**
     * Replaces all rows with the given list at once, with no paging. Before initView the list is
     * only stored, not shown.
     */
    public void initData(ArrayList<OrderBean> orders) {
        this.orders = orders;
        refreshData();

    }

    private void refreshData() {
        if (!isInitViewed()) {
            return;
        }
        // The adapter's setData replaces the rows. A null or empty list leads to the empty hint.
        mOrderAdapter.setData(orders);
        if (mOrderAdapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            showEmptyHintView();
        }
    }

    private void showEmptyHintView() {
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        spanBuild.append(new SpecialTextUnit("您还没有下单哦!"));
        emptyView.setHintContent(spanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * @param payStatus:PAY_SUCCESS已完成，PAY_NON未完成，PAY_CANCLE已取消，空字符串为全部
     * @param isRefresh true 刷新 false加载更多
     */
    private void getOnlineData(String payStatus, boolean isRefresh) {
        // The request carries the token and the school and user ids from Setting, plus the filter
        // and page fields. No mixFlag is sent.
        JsonObject map = BasicBean.newInstance(activity);
        map.addProperty("token", Setting.getInstance().getToken());
        map.addProperty("schoolId", Setting.getInstance().getSchoolId());
        map.addProperty("userId", Setting.getInstance().getUserId());
        map.addProperty("payStatus", payStatus);
        map.addProperty("page", mPage);
        map.addProperty("pageSize", mPageSize);
        // Requests go through the host activity's mNetManager, with false as the subscriber's
        // second argument.
        activity.mNetManager.getApiData("order/queryMyOrder", map).subscribe(new GartaroProgressSubscriber<Response<String>>(this, false) {

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                GartaroApiListResult<OrderBean> listResult =
                        JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiListResult<OrderBean>>() {

                        });

                /**判断返回是否有错误信息*/
                if (listResult.getFlag() == 0) {
                  // The page data is cast to ArrayList to match setData's parameter type.
                  setData(isRefresh, (ArrayList<OrderBean>) listResult.getData());
                } else {
                    noticeError(listResult.getMsg());
                    // After the error is shown, the indicator for the running action is stopped. A
                    // failed load-more moves mPage back, for example from 4 to 3, so the next pull
                    // retries page 4.
                    if (isRefresh) {
                        refreshComplete();
                    } else {
                        mPage -= 1;
                        loadMoreComplete();
                    }
                }
            }


        });
    }

    /**
     * @param orderBean:订单信息
     * @param pos：位置
     */
    private void cancelOrder(OrderBean orderBean, int pos) {
        JsonObject map = BasicBean.newInstance(activity);
        map.addProperty("token", Setting.getInstance().getToken());
        map.addProperty("orderId", orderBean.getId());
        map.addProperty("userId", Setting.getInstance().getUserId());

        activity.mNetManager.getApiData("order/abolishOrder", map).subscribe(new GartaroProgressSubscriber<Response<String>>(this) {

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                GartaroApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult>() {
                });
                // The server message is shown whatever the flag, so success messages appear too.
                // Only flag 0 triggers the reload.
                noticeError(result.getMsg());
                /**判断返回是否有错误信息*/
                if (result.getFlag() == 0) {
                    // A successful cancel reloads from page 1 instead of removing the row at pos.
                    mPage = 1;
                    refresh();
                }
            }

        });
    }


    public void setData(boolean isRefresh, ArrayList<OrderBean> list) {
        if (!isInitViewed()) {
            return;
        }
        int Size;
        if (list == null) {
            Size = 0;
        } else {
            Size = list.size();
        }

        if (isRefresh) {
            refreshComplete();
            // A refresh replaces all rows, so a null or empty reply clears the list.
            mOrderAdapter.setData(list);
        } else {
            loadMoreComplete();
            if (Size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mOrderAdapter.addData(list);
            }
        }
        // Load-more stays enabled only after a full page. With mPageSize 20, a reply of 20 rows
        // keeps it on and a reply of 12 switches it off, overriding the enable set in the append
        // branch.
        if (Size < mPageSize) {
            //数据少于一页关闭pullLoadMore
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
        // The check counts every row the adapter holds, so an empty extra page leaves earlier rows
        // visible.
        if (mOrderAdapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            showEmptyHintView();
        }
    }

    //支付步骤完成后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayStep1FinishEvent(PayStep1FinishEvent event) {
        // Every tab except the completed one reloads from page 1 after a payment step. The
        // comparison ignores case.
        if (!payStatus.equalsIgnoreCase("PAY_SUCCESS")) {
            mPage = 1;
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseStateChangeEvent(CourseStateChangeEvent event) {
        // Any course state change reloads this tab from page 1, whatever its filter.
        mPage = 1;
        refresh();
    }

    /**
     * The listeners are installed in initView, so this hook and the visibility hooks below do
     * nothing.
     */
    @Override
    protected void setListener() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

}
