/*
 * Shows the student's messages of one search type as a paged list inside MyMsgActivity, with an
 * empty hint that can be tapped to retry. getOnlineData builds the "user/getStudentMessage"
 * request from mPage and mPageSize and passes successful results to setData. setData fills the
 * adapter, stops the refresh or load-more indicator and decides whether more pages exist. Item
 * taps either open the message detail or delete the message through the activity. The page counter
 * is shared: load-more advances it before the request, getOnlineData rolls it back on failure, and
 * any refresh resets it to 1.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.MsgBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.mine.MsgDetailActivity;
import com.dravadex.yunduoketang.view.activity.mine.MyMsgActivity;
import com.dravadex.yunduoketang.view.adapter.MyMsgAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

public class MyMsgFragment extends BaseFragment {
    MyMsgAdapter mMsgAdapter;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;
    MyMsgActivity activity;
    /**
     * Set in initView once the views are bound. setData checks it so that a response never touches
     * unbound views.
     */
    boolean initViewed = false;
    private int mPage = 1;
    /**
     * Used both as the request page size and as the full-page threshold in setData.
     */
    private int mPageSize = 20;

    public boolean isInitViewed() {
        return initViewed;
    }

    /**
     * Sent as searchType. It stays -1 unless newInstance set it, and it is held only in this
     * field, not in the fragment arguments.
     */
    private int type = -1;

    public static MyMsgFragment newInstance(int type) {
        MyMsgFragment fragment = new MyMsgFragment();
        fragment.type = type;
        return fragment;
    }


    /**
     * Reloads page 1 without asking the activity for the message count; any exception is
     * swallowed.
     */
    public void singleRefresh() {
        try {
            getOnlineData(type, true);
        } catch (Exception e) {
        }
    }

    /**
     * Also bound to clicks on the empty hint, so tapping it retries. The message count is
     * refreshed before page 1 is requested.
     */
    @OnClick(R.id.my_favorite_empty)
    public void refresh() {
        try {
            activity.getMessageCount();

            getOnlineData(type, true);
        } catch (Exception e) {
        }


    }

    private void loadMore() {
        getOnlineData(type, false);
    }

    @Override
    protected void setListener() {
        // Needs mMsgAdapter to exist already, since it is only created in initView.
        mMsgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The bean is read before any removal, so the detail screen still receives the
                    // tapped message after its row is gone.
                    case R.id.content:
                        MsgBean.DataBean dataBean = (MsgBean.DataBean) adapter.getItem(position);
                        activity.readMsg(dataBean.getId());
                        // For search type 2, the message just read is dropped from the list right
                        // away.
                        if (type == 2)
                            mMsgAdapter.remove(position);
                        Intent it = new Intent(activity, MsgDetailActivity.class);
                        // The detail screen receives the message serialized as JSON under
                        // "KEY_MYMSG".
                        it.putExtra("KEY_MYMSG", JsonUtil.bean2Json(dataBean));
                        activity.startActivity(it);


                        break;
                    case R.id.tv_delete:
                        // The row is removed locally right after the activity is asked to delete
                        // the message, without waiting for that call's outcome.
                        long msgId = ((MsgBean.DataBean) adapter.getItem(position)).getId();
                        activity.deleteMsg(msgId);
                        mMsgAdapter.remove(position);

                        break;

                    default:
                }
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mymsg);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        initViewed = true;
        activity = (MyMsgActivity) getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mMsgAdapter = new MyMsgAdapter();
        recyclerView.setAdapter(mMsgAdapter);
        // Adds 1-pixel dividers in gray_five, with a 16dp margin converted to pixels.
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(context.getResources().getColor(R.color.gray_five))
                        .margin(CommonUtil.dip2px(context, 16), 0).size(1).build());
        // Loads page 1 as soon as the views exist. The visibility callbacks then reload it again
        // through refresh.
        getOnlineData(type, true);

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request. On failure getOnlineData moves it back,
                // for example from 2 to 1.
                mPage++;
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
    }

    /**
     * Delegates so that the first visibility, like every later one, reloads page 1 and the message
     * count.
     */
    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {
        onUserVisible();
    }

    @Override
    public void onUserVisible() {
        refresh();
    }

    @Override
    public void onUserInvisible() {
    }

    private void showEmptyHintView() {

        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        spanBuild.append(new SpecialTextUnit("您还没有消息信息!"));
        emptyView.setHintContent(spanBuild.build());
        emptyView.setVisibility(View.VISIBLE);

    }

    /**
     * Skips when the layout field is empty, as it is after the binding's unbind sets it to null.
     */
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

    private void getOnlineData(int searchType, final boolean isRefresh) {
        // a refresh always starts again from the first page
        if (isRefresh) {
            mPage = 1;
        }
        JsonObject beanRequest = BasicBean.newInstance(activity);
        beanRequest.addProperty("token", Setting.getInstance().getToken());
        beanRequest.addProperty("userId", Setting.getInstance().getUserId());
        beanRequest.addProperty("page", mPage);
        beanRequest.addProperty("pageSize", mPageSize);
        beanRequest.addProperty("searchType", searchType);
        NetManager.getApiData("user/getStudentMessage", beanRequest, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> getDataResponseResponse) {
                        MsgBean bean = JsonUtil.json2Bean(getDataResponseResponse.body(), new TypeToken<MsgBean>() {
                        });
                        // Flag 0 means success; setData then finishes the indicator itself.
                        if (bean.getFlag() == 0) {
                            setData(isRefresh, bean.getData());
                        } else {

                            // On failure, only the active indicator is stopped. A failed load-more
                            // also takes back the page that onLoadMore added, so the next attempt
                            // asks for the same page.
                            if (isRefresh) {
                                refreshComplete();
                            } else {
                                loadMoreComplete();
                                mPage--;
                            }
                            MyMsgFragment.this.noticeError(bean.getMsg());

                        }
                    }
                });
    }

    /**
     * Returns early unless initView has already run.
     */
    public void setData(boolean isPulltoReresh, List<MsgBean.DataBean> bean) {
        if (!isInitViewed())
            return;
        int size = bean == null ? 0 : bean.size();

        if (isPulltoReresh) {

            refreshComplete();
            mMsgAdapter.setNewData(bean);
        } else {
            loadMoreComplete();
            // An empty later page appends nothing and leaves the existing rows in place.
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mMsgAdapter.addData(bean);
            }
        }
        // This check sets the final load-more state, overriding the enable above: 20 rows leave it
        // on, 5 rows turn it off.
        if (size < mPageSize) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
        // Switches between the list and the hint based on the adapter's total count.
        if (mMsgAdapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            showEmptyHintView();
        }

    }


}
