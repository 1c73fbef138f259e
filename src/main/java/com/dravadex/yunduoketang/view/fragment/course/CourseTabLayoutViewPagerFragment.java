/*
 * Shows one page of a course list that loads no data itself: pull-to-refresh and load-more only
 * post EventBus events, and results arrive later through upCourseData. The view setup in initView
 * chooses an adapter, background and layout manager from the mode returned by ModeController.
 * upCourseData stops both loading indicators and then replaces the list, appends to it, or
 * switches to the empty hint. Tapping an item opens the course detail screen for that item's class
 * type id.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.response.bean.CourseNewBean;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapter;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapterModeFive;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapterModeFour;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapterModeOne;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapterModeThree;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapterModeTwo;
import com.dravadex.yunduoketang.view.event.CourseLoadMoreEvent;
import com.dravadex.yunduoketang.view.event.CourseRreshListenerEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseTabLayoutViewPagerFragment extends BaseFragment {
    private static final  int PAGE_SIZE=20;
    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.courseRelative)
    RelativeLayout courseRelative;
    private DaoSession mDaoSession;
    public BaseQuickAdapter mCourseListAdapter;

    /**
     * The session is stored straight into the field and is used only by the fallback
     * CourseListAdapter in setRecycleAdapter.
     */
    public static CourseTabLayoutViewPagerFragment newInstance(DaoSession daoSession) {
        CourseTabLayoutViewPagerFragment fragment = new CourseTabLayoutViewPagerFragment();
        fragment.mDaoSession=daoSession;
        return fragment;
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.fragemnt_tablayout_viewpager);
        // Binding has to follow setContentView so that mContentView already holds the inflated
        // views the fields are looked up in.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        // This runs after binding because it uses mCourseList and courseRelative.
        setRecycleAdapter();
    }

    private void setRecycleAdapter() {
        // A single-column list is the default; mode four later swaps in a grid.
        mCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCourseList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        //获取当前是什么模式
        int mode= ModeController.queryMainMode();
        // Example: if the mode equals MODE_FOUR's code, the background is tinted, the ModeFour
        // adapter is used and the list becomes a two-column grid. A code matching no branch falls
        // through to CourseListAdapter with the DAO session.
        if(mode==ThemeModeEnum.MODE_ONE.getModeCode()){
            courseRelative.setBackgroundColor(getResources().getColor(R.color.course_new_reset_bt));
            mCourseListAdapter=new CourseListAdapterModeOne();
        }else if(mode==ThemeModeEnum.MODE_TWO.getModeCode()){
            mCourseListAdapter=new CourseListAdapterModeTwo();
        }else if(mode==ThemeModeEnum.MODE_THREE.getModeCode()){
            mCourseListAdapter=new CourseListAdapterModeThree();
        }else  if(mode==ThemeModeEnum.MODE_FOUR.getModeCode()) {
            courseRelative.setBackgroundColor(getResources().getColor(R.color.course_new_reset_bt));
            mCourseListAdapter = new CourseListAdapterModeFour();
            setGridManager();
        }else if(mode==ThemeModeEnum.MODE_FIVE.getModeCode()){
            mCourseListAdapter=new CourseListAdapterModeFive();
            courseRelative.setBackgroundColor(getResources().getColor(R.color.white));
        }else {
            mCourseListAdapter=new CourseListAdapter(mDaoSession);
        }
        mCourseList.setAdapter(mCourseListAdapter);
    }

    private void setGridManager(){
        mCourseList.setLayoutManager(new GridLayoutManager(getContext(),2));

        // The cast assumes the list's direct parent is a SmartRefreshLayout; with any other parent
        // this throws ClassCastException. The margins are 9dp left and 7dp right.
        ViewGroup.LayoutParams params = mCourseList.getLayoutParams();
        ((SmartRefreshLayout.LayoutParams) params).setMargins(ConvertUtils.dp2px(9), 0, ConvertUtils.dp2px(7), 0);
        // The params object is set back so the view takes the new margins.
        mCourseList.setLayoutParams(params);
    }

    @Override
    protected void setListener() {
        swipeToLoadLayout.setEnableLoadMore(true);
        mCourseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each item is cast to CourseNewBean, so the adapter's data must hold only that
                // type.
                List data = adapter.getData();
                if(CheckUtil.isNotEmpty(data)){
                    CourseNewBean courseBean = (CourseNewBean) data.get(position);
                    if (CheckUtil.isEmpty(courseBean)) {
                        return;
                    }
                    ModeController.startCourseDetailActivity(context, 0,courseBean.getClassTypeId());
                }
            }
        });//条目监听

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Loading is left to subscribers of this event. The refresh spinner keeps turning
                // until upCourseData calls finishRefresh.
                EventBus.getDefault().post(new CourseRreshListenerEvent(0));
            }
        });


        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener(){
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // As with refresh, the footer stays active until upCourseData calls
                // finishLoadMore.
                EventBus.getDefault().post(new CourseLoadMoreEvent(1));
            }
        });
    }


    public void showEmptyHintView(){
        SimplifySpanBuild spanBuild=new SimplifySpanBuild();
        spanBuild.append(new SpecialTextUnit("暂无课程."));
        // The null checks let callers use this after unbind has cleared the views.
        if(emptyView!=null) {
            emptyView.setHintContent(spanBuild.build());
            emptyView.setVisibility(View.VISIBLE);
        }
        if(mCourseList!=null){
            // INVISIBLE rather than GONE keeps the list's space in the layout.
            mCourseList.setVisibility(View.INVISIBLE);
        }
    }

    public void showCourseView(){
        if(emptyView!=null){
            emptyView.setVisibility(View.INVISIBLE);
        }
        if(mCourseList!=null){
            mCourseList.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Four cases apply. If refresh is true and the list is empty, the empty hint shows. If refresh
     * is true and there are 20 items, those items replace the data. If refresh is false with no
     * items, the list stays and a "no more" toast appears. If refresh is false with items, they
     * are appended.
     */
    public void upCourseData(List courses, boolean isRefresh){
        if(swipeToLoadLayout!=null){
            // Both indicators are stopped whichever gesture started the load, so callers need not
            // track that.
            swipeToLoadLayout.finishRefresh();
            swipeToLoadLayout.finishLoadMore();
        }
        // The indicators are finished before this early return, so they still stop when there is
        // no adapter.
        if(CheckUtil.isEmpty(mCourseListAdapter)){
            return;
        }
        // A null list counts as size 0, which sends a load-more into the toast branch.
        int size =courses == null ? 0 : courses.size();
        if(CheckUtil.isEmpty(courses) && isRefresh){
            showEmptyHintView();
        }else {
            showCourseView();
            if (isRefresh) {
                mCourseListAdapter.setNewData(courses);
            } else {
                if (size > 0) {
                    mCourseListAdapter.addData(courses);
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
    public void onFirstUserVisible(boolean isCreate) {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onDestroyView() {
        // The layout field is cleared before the base class tears down the view.
        courseRelative=null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
