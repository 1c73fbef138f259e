/*
 * Shows the user's courses, queried by token and userId, as a paged list with pull-to-refresh and
 * load-more. onCreate binds the views, shows a progress dialog, sets up the toolbar and list in
 * initView, then calls refresh. refresh and loadMore send the same request to "user/queryMyCourse"
 * and hand the parsed list to setData. The shared counter mNextRequestPage is reset to 1 by
 * refresh and advanced by setData after each successful reply, so loadMore asks for the page after
 * the last one received. setData turns load-more off once a page comes back shorter than
 * PAGE_SIZE, and an empty first page shows a hint that leads back to the course list.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.MyCourseAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.ToCourseListEvent;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的课程
 */

@Route(path = "/yd/MyCourseActivity")
public class MyCourseActivity extends BaseActivity {

    /**
     * Filled, together with mNetManager, when createComponent runs the app component's inject.
     */
    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;

    @BindView(com.dravadex.yunduoketang.R.id.toolbar_left)
    Button mBack;
    @BindView(com.dravadex.yunduoketang.R.id.toolbar_right)
    Button mMenu;
    @BindView(com.dravadex.yunduoketang.R.id.title)
    TextView mTitle;
    @BindView(com.dravadex.yunduoketang.R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.my_course_empty)
    EmptyHintView empty;

    /**
     * Created in initView with no data; refresh replaces its contents and loadMore appends to
     * them.
     */
    private MyCourseAdapter mAdapter;

    /**
     * Page number the next request will send, starting at 1; for example, after refresh receives
     * page 1 it holds 2, so the first loadMore asks for page 2.
     */
    private int mNextRequestPage = 1;
    /**
     * Sent as pageSize and also used by setData as the cut-off: a page with fewer than 20 items
     * means there are no more pages.
     */
    public static final int PAGE_SIZE = 20;

    @OnClick(com.dravadex.yunduoketang.R.id.toolbar_left)
    void back() {
        finish();
    }

    @OnClick(com.dravadex.yunduoketang.R.id.toolbar_right)
    void toTimeTablePage() {
        // Opens the timetable screen by its router path; no finish is called, so this screen stays
        // underneath.
        ARouterUtils.toNavigationByPath("/yd/MyTimeTableActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravadex.yunduoketang.R.layout.activity_my_course);

        // Binding must come before initView and refresh, which both use the bound views.
        butterKnifeUnBinder = ButterKnife.bind(this);

        // The dialog is dismissed only in refresh's onComplete; loadMore neither shows nor
        // dismisses it.
        getIProgressDialog().show();

        initView();

        refresh();

    }

    private void refresh() {
        // Resets the counter before building the request, so page 1 is sent and setData then moves
        // the counter to 2.
        mNextRequestPage = 1;
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("pageSize", PAGE_SIZE);
        jsonObject.addProperty("page", mNextRequestPage);
        NetManager.getApiDataFirstNet("user/queryMyCourse", jsonObject).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                swipeToLoadLayout.finishRefresh();
                GartaroApiListResult<CourseBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<GartaroApiListResult<CourseBean>>() {
                        });
                // A flag of 0 means success; any other flag shows the server message and turns
                // load-more off without touching the list or counter.
                if (result.getFlag() == 0) {
                    List<CourseBean> courseBeans = result.getData();
                    // A null or empty list shows the hint, and setData is still called so the
                    // adapter is cleared and load-more is turned off, because size 0 is below
                    // PAGE_SIZE.
                    if (courseBeans == null || courseBeans.size() == 0){
                        showEmptyHintView();
                    }else{
                        empty.setVisibility(View.GONE);
                    }
                    setData(true, courseBeans);
                } else {
                    noticeError(result.getMsg());
                    swipeToLoadLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the header is closed on error; the list, counter and load-more state stay
                // as they were.
                swipeToLoadLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog shown in onCreate once the request completes.
                getIProgressDialog().dismiss();
            }
        });
    }

    /**
     * Sends the current counter without changing it first; because setData advances it only on a
     * successful reply, a failed load-more asks for the same page next time.
     */
    private void loadMore() {
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("pageSize", PAGE_SIZE);
        jsonObject.addProperty("page", mNextRequestPage);
        NetManager.getApiDataFirstNet("user/queryMyCourse", jsonObject).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                swipeToLoadLayout.finishLoadMore();
                GartaroApiListResult<CourseBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<GartaroApiListResult<CourseBean>>() {
                        });
                if (result.getFlag() == 0) {
                    List<CourseBean> courseBeans = result.getData();
                    // Appends the page; a short or null page turns load-more off inside setData.
                    setData(false, courseBeans);
                } else {
                    noticeError(result.getMsg());
                    swipeToLoadLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The footer is closed but the counter is not advanced.
                swipeToLoadLayout.finishLoadMore();
            }
        });

    }

    /**
     * Builds the hint from three text pieces with the middle one in the blue color, shows the
     * view, and makes a tap post ToCourseListEvent and then close this screen.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild build = new SimplifySpanBuild();
        build.append(new SpecialTextUnit("亲，您还没有购买课程，不如去"))
                .append(new SpecialTextUnit("课程").setTextColor(getResources().getColor(com.dravadex.yunduoketang.R.color.blue)))
                .append("看看吧.");
        empty.setHintContent(build.build());
        empty.setVisibility(View.VISIBLE);
        empty.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ToCourseListEvent());
                finish();
            }
        });
    }

    private void initView() {
        // setCompoundDrawables draws nothing unless bounds are set, so each tinted icon gets
        // bounds of its minimum size.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(com.dravadex.yunduoketang.R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        Drawable drawable1 = DrawableUtils.tintDrawable(CommonUtil.getDrawable(com.dravadex.yunduoketang.R.mipmap.kechengbiao_right),
                ColorStateList.valueOf(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.navigation_title_color)));
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());

        mBack.setCompoundDrawables(drawable, null, null, null);
        mMenu.setCompoundDrawables(null, null, drawable1, null);
        // The cast assumes the menu button's parent is a FrameLayout; the margin values are
        // pixels, 26 on the right.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMenu.getLayoutParams();
        layoutParams.setMargins(0, 0, 26, 0);

        mTitle.setText(com.dravadex.yunduoketang.R.string.my_course);

        // The adapter also supplies paint, visibility and margin for the dividers added below.
        mAdapter = new MyCourseAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .paintProvider(mAdapter)
                .visibilityProvider(mAdapter)
                .marginProvider(mAdapter)
                .build());

        // Pull-down restarts from page 1 and pull-up asks for the next page.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();

            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    @Override
    protected void createComponent() {
        // Fills the two @Inject fields after the base class has done its own setup.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Increments the counter first, even for a null or empty list. Example: refresh returns 20
     * items, so the counter becomes 2 and load-more stays on; loadMore then returns 7, so the
     * counter becomes 3 and load-more is switched off.
     */
    private void setData(boolean isRefresh,List<CourseBean> data){
        mNextRequestPage++;

        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // Refresh replaces the whole list, with null when the server sent none.
            mAdapter.setNewData(data);
        } else {
            // An empty load-more page adds nothing.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //不足一页时关闭加载更多
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }
}
