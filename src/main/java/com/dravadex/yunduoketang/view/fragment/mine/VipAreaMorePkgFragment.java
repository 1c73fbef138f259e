/*
 * Shows the VIP course packages in a single-column list with pull-to-refresh and an empty-state
 * hint, using the same layout as VipAreaMoreFragment. VipAreaMoreFragmentAll.setData passes the
 * packages to initData, which stores them and calls fillData. fillData renders only once the base
 * class's isPrepared flag is set, and initView calls it again after binding. A pull asks the host
 * activity to reload, or ends at once when no host is found. Tapping a package opens it through
 * ModeController.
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
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.view.activity.mine.VipAreaMoreActivity;
import com.dravadex.yunduoketang.view.adapter.VipCoursePkgListAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

public class VipAreaMorePkgFragment extends BaseFragment {

    @BindView(com.dravadex.yunduoketang.R.id.swipe_target)
    RecyclerView recyclerView;

    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    @BindView(R.id.my_course_empty)
    EmptyHintView emptyView;

    /**
     * Package adapter created in initView, null before it.
     */
    VipCoursePkgListAdapter mHomeCourseAdapter;

    /**
     * Set by newInstance. When it is null, the refresh listener fills it from getActivity.
     */
    VipAreaMoreActivity activity;

    /**
     * The last list passed to initData, kept so fillData can render it once the views exist.
     */
    List<CoursePackageBean> vipPackages;

    /**
     * True after the first initData call, whatever the list held, and never reset here.
     */
    boolean initData = false;

    public static VipAreaMorePkgFragment newInstance(VipAreaMoreActivity activity) {
        VipAreaMorePkgFragment fragment = new VipAreaMorePkgFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(com.dravadex.yunduoketang.R.layout.fragment_viparea_more);
        ButterKnife.bind(this, mContentView);

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A span count of 1 gives one package per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mHomeCourseAdapter = new VipCoursePkgListAdapter();
        recyclerView.setAdapter(mHomeCourseAdapter);

        mHomeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The cast relies on the adapter holding only CoursePackageBean items, which
                // fillData supplies.
                CoursePackageBean courseBean = (CoursePackageBean) baseQuickAdapter.getItem(position);
                ModeController.startCoursePackageActivity(activity, courseBean.getId());
            }
        });

        fillData();
    }

    @Override
    protected void setListener() {
        // Load-more is off because the whole package list arrives at once.
        swipeToLoadLayout.setEnableLoadMore(false);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Recovers the host when newInstance did not supply it. A host of another type
                // leaves activity null.
                if (activity == null && getActivity() instanceof VipAreaMoreActivity) {
                    activity = (VipAreaMoreActivity) getActivity();
                }
                if (activity != null) {
                    activity.getData();
                } else {
                    // With no host to reload from, the spinner stops here at once instead of
                    // waiting for new data.
                    refreshComplete();
                }
            }
        });
    }

    /**
     * finishRefresh runs only when CheckUtil.isNotEmpty accepts the layout field, which is null
     * after unbind.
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
     * Storing first keeps packages delivered before the views exist. initView's call to fillData
     * shows them later.
     */
    public void initData(List<CoursePackageBean> vipPackages) {
        this.initData = true;
        this.vipPackages = vipPackages;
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
     * Ends any refresh first, so an empty result still stops the spinner. A null or empty list
     * hides the list and shows the hint. Otherwise the list becomes the adapter's data and the
     * hint is hidden.
     */
    public void fillData() {
        if (!isPrepared) {
            return;
        }
        refreshComplete();
        if (CheckUtil.isNotEmpty(vipPackages)) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            mHomeCourseAdapter.setNewData(vipPackages);
        } else {
            recyclerView.setVisibility(View.GONE);
            showEmptyHintView();
        }
    }

    /**
     * The hint text is rebuilt on each call, then the hint is made visible.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild emptyMessage = new SimplifySpanBuild();
        emptyMessage.append(new SpecialTextUnit("还没有添加会员课程包,请耐心等待."));
        emptyView.setHintContent(emptyMessage.build());
        emptyView.setVisibility(View.VISIBLE);
    }

}
