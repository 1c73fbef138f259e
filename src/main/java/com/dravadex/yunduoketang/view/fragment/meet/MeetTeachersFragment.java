/*
 * Lists the teachers of a course the student has not bought, inside a scrolling course-detail
 * screen. On the first visible event queryNotBuyMeetCourseTeachers loads page 1, and each
 * load-more asks for the page after the stored one and appends it. With no pull-to-refresh, rows
 * only accumulate. A row click opens the famous-teacher detail under the conditions checked in
 * setListener, and canScrollVertically and onFlingOver let the enclosing scroll container query
 * the list and pass scrolling on to it.
 */
package com.dravadex.yunduoketang.view.fragment.meet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.MeetDataTeacherBean;
import com.dravadex.yunduoketang.net.response.bean.MeetTeacherBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.MeetTeacherAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.fragment.base.ScrollBaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

/**
    @Describe::待预约老师Fragment
*/

public class MeetTeachersFragment extends ScrollBaseFragment {
    /**
     * Set through newInstance, or taken from the host activity in initView when the system
     * recreates the fragment. initView, the click handler and every request dereference it.
     */
    MeetCourseDetailBaseActivity activity;
    /**
     * Starts empty and is only ever appended to, so its item count grows page by page and decides
     * the empty hint.
     */
    MeetTeacherAdapter adapter;

    public static MeetTeachersFragment newInstance(MeetCourseDetailBaseActivity activity) {
        MeetTeachersFragment meetFragment = new  MeetTeachersFragment();
        meetFragment.activity = activity;
        return meetFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (activity == null) {
            activity = (MeetCourseDetailBaseActivity) getActivity();
        }
        setContentView(com.dravadex.yunduoketang.R.layout.fragment_meet_tearchers);
        butterKnifeUnBinder =ButterKnife.bind(this, mContentView);
        // Same adapter class as the bookable-teacher list but with 1000 as the third argument; the
        // class type id is read once here.
        adapter = new MeetTeacherAdapter(activity, new ArrayList<MeetTeacherBean>(), 1000, activity.getClassTypeId());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(context.getResources().getColor(com.dravadex.yunduoketang.R.color.gray_five))
                .margin((int) getResources().getDimension(com.dravadex.yunduoketang.R.dimen.home_space),
                        (int) getResources().getDimension(com.dravadex.yunduoketang.R.dimen.home_space))
                .size(1)
                .build());
    }

    @Override
    protected void setListener() {
        // Requests the page after the last successful one; page itself moves only on success, so a
        // failed load-more retries the same number.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                queryNotBuyMeetCourseTeachers( page + 1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MeetTeacherBean teacherBean = (MeetTeacherBean) adapter.getData().get(position);
                // The course detail is read from the activity at click time; if it is empty, the
                // isNotEmpty check fails and the click does nothing.
                CourseBean courseBean = activity.getmCourseDetail();
                //名师且非代理课程时进入名师详情
                if (teacherBean.isFamousTeacher() && CheckUtil.isNotEmpty(courseBean) && !courseBean.isAgentCourseFlag()) {
                    ModeController.startFamousTeacherDetailActivity(context, teacherBean.getTeacherId());
                }
            }
        });
    }

    @Override
    public void onUserVisible() {
        
    }

    @Override
    public void onUserInvisible() {
        
    }

    @Override
    public void onFirstUserVisible( boolean isFirstLoad) {
        // The only place page goes back to 1, since this fragment has no refresh.
        if ( isFirstLoad) {
            page = 1;
            queryNotBuyMeetCourseTeachers( page);
        }
    }

    @BindView(R.id.my_course_empty)
    EmptyHintView empty;
    @BindView(com.dravadex.yunduoketang.R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    int page = 1;

    /**
     * 分页查询课程的老师
     * @param nextPage 页码
     */
    protected void queryNotBuyMeetCourseTeachers( final int nextPage) {
        // Same parameters as the bookable-teacher query except that stuId is not sent; queryType
        // is fixed at 2.
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("classTypeId", activity.getClassTypeId());
        params.addProperty("queryType", 2);
        params.addProperty("pageNo", nextPage);

        activity.getMNetManager().getApiDataFirstNet("course/queryNotBuyMeetCourseTeachers", params).subscribe(new GartaroProgressSubscriber<com.lzy.okgo.model.Response<String>>(this) {
            @Override
            protected void onHandleSuccess(com.lzy.okgo.model.Response<String> stringResponse) {
                GartaroApiResult<MeetDataTeacherBean> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<MeetDataTeacherBean>>() {
                });
                // Always finishes the load-more animation, even for page 1, because no refresh is
                // ever started here.
                hideSwipeLoad(false);
                if (result.getFlag() == 0) {
                    page = nextPage;
                    MeetDataTeacherBean meetBean = result.getData();
                    // With pageNo 1 of totalPage 1 load-more is switched off at once; with pageNo
                    // 1 of 4 it stays on.
                    if (meetBean.getPageNo() < meetBean.getTotalPage()) {
                        swipeToLoadLayout.setEnableLoadMore(true);
                    } else {
                        swipeToLoadLayout.setEnableLoadMore(false);
                    }
                    List<MeetTeacherBean> dataLit = meetBean.getTeachers();
                    // Pages are always appended, so existing rows are never replaced.
                    adapter.addData(dataLit);
                } else {
                    notice(result.getMsg());
                }
                // Skipped on a network error, so the empty hint keeps its last state.
                initEmpty();
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                hideSwipeLoad(false);
            }
        });
    }

    private void initEmpty() {
        if (adapter.getItemCount() > 0) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean canScrollVertically(int i) {
        // Returns false while recyclerView is null, that is, before views are bound or after they
        // are cleared.
        return recyclerView != null && recyclerView.canScrollVertically(i);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        // Passes the vertical distance y to the list as a smooth scroll when the list is bound.
        if (recyclerView != null) {
            recyclerView.smoothScrollBy(0,y);
        }
    }

    /**
     * Every call in this class passes false, so only the load-more branch runs.
     */
    private void hideSwipeLoad(boolean isRer) {
        if (isRer) {
            swipeToLoadLayout.finishRefresh();
        } else {
            swipeToLoadLayout.finishLoadMore();
        }
    }
}
