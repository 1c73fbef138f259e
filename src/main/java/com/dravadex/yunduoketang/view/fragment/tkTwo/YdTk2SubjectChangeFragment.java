/*
 * Shows a pageable list of question-bank categories with their subjects inside a
 * YdTk2SubjectDetailActivity, and passes the tapped subject back to that activity. The list loads
 * once from initView and afterwards only through load-more, because pull-to-refresh is disabled.
 * getTikuList sends the request, and fillData replaces or appends the records, pre-selecting the
 * current subject on the first page. updateNullView then hands the list state to the empty view
 * and stops the loading indicators. currentPage is the shared page cursor and advances only after
 * a non-empty page.
 */
package com.dravadex.yunduoketang.view.fragment.tkTwo;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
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
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2SubjectDetailActivity;
import com.dravadex.yunduoketang.view.adapter.Tk2SubjectChangeAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2Bean;
import com.dravadex.yunduoketang.view.bean.Tk2Subject;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.List;
import java.util.Map;

/**
 * 题库2.0 切换科目 科目选择页
 */
public class YdTk2SubjectChangeFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    private long categoryId;
    /**
     * Id of the subject to pre-select; fillData compares each subject id on the first page against
     * it.
     */
    private long subjectId;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerviewResult;

    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;

    @BindView(R.id.yd_tk2_id_subject_all)
    TextView idSubjectAll;


    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;


    /**
     * 1-based page number sent as "page"; fillData advances it only after a non-empty result.
     */
    int currentPage = 1;

    Tk2SubjectChangeAdapter mAdapter;
    /**
     * Set in onAttach only when the host is a YdTk2SubjectDetailActivity; the close button needs
     * it to be set.
     */
    YdTk2SubjectDetailActivity detailActivity;

    public static YdTk2SubjectChangeFragment newInstance(long categoryId, long subjectId) {
        YdTk2SubjectChangeFragment fragment = new YdTk2SubjectChangeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("categoryId", categoryId);
        bundle.putLong("subjectId", subjectId);
        fragment.setArguments(bundle);
        // The ids travel in the arguments bundle so that initView can read them back after the
        // fragment is recreated.
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.yd_tk2_activity_subject_change);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);

        initView();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof YdTk2SubjectDetailActivity) {
            this.detailActivity = (YdTk2SubjectDetailActivity) activity;
        }
    }


    private void initView() {
        // Relies on the fragment being created through newInstance, which puts both keys in the
        // arguments.
        categoryId = getArguments().getLong("categoryId");
        subjectId = getArguments().getLong("subjectId");

        mToolbar.hideBackIcon();
        mToolbar.setToolbarLineGone();
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.nav_arrow_close);
        mToolbar.setRightBtn(drawable);
        mToolbar.setRightClickListener(new CustomToolbar.RightClickListener() {
            @Override
            public void click(View view) {
                // The right toolbar button closes this page through the host activity instead of
                // handling it here.
                detailActivity.hideChangePage();
            }
        });


        // The adapter receives the fragment so that item taps come back through onClickItem.
        mAdapter = new Tk2SubjectChangeAdapter(this);
        recyclerviewResult.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerviewResult.setAdapter(mAdapter);
        recyclerviewResult.setOverScrollMode(View.OVER_SCROLL_NEVER);

        swipeToLoadLayout.setEnableRefresh(false);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getTikuList();
            }
        });


        // The first page is requested directly because refresh is disabled and no auto refresh is
        // started.
        getTikuList();

        // 拦截点击，避免穿透到下层页面
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        TextViewUtils.setTextStyle(idSubjectAll, Typeface.BOLD);
    }


    private void getTikuList() {

        Map<String, String> paramsMap = BasicBean.getBaseMap();
        paramsMap.put("page", "" + currentPage);
        paramsMap.put("pageSize", "16");
        // Categories are paged 16 at a time, matching the threshold in fillData, while
        // subjectPageSize asks for up to 99 subjects per category.
        paramsMap.put("subjectPageSize", "99");

        NetTikuManager netTikuManager = DaggerAppComponent.builder().build().getNetTikuManager();
        // The second subscriber argument is true only for the first page.
        netTikuManager.getApiDataNoCache("question/v1/question/front/categories", paramsMap).subscribe(new GartaroProgressSubscriber<Response<String>>(this, currentPage == 1) {

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult<Tk2ListBean<Tk2Bean>> tkApiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<Tk2ListBean<Tk2Bean>>>() {
                });
                // Code 1 means success. Any other code shows the server message and is handled
                // like a failed request.
                if (tkApiResult.getCode() == 1) {
                    fillData(tkApiResult.getData());
                } else {
                    //其他异常信息展示
                    YDToastUtil.showStringToast(YunApplation.context, tkApiResult.getMessage());
                    updateNullView(RequestType.REQUESTFAIL);
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                updateNullView(RequestType.REQUESTFAIL);
            }
        });
    }

    private void fillData(Tk2ListBean<Tk2Bean> tk2ListBean) {

        List<Tk2Bean> records = tk2ListBean.getRecords();

        if (CheckUtil.isNotEmpty(records)) {
            //数据不为空
            if (currentPage == 1) {

                //设置加载出来的默认的选择状态
                selectLoop:
                for (int j = 0; j < records.size(); j++) {
                    Tk2Bean bean = records.get(j);

                    if (CheckUtil.isNotEmpty(bean.getSubjects())) {
                        for (Tk2Subject subject : bean.getSubjects()) {
                            if (subject.getId() == subjectId) {
                                subject.setChecked(true);
                                records.get(j).setArrow(1);
                                break selectLoop;
                            }
                        }
                    }
                }

                mAdapter.setNewData(records);
            } else {
                mAdapter.addData(records);
            }
            //如果返回的数据不足16条，说明没有下一页了，所以将加载更多隐藏
            if (records.size() < 16) {
                swipeToLoadLayout.setEnableLoadMore(false);
            } else {
                swipeToLoadLayout.setEnableLoadMore(true);
            }
            refreshComplete();
            // Advancing only after the fill means a failed or empty load retries the same page.
            currentPage++;
        } else {
            if (currentPage == 1) {
                mAdapter.setNewData(null);
            } else {
                swipeToLoadLayout.setEnableLoadMore(false);
            }
        }
        updateNullView(RequestType.REQUESTSUCCESS);
    }


    private void updateNullView(RequestType requestType) {
        // The empty view chooses what to show from the list and the request type. Its error
        // callback retries only when a network connection is present and otherwise shows a
        // network-error notice.
        emptyView.showView(mAdapter.getData(), requestType, new YdTk2NullView.NetErrListener() {

            @Override
            public void netErr(View netErrView) {
                if (NetworkUtils.isConnected(getContext())) {
                    emptyView.setVisibility(View.GONE);
                    // Retry asks for currentPage again, which is the page that failed.
                    getTikuList();
                } else {
                    noticeError(getString(R.string.network_error));
                }
            }
        });

        // Called on success and failure alike, so the indicators stop in either case.
        refreshComplete();
    }


    /**
     * The load-more animation always finishes, so a load-more that fails or returns nothing still
     * stops.
     */
    public void refreshComplete() {
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
    }


    public void onClickItem(Tk2Bean data, Tk2Subject tk2Subject) {
        // Taps are ignored when the fragment is not attached to a YdTk2SubjectDetailActivity.
        if (detailActivity != null) {
            detailActivity.onClickItem(data, tk2Subject);
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean allowRefresh) {

    }
}
