/*
 * Shows a paged list of the user's homework for one status and keeps it current through
 * pull-to-refresh, load-more, becoming visible and a RefreshMyWorkEvent from the event bus. Every
 * trigger ends in getHttpData, which posts token, status, page and a fixed page size of 20. Its
 * success callback replaces the adapter's rows for a first-page load, appends them for a later
 * page, or shows the empty hint when a first page has no items. The page counter is the shared
 * state: each first-page trigger sets it to 1 before requesting, and load-more raises it first.
 * initView binds the views, registers on the bus and sends the first request, in that order.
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
import com.lzy.okgo.cache.CacheMode;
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
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.adapter.MyWorkFragmentAdapter;
import com.dravadex.yunduoketang.view.bean.MyWorkBean;
import com.dravadex.yunduoketang.view.event.RefreshMyWorkEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged homework list for one status, 20 items per request. mState is read from the arguments that
 * newInstance sets, so a fragment built any other way sends a null status.
 */
public class MyWorkFragment extends BaseFragment {
    @BindView(R.id.my_work_rv)
    RecyclerView myWorkRv;
    @BindView(R.id.workLoadLayout)
    SmartRefreshLayout workLoadLayout;
    @BindView(R.id.my_work_empty)
    EmptyHintView myWorkEmpty;
    /**
     * Set once in initView and not changed after, so every page this fragment loads uses the same
     * status.
     */
    private String mState;
    /**
     * The page counter starts at 1. Refresh, becoming visible and the refresh event reset it to 1;
     * load-more increments it before each request, and a failed load-more takes it back.
     */
    private int mPage = 1;// 默认加载第一页
    /**
     * Created in initData with no rows; it gets data only through setWorkListData.
     */
    private MyWorkFragmentAdapter adapter;

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.fragment_my_work);
        // Binding comes before initData, which uses workLoadLayout and myWorkRv straight away.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        mState = getArguments() == null ? null : getArguments().getString("state");
        // Registered before the first request, so a RefreshMyWorkEvent posted from here on reloads
        // page 1.
        EventBus.getDefault().register(this);
        initData();

    }

    /**
     * 初始化
     */
    private void initData() {
        getHttpData(mState, mPage, true);
        workLoadLayout.setEnableLoadMore(true);
        workLoadLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        myWorkRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with null data; the first successful answer fills it with setNewData.
        adapter = new MyWorkFragmentAdapter(null, getActivity());
        myWorkRv.setAdapter(adapter);
    }

    /**
     * 网络请求
     *
     * @param status          状态
     * @param page            页数
     * @param isLoadFirstData 当前是否加载第一页
     */
    private void getHttpData(String status, int page, boolean isLoadFirstData) {
        JsonObject jsonObject = BasicBean.newInstance();
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        // Gson's addProperty stores a null status as a JSON null, so the key is still sent.
        jsonObject.addProperty("status", status);
        jsonObject.addProperty("page", String.valueOf(page));
        jsonObject.addProperty("pageSize", "20");
        // NO_CACHE sends each call to the server; isLoadFirstData is captured by both callbacks
        // below and decides which indicator they stop and whether rows are replaced or appended.
        NetManager.getApiData("wapHomewrok/getMyHomewordList", jsonObject, CacheMode.NO_CACHE).subscribe(
                new GartaroProgressSubscriber<Response<String>>(this) {

                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        String body = t.body();
                        GartaroApiResult<MyWorkBean> value = JsonUtil.json2Bean(body, new TypeToken<GartaroApiResult<MyWorkBean>>() {
                        });
                        //消失刷新
                        dissmisRefresh(isLoadFirstData);
                        // The views are unbound when the answer comes after the fragment left.
                        if (CheckUtil.isEmpty(workLoadLayout)) {
                            return;
                        }

                        // Three outcomes: a missing result or missing data shows the data-error
                        // toast, an empty list changes the screen only on a first page, and a
                        // non-empty list is shown.
                        if (CheckUtil.isNotEmpty(value)) {
                            if (CheckUtil.isNotEmpty(value.getData())) {
                                if (CheckUtil.isNotEmpty(value.getData().getStudentHomeworkList())) {
                                    // Undoes the empty state that an earlier empty first page may
                                    // have left.
                                    myWorkEmpty.setVisibility(View.GONE);
                                    workLoadLayout.setVisibility(View.VISIBLE);
                                    setWorkListData(value.getData().getStudentHomeworkList(), isLoadFirstData);
                                } else {
                                    //数据为空的时候
                                    if (isLoadFirstData) {
                                        // An empty later page leaves the list as it was; only an
                                        // empty first page swaps the list for the hint.
                                        showEmptyHintView();
                                        workLoadLayout.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                YDToastUtil.showStringToast(getActivity(), "数据错误");
                            }
                        } else {
                            YDToastUtil.showStringToast(getActivity(), "数据错误");
                        }

                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        // On error, stop the same indicator the request started, so the spinner
                        // does not keep turning, and take back the page that a load-more did not get.
                        dissmisRefresh(isLoadFirstData);
                        if (!isLoadFirstData) {
                            mPage--;
                        }
                    }
                }
        );

    }

    /**
     * 填充作业数据
     *
     * @param workList        作业数据
     * @param isLoadFirstData
     */
    private void setWorkListData(List<MyWorkBean.StudentHomeworkListBean> workList, boolean isLoadFirstData) {
        // Example: a refresh that returns 20 items replaces all rows with those 20; a following
        // load-more that returns 5 leaves 25 rows.
        if (isLoadFirstData) {
            adapter.setNewData(workList);
        } else {
            adapter.addData(workList);
        }

    }

    /**
     * 刷新数据时候需要进行的操作
     *
     * @param isLoadFirstData
     */
    private void dissmisRefresh(boolean isLoadFirstData) {
        // Refresh and load-more each have their own finish call; both are guarded, so an answer
        // that arrives after the views were unbound does nothing here.
        if (isLoadFirstData) {
            if (CheckUtil.isNotEmpty(workLoadLayout)) {
                workLoadLayout.finishRefresh();
            }
        } else {
            if (CheckUtil.isNotEmpty(workLoadLayout)) {
                workLoadLayout.finishLoadMore();
            }
        }
    }

    private void showEmptyHintView() {
        // The hint text is built as a span each time the empty state is shown.
        SimplifySpanBuild build = new SimplifySpanBuild();
        build.append(new SpecialTextUnit("暂无数据!"));
        myWorkEmpty.setHintContent(build.build());
        myWorkEmpty.setVisibility(View.VISIBLE);

    }

    @Override
    protected void setListener() {

        //开启加载更多
        workLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so from page 1 the first load-more asks for page 2;
                // if that request fails, onHandleError brings it back to 1.
                mPage++;
                getHttpData(mState, mPage, false);
            }
        });
        //刷新做处理
        workLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to 1, so the next load-more asks for page 2 again.
                mPage = 1;
                getHttpData(mState, mPage, true);
            }
        });

    }

    public static MyWorkFragment newInstance(String state) {
        MyWorkFragment myWorkFragment = new MyWorkFragment();
        // The status is kept in the arguments and passed unchanged to every request this fragment
        // makes.
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        myWorkFragment.setArguments(bundle);
        return myWorkFragment;
    }

    @Override
    public void onFirstUserVisible(boolean isShow) {

    }

    @Override
    public void onUserVisible() {
        // Each time the fragment becomes visible to the user the list reloads from page 1, which
        // drops the pages that load-more had appended.
        mPage = 1;
        getHttpData(mState, mPage, true);
    }

    @Override
    public void onUserInvisible() {

    }

    //注册eventBus,更新界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMyWorkEvent(RefreshMyWorkEvent refreshMyWorkEvent) {
        // Flag 1 only adds the success toast, shown with the application context; any flag reloads
        // page 1.
        if (refreshMyWorkEvent.getFlag() == 1) {
            //作业提交成功
            YDToastUtil.showStringToast(YunApplation.context, "作业提交成功");
        }
        mPage = 1;
        getHttpData(mState, mPage, true);
    }
}
