/*
 * Shows a paged list of Tk2Bean records fetched from the question categories endpoint, with
 * pull-to-refresh, load-more and an empty or error view. After initView has set up the toolbar and
 * its search button, initBaseView wires the refresh layout and the adapter. The first load waits
 * for the TokenPresenter callback, which also shows a guide dialog. Each request goes through
 * getTikuList, and its result either reaches fillData or marks a failure in updateNullView, which
 * also stops the refresh indicators. The tikus list and currentPage are shared by all these paths,
 * and currentPage moves forward only after a page that returned records.
 */
package com.dravadex.yunduoketang.view.fragment.tkTwo;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.bean.Tk2ListBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DialogUtils;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.TokenPresenter;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2SubjectItemActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2SubjectSearchActivity;
import com.dravadex.yunduoketang.view.adapter.SubjectAllAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2Bean;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YdTk2SubjectListFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.yd_subject_num)
    TextView ydSubjectNum;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    /**
     * Sent as pageSize. A page with fewer records than this turns load-more off; for example, 10
     * records are fewer than 16, so no further page is requested.
     */
    public static final int PAGESIZE = 16;
    SubjectAllAdapter mSubjectAdapter;
    /**
     * The adapter and the empty view both use this list: it is passed to the adapter when it is
     * built and to emptyView.showView, which decides from it whether the list is empty.
     */
    List<Tk2Bean> tikus = new ArrayList<>();
    /**
     * Holds the next page to request. It starts at 1, is reset to 1 by refresh and by retry, and
     * goes up by one only after a page that returned records.
     */
    int currentPage = 1;

    /**
     * The title is stored under "homeTabTitle" and read back in initBaseView. A missing or empty
     * title makes the toolbar show the R.string.tiku text instead.
     */
    public static YdTk2SubjectListFragment newInstance(String title) {
        YdTk2SubjectListFragment fragment = new YdTk2SubjectListFragment();
        Bundle args = new Bundle();
        args.putString("homeTabTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_subject_all);
        // Binding has to follow setContentView, because the views are looked up in mContentView.
        // The returned unbinder is kept in the base class field.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        mToolbar.showBackIcon();
        // Tints the search icon with the navigation title colour before placing it as the
        // toolbar's right button.
        Drawable tintSearch = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.yd_tk2_icon_suosuo_two), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        mToolbar.setRightBtn(tintSearch);
        mToolbar.setRightClickListener(new CustomToolbar.RightClickListener() {
            @Override
            public void click(View v) {
                YdTk2SubjectSearchActivity.toTikuSearch(getContext());
            }
        });
        initBaseView();
    }

    private void initBaseView() {
        String homeTabTitle = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            homeTabTitle = arguments.getString("homeTabTitle");
        }
        if (CheckUtil.isNotEmpty(homeTabTitle)) {
            mToolbar.setTitle(homeTabTitle);
        } else {
            mToolbar.setTitle(getResources().getString(R.string.tiku));
        }

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes fillData clear the old list before it adds the new
                // records. The request passes false here, while the first load passes true.
                currentPage = 1;
                initData(false);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is left as it is here, because fillData already moved it past the
                // last page that returned records.
                initData(false);
            }
        });
        mSubjectAdapter = new SubjectAllAdapter(tikus, this);
        recyclerview.setAdapter(mSubjectAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // Data is first requested only inside this callback, and the result flag is ignored, so
        // the list loads whatever value it has.
        new TokenPresenter(this, new TokenPresenter.GetTokenSuccess() {
            @Override
            public void tokenSuccess(boolean result) {
                refreshView();
                DialogUtils.showGuideDialog((BaseActivity) getActivity(), R.layout.yd_tk2_guide_index, R.id.yd_tk2_guide_index_text_iv, "isShowGuideIndex");
            }
        });
    }

    private void refreshView() {
        initData(true);
    }

    public void initData(boolean isLoading) {
        getTikuList(isLoading);
    }

    private void getTikuList(boolean isLoading) {
        Map<String, String> params = BasicBean.getBaseMap();
        params.put("page", currentPage + "");
        params.put("pageSize", PAGESIZE + "");
        // subjectPageSize is always sent as 0, alongside the current page and PAGESIZE.
        params.put("subjectPageSize", 0 + "");
        // A new component is built on every request just to obtain the NetTikuManager.
        NetTikuManager tikuManager = DaggerAppComponent.builder().build().getNetTikuManager();
        tikuManager.getApiDataNoCache("question/v1/question/front/categories", params).subscribe(new GartaroProgressSubscriber<Response<String>>(this, isLoading) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                TkApiResult<Tk2ListBean<Tk2Bean>> tkApiResult = JsonUtil.json2Bean(t.body(), new TypeToken<TkApiResult<Tk2ListBean<Tk2Bean>>>() {
                });
                // Only code 1 counts as success. Any other code shows the server message and marks
                // a failed request, leaving the current list untouched.
                if (tkApiResult.getCode() == 1) {
                    fillData(tkApiResult.getData());
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, tkApiResult.getMessage());
                    updateNullView(RequestType.REQUESTFAIL);
                }
            }

            @Override
            protected void onHandleError(Throwable t) {
                // Runs the base error handling first, then shows the failure state in the empty
                // view, which also ends the refresh indicators.
                super.onHandleError(t);
                updateNullView(RequestType.REQUESTFAIL);
            }
        });
    }

    /**
     * Example: page 1 returns 16 of 40 records, so the list is replaced, load-more is turned on
     * and currentPage becomes 2. If page 3 then returns 8 records, they are appended, load-more is
     * turned off and currentPage becomes 4.
     */
    private void fillData(Tk2ListBean<Tk2Bean> tk2ListBean) {
        List<Tk2Bean> records = tk2ListBean.getRecords();
        // An empty page leaves the page number and the load-more flag as they were, and clears the
        // list only when it is page 1. It is still reported as success, so the empty view can show
        // when the list is empty.
        if (CheckUtil.isNotEmpty(records)) {
            if (currentPage == 1) {
                tikus.clear();
            }
            tikus.addAll(records);
            mSubjectAdapter.setNewData(tikus);
            // Shows the total reported by the server, not the size of the loaded list.
            ydSubjectNum.setText("共" + tk2ListBean.getTotal() + "个题库");
            if (records.size() < PAGESIZE) {
                swipeToLoadLayout.setEnableLoadMore(false);
            } else {
                swipeToLoadLayout.setEnableLoadMore(true);
            }
            currentPage++;
        } else if (currentPage == 1) {
            tikus.clear();
            mSubjectAdapter.setNewData(tikus);
        }
        updateNullView(RequestType.REQUESTSUCCESS);
    }

    private void updateNullView(RequestType requestType) {
        // The retry listener reloads from page 1 and hides the empty view before the response
        // arrives.
        emptyView.showView(tikus, requestType, new YdTk2NullView.NetErrListener() {
            @Override
            public void netErr(View view) {
                currentPage = 1;
                initData(true);
                emptyView.setVisibility(View.GONE);
            }
        });
        // Each response path, success or failure, ends here, so the refresh and load-more
        // indicators are always stopped.
        refreshComplete();
    }

    public void refreshComplete() {
        swipeToLoadLayout.finishRefresh();
        // finishLoadMore always runs, so a load-more that fails or returns nothing still stops.
        swipeToLoadLayout.finishLoadMore();
    }


    /**
     * These visibility callbacks do nothing, so loading depends only on the token callback,
     * refresh, load-more and retry.
     */
    @Override
    public void onFirstUserVisible(boolean isShowLoading) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Only forwards to turnToTopic. No version check is made here.
     */
    public void checkVerison(Tk2Bean bean) {
       turnToTopic(bean);
    }

    private void turnToTopic(Tk2Bean bean) {
        // Opens the item page with the record's id and kbName.
        YdTk2SubjectItemActivity.toTikuItemPage(getContext(), bean.getId(), bean.getKbName());
    }

}
