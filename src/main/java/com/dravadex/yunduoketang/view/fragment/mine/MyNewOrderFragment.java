/*
 * Shows one tab of the current user's orders in a pull-to-refresh list with paging, filtered by a
 * pay status fixed at creation. initView binds the views, registers for EventBus events, builds
 * the adapter and starts the first page load. getOnlineData posts the query and setData feeds the
 * adapter, switches load-more on or off and shows the empty hint; each successful page load then
 * calls getOrderCount, whose reply setOrderCount puts in the header. mPage is shared by the swipe
 * listeners, the event handlers and the error path, and callers set it to 1 before refresh, since
 * refresh never resets it. When an unpaid order expires, flags are set that make the all-orders
 * and cancelled tabs reload the next time they are shown.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.net.response.bean.OrderCountBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.mine.MyNewOrderActivity;
import com.dravadex.yunduoketang.view.adapter.MyNewOrderAdapter;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.OrderTimeEndEvent;
import com.dravadex.yunduoketang.view.event.PayStep1FinishEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyNewOrderFragment  extends BaseFragment {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    /**
     * Host activity, cast in initView. Its DAO session supplies the class package label, and it is
     * passed to BasicBean for every request.
     */
    private MyNewOrderActivity activity;
    private MyNewOrderAdapter mOrderAdapter;
    /**
     * Becomes true in initView. setData returns at once while it is false.
     */
    private boolean initViewed = false;

    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    /**
     * Page number sent with each query, starting at 1. Load-more increments it before requesting,
     * and a failed load-more decrements it back, so the next attempt asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Rows requested per page. A reply shorter than this is taken as the last page and turns
     * load-more off.
     */
    private int mPageSize = 20;
    /**
     * Holds only the last page received, overwritten on each successful query. It is not the full
     * list the adapter shows.
     */
    private List<OrderBean> orders;
    @BindView(R.id.yd_order_number_tv)
    TextView ydOrderNumberTv;


    /**
     * Filter value. equals is called on it in several places, so it must not be null.
     */
    private String payStatus = "";

    public String getPayStatus() {
        return payStatus;
    }

    /**
     * payStatus is sent unchanged as the query filter. An empty string means all orders; it also
     * picks which count setOrderCount shows.
     */
    public static MyNewOrderFragment newInstance(String payStatus) {
        MyNewOrderFragment fragment = new MyNewOrderFragment();
        fragment.payStatus = payStatus;
        return fragment;
    }

    private boolean isInitViewed() {
        return initViewed;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before binding, because views are looked up in mContentView. The
        // EventBus registration made here is removed in onDestroy.
        setContentView(R.layout.fragment_my_new_order);
        //绑定视图
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        EventBus.getDefault().register(this);
        // The cast assumes the host is MyNewOrderActivity; any other host throws
        // ClassCastException.
        activity = (MyNewOrderActivity) getActivity();
        initViewed = true;
        initRecycleView();

    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));//线性显示
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Default label for the adapter. It is replaced by the first stored SysConfigService's
        // class package name when the local table has any rows.
        String classPackage = "课程包";
        List<SysConfigService> sysConfigServiceList = activity.mDaoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(sysConfigServiceList)) {
            classPackage = sysConfigServiceList.get(0).getServiceClassPackageName();
        }
        // The adapter starts with no data and receives the fragment along with the label. Rows
        // arrive later through setData.
        mOrderAdapter = new MyNewOrderAdapter(null, classPackage, this);
        recyclerView.setAdapter(mOrderAdapter);
        // The first load runs with mPage still at its initial value of 1.
        refresh();
        initRvListener();

    }

    private void initRvListener() {
        // The page is advanced before the request so getOnlineData sends the new number. A failed
        // reply undoes the step.
        swipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage += 1;
            loadMore();
        });
        // Pull to refresh resets paging to page 1, and setData then replaces the adapter contents
        // instead of appending.
        swipeToLoadLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            refresh();
        });
    }

    public void refresh() {
        getOnlineData(payStatus, true);
    }

    public void loadMore() {
        getOnlineData(payStatus, false);
    }

    public void refreshComplete() {
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.finishRefresh();
        }

    }

    private void loadMoreComplete() {
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.finishLoadMore();
        }
    }

    /**
     * Set when an unpaid order expires. It tells the cancelled-orders tab to reload the next time
     * it becomes visible.
     */
    private boolean isUnLoad;
    /**
     * Same flag for the all-orders tab, the one whose payStatus is empty.
     */
    private boolean isAllLoad;
    //隐藏的Fragment
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the cancelled tab and the all-orders tab react here, and each reloads once per
        // pending flag, because the flag is cleared before the reload starts.
        if (getUserVisibleHint()) {
            if (payStatus.equals("PAY_CANCLE") && isUnLoad) {
                isUnLoad = false;
                mPage = 1;
                refresh();
            }
            if (payStatus.equals("") && isAllLoad) {
                isAllLoad = false;
                mPage = 1;
                refresh();
            }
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
        // Every query carries the session token and the school and user ids from Setting. mixFlag
        // is always 1, and the page fields come from mPage and mPageSize.
        JsonObject map = BasicBean.newInstance(activity);
        map.addProperty("token", Setting.getInstance().getToken());
        map.addProperty("schoolId", Setting.getInstance().getSchoolId());
        map.addProperty("userId", Setting.getInstance().getUserId());
        map.addProperty("payStatus", payStatus);
        map.addProperty("mixFlag", 1);
        map.addProperty("page", mPage);
        map.addProperty("pageSize", mPageSize);
        // The second argument is false, the same slot getOrderCount fills with showProgress, so
        // the list load runs without the progress display.
        NetManager.getApiData("order/queryMyOrder", map).subscribe(new GartaroProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                GartaroApiListResult<OrderBean> listResult =
                        JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiListResult<OrderBean>>() {

                        });
                /*判断是不是空*/
                if (CheckUtil.isNotEmpty(listResult)) {
                    /**判断返回是否有错误信息*/
                    if (listResult.getFlag() == 0) {
                        // The count request follows every successful page, including load-more
                        // pages, so the header number is refreshed each time.
                        orders = listResult.getData();
                        setData(isRefresh, orders);
                        getOrderCount(payStatus, true);
                    } else {
                        // On a server error the running indicator is stopped. For load-more, mPage
                        // steps back, for example from 3 to 2, so the next pull asks for page 3
                        // again.
                        if (isRefresh) {
                            refreshComplete();
                        } else {
                            mPage -= 1;
                            loadMoreComplete();
                        }
                        noticeError(listResult.getMsg());
                    }
                }
            }


        });
    }
    /**
     * @param orderBean:订单信息
     */

    public void cancelOrder(OrderBean orderBean) {
        JsonObject map = BasicBean.newInstance(activity);
        map.addProperty("token", Setting.getInstance().getToken());
        // Only the order id, token and user id are sent; no filter or paging fields are included.
        map.addProperty("orderId", orderBean.getId());
        map.addProperty("userId", Setting.getInstance().getUserId());

        NetManager.getApiData("order/abolishOrder", map).subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {

                GartaroApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult>() {
                });
                /*判断是不是空*/
                if (CheckUtil.isNotEmpty(result)) {
                    /**判断返回是否有错误信息*/
                    if (result.getFlag() == 0) {
                        // A successful cancel reloads the list from page 1 instead of editing the
                        // adapter in place.
                        mPage = 1;
                        refresh();
                    } else {
                        noticeError(result.getMsg());
                    }
                }
            }

        });
    }

    /**
     * @param payStatus:PAY_SUCCESS已完成 , PAY_NON 未完成 , PAY_CANCLE无效
     * @param showProgress 是否显示进度
     */
    private void getOrderCount(String payStatus, boolean showProgress) {
        // The count query sends no payStatus. The reply holds counts for every status, and
        // setOrderCount picks the one this tab needs.
        JsonObject map = BasicBean.newInstance(activity);

        map.addProperty("token", Setting.getInstance().getToken());
        map.addProperty("schoolId", Setting.getInstance().getSchoolId());
        map.addProperty("userId", Setting.getInstance().getUserId());
        map.addProperty("mixFlag", 1);
        NetManager.getApiData("order/findGroupNum", map).subscribe(new GartaroProgressSubscriber<Response<String>>(this, showProgress) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {

                GartaroApiResult<OrderCountBean> listResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<OrderCountBean>>() {
                });
                /*判断是不是空*/
                if (CheckUtil.isNotEmpty(listResult)) {
                    /**判断返回是否有错误信息*/
                    if (listResult.getFlag() == 0) {
                        setOrderCount(listResult.getData(), payStatus);
                    } else {
                        noticeError(listResult.getMsg());
                    }
                }
            }


        });
    }

    private void setOrderCount(OrderCountBean countBean, String payStatus) {
        // Any status other than the three named ones, including the empty all-orders filter, falls
        // through to the total. For example, PAY_NON shows getUndoneNum formatted through
        // order_num.
        if ("PAY_SUCCESS".equals(payStatus)) {
            ydOrderNumberTv.setText(getString(R.string.order_num, countBean.getCompletedNum()));
        } else if ("PAY_NON".equals(payStatus)) {
            ydOrderNumberTv.setText(getString(R.string.order_num, countBean.getUndoneNum()));
        } else if ("PAY_CANCLE".equals(payStatus)) {
            ydOrderNumberTv.setText(getString(R.string.order_num, countBean.getInvalidNum()));
        } else {
            ydOrderNumberTv.setText(getString(R.string.order_num, countBean.getAllNum()));
        }
    }


    public void setData(boolean isRefresh, List<OrderBean> list) {
        if (!isInitViewed()) {
            return;
        }
        int size;
        // A null list counts as size 0.
        if (list == null) {
            size = 0;
        } else {
            size = list.size();
        }

        if (isRefresh) {
            refreshComplete();
            // A refresh replaces the adapter contents with list even when it is null or empty,
            // which is how an empty result clears old rows.
            mOrderAdapter.setNewData(list);
        } else {
            loadMoreComplete();
            // Load-more appends only pages that are not empty.
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mOrderAdapter.addData(list);
            }
        }
        // Load-more stays on only after a full page. With mPageSize 20, a reply of 20 rows keeps
        // it enabled and a reply of 7 turns it off. This overrides the enable set in the append
        // branch above.
        if (size < mPageSize) {
            //数据少于一页关闭pullLoadMore
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
      // The check counts every row the adapter holds, not just this page, so an empty load-more
      // page leaves earlier rows showing.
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
        if (!"PAY_SUCCESS".equalsIgnoreCase(payStatus)) {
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
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderTimeEnd(OrderTimeEndEvent event) {
        // Only expiry of an unpaid order is handled. In the unpaid tab the row at the event position
        // is removed locally instead of reloading, and the count is refetched without a progress indicator.
        if ("PAY_NON".equals(event.getType())) {
            if (payStatus.equals(event.getType())) {
                mOrderAdapter.remove(event.getPosition());
            }
            getOrderCount(payStatus, false);
            // Both flags are set on every instance that receives the event. Only the all-orders
            // and cancelled tabs read them, in setUserVisibleHint, and reload when next shown.
            isAllLoad = true;
            isUnLoad = true;
        }
    }
    @Override
    public void onDestroy() {
        // Registration happens in initView, so the check skips unregistering when that never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * These BaseFragment visibility hooks do nothing; tab visibility is handled in
     * setUserVisibleHint instead.
     */
    @Override
    public void onUserVisible() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }
}
