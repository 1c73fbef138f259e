/*
 * Shows a paged list of teachers, filtered by subject and ordered by a tab choice. onCreate binds
 * views, injects the title, asks system/queryConfigItem for subject options to fill the filter
 * dialog, and requests page one. refresh and loadMore both build their request from getNetParams,
 * which reads the shared state cusorder, mItemOneId, mItemSecondId and mNextRequestPage. refresh
 * replaces the list and loadMore appends to it. setData advances the page counter after each
 * success and turns load-more off once a page comes back shorter than PAGE_SIZE.
 */
package com.dravadex.yunduoketang.teacher;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.SubjectResponse;
import com.dravadex.yunduoketang.net.subsciber.ApiSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.teacher.adapter.TeacherListAdapter;
import com.dravadex.yunduoketang.teacher.bean.TeacherBean;
import com.dravadex.yunduoketang.teacher.view.SelectedTabView;
import com.dravadex.yunduoketang.teacher.view.TeacherListSelectedDialog;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/yd/ftYDFamousTeacherListActivity", extras = 65537)
public class TeacherListActivity extends BaseActivity {

    /**
     * Sent as pageSize. A response with fewer items than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 12;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    View emptyView;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.slidingtablayout)
    SelectedTabView selectedTabView;

    private TeacherListAdapter mAdapter;
    /**
     * Page number for the next request. refresh sets it to 1 before any request is built, so its
     * initial 0 is never sent.
     */
    private int mNextRequestPage = 0;

