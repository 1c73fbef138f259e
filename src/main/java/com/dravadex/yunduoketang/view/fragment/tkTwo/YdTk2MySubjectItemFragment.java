/*
 * Shows one paged list of question-bank subjects inside YdTk2MySubjectActivity: either the
 * subjects the user has studied (type 0) or all subjects (type 1), chosen by the int argument
 * given to newInstance. A pull to refresh resets currentPage to 1, while a load-more keeps it.
 * Both go through getSubjects, which picks the endpoint from whichType and asks for 16 items per
 * page. A successful reply goes to fillData, which replaces or appends the adapter's data and
 * advances currentPage. Failures and empty results end in updateNullView, which updates the empty
 * or retry view and stops both refresh indicators.
 */
package com.dravadex.yunduoketang.view.fragment.tkTwo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.NetworkUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.bean.Tk2ListBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectSearchPresenter;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2MySubjectActivity;
import com.dravadex.yunduoketang.view.adapter.Tk2SubjectSearchResultAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2Bean;
import com.dravadex.yunduoketang.view.bean.Tk2Subject;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.List;
import java.util.Map;

public class YdTk2MySubjectItemFragment extends BaseFragment implements SubjectSearchPresenter.SubjectInterface {
    /**
     * Bundle key under which newInstance stores the list type and initView reads it back.
     */
    public static final String WHICHTYPE = "whichType";
    public static final int WHICH_ONE = 0;
    public static final int WHICH_TWO = 1;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;

    /**
     * Next page to request, counted from 1. It is reset to 1 on refresh and advanced only after a
     * non-empty page arrives, so an empty or failed load-more asks for the same page next time.
     */
    int currentPage = 1;
    Tk2SubjectSearchResultAdapter mAdapter;
    /**
     * Set only when the fragment attaches to YdTk2MySubjectActivity and stays null under any other
     * host; onClickItemSubject relies on it.
     */
    YdTk2MySubjectActivity mActivity;

    /**
     * 我学的科目为0，所有科目为1
     */
    int whichType;

