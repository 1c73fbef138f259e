/*
 * Displays one tab's page of course packages in a pull-to-refresh list. The list's adapter, and
 * sometimes its background, follow the app's theme mode. Pull-down and load-more gestures only
 * post events on the default EventBus; the list changes when upPackageData is called with the
 * loaded page. That method ends both spinners, then shows the empty hint, replaces the data,
 * appends it, or reports that nothing more came. Tapping a row opens the package detail through
 * ModeController using the row's package id.
 */
package com.dravadex.yunduoketang.view.fragment.coursePackage;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapter;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeFive;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeFour;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeOne;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeThree;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeTwo;
import com.dravadex.yunduoketang.view.event.CourseLoadMoreEvent;
import com.dravadex.yunduoketang.view.event.CourseRreshListenerEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程包分组
 */
public class CoursePackageTabLayoutViewPagerFragment extends BaseFragment {

    @BindView(R.id.course_package_swipe_load_layout)
    public SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.course_package_swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.course_pk_bg)
    RelativeLayout course_pk_bg;

    /**
     * Built once in initView according to the theme mode. While it is null, upPackageData only
     * stops the spinners.
     */
    public BaseQuickAdapter mListAdapter;
    private static final int PAGE_SIZE = 12;

    /**
     * Set directly by newInstance but not restored when the system recreates the fragment, which
     * is why showEmptyHintView falls back to the arguments.
     */
    private String bundleTitle;
    private static final String ARG_TITLE = "title";

    /**
     * The title is kept in this field and in the fragment arguments, and it is used in the
     * empty-list hint.
     */
    public static CoursePackageTabLayoutViewPagerFragment newInstance(String title) {
        CoursePackageTabLayoutViewPagerFragment fragment = new CoursePackageTabLayoutViewPagerFragment();
        fragment.bundleTitle = title;
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragemnt_course_package_tablayout_viewpager);
        ButterKnife.bind(this,mContentView);
        setRecycleAdapter();
    }

    private void setRecycleAdapter(){
        recyclerview.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each known mode code picks its own adapter. Modes one and two use the list background
        // color, and four and five use white. Mode three and unknown codes keep the layout's own
        // background.
        int mode = ModeController.queryMainMode();
        if (mode == ThemeModeEnum.MODE_ONE.getModeCode()){
            course_pk_bg.setBackgroundColor(getResources().getColor(R.color.bg_course_list));
            mListAdapter = new CoursePackageAdapterModeOne();
        }else if (mode == ThemeModeEnum.MODE_TWO.getModeCode()){
            course_pk_bg.setBackgroundColor(getResources().getColor(R.color.bg_course_list));
            mListAdapter = new CoursePackageAdapterModeTwo();
        }else if (mode == ThemeModeEnum.MODE_THREE.getModeCode()){
            mListAdapter = new CoursePackageAdapterModeThree();
        }else if (mode == ThemeModeEnum.MODE_FOUR.getModeCode()){
            course_pk_bg.setBackgroundColor(getResources().getColor(R.color.white));
            // Only mode four resets the list's top margin.
            setRecycleViewMarginsTop();
            mListAdapter = new CoursePackageAdapterModeFour();
        } else if (mode == ThemeModeEnum.MODE_FIVE.getModeCode()){
            course_pk_bg.setBackgroundColor(getResources().getColor(R.color.white));
            mListAdapter = new CoursePackageAdapterModeFive();
        } else {
            mListAdapter = new CoursePackageAdapter();
        }
        recyclerview.setAdapter(mListAdapter);
        setAdapterListener();
    }

    private void setRecycleViewMarginsTop() {
        // The cast expects the recycler view's layout params to be SmartRefreshLayout params; the
        // top margin is then set to 0 dp.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) recyclerview.getLayoutParams();
        layoutParams.setMargins(0, ConvertUtils.dp2px(0), 0, 0);
        recyclerview.setLayoutParams(layoutParams);
    }

    private void setAdapterListener() {
        // Load-more is enabled in every mode before the listeners are attached.
        swipeToLoadLayout.setEnableLoadMore(true);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh gesture posts event code 2, and load-more posts code 3. This class
                // fetches nothing itself, so each spinner keeps running until upPackageData is
                // called.
                EventBus.getDefault().post(new CourseRreshListenerEvent(2));
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                EventBus.getDefault().post(new CourseLoadMoreEvent(3));
            }
        });
        mListAdapter.setOnItemClickListener((adapter,view,i)->{
            // Items are cast to CoursePackageNewBean, so the packages passed to upPackageData must
            // be of that type.
            CoursePackageNewBean packageBean = (CoursePackageNewBean) adapter.getItem(i);
            ModeController.startCoursePackageActivity(getActivity(),packageBean.getId());
        });
    }

    public void showListData(){
        // The null checks cover calls made before binding or after unbind has cleared the views.
        if (emptyView!=null){
            emptyView.setVisibility(View.GONE);
        }
        if (recyclerview!=null){
            recyclerview.setVisibility(View.VISIBLE);
        }
    }


    public void showEmptyHintView(){
        // Falls back to the title stored in the arguments, for example after the fragment is
        // recreated with only its arguments.
        if (bundleTitle == null && getArguments() != null) {
            bundleTitle = getArguments().getString(ARG_TITLE);
        }
        SimplifySpanBuild stringBuilder = new SimplifySpanBuild();
        // The hint is a fixed prefix and suffix around the tab title.
        stringBuilder.append(new SpecialTextUnit("此类别下无"+bundleTitle+"."));
        if (emptyView!=null){
            emptyView.setHintContent(stringBuilder.build());
            emptyView.setVisibility(View.VISIBLE);
        }
        if (recyclerview!=null){
            recyclerview.setVisibility(View.GONE);
        }
    }


    public void upPackageData(List packages, boolean isRefresh) {

        // Both spinners are finished first on every call, even when the adapter is missing, so a
        // refresh or load-more never stays in progress.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.finishRefresh();
            swipeToLoadLayout.finishLoadMore();
        }

        if (CheckUtil.isEmpty(mListAdapter)) {
            return;
        }

        // Empty or null packages with isRefresh true show the empty hint; with isRefresh false the
        // list stays visible. Refreshing with 5 items replaces the data with those 5. Loading more
        // with 5 appends them. Loading more with 0 leaves the data unchanged and shows a toast.
        int count = packages == null ? 0 : packages.size();
        if (CheckUtil.isEmpty(packages) && isRefresh) {
            showEmptyHintView();
        } else {
            showListData();
            if (isRefresh) {
                mListAdapter.setNewData(packages);
            } else {
                if (count > 0) {
                    mListAdapter.addData(packages);
                } else {
                    YDToastUtil.show("没有更多了");
                }
            }
        }
    }


    @Override
    public void onUserVisible() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isSwitch) {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