    private TeacherListSelectedDialog mDialog;
    /**
     * Subject ids chosen in the filter dialog. A value of zero or below is left out of the
     * request, so no subject filter applies.
     */
    private long mItemOneId;
    private long mItemSecondId;
    /**
     * Sort key sent as cusorder. The tab listener sets it to "all", "hot" or "good".
     */
    private String cusorder = "all";
    /**
     * Filled from the "homeTabTitle" extra by the ARouter injection in onCreate and shown as the
     * toolbar title.
     */
    @Autowired(name = "homeTabTitle")
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_list_new);
        butterKnifeUnBinder = ButterKnife.bind(this);
        // Must run before setTitle below, or title would still be unset when the toolbar reads it.
        ARouterUtils.getARouter().inject(this);
        mToolbar.setTitle(title);
        mDialog = new TeacherListSelectedDialog(this);
        mAdapter = new TeacherListAdapter(R.layout.item_teacher);
        recyclerview.setLayoutManager(new LinearLayoutManager(mCtx));
        recyclerview.setAdapter(mAdapter);

        // Registers listeners on mDialog, mAdapter and the bound views, so it must come after they
        // are created.
        setListener();
        // Runs independently of refresh. The dialog only receives options if this request
        // succeeds.
        getCourseTypeData();
        refresh();
    }

    public void getCourseTypeData() {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        NetManager.getApiData("system/queryConfigItem", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(TeacherListActivity.this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // Only a parsed response with flag 0 fills the dialog. Otherwise the
                        // dialog keeps whatever data it already had.
                        final SubjectResponse resp =
                                JsonUtil.json2Bean(response.body(), new TypeToken<SubjectResponse>() {
                                });
                        if (resp != null && resp.getFlag() == 0) {
                            ArrayList<CourseList> courseList = resp.getData();
                            ArrayList<CourseTypeBean> options = convertData(
                                    courseList);
                            mDialog.setData(options);
                        }
                    }
                });
    }

    /**
     * Builds the top-level subject entries (each with an "all" child plus its sub-subjects).
     * Top-level entries are removed from the given list.
     */
    private ArrayList<CourseTypeBean> convertData(List<CourseList> list) {
        ArrayList<CourseTypeBean> options = new ArrayList<>();
        // An empty input yields no options at all, not even the leading "all" entry.
        if (CheckUtil.isEmpty(list)) {
            return options;
        }
        // The leading "all" entry has id -1, so the child loop below skips it and it never gets
        // children.
        CourseTypeBean first = new CourseTypeBean(-1, "全部", -1);
        first.setChecked(true);
        options.add(first);
        Iterator<CourseList> iterator = list.iterator();

        while (iterator.hasNext()) {
            CourseList data = iterator.next();
            // A top-level subject has a positive id and parent 0. Removing it through the iterator
            // avoids a concurrent modification and leaves only child candidates in the list.
            // Example: [{5, parent 0}, {7, parent 5}] gives options [all, 5] and leaves [{7}].
            if (data.getId() > 0 && data.getParentId() == 0) {
                options.add(new CourseTypeBean(data.getId(), data.getItemName(), data.getParentId()));
                iterator.remove();
            }
        }

        for (CourseTypeBean typeBean : options) {
            if (typeBean.getId() > 0) {
                // Each top-level subject starts with its own "all" child, whose parent is that
                // subject. In the example, 5 gets the children [all, 7].
                typeBean.addChild(new CourseTypeBean(-1, "全部", typeBean.getId()));
                for (CourseList data : list) {
                    // Remaining entries become children in list order. An entry whose parent
                    // matches no top-level id is dropped.
                    if (data.getParentId().equals(typeBean.getId())) {
                        typeBean.addChild(new CourseTypeBean(data.getId(), data.getItemName(), data.getParentId()));
                    }
                }
            }
        }
        return options;

    }

    /**
     * Opens the subject dialog. Its confirm listener, set in setListener, stores the chosen ids
     * and reloads.
     */
    @OnClick(R.id.image_filter)
    protected void filter() {
        mDialog.show();
    }

    /**
     * Requests the current mNextRequestPage without changing it. setData advances the counter only
     * on success, so a failed load-more asks for the same page next time.
     */
    private void loadMore() {
        NetManager.getApiDataFirstNet("teacher/getlist", getNetParams())
                .subscribe(new ApiSubscriber<List<TeacherBean>>(this) {
                    @Override
                    protected void onHandleSuccess(List<TeacherBean> data) {
                        setData(false, data);
                    }
                });
    }

    private void refresh() {
        // Reset before getNetParams reads it, so page 1 is requested. setData then moves the
        // counter to 2.
        mNextRequestPage = 1;
        NetManager.getApiDataFirstNet("teacher/getlist", getNetParams())
                .subscribe(new ApiSubscriber<List<TeacherBean>>(this) {
                    @Override
                    protected void onHandleSuccess(List<TeacherBean> data) {
                        setData(true, data);
                    }
                });
    }

    /**
     * Built fresh on each call from the current filter, sort and page state.
     */
    private JsonObject getNetParams() {
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("cusorder", cusorder);
        jsonObject.addProperty("page", mNextRequestPage);
        jsonObject.addProperty("pageSize", PAGE_SIZE);
        if (mItemOneId > 0) {
            jsonObject.addProperty("itemOneId", mItemOneId);
        }
        if (mItemSecondId > 0) {
            jsonObject.addProperty("itemSecondId", mItemSecondId);
        }
        return jsonObject;
    }

    public void setData(boolean isFresh, List<TeacherBean> data) {
        // Incremented before the data is checked, so an empty or null page still advances the
        // counter.
        mNextRequestPage++;
        int size = data == null ? 0 : data.size();

        // A refresh replaces the adapter contents. When the result is empty, the empty view shows
        // and the list is hidden with INVISIBLE rather than GONE.
        if (isFresh) {
            emptyView.setVisibility(CheckUtil.isEmpty(data) ? View.VISIBLE : View.GONE);
            recyclerview.setVisibility(CheckUtil.isEmpty(data) ? View.INVISIBLE : View.VISIBLE);
            mAdapter.setNewData(data);
        } else {
            // An empty load-more result appends nothing.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        // Example: a page of 12 keeps load-more enabled, while 7 items disables it. A final page
        // of exactly 12 leaves it on, and the next load-more returns 0, which then turns it off.
        if (size < PAGE_SIZE) {
            swipeToLoadLayout.setEnableLoadMore(false);
            refreshComplete(isFresh);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
            refreshComplete(isFresh);
        }
    }

    public void refreshComplete(boolean isFresh) {
        // swipeToLoadLayout is set to null when the view bindings are cleared, and this check
        // skips finishing in that case.
        if (CheckUtil.isNotEmpty(swipeToLoadLayout)) {
            // Finishes whichever gesture started the request: pull-to-refresh for refresh and the
            // footer for load-more.
            if (isFresh) {
                swipeToLoadLayout.finishRefresh();
            } else {
                swipeToLoadLayout.finishLoadMore();
            }
        }
    }

    private void setListener() {
        // Confirming the dialog replaces both subject ids and reloads from page 1.
        mDialog.setOnConfirmListener((itemOneId, itemSecondId) -> {
            this.mItemOneId = itemOneId;
            this.mItemSecondId = itemSecondId;
            refresh();
        });

        // Tab 1 selects "hot", tab 2 selects "good", and any other index selects "all". Each
        // change reloads from page 1.
        selectedTabView.setTabSelectListener(index -> {
            if (index == 1) {
                cusorder = "hot";
            } else if (index == 2) {
                cusorder = "good";
            } else {
                cusorder = "all";
            }
            refresh();
        });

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

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data. The teacher's id opens the
                // detail screen.
                TeacherBean course = (TeacherBean) adapter.getData().get(position);
                ModeController.startFamousTeacherDetailActivity(mCtx, course.getId());
            }
        });
    }


}
