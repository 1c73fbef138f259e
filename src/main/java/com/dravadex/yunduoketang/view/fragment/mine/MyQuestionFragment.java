/*
 * Loads the current user's questions page by page from "qa/queryMyQA" and shows them in a list
 * with pull-to-refresh and load-more, or an empty hint when the list is empty. initView binds the
 * views, registers for events, builds the list and makes the first request. Each successful
 * request hands its parsed bean to fillQaData, which appends or replaces the adapter data
 * according to isLoadMore and asks the activity to recount. setActivity must run before initView,
 * because the layout manager, adapter and requests all use the activity. Events with flag 1, 2 or
 * 3 mark the list stale, and the next onUserVisible reloads page 1.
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
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.mine.MyQaActivity;
import com.dravadex.yunduoketang.view.adapter.MyQuestionAdapter;
import com.dravadex.yunduoketang.view.event.BaseEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyQuestionFragment extends BaseFragment {
    private MyQuestionAdapter  circleAdapter;
    private MyQaActivity activity;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout mSwipeToLoadLayout;
    /**
     * Set to true in initView after binding; fillQaData drops results that arrive before then.
     */
    boolean initViewed=false;
    /**
     * 标记当前列表是否是带加载更多的 或者 是要刷新列表数据
     */
    private boolean isLoadMore = false;
    /**
     * Last page loaded successfully; only the success handler changes it.
     */
    private int page = 1;
    /**
     * Number of questions asked for per request.
     */
    private int pageSize=12;

    /**
     * 是否可以刷新数据标记
     */
    private boolean canRefresh;
    private EventBus mEventBus;

    public void setActivity(MyQaActivity activity) {
        this.activity = activity;
    }


    public boolean isInitViewed() {
        return initViewed;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_myqa);

        ButterKnife.bind(this, mContentView);
        mEventBus=EventBus.getDefault();
        // Registered here and unregistered in onDestroy.
        mEventBus.register(this);
        initViewed=true;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        circleAdapter = new MyQuestionAdapter(activity, null);
        recyclerView.setAdapter(circleAdapter);
        // isLoadMore is still false, so this first request is for page 1 and replaces the adapter
        // data.
        getMyQaData();
        mSwipeToLoadLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh reloads from page 1 and replaces the list instead of appending.
            isLoadMore = false;
            getMyQaData();
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            getMyQaData();
        });

    }

    @Override
    protected void setListener() {

    }



    //查询我的提问
    public void getMyQaData() {
        // The request body carries the token, the user id, the page and the page size; the reply
        // is parsed into a QaListBean.
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());
        final int requestPage;
        if (isLoadMore){
            // The next page is requested, and page is raised only once it has loaded. For example,
            // after page 2 has loaded, a load-more asks for page 3.
            requestPage = page + 1;
        }else {
            requestPage = 1;
        }
        object.addProperty("page", requestPage);
        object.addProperty("pageSize", pageSize);
        activity.mNetManager.getApiData("qa/queryMyQA", object)
                //订阅
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                       QaListBean bean = JsonUtil.json2Bean(response.body(), new TypeToken<QaListBean>() {
                        });
                        // page advances only after a success, so a load-more that fails asks for
                        // the same page again next time.
                        page = requestPage;
                        fillQaData(bean);
                    }
                });
    }

    private void fillQaData(QaListBean bean) {
        // Ignores results that arrive before the views are bound.
        if(!isInitViewed())return;
         if(isLoadMore) {
             circleAdapter.addData(bean.getData());
         }else{
             circleAdapter.setNewData(bean.getData());
         }
          //是否有数据，若有显示，反之显示空页面
        if (circleAdapter.getItemCount() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            showEmptyHintView();
        }
        // Both indicators are stopped because either gesture could have started this request.
        mSwipeToLoadLayout.finishRefresh();
        mSwipeToLoadLayout.finishLoadMore();
        if(activity!=null){
            activity.queryMyQaCount();
        }
    }
    @Override
    public void onUserVisible() {
        if (canRefresh) {
            // Cleared first, so a run of stale events leads to only one reload.
            canRefresh = false;
            isLoadMore = false;
            getMyQaData();
            if(activity!=null){
                // The count is asked for here right away and again in fillQaData once the list
                // arrives.
                activity.queryMyQaCount();
            }
        }

    }

    //显示暂无提问的空页面
    private void showEmptyHintView() {
        //文字效果
        SimplifySpanBuild build = new SimplifySpanBuild();
        SpecialTextUnit specialTextUnit1 = new SpecialTextUnit("暂无提问");
        build.append(specialTextUnit1);
        emptyView.setHintContent(build.build());
        emptyView.setVisibility(View.VISIBLE);
    }
    //刷新数据标记修改接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshEvent(BaseEvent event){
        // Only flags 1, 2 and 3 mark the list stale; other events are ignored.
        if(event.getFlag()==3||event.getFlag()==2||
        event.getFlag()==1){
            canRefresh=true;
        }
    }
    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }

    @Override
    public void onUserInvisible() {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, i.e. when initView has run.
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }
}
