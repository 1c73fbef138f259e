/*
 * Shows one teacher's comments as a paged list under a header that gives the comment count.
 * newInstance stores id and num as arguments and onCreate reads num back. initView builds the list
 * and header and calls refresh, and setListener wires pull-up to loadMore. Both requests post the
 * token, the page number and a page size of 12 to the same endpoint, then hand the result to
 * setData. setData replaces or appends rows, advances the shared mNextRequestPage and switches
 * load-more off after a short page.
 */
package com.dravadex.yunduoketang.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dravadex.yunduoketang.teacher.adapter.TeacherCommentAdapter;
import com.dravadex.yunduoketang.teacher.bean.TeacherCommentBean;

import java.util.List;

public class TeacherCommentFragment extends TeacherBaseFragment {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    View emptyView;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    private TeacherCommentAdapter mAdapter;
    /**
     * Header that shows the count. It is created in initView before refresh first writes to it, so
     * refresh must not run earlier.
     */
    private TextView headTv;



    /**
     * This class reads back only num; the teacherId filter uses the inherited id field and is sent
     * only when that field is above zero.
     */
    public static TeacherCommentFragment newInstance(long id,long num){
        TeacherCommentFragment fragment = new TeacherCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id",id);
        bundle.putLong("num",num);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null){
            num = bundle.getLong("num");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_teacher_comment);
        // Must follow setContentView, since the fields are found inside mContentView. The unbinder
        // is kept in butterKnifeUnBinder so the views can be released.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        mAdapter = new TeacherCommentAdapter(R.layout.item_teacher_comment);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(mAdapter);
        // The layout root must be a TextView for this cast. It is inflated with no parent and
        // added as the adapter header above the comment rows.
        headTv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tv_head_teacher,null);
        mAdapter.addHeaderView(headTv);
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
    }

    private void refresh(){
        headTv.setText("评价  " + String.format("%d",num));
        // Paging restarts here: this request asks for page 1, and setData moves the counter to 2
        // on success.
        mNextRequestPage = 1;
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("page", mNextRequestPage);
        jsonObject.addProperty("pageSize", 12);
        if (id > 0) {
            jsonObject.addProperty("teacherId", id);
        }
        NetManager.getApiDataFirstNet("teacher/queryCommentByTeacher", jsonObject)
                .subscribe(new ApiSubscriber<List<TeacherCommentBean>>(this) {
                    @Override
                    protected void onHandleSuccess(List<TeacherCommentBean> list) {
                        setData(true, list);
                    }
                });
    }

    private void loadMore(){
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        // Sends the page that setData last advanced to: 2 after the first refresh, 3 after one
        // load-more.
        jsonObject.addProperty("page", mNextRequestPage);
        jsonObject.addProperty("pageSize", 12);
        if (id > 0) {
            jsonObject.addProperty("teacherId", id);
        }
        NetManager.getApiDataFirstNet("teacher/queryCommentByTeacher", jsonObject)
                .subscribe(new ApiSubscriber<List<TeacherCommentBean>>(this) {
                    @Override
                    protected void onHandleSuccess(List<TeacherCommentBean> list) {
                        setData(false, list);
                    }
                });
    }

    public void setData(boolean isRefresh, List<TeacherCommentBean> data) {
        // unbind nulls these views, so a response that arrives after the view is gone stops here
        // without touching the adapter or the page counter.
        if (emptyView == null || recyclerview == null || swipeToLoadLayout == null) {
            return;
        }
        int size = data == null ? 0 : data.size();
        // Advances on every handled response, even an empty one, since the next loadMore requests
        // this number.
        mNextRequestPage = mNextRequestPage + 1;
        if (isRefresh) {
            // An empty or null first page shows the empty view and sets the list INVISIBLE, which,
            // unlike GONE, keeps its layout space.
            emptyView.setVisibility(CheckUtil.isEmpty(data) ? View.VISIBLE : View.GONE);
            recyclerview.setVisibility(CheckUtil.isEmpty(data) ? View.INVISIBLE : View.VISIBLE);
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer than the requested 12 rows marks the last page and turns load-more off. Exactly 12
        // keeps it on, so when the total is a multiple of 12 the end is found only by a following
        // empty page; 24 comments, for example, take three requests.
        if (size < 12) {
            swipeToLoadLayout.setEnableLoadMore(false);
            refreshComplete(isRefresh);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
            refreshComplete(isRefresh);
        }

    }

    public void refreshComplete(boolean isRefresh) {
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            if (isRefresh) {
                swipeToLoadLayout.finishRefresh();
            } else {
                swipeToLoadLayout.finishLoadMore();
            }
        }

    }


    /**
     * These visibility callbacks do nothing; loading is started by initView and by the load-more
     * listener.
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
