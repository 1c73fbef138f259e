/*
 * Shows the host activity's VIP courses in a two-column grid with pull-to-refresh and an
 * empty-state hint. VipAreaMoreFragmentAll.setData passes courses to initData, which stores them
 * and calls fillData; fillData then chooses between the grid and the hint. fillData returns early
 * until the base class's isPrepared flag is set, and initView calls it again after binding. A pull
 * asks the host activity to reload, and the spinner stops when refreshComplete runs, directly or
 * from fillData. Tapping a course opens its detail screen through ModeController.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.view.activity.mine.VipAreaMoreActivity;
import com.dravadex.yunduoketang.view.adapter.VipCourseListAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

public class VipAreaMoreFragment extends BaseFragment {

    @BindView(com.dravadex.yunduoketang.R.id.swipe_target)
    RecyclerView recyclerView;

    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    @BindView(R.id.my_course_empty)
    EmptyHintView emptyView;

    /**
     * Created in initView and null before it, so fillData must not reach setNewData earlier.
     */
    VipCourseListAdapter mHomeCourseAdapter;

    /**
     * Host used for reloads and navigation. It is set by newInstance or, when that left it null,
     * taken from getActivity in initView.
     */
    VipAreaMoreActivity activity;

    /**
     * The last list passed to initData, kept so fillData can render it once the views exist.
     */
    List<CourseBean> vipCourses;

    /**
     * Becomes true on the first initData call, even with a null or empty list, and is never reset
     * here.
     */
    boolean initData = false;

    /**
     * The activity is kept in a plain field, not in arguments. A fragment the framework recreates
     * through the no-argument constructor has it null until initView takes it from the host.
     */
    public static VipAreaMoreFragment newInstance(VipAreaMoreActivity activity) {
        VipAreaMoreFragment fragment = new VipAreaMoreFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(com.dravadex.yunduoketang.R.layout.fragment_viparea_more);
        ButterKnife.bind(this, mContentView);
        // activity is null here only when newInstance did not set it. A host of another type
        // leaves it null.
        if (activity == null && getActivity() instanceof VipAreaMoreActivity) {
            activity = (VipAreaMoreActivity) getActivity();
        }

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A span count of 2 lays out two courses per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mHomeCourseAdapter = new VipCourseListAdapter();
        recyclerView.setAdapter(mHomeCourseAdapter);

        mHomeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Positions index the list last given to setNewData. The 0 argument is passed
                // through unchanged to ModeController.
                CourseBean courseBean = (CourseBean) baseQuickAdapter.getItem(position);
                ModeController.startCourseDetailActivity(activity, 0, courseBean.getId());
            }
        });

        fillData();
    }

    @Override
    protected void setListener() {
        // Only pull-down refresh is offered, because every course arrives in one list.
        swipeToLoadLayout.setEnableLoadMore(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload goes through the host activity. The spinner stays visible until
                // refreshComplete runs, which fillData does on the next delivery.
                activity.getData();
            }
        });
    }

    /**
     * finishRefresh runs only when CheckUtil.isNotEmpty accepts the layout field. The binding
     * nulls this field on unbind.
     */
    public void refreshComplete() {
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    public boolean isInitData() {
        return initData;
    }

    /**
     * The list is stored before fillData runs, so courses delivered before the views exist are
     * shown later when initView calls fillData.
     */
    public void initData(List<CourseBean> vipCourses) {
        this.initData = true;
        this.vipCourses = vipCourses;
        fillData();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    /**
     * The refresh ends before rendering, so an empty result still stops the spinner. A null or
     * empty list hides the grid and shows the hint. Otherwise the list replaces the adapter's data
     * and the hint is hidden.
     */
    public void fillData() {
        if (!isPrepared) {
            return;
        }
        refreshComplete();
        if (CheckUtil.isNotEmpty(vipCourses)) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            mHomeCourseAdapter.setNewData(vipCourses);
        } else {
            recyclerView.setVisibility(View.GONE);
            showEmptyHintView();
        }
    }

    /**
     * The fixed message is rebuilt on every call, then the hint is made visible.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild emptyMessage = new SimplifySpanBuild();
        emptyMessage.append(new SpecialTextUnit("还没有添加会员课程,请耐心等待."));
        emptyView.setHintContent(emptyMessage.build());
        emptyView.setVisibility(View.VISIBLE);
    }

}
