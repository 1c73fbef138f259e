/*
 * Shows one teacher's courses in a two-column grid, loaded twelve at a time, and tapping a course
 * opens its detail screen. initView builds the grid and calls refresh, and setListener wires
 * load-more and item clicks. Both requests pass the server list to setData, which replaces or
 * appends rows, advances mNextRequestPage and turns load-more off after a short page.
 */
package com.dravadex.yunduoketang.teacher.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;
import com.dravadex.yunduoketang.teacher.adapter.TeacherCourseAdapter;
import com.dravadex.yunduoketang.teacher.bean.TeacherCourseBean;

import java.util.List;

public class TeacherCourseFragment extends TeacherBaseFragment {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    View emptyView;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    private TeacherCourseAdapter mAdapter;


    /**
     * Only an id is stored, and there is no count argument as in the comment list; the inherited
     * id field decides whether teacherId is sent.
     */
    public static TeacherCourseFragment newInstance(long id){
        TeacherCourseFragment fragment = new TeacherCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id",id);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_teacher_course);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        mAdapter = new TeacherCourseAdapter(R.layout.item_teacher_course);
        // Two columns per row, so a full page of 12 fills six rows.
        recyclerview.setLayoutManager(new GridLayoutManager(context,2));
        recyclerview.setAdapter(mAdapter);
        refresh();
    }

    @Override
    protected void setListener() {
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        // mAdapter is used here, so setListener must run after initView has created it.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This adapter has no header, so position indexes getData directly. The detail
                // screen is opened by classTypeId, not by the course id.
                TeacherCourseBean bean=  (TeacherCourseBean)adapter.getData().get(position);
                ModeController.startCourseDetailActivity(context,bean.getClassTypeId());
            }
        });
    }

    private void refresh(){
        // Paging restarts at page 1, and a successful response moves the counter to 2 for the next
        // loadMore.
        mNextRequestPage = 1;
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("page", mNextRequestPage);
        jsonObject.addProperty("pageSize", 12);
        // teacherId is sent only for a positive id.
        if (id > 0) {
            jsonObject.addProperty("teacherId", id);
        }
        NetManager.getApiDataFirstNet("teacher/queryTeacherCourse", jsonObject)
                .subscribe(new ApiSubscriber<List<TeacherCourseBean>>(this) {
                    @Override
                    protected void onHandleSuccess(List<TeacherCourseBean> list) {
                        setData(true, list);
                    }
                });
    }

    private void loadMore(){
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        // Requests the page that setData last advanced to, for example 2 after the first refresh.
        jsonObject.addProperty("page", mNextRequestPage);
        jsonObject.addProperty("pageSize", 12);
        if (id > 0) {
            jsonObject.addProperty("teacherId", id);
        }
        NetManager.getApiDataFirstNet("teacher/queryTeacherCourse", jsonObject)
                .subscribe(new ApiSubscriber<List<TeacherCourseBean>>(this) {
                    @Override
                    protected void onHandleSuccess(List<TeacherCourseBean> list) {
                        setData(false, list);
                    }
                });
    }

    public void setData(boolean isRefresh, List<TeacherCourseBean> data) {
        // Views are nulled after unbind, so a late response stops here without moving the page
        // counter.
        if (emptyView == null || recyclerview == null || swipeToLoadLayout == null) {
            return;
        }
        int size = data == null ? 0 : data.size();
        // Incremented on every handled response, empty ones included.
        mNextRequestPage = mNextRequestPage + 1;
        if (isRefresh) {
            // An empty or null first page shows the empty view and hides the grid as INVISIBLE, so
            // the grid keeps its layout space.
            emptyView.setVisibility(CheckUtil.isEmpty(data) ? View.VISIBLE : View.GONE);
            recyclerview.setVisibility(CheckUtil.isEmpty(data) ? View.INVISIBLE : View.VISIBLE);
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // A short page (under 12 rows) means no more data and disables load-more. A full page of
        // exactly 12 leaves it on, so a following empty page is what disables it.
        if (size < 12) {
            swipeToLoadLayout.setEnableLoadMore(false);
            refreshComplete(isRefresh);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
            refreshComplete(isRefresh);
        }

    }

    public void refreshComplete(boolean isRefresh) {
        // Ends only the indicator that matches the request type.
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            if (isRefresh) {
                swipeToLoadLayout.finishRefresh();
            } else {
                swipeToLoadLayout.finishLoadMore();
            }
        }

    }

    /**
     * These visibility callbacks do nothing; loading starts from initView.
     */
    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

}
