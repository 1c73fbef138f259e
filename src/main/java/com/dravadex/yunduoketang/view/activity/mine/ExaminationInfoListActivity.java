/*
 * Shows a paged list of examination entries that can be pulled to refresh or pushed to load more,
 * and opens one of two screens when an entry is tapped. onCreate binds the views, attaches a
 * presenter and sets up the list. onResume and the refresh listener ask the presenter for page 1,
 * and the load-more listener asks for the current mNextRequestPage. The presenter answers through
 * setHttpExamListData, which parses the JSON body, then replaces or appends adapter rows, advances
 * the page counter and turns load-more on or off. The page counter is state shared by the
 * listeners and the response handler.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.ExaminationListInfoContract;
import com.dravadex.yunduoketang.view.activity.presenter.ExaminationListInfoPresenter;
import com.dravadex.yunduoketang.view.adapter.ExaminationInfoListAdapter;
import com.dravadex.yunduoketang.view.bean.ExaminationListBean;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

/**
 * Other screens open this activity through this route path with ARouter.
 */
@Route(path = "/yd/ExaminationInfoListActivity")
public class ExaminationInfoListActivity extends BaseActivity implements ExaminationListInfoContract.View {

    public ExaminationListInfoPresenter mPresenter;

    @BindView(com.dravadex.yunduoketang.R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.my_course_empty)
    EmptyHintView hintView;

    private ExaminationInfoListAdapter adapter;
    private List<ExaminationListBean.DataBean> dataBeans;
    @BindView(R.id.examination_rl_list)
    public RecyclerView examinationRlList;
    /**
     * Page number sent with every request. It goes back to 1 on a refresh and goes up by one after
     * each response that carries a non-empty item list.
     */
    private int mNextRequestPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravadex.yunduoketang.R.layout.activity_examination_info_list);
        butterKnifeUnBinder = ButterKnife.bind(this);
        // The presenter must hold this view before onResume sends the first request, because
        // responses come back through setHttpExamListData on this activity.
        mPresenter = new ExaminationListInfoPresenter();
        mPresenter.takeView(this);
        initTitle();
        setRecycleView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate, so coming back from a
        // detail screen requests page 1 again and replaces the adapter contents.
        mNextRequestPage = 1;
        mPresenter.getHttpExamListData(mNextRequestPage,true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view taken in onCreate, so takeView and dropView stay paired over the
        // activity's life.
        mPresenter.dropView();
    }

    private void initTitle() {
        mTitle.setText("我的代报考信息");
        // The back arrow is tinted with the navigation title colour. setBounds is needed because
        // setCompoundDrawables draws nothing for a drawable whose bounds are empty.
        Drawable drawableBack2 = CommonUtil.getDrawable(com.dravadex.yunduoketang.R.mipmap.nav_return_but);
        Drawable tintDrawableBack2 = DrawableUtils.tintDrawable(drawableBack2, ColorStateList.valueOf(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.navigation_title_color)));
        tintDrawableBack2.setBounds(0, 0, tintDrawableBack2.getMinimumWidth(), tintDrawableBack2.getMinimumHeight());
        mBack.setCompoundDrawables(tintDrawableBack2, null, null, null);
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        this.finish();
    }

    private void setRecycleView() {
        swipeToLoadLayout.setBackgroundColor(getResources().getColor(com.dravadex.yunduoketang.R.color.white));
        // Load-more is not offered while the rows do not fill the screen, so scrolling a short
        // first page never triggers a second request.
        swipeToLoadLayout.setEnableLoadMoreWhenContentNotFull(false);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: mNextRequestPage already points past the last page that returned
                // items, e.g. 3 after pages 1 and 2 both came back non-empty.
                mPresenter.getHttpExamListData(mNextRequestPage, false);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mNextRequestPage = 1;
                mPresenter.getHttpExamListData(mNextRequestPage, true);
            }
        });
//        初始化适配器
        adapter = new ExaminationInfoListAdapter(null);
        // The adapter starts with no data; rows arrive only through setNewData or addData in
        // setAdapterData.
        examinationRlList.setLayoutManager(new LinearLayoutManager(this));
        examinationRlList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExaminationListBean.DataBean mDataBean = (ExaminationListBean.DataBean) adapter.getItem(position);
                String url;
                // A signUpFlag of 1 opens the detail screen and any other value opens the info
                // screen; both receive the entry's signUpUserId as an int extra.
                if (mDataBean.getSignUpFlag() ==1){
                    url = "/yd/ExaminationInfoDetailActivity";
                }else {
                    url = "/yd/ExaminationInfoActivity";
                }
                if (CheckUtil.isNotEmpty(url)) {
                    ARouterUtils.getARouterPostcardInstance(url)
                            .withInt("signUpUserId",mDataBean.getSignUpUserId())
                            .navigation();
                }
            }
        });
    }

    @Override
    public void setHttpExamListData(Response<String> response, boolean isRefresh) {
        // Both indicators are stopped on every response, whatever started it, so neither spinner
        // is left running.
        swipeToLoadLayout.finishLoadMore();
        swipeToLoadLayout.finishRefresh();
        GartaroApiResult<ExaminationListBean> result = JsonUtil.json2Bean(response.body(),
                new TypeToken<GartaroApiResult<ExaminationListBean>>() {});
        // A flag of 0 counts as success. Any other flag shows the server message and turns off
        // both refresh and load-more through swipeSetEnableState.
        if (result.getFlag() == 0) {
            ExaminationListBean bean = result.getData();
            // A null data object leaves the views unchanged. An empty first page replaces the list
            // with the empty hint view; an empty later page keeps the list and ends load-more.
            if (CheckUtil.isNotEmpty(bean)) {
                if(CheckUtil.isNotEmpty(bean.getData())){
                    setAdapterData(isRefresh,bean);
                }else if (!isRefresh) {
                    swipeToLoadLayout.setEnableLoadMore(false);
                }else {
                    swipeToLoadLayout.setVisibility(View.GONE);
                    hintView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtils.showShort(result.getMsg());
            swipeSetEnableState();
        }
    }

    private void setAdapterData(boolean isRefresh,ExaminationListBean bean) {
        dataBeans = bean.getData();
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        // The counter advances only here, so an empty or failed page leaves it unchanged. After a
        // refresh it goes from 1 to 2.
        mNextRequestPage += 1;
        int count = bean.getData() == null? 0:bean.getData().size();
        if (isRefresh) {
            // A refresh replaces all rows, while a load-more page is appended, so page 2's items
            // follow page 1's.
            adapter.setNewData(bean.getData());
        } else {
            if (count > 0) {
                adapter.addData(bean.getData());
            }
        }
        // a page shorter than 20 items means there is nothing more to load
        if (count < 20) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    private void swipeSetEnableState() {
        // Called only after an error response and turns off both pull gestures;
        // setEnableLoadMore(true) in setAdapterData is the only call here that turns either of
        // them back on.
        swipeToLoadLayout.setEnableRefresh(false);
        swipeToLoadLayout.setEnableLoadMore(false);
    }
}
