/*
 * Shows the signed-in user's coupons of one type in a paged list with pull-to-refresh and
 * load-more. initView reads the type, shows the host activity's progress dialog and calls
 * refresh(). refresh() and loadMore() post the same getNetParams() body to one endpoint and hand
 * each parsed page to setData(). They share the mNextRequestPage counter: refresh() sets it to 1
 * and setData() moves it forward after each successful reply.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.view.activity.mine.myMoney.MyCouponActivity;
import com.dravadex.yunduoketang.view.adapter.MyCouponAdapter;
import com.dravadex.yunduoketang.view.bean.MyCouponBean;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;

    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    /**
     * Requested page length; setData treats a reply shorter than this as the last page.
     */
    public static final int PAGE_SIZE = 12;
    /**
     * 1-based page sent with the next request; refresh() sets it to 1 and setData() adds one, so
     * after the first refresh it is 2 and the next loadMore asks for page 2.
     */
    public int mNextRequestPage = 1;

    private BaseQuickAdapter mAdapter;

    /**
     * Coupon type from the arguments; it is passed to the adapter and sent as the "type" request
     * parameter.
     */
    private int mType;
    /**
     * Set when the end-of-list footer is added, so later short pages, including after a refresh,
     * do not add another footer.
     */
    private boolean isAdded;

    /**
     * Host activity whose progress dialog covers the first load.
     */
    private MyCouponActivity mActivity;

    @SuppressLint("ValidFragment")
    public CouponFragment() {
    }

    /**
     * Stores the coupon type under "type", which initView reads back from getArguments(), so the
     * fragment needs to be created through this method.
     */
    public static CouponFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_coupon);
        // Binding has to come before any @BindView field is used below; the unbinder is kept in
        // the inherited field.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        mType = getArguments().getInt("type");
        // The host must be a MyCouponActivity; any other host throws ClassCastException here.
        mActivity = (MyCouponActivity) getActivity();
        // Shown before the first request; refresh()'s onComplete dismisses it.
        mActivity.getIProgressDialog().show();
        // The adapter starts with no data; setData fills it when the first page arrives.
        mAdapter = new MyCouponAdapter(null, mType);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        // Loads page 1 at once; the two listeners below handle later pulls and scrolls.
        refresh();
        // 设置加载更多监听
        swipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        // 设置下拉刷新监听
        swipeToLoadLayout.setOnRefreshListener(refreshLayout -> refresh());
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onDestroyView() {
        // Guarded so unregistering is skipped when this fragment was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mContentView = null;
        super.onDestroyView();
    }

    public void showEmptyHintView() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setHintContent("您还没有优惠券!");
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    public void showContentView() {
        emptyView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        // Reset before getNetParams() runs, because the page number is copied into the request
        // body when the params are built.
        mNextRequestPage=1;
        NetManager.getApiData("usersIntegral/getCouponByPage", getNetParams(), CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            public void onHandleSuccess(Response<String> response) {
                // Stops the pull animation before parsing, so it also stops when the body does not
                // parse and the method returns early.
                swipeToLoadLayout.finishRefresh();
                GartaroApiResult<MyCouponBean> couponBeanResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<MyCouponBean>>() {
                });
                if (couponBeanResult == null) {
                    return;
                }
                // A flag of 0 counts as success; any other flag shows the server message as a
                // toast and leaves the list as it was.
                if (couponBeanResult.getFlag() == 0) {
                    MyCouponBean couponBean = couponBeanResult.getData();
                    List<MyCouponBean.DataBean> dataList=new ArrayList<>(couponBean.getData());
                    // An empty first page shows the empty hint, but setData still runs so the
                    // adapter is cleared and paging is updated.
                    if (CheckUtil.isEmpty(dataList)){
                        showEmptyHintView();
                    }else {
                        showContentView();
                    }
                    setData(true, dataList);
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, couponBeanResult.getMsg());
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Dismisses the dialog shown in initView once the refresh request completes.
                mActivity.getIProgressDialog().dismiss();
            }
        });
    }

    /**
     * 加载更多
     */
    protected void loadMore() {
        // Requests whatever page the last setData call advanced mNextRequestPage to; this path has
        // no progress dialog and no empty-view switching.
        NetManager.getApiData("usersIntegral/getCouponByPage", getNetParams(), CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                swipeToLoadLayout.finishLoadMore();
                GartaroApiResult<MyCouponBean> couponBeanResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<MyCouponBean>>() {
                });
                if (couponBeanResult == null) {
                    return;
                }
                if (couponBeanResult.getFlag() == 0) {
                    List<MyCouponBean.DataBean> data = couponBeanResult.getData().getData();
                    setData(false, data);
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, couponBeanResult.getMsg());
                }
            }
        });
    }

    /**
     * Builds the body from the common BasicBean fields plus the token and user id held by Setting,
     * the current page, PAGE_SIZE and the coupon type.
     */
    private JsonObject getNetParams() {
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());
        object.addProperty("page", mNextRequestPage);
        object.addProperty("pageSize", PAGE_SIZE);
        object.addProperty("type", mType);
        return object;
    }

    /**
     * Takes one parsed page: a refresh replaces the adapter's data, while a load-more appends only
     * a non-empty page. The page counter advances even when the page is empty.
     */
    public void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mAdapter.addData(data);
            }
        }
        // For example, a reply of 5 coupons gives size 5 < 12, so load-more is switched off and
        // the footer is added; a full page of 12 keeps load-more on.
        if (size < PAGE_SIZE) {
            //不足一页时关闭加载更多，并只添加一次底部提示
            swipeToLoadLayout.setEnableLoadMore(false);
            if (!isAdded) {
                isAdded = true;
                TextView end = new TextView(context);
                RecyclerView.LayoutParams params =
                        new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ConvertUtils.sp2px(45));
                end.setLayoutParams(params);
                end.setText("已经全部加载完毕");
                end.setGravity(Gravity.CENTER);
                if (mAdapter != null) {
                    mAdapter.addFooterView(end);
                }
            }
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }
}
