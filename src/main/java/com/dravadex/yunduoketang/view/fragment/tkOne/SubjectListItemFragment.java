/*
 * Loads one list of question banks into a SubjectAdapter that reports taps to the parent
 * SubjectListFragment. listType picks the endpoint. Type 2 fetches without page parameters and
 * keeps load-more off. Types 0 and 1 page through the other endpoint using nextPage and an exed
 * flag. refreshView resets paging to 1, and load-more reuses whatever nextPage holds after the
 * last success. The refresh and load-more spinners are both closed in onHandleComplete.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.adapter.SubjectAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

/**
 * 旧题库（tkOne）科目页里的一页题库列表：0 已做题库，1 可做题库（这两页分页取 tiku/queryCanTikuListPage，
 * exed 区分已做/可做），2 题库 tab 的全部题库（tiku/queryTikuList）。点科目交给外层 SubjectListFragment 判断权限。
 */
public class SubjectListItemFragment extends BaseFragment {

    private static final String KEY_LIST_TYPE = "list_type";

    private int listType;
    /**
     * The page the next load-more will request. It is reset to 1 by refreshView and advanced only
     * after a reply with flag 0. A failed request therefore retries the same page.
     */
    private int nextPage = 1;
    private RecyclerView mList;
    private EmptyHintView emptyView;
    private SmartRefreshLayout swipeToLoadLayout;
    private SubjectAdapter mAdapter;

    public static SubjectListItemFragment newInstance(int listType) {
        SubjectListItemFragment fragment = new SubjectListItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LIST_TYPE, listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Assumes this fragment is always nested in a SubjectListFragment. The cast fails if it is
     * hosted anywhere else.
     */
    private SubjectListFragment getSubjectFragment() {
        return (SubjectListFragment) getParentFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without arguments the fragment behaves as the all-banks list (type 2).
        listType = getArguments() == null ? 2 : getArguments().getInt(KEY_LIST_TYPE, 2);
        setContentView(R.layout.fragment_favorite);
        // Views are looked up by hand here rather than through ButterKnife, so nothing nulls them
        // when the view is destroyed.
        mList = mContentView.findViewById(R.id.swipe_target);
        emptyView = mContentView.findViewById(R.id.my_favorite_empty);
        swipeToLoadLayout = mContentView.findViewById(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout);
        mAdapter = new SubjectAdapter(getSubjectFragment());
        mList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter itself decides each divider's paint, visibility and margins.
        mList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .paintProvider(mAdapter)
                .visibilityProvider(mAdapter)
                .marginProvider(mAdapter)
                .build());
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mList.setAdapter(mAdapter);
        emptyView.setHintContent("暂无题库");
        // 全部题库一次取完，不分页
        swipeToLoadLayout.setEnableLoadMore(listType != 2);
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh goes through refreshView so the page counter is reset. Load-more calls
        // loadList directly with the current nextPage.
        swipeToLoadLayout.setOnRefreshListener(refresh -> refreshView());
        swipeToLoadLayout.setOnLoadMoreListener(loadMore -> loadList(false));
    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {
        if (isFirst) {
            refreshView();
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * 从第一页重新取列表；“我的题库”入口还要刷新两个 tab 的题库数量和试用信息。
     */
    public void refreshView() {
        // Public and callable from the parent. Before initView has created the adapter, there is
        // nothing to load into yet.
        if (mAdapter == null) {
            return;
        }
        nextPage = 1;
        // Only when the parent is not the subject entry does it also refresh its bank counts
        // alongside the list.
        if (!getSubjectFragment().isSubjects()) {
            getSubjectFragment().getTikuCount();
        }
        loadList(true);
    }

    private void loadList(boolean isRefresh) {
        JsonObject param = BasicBean.newInstanceIncludeMore(context);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("userId", Setting.getInstance().getUserId());
        String url;
        if (listType == 2) {
            url = UrlList.TIKU_QUERYTIKULIST;
        } else {
            url = UrlList.TIKU_QUERYCANTIKULIST;
            // Example: listType 0 sends exed true, and listType 1 sends exed false; both send the
            // current page and PAGESIZE.
            param.addProperty("exed", listType == 0);//true已做题库，false可做题库
            param.addProperty("page", nextPage);
            param.addProperty("pageSize", PAGESIZE);
        }
        NetManager.getApiData(url, param)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiListResult<TikuBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiListResult<TikuBean>>() {
                        });
                        if (result.getFlag() == 0) {
                            setData(isRefresh, result.getData());
                        } else {
                            noticeError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleComplete() {
                        // Both spinners are stopped whichever gesture started the request. Calling
                        // finish on one that is not running is harmless.
                        super.onHandleComplete();
                        swipeToLoadLayout.finishRefresh();
                        swipeToLoadLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 不足一页说明到底了，关掉加载更多。
     */
    private void setData(boolean isRefresh, List<TikuBean> data) {
        // Advances on every successful reply. Example: a refresh requests page 1, after which
        // nextPage becomes 2, so the next load-more asks for page 2.
        nextPage++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setData(data);
        } else {
            mAdapter.addData(data);
        }
        // The all-banks list keeps load-more off from initView. For the paged lists, a reply
        // shorter than PAGESIZE turns it off until a later full page.
        if (listType != 2) {
            swipeToLoadLayout.setEnableLoadMore(size >= PAGESIZE);
        }
        // Emptiness is judged on the adapter's total count, so an empty load-more page leaves
        // earlier rows showing and the hint hidden.
        emptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
