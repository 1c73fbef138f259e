/*
 * Shows a paged news list. The first time the fragment becomes visible, and on each
 * pull-to-refresh, it requests page 1 and replaces the adapter data. Load-more requests the page
 * after currentDataPage and appends the result. A reply with a non-zero flag only shows the server
 * message and leaves the page counter, load-more switch and views unchanged. All paging and
 * visibility state changes inside onHandleSuccess, after the reply has been parsed. Tapping an
 * item opens NewsDetailActivity with that item's id.
 */
package com.dravadex.yunduoketang.view.fragment.news;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.home.NewsDetailActivity;
import com.dravadex.yunduoketang.view.adapter.NewsAdapter;
import com.dravadex.yunduoketang.view.bean.NewsBean;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

/**
 * 资讯列表，可下拉刷新、上拉分页，点开看详情。作为底部标签时不显示返回键，
 * 单独打开时由宿主调用 showBackIcon。
 */
public class NewsListFragment extends BaseFragment {

    @BindView(R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView rvList;
    @BindView(R.id.content_empty)
    EmptyHintView contentEmpty;

    private NewsAdapter mAdapter;

    /**
     * The title goes into arguments rather than a field, so it survives the fragment being
     * recreated by the system.
     */
    public static NewsListFragment newInstance(String tabTitle) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("homeTabTitle", tabTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_news_list);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        // A missing bundle or an empty title both fall back to the generic news string.
        String tabTitle = getArguments() == null ? null : getArguments().getString("homeTabTitle");
        mTitle.setText(CheckUtil.isEmpty(tabTitle) ? getString(R.string.news) : tabTitle);
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables uses the drawable's own bounds. Without this line the tinted back
        // icon would have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(drawable, null, null, null);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data. Rows arrive only through loadData.
        mAdapter = new NewsAdapter(null);
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        // The back button closes the whole host activity. It is only useful when showBackIcon has
        // made it visible.
        toolbarLeft.setOnClickListener(v -> getActivity().finish());
        mSwipeToLoadLayout.setOnRefreshListener(refreshLayout -> loadData(true));
        mSwipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> loadData(false));
        // getItem can return null for a position outside the data, for example after the list was
        // replaced. The null check skips the tap instead of crashing on getId.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsBean bean = mAdapter.getItem(position);
            if (bean == null) return;
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra(NewsDetailActivity.NEWS_ID, bean.getId());
            intent.putExtra("title", "新闻详情");
            startActivity(intent);
        });
    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {
        // Only the first visibility triggers a load. Later visits keep the existing list until the
        // user refreshes.
        if (isFirst) {
            loadData(true);
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * 刷新从第 1 页起，加载更多取下一页；返回不足一页时关闭加载更多
     */
    private void loadData(boolean isRefresh) {
        // Example: with currentDataPage at 2, a refresh asks for page 1 and load-more asks for
        // page 3. page is captured by the callback and only copied into currentDataPage after a
        // successful reply.
        int page = isRefresh ? 1 : currentDataPage + 1;
        JsonObject object = BasicBean.newInstance(context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("schoolId", Setting.getInstance().getSchoolId());
        object.addProperty("page", page);
        object.addProperty("pageSize", PAGESIZE);
        // With REQUEST_FAILED_READ_CACHE, OkGo tries the network first and serves the cached reply
        // for this request only if that fails.
        NetManager.getApiData("news/queryNewsList", object, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, isRefresh) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The reply can arrive after the view is gone. ButterKnife's unbind nulls
                        // these fields, and this guard stops the handler from touching released
                        // views.
                        if (mSwipeToLoadLayout == null) return;
                        mSwipeToLoadLayout.finishRefresh();
                        mSwipeToLoadLayout.finishLoadMore();
                        GartaroApiListResult<NewsBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiListResult<NewsBean>>() {
                                });
                        // An unparsable body leaves everything as it was, apart from stopping the
                        // spinners above.
                        if (result == null) return;
                        if (result.getFlag() != 0) {
                            noticeError(result.getMsg());
                            return;
                        }
                        List<NewsBean> data = result.getData();
                        int size = data == null ? 0 : data.size();
                        // Even an empty page advances the counter. Load-more is then switched off
                        // below, so the skipped number is only requested again after a refresh
                        // resets to page 1.
                        currentDataPage = page;
                        // A refresh replaces the list even with null or empty data, which clears
                        // old rows. An empty load-more page appends nothing.
                        if (isRefresh) {
                            mAdapter.setNewData(data);
                        } else if (size > 0) {
                            mAdapter.addData(data);
                        }
                        // A short page means there is nothing further. Example: with PAGESIZE 10,
                        // a reply of 7 items turns load-more off, and 10 keeps it on.
                        mSwipeToLoadLayout.setEnableLoadMore(size >= PAGESIZE);
                        // Emptiness is judged on the adapter's whole list, not on this page. An
                        // empty load-more reply therefore never shows the hint while earlier rows
                        // exist.
                        boolean empty = mAdapter.getData().isEmpty();
                        if (empty) contentEmpty.setHintContent("暂无资讯");
                        contentEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                        rvList.setVisibility(empty ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        // The base handler runs first for the error itself. The spinners are then
                        // stopped, but only if the view still exists.
                        super.onHandleError(e);
                        if (mSwipeToLoadLayout == null) return;
                        mSwipeToLoadLayout.finishRefresh();
                        mSwipeToLoadLayout.finishLoadMore();
                    }
                });
    }

    //显示返回键
    public void showBackIcon() {
        // Only makes the button visible. Its click handler is already set in setListener and
        // finishes the host activity.
        toolbarLeft.setVisibility(View.VISIBLE);
    }
}