    /**
     * The type goes into the arguments Bundle rather than a field, so initView can read it back
     * after the fragment is recreated.
     */
    public static YdTk2MySubjectItemFragment newInstance(int whichType) {
        YdTk2MySubjectItemFragment collectionFragment = new YdTk2MySubjectItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(WHICHTYPE, whichType);
        collectionFragment.setArguments(bundle);
        return collectionFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.base_list_view);
        // Binding must happen before initView, which uses the bound views straight away; the
        // unbinder is kept in the base class field.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        initView();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean visible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof YdTk2MySubjectActivity) {
            mActivity = (YdTk2MySubjectActivity) activity;
        }
    }

    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key or missing arguments both leave whichType at WHICH_ONE (0).
            whichType = arguments.getInt(WHICHTYPE, WHICH_ONE);
        }
        // The adapter gets this fragment as its SubjectInterface, so subject taps come back
        // through onClickItemSubject.
        mAdapter = new Tk2SubjectSearchResultAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_divider));
        recyclerview.addItemDecoration(divider);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so that fillData replaces the list instead of
                // appending to it.
                currentPage = 1;
                getSubjects();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps currentPage, which fillData has already moved past the last page
                // loaded.
                getSubjects();
            }
        });
        //我学的科目自动刷新
        if (whichType == WHICH_ONE) {
            // Only the studied-subjects list loads on its own; the all-subjects list stays empty
            // until autoRefresh is called or the user pulls to refresh.
            autoRefresh();
        }
    }

    public void autoRefresh() {
        // Shows the refresh header and fires the OnRefreshListener set in initView, so page 1 is
        // fetched.
        swipeToLoadLayout.autoRefresh();
    }

    //是否数据为空
    public boolean isDataNull() {
        // Returns true before initView has created the adapter, as well as when the list has no
        // rows.
        return mAdapter == null || mAdapter.getData().size() == 0;
    }

    private void getSubjects() {
        Map<String, String> map = BasicBean.getBaseMap();
        map.put("page", String.valueOf(currentPage));
        // The page size of 16 must match the check in fillData that decides whether another page
        // may exist.
        map.put("pageSize", String.valueOf(16));
        String url = null;
        if (whichType == WHICH_ONE) {
            url = "question/v1/question/front/user/studied/categories";
        } else {
            url = "question/v1/question/front/user/all/categories";
        }
        DaggerAppComponent.builder().build().getNetTikuManager();
        // Requests without cache. Both the success and the failure callbacks end in
        // updateNullView, either directly or through fillData.
        NetTikuManager.getApiDataNoCache(url, map)
                .subscribe(
                        new GartaroProgressSubscriber<Response<String>>(this, false) {
                            @Override
                            protected void onHandleSuccess(Response<String> stringResponse) {
                                TkApiResult<Tk2ListBean<Tk2Bean>> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<Tk2ListBean<Tk2Bean>>>() {
                                });
                                // Code 1 means success; any other code shows the server message as
                                // a toast and hands REQUESTFAIL to the empty view.
                                if (result.getCode() == 1) {
                                    fillData(result.getData());
                                } else {
                                    YDToastUtil.showStringToast(YunApplation.context,result.getMessage());
                                    updateNullView(RequestType.REQUESTFAIL);
                                }
                            }

                            @Override
                            protected void onHandleError(Throwable e) {
                                // Lets the base subscriber handle the error first, then marks the
                                // request as failed so the empty view and the indicators update.
                                super.onHandleError(e);
                                updateNullView(RequestType.REQUESTFAIL);
                            }
                        }
                );
    }


    private void fillData(Tk2ListBean<Tk2Bean> recordList) {
        List<Tk2Bean> records = recordList.getRecords();
        if (CheckUtil.isNotEmpty(records)) {
            // Example: a refresh that returns 16 subjects replaces the list, keeps load-more on
            // and moves currentPage to 2. A load-more that then returns 5 subjects appends them,
            // turns load-more off and moves currentPage to 3.
            if (currentPage == 1) {
                mAdapter.setNewData(records);
            } else {
                mAdapter.addData(records);
            }
            //不足一页，不走loadMore
            if (records.size() < 16) {
                swipeToLoadLayout.setEnableLoadMore(false);
            } else {
                swipeToLoadLayout.setEnableLoadMore(true);
            }
            // Ends both the refresh and the load-more; updateNullView below ends them again.
            refreshComplete();
            currentPage += 1;
        } else {
            if (currentPage == 1) {
                // An empty first page clears the old rows, so the empty state replaces stale
                // subjects.
                mAdapter.setNewData(null);
            } else {
                // An empty later page only turns load-more off; currentPage is left unchanged.
                swipeToLoadLayout.setEnableLoadMore(false);
            }
        }
        updateNullView(RequestType.REQUESTSUCCESS);
    }

    private void updateNullView(final RequestType requestType) {
        if (CheckUtil.isNotEmpty(emptyView)) {
            // showView gets the current rows and the request outcome. Its retry callback refetches
            // currentPage when the device is online and otherwise shows the network error notice.
            emptyView.showView(mAdapter.getData(), requestType, new YdTk2NullView.NetErrListener() {
                @Override
                public void netErr(View view) {
                    if (NetworkUtils.isConnected(getContext())) {
                        emptyView.setVisibility(View.GONE);
                        getSubjects();
                    } else {
                        noticeError(getString(R.string.network_error));
                    }
                }
            });

        }
        refreshComplete();
    }

    /**
     * finishLoadMore always runs, so a load-more that fails or returns nothing still stops.
     */
    public void refreshComplete() {
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
    }

    @Override
    public void onClickItemSubject(Tk2Bean tk2Bean, Tk2Subject subject) {
        // Passes the tapped group and subject to the host activity; this needs mActivity, which
        // onAttach sets.
        mActivity.onClickItemSubject(tk2Bean, subject);
    }


}
