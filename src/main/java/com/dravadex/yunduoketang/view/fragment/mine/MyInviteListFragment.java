/*
 * Shows one paged list of invite records in MyInviteListActivity, along with the voucher and
 * points totals that the server reports. getInstance packs the two filter values into the fragment
 * arguments; initView reads them back, binds the views and wires up pull-to-refresh and load-more.
 * refresh and loadMore send the same "invite/my/record" request and differ only in the page they
 * send. Both pass the parsed result to setData. setData owns the page counter currentDataPage, the
 * adapter contents, the load-more switch and the empty state.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.InviteMyRecordBean;
import com.dravadex.yunduoketang.net.response.bean.InviteMyRecordResponseBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.ReflectUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.mine.MyInviteListActivity;
import com.dravadex.yunduoketang.view.adapter.MyInviteListAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

public class MyInviteListFragment extends BaseFragment {
    /**
     * Created in initView with the host activity; setData either replaces its items or appends to
     * them.
     */
    MyInviteListAdapter mAdapter;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    /**
     * Host activity, cast in initView. It supplies the network manager and the error notices, so
     * the fragment has to be hosted by MyInviteListActivity.
     */
    MyInviteListActivity activity;
    @BindView(R.id.tv_voucher)
    TextView tv_voucher;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    /**
     * Both filter values are sent unchanged in every request. They stay 0 when no arguments were
     * set.
     */
    int inviteUserType;
    int inviteType;
    /**
     * Set by the first refresh. After that, only a pull-to-refresh (argument true) loads again.
     */
    boolean isInit = false;


    /**
     * Stores the filters in the arguments rather than in fields, so initView reads them back from
     * getArguments.
     */
    public static MyInviteListFragment getInstance(int inviteUserType, int inviteType) {
        Bundle bundle = new Bundle();
        bundle.putInt("inviteUserType", inviteUserType);
        bundle.putInt("inviteType", inviteType);
        MyInviteListFragment fragmentAll = new MyInviteListFragment();
        fragmentAll.setArguments(bundle);
        return fragmentAll;
    }


    @Override
    protected void setListener() {

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_invitelist);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        if (CheckUtil.isNotEmpty(getArguments())) {
            inviteType = getArguments().getInt("inviteType");
            inviteUserType = getArguments().getInt("inviteUserType");
        }
        // The cast throws if the fragment is placed in any other activity.
        activity = (MyInviteListActivity) getActivity();
        mAdapter = new MyInviteListAdapter(activity);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Pull-to-refresh passes true, which bypasses the isInit guard in refresh.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh(true);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                loadMore();
            }
        });

    }

    /**
     * onFirstUserVisible and onUserVisible both call refresh(false). Only the first call finds
     * isInit false and sends a request, so returning to the page does not reload it.
     */
    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {
        refresh(false);
    }

    @Override
    public void onUserVisible() {
        refresh(false);
    }

    @Override
    public void onUserInvisible() {
    }


    private void refresh(boolean isCanceRefresh) {
        // With isCanceRefresh false, any call after the first returns here without touching the
        // page counter.
        if (!isCanceRefresh && isInit)
            return;

        isInit = true;

        // Reset before building the request so that page 1 is sent. setData then advances the
        // counter to 2 for the next loadMore.
        currentDataPage = 1;
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("inviteType", inviteType);
        jsonObject.addProperty("inviteUserType", inviteUserType);
        // The page size of 20 has to match the size < 20 check in setData, which decides whether
        // more pages exist.
        jsonObject.addProperty("pageSize", 20);
        jsonObject.addProperty("page", currentDataPage);
        activity.getMNetManager().getApiData("invite/my/record", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override

                    protected void onHandleSuccess(Response<String> stringResponse) {
                        // Stops the refresh animation as soon as a response arrives; onComplete
                        // repeats this for the other paths.
                        swipeToLoadLayout.finishRefresh();
                        GartaroApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<InviteMyRecordResponseBean>>() {
                        });
                        // Flag 0 marks success. Any other flag shows the server message and leaves
                        // the list as it was.
                        if (result.getFlag() == 0) {
                            InviteMyRecordResponseBean bean = (InviteMyRecordResponseBean) result.getData();
                            setData(true, bean);
                        } else {
                            activity.noticeError(result.getMsg());

                        }
                    }


                    @Override
                    public void onComplete() {
                        // Runs after the request ends. Finishing the refresh again and dismissing
                        // the fragment's progress dialog keeps the spinner from staying on screen.
                        super.onComplete();
                        swipeToLoadLayout.finishRefresh();
                        MyInviteListFragment.this.getIProgressDialog().dismiss();

                    }
                });
    }

    /**
     * Does not reset currentDataPage, so it requests the page left by the last successful setData:
     * page 2 after the first refresh, then page 3.
     */
    private void loadMore() {

        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("inviteType", inviteType);
        jsonObject.addProperty("inviteUserType", inviteUserType);
        jsonObject.addProperty("pageSize", 20);
        jsonObject.addProperty("page", currentDataPage);
        activity.getMNetManager().getApiData("invite/my/record", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
                    @Override

                    protected void onHandleSuccess(Response<String> stringResponse) {
                        swipeToLoadLayout.finishLoadMore();
                        GartaroApiResult result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<InviteMyRecordResponseBean>>() {
                        });
                        if (result.getFlag() == 0) {
                            InviteMyRecordResponseBean bean = (InviteMyRecordResponseBean) result.getData();
                            setData(false, bean);
                        } else {
                            activity.noticeError(result.getMsg());
                            // After a failed page, load-more stays off until a later successful
                            // setData turns it back on.
                            swipeToLoadLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        swipeToLoadLayout.finishLoadMore();
                        MyInviteListFragment.this.getIProgressDialog().dismiss();

                    }
                });
    }

    /**
     * isPulltoReresh true replaces the list; false appends to it.
     */
    private void setData(boolean isPulltoReresh, InviteMyRecordResponseBean bean) {
        // A missing response body returns before the page counter moves, so the same page is
        // requested again next time.
        if (CheckUtil.isEmpty(bean))
            return;
        currentDataPage++;
        List<InviteMyRecordBean> beanList = new ArrayList<>();
        // If reading the nested page throws, the exception is swallowed and beanList stays an
        // empty list. A null data list gives size 0 below.
        try {
            beanList = bean.getPage().getData();
        } catch (Exception e) {
        }
        int size = CheckUtil.isEmpty(beanList) ? 0 : beanList.size();
        // The totals are rewritten on every successful page, so a later page overwrites the labels
        // with the totals in that response.
        TextViewUtils.setText(tv_voucher,"代金劵："+bean.getTotalVoucher());
        TextViewUtils.setText(tv_integral,"积分："+bean.getTotalIntegral());
        if (isPulltoReresh) {
            mAdapter.setNewData(beanList);
        } else {
            if (size > 0) {
                mAdapter.addData(beanList);
            }
        }
        // A short page ends paging. With 20 rows load-more stays on; with 7 rows it is turned off.
        if (size < 20) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
        // The empty state depends on the adapter's total count, so an empty later page keeps the
        // earlier rows visible.
        if (mAdapter.getItemCount() > 0) {
            multiple_status_view.showContent();
        } else {
            multiple_status_view.showEmpty();
            try {
                // Reads MultipleStatusView's "mEmptyView" field by reflection, then looks up the
                // hint view inside it by id. Any failure, such as a renamed field or a different
                // layout, is only logged and the default hint stays.
                Object reflectMultiStatuesView = ReflectUtils.reflect(multiple_status_view, "mEmptyView");
                EmptyHintView emptyHintView = ((View) reflectMultiStatuesView).findViewById(com.teldadex.app_inteaching2018323.R.id.my_course_empty);
                emptyHintView.setHintContent("暂无记录");
            } catch (Exception e) {
                Logger.d(e.getMessage());
            }
        }
    }


}
