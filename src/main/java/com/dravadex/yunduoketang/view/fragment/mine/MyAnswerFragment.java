/*
 * Lists the answers the user has written, loading pages of twelve from qa/findMyAnswers into a
 * pull-to-refresh list. The first page is fetched as soon as the view is built. Pull-down reloads
 * page 1 and pull-up asks for the page after the last one loaded. isLoadMore decides both the
 * requested page and whether results replace or append. EventBus events set a flag that makes the
 * next onUserVisible reload, and every filled page also asks the host activity to requery its
 * counts.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.MyAnswerBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.mine.MyQaActivity;
import com.dravadex.yunduoketang.view.adapter.MyAnswerAdapter;
import com.dravadex.yunduoketang.view.event.BaseEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAnswerFragment extends BaseFragment {

    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout mSwipeToLoadLayout;

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    /**
     * Must be set through setActivity before initView runs, because initView uses it for the
     * layout manager, the adapter and the network manager.
     */
    private MyQaActivity activity;
    private EventBus mEventBus;
    private boolean canRefresh;
    private boolean isLoadMore;

    public void setActivity(MyQaActivity activity) {
        this.activity = activity;
    }

    /**
     * Set once the views are bound; fillQaData ignores responses until then.
     */
    boolean initViewed = false;
    private MyAnswerAdapter circleAdapter;

    public boolean isInitViewed() {
        return initViewed;
    }

    // 每页展示条数
    private int page = 1;
    private int pageSize = 12;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_myqa);
        // Views must be bound before any of the steps below touch them.
        ButterKnife.bind(this, mContentView);


        mEventBus = EventBus.getDefault();
        // This registration is undone in onDestroy.
        mEventBus.register(this);

        initViewed = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter starts with no data, and the first request below fills it.
        circleAdapter = new MyAnswerAdapter(activity, null, activity.mNetManager);
        recyclerView.setAdapter(circleAdapter);

        getMyQaData();
        mSwipeToLoadLayout.setOnRefreshListener(refresh -> {
            isLoadMore = false;
            getMyQaData();
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(loadMore -> {
            isLoadMore = true;
            getMyQaData();
        });
    }

    public void getMyQaData() {
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());

        // Pull-up asks for page + 1, and anything else asks for 1. Page changes only on success,
        // so a failed pull-up retries the same page: with page at 3, pull-up requests 4, and page
        // becomes 4 only when the response arrives.
        final int requestPage = isLoadMore ? page + 1 : 1;
        object.addProperty("page", requestPage);
        object.addProperty("pageSize", pageSize);
        activity.mNetManager.getApiData("qa/findMyAnswers", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> rps) {
                        MyAnswerBean myAnswerBean = JsonUtil.json2Bean(rps.body(),
                                new TypeToken<MyAnswerBean>() {
                                });
                        // requestPage is captured when the request is built, so the counter
                        // matches the page actually received.
                        page = requestPage;
                        fillQaData(myAnswerBean);
                    }
                });
    }

    private void fillQaData(MyAnswerBean circleBean) {
        if (!isInitViewed()) {
            return;
        }
        // isLoadMore is read when the response arrives, and it chooses between appending and
        // replacing.
        if (isLoadMore) {
            circleAdapter.addData(circleBean.getData());
        } else {
            circleAdapter.setNewData(circleBean.getData());
        }
        if (circleAdapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            showEmptyHintView();
        }
        // Both indicators are finished because this one method serves both refresh and load-more.
        mSwipeToLoadLayout.finishRefresh();
        mSwipeToLoadLayout.finishLoadMore();

        if (activity != null) {
            activity.queryMyQaCount();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onUserVisible() {
        // Reloads only when an event has marked the list stale. The mark is cleared first, so one
        // event leads to one reload.
        if (canRefresh) {
            canRefresh = false;
            isLoadMore = false;
            getMyQaData();
            if (activity != null) {
                activity.queryMyQaCount();
            }
        }
    }

    @Override
    public void onUserInvisible() {

    }

    private void showEmptyHintView() {
        SimplifySpanBuild simpleSpanBuilder = new SimplifySpanBuild();
        SpecialTextUnit hintTip = new SpecialTextUnit("暂无回答");
        simpleSpanBuilder.append(hintTip);
        emptyView.setHintContent(simpleSpanBuilder.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFirstUserVisible(boolean isSavedInstanceNull) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshEvent(BaseEvent baseEvent) {
        // Flags 1, 2 and 3 each mark the list for reload on the next visibility; other flags are
        // ignored.
        if (baseEvent.getFlag() == 3) {
            canRefresh = true;
            return;
        }
        if (baseEvent.getFlag() == 2) {
            canRefresh = true;
            return;
        }
        if (baseEvent.getFlag() == 1) {
            canRefresh = true;
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEventBus != null) {
            // The check skips unregistering when initView never registered this fragment.
            if (mEventBus.isRegistered(this)) {
                mEventBus.unregister(this);
            }
        }
    }
}
