/*
 * Lists one teacher's status posts in a paged load-more list, with a count header above it.
 * refresh asks teacher/queryTeacherStatus for page 1, and loadMore asks for the current
 * mNextRequestPage, 12 rows per page. Both pass the result to setData, which advances the page,
 * replaces or appends the adapter data, toggles the empty view, and enables load-more only after a
 * full page. Login and teacher-refresh events from the EventBus rerun refresh, and tapping a row
 * opens the detail screen for that post's id.
 */
package com.dravadex.yunduoketang.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;
import com.dravadex.yunduoketang.teacher.TeacherTimelineDetailActivity;
import com.dravadex.yunduoketang.teacher.adapter.TeacherTimeLineAdapter;
import com.dravadex.yunduoketang.teacher.bean.RefreshTeacherEvent;
import com.dravadex.yunduoketang.teacher.bean.TeacherTimelineBean;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherTimelineFragment extends TeacherBaseFragment {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
     SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.my_favorite_empty)
    View emptyView;
    private TeacherTimeLineAdapter mAdapter;
    private TextView headTv;
    /**
     * Puts id and num into the arguments; the header text and the requests use the inherited id
     * and num fields.
     */
    public static TeacherTimelineFragment newInstance(long id,long num){
        TeacherTimelineFragment fragment = new TeacherTimelineFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putLong("num", num);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Uses mAdapter, so this must run after initView has created it, or it throws a
     * NullPointerException.
     */
    @Override
    protected void setListener() {
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Casts the clicked row's data back to a bean and passes its id to the detail
                // activity as the "id" extra.
                TeacherTimelineBean bean = (TeacherTimelineBean)adapter.getData().get(position);
                Intent intent = new Intent(context, TeacherTimelineDetailActivity.class);
                intent.putExtra("id",bean.getId());
                context.startActivity(intent);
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
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_teacher_timeline);
        // Binding has to happen before recyclerview is used on the next lines. The unbinder is
        // kept so the fields can be cleared later, and setData's null check guards against that.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        // Registered here and unregistered in onDestroy, so the events trigger refresh only while
        // the fragment exists.
        EventBus.getDefault().register(this);
        mAdapter = new TeacherTimeLineAdapter(R.layout.item_teacher_time_line);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(mAdapter);
        // Inflated without a parent and added as a header, so the count label sits above the first
        // post.
        headTv = (TextView)LayoutInflater.from(context).inflate(R.layout.item_tv_head_teacher,null);
        mAdapter.addHeaderView(headTv);
        refresh();
    }

    private void refresh() {
        // Resets paging to 1; setData's increment then leaves the counter at 2 once the first page
        // arrives.
        mNextRequestPage = 1;
        headTv.setText(String.format(Locale.CHINA,"动态  %d",num));
        JsonObject object = BasicBean.newInstanceIncludeMore(YunApplation.context);
        long userId = Setting.getInstance().getUserId();
        // userId and teacherId are sent only when positive; token is always sent, whatever its
        // value.
        if (userId > 0) {
            object.addProperty("userId", userId);
        }
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("page", mNextRequestPage);
        object.addProperty("pageSize", 12);
        if (id > 0) {
            object.addProperty("teacherId", id);
        }

        NetManager.getApiDataFirstNet("teacher/queryTeacherStatus", object)
                .subscribe(new ApiSubscriber<List<TeacherTimelineBean>>(this) {
                    @Override
                    protected void onHandleSuccess(List<TeacherTimelineBean> dataBeans) {
                        setData(true, dataBeans);
                    }
                });
    }
    /**
     * Sends the same query as refresh but with the current page number, e.g. 2 after one refresh
     * and 3 after one load-more.
     */
    private void loadMore() {
        JsonObject object = BasicBean.newInstanceIncludeMore(YunApplation.context);
        long userId = Setting.getInstance().getUserId();
        if (userId > 0) {
            object.addProperty("userId", userId);
        }
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("page", mNextRequestPage);
        object.addProperty("pageSize", 12);
        if (id > 0) {
            object.addProperty("teacherId", id);
        }

        NetManager.getApiDataFirstNet("teacher/queryTeacherStatus", object)
                .subscribe(new ApiSubscriber<List<TeacherTimelineBean>>(this) {
                    @Override
                    protected void onHandleSuccess(List<TeacherTimelineBean> dataBeans) {
                        setData(false, dataBeans);
                    }
                });
    }
    public void setData(boolean isRefresh, List<TeacherTimelineBean> dataBeans) {
        // Returns early when unbind has cleared the bound views, and in that case the page counter
        // does not advance.
        if (emptyView == null || recyclerview == null || swipeToLoadLayout == null) {
            return;
        }
        //页码自增
        mNextRequestPage++;

        //获取数量
        int size = dataBeans == null ? 0 : dataBeans.size();
        // A refresh replaces all data and shows the empty view in place of the list when nothing
        // came back; a load-more appends only non-empty results.
        if (isRefresh){
            //刷新时:判断是否无数据,设置空视图
            emptyView.setVisibility(CheckUtil.isEmpty(dataBeans) ? View.VISIBLE : View.GONE);
            recyclerview.setVisibility(CheckUtil.isEmpty(dataBeans) ? View.INVISIBLE : View.VISIBLE);
            mAdapter.setNewData(dataBeans);
        }else {
            if (size > 0){
                mAdapter.addData(dataBeans);
            }
         }
        //判断获取到的数量,是否少于分页数量(12)
        if (size < 12) {
            swipeToLoadLayout.setEnableLoadMore(false);
            //刷新完成
            refreshComplete(isRefresh);
        }else {
            //允许加载更多
            swipeToLoadLayout.setEnableLoadMore(true);
            //刷新完成
            refreshComplete(isRefresh);
        }
    }
    /**
     * 刷新完成
     */
    public void refreshComplete(boolean isRefresh) {
        // isRefresh picks which indicator to stop, matching the call that started the request.
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            if (isRefresh) {
                swipeToLoadLayout.finishRefresh();
            } else {
                swipeToLoadLayout.finishLoadMore();
            }
        }
    }
    /**
     * Both subscribers run on the main thread, because refresh touches views, and both restart
     * paging from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(RegisterLoginEvent event) {
        refresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTeacherEvent(RefreshTeacherEvent event) {
        refresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks registration first, because initView, which does the registering, may not have
        // run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }
}
