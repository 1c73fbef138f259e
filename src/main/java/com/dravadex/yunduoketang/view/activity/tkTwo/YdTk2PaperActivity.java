/*
 * Shows a two-column, paged list of simulated exam papers for one category and subject, and keeps
 * each card's status current. Pull-to-refresh goes back to page 1, and load-more asks getPaperList
 * for the next page. fillData takes each response, merges locally stored progress for unvalidated
 * users, replaces or appends adapter data, and then updates the empty view. EventBus events only
 * set flags. onResume acts on them, either reloading the whole list or asking PaperTypePresenter
 * for the one paper last opened, whose result comes back through updatePaperView.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.NetworkUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.Tk2UnLoginSubject;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.bean.Tk2ListBean;
import com.dravadex.yunduoketang.net.response.bean.Tk2ListPaperType;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.SqlUtilsTk2;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.PaperTypePresenter;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectDetailPresenter;
import com.dravadex.yunduoketang.view.adapter.Tk2PaperAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2PaperBean;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.event.YdTK2TopicDone;
import com.dravadex.yunduoketang.view.event.YdTK2UpdateExerciseStatus;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YdTk2PaperActivity extends BaseActivity implements PaperTypePresenter.PaperDetailInterface {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    Tk2PaperAdapter mAdapter;
    SubjectDetailPresenter mPresenter;
    /**
     * Next page to request. It is 0 until the first refresh sets it to 1, and fillData advances it
     * only after a non-empty page.
     */
    int currentPage;
    /**
     * Set by onEvent, then read and cleared in onResume.
     */
    boolean isRefresh;
    /**
     * Set only by a login event; makes onResume reload the whole list instead of a single paper.
     */
    boolean isLoginDone;
    /**
     * Local progress read on page 1 and reused for the later pages of the same load.
     */
    List<Tk2UnLoginSubject> unLoginRecord;
    long categoryId, subjectId;
    /**
     * Id of the paper last opened from the list. 0 means none, and updatePaperView ignores results
     * until a paper has been opened.
     */
    long clickPaperId = 0;

    /**
     * These extra keys must match the ones read in initView; a missing extra reads as 0.
     */
    public static void toTk2PaperActivity(Context context, long categoryId, long subjectId) {
        Intent intent = new Intent(context, YdTk2PaperActivity.class);
        intent.putExtra("categoryid", categoryId);
        intent.putExtra("subjectid", subjectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_paper);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPresenter = new SubjectDetailPresenter();
        categoryId = getIntent().getLongExtra("categoryid", 0);
        subjectId = getIntent().getLongExtra("subjectid", 0);
        mToolbar.setTitle(getString(R.string.yd_tiku2_paper_name));
        mToolbar.showBackIcon();
        // Refresh starts again at page 1, while load-more keeps currentPage as fillData last
        // advanced it.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                initData();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        mAdapter = new Tk2PaperAdapter(this);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // autoRefresh fires the refresh listener, which sets currentPage to 1 before the first
        // request.
        swipeToLoadLayout.autoRefresh();
        // Stays registered until onDestroy, so events posted while another screen is on top still
        // arrive.
        EventBus.getDefault().register(this);
    }

    public void initData() {
        getPaperList();
    }

    private void getPaperList() {
        // pageSize 16 must equal the threshold in fillData, which treats any shorter page as the
        // last one.
        Map<String, String> map = BasicBean.getBaseMap();
        map.put("page", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(16));
        map.put("categoryId", String.valueOf(categoryId));
        map.put("subjectId", String.valueOf(subjectId));
        DaggerAppComponent.builder().build().getNetTikuManager();
        NetTikuManager.getApiDataNoCache("question/v1/question/front/paper/findppq", map)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        TkApiResult<Tk2ListBean<Tk2PaperBean>> result = JsonUtil.json2Bean(response.body(), new TypeToken<TkApiResult<Tk2ListBean<Tk2PaperBean>>>() {
                        });
                        // Only code 1 counts as success. Any other code shows the server message
                        // and marks the request failed without changing currentPage.
                        if (result.getCode() == 1) {
                            fillData(result.getData());
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, result.getMessage());
                            updateNullView(RequestType.REQUESTFAIL);
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        // After an error currentPage is unchanged, so the next load-more retries
                        // the same page.
                        updateNullView(RequestType.REQUESTFAIL);
                    }
                });
    }

    /**
     * Example with 16 per page: page 1 returns 16 records, so load-more stays on, the adapter is
     * replaced and currentPage becomes 2. Page 2 returns 5, so load-more turns off, the 5 are
     * appended and currentPage becomes 3.
     */
    private void fillData(Tk2ListBean data) {
        List records = data.getRecords();
        if (CheckUtil.isNotEmpty(records)) {
            if (records.size() < 16) {
                swipeToLoadLayout.setEnableLoadMore(false);
            } else {
                swipeToLoadLayout.setEnableLoadMore(true);
            }
            updateUnLoginStatus(records);
            if (currentPage == 1) {
                mAdapter.setNewData(records);
            } else {
                mAdapter.addData(records);
            }
            refreshComplete();
            currentPage++;
        } else {
            // An empty first page clears the list. An empty later page only turns load-more off
            // and keeps what is already shown.
            if (currentPage == 1) {
                mAdapter.setNewData(null);
            } else {
                swipeToLoadLayout.setEnableLoadMore(false);
            }
        }
        // Runs on every successful response, empty or not, and so also ends the refresh and
        // load-more animations.
        updateNullView(RequestType.REQUESTSUCCESS);
    }

    /**
     * Applies only to unvalidated users. It copies status, score, cost time and record id from
     * each stored record onto every list item whose id equals that record's paper id; if several
     * records match one paper, the last one wins.
     */
    private void updateUnLoginStatus(List<Tk2PaperBean> itemList) {
        if (Setting.getInstance().isUnValidUser()) {
            if (currentPage == 1) {
                unLoginRecord = SqlUtilsTk2.getRecord(YdTk2ExerciseTypeEnum.SIMULATE_EXERCISE.getCode(), subjectId, -1);
            }
            for (Tk2UnLoginSubject itemBean : unLoginRecord) {
                for (Tk2PaperBean subjectBean : itemList) {
                    if (itemBean.getPaperId() == subjectBean.getId()) {
                        subjectBean.setExerciseStatusEnum(itemBean.getExerciseSatus());
                        subjectBean.setScore(itemBean.getScore());
                        subjectBean.setCostTime(itemBean.getCostTime());
                        subjectBean.setLastRecordId(itemBean.getId());
                    }
                }
            }
        }
    }

    @Override
    public void updateNullView(RequestType type) {
        // The retry callback hides the empty view and reloads the current page only when the
        // network is up. Otherwise it just shows the network error.
        emptyView.showView(mAdapter.getData(), type, new YdTk2NullView.NetErrListener() {
            @Override
            public void netErr(View v) {
                if (NetworkUtils.isConnected(getContext())) {
                    emptyView.setVisibility(View.GONE);
                    getPaperList();
                } else {
                    noticeError(getString(R.string.network_error));
                }
            }
        });
        // Ends both the refresh and load-more animations after every result, success or failure.
        refreshComplete();
    }

    /**
     * Runs both before and after currentPage++ in fillData. finishLoadMore always runs, so a
     * load-more that fails or returns nothing still stops.
     */
    public void refreshComplete() {
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
    }

    @Override
    public void updatePaperView(Tk2ListPaperType subjectBean) {
        // Ignores null results and any result that arrives before a paper has been opened.
        if (clickPaperId == 0 || subjectBean == null) {
            return;
        }
        // Matches items by id across the whole adapter list, then redraws every row.
        for (Tk2PaperBean itemBean : mAdapter.getData()) {
            if (subjectBean.getId() == itemBean.getId()) {
                itemBean.setScore(subjectBean.getScore());
                itemBean.setCostTime(subjectBean.getCostTime());
                itemBean.setExerciseStatusEnum(subjectBean.getExerciseStatusEnum());
                itemBean.setLastRecordId(subjectBean.getLastRecordId());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void onClickReport(Tk2PaperBean itemBean) {
        // Opens the result screen for the paper's last record id.
        YdTk2ExerciseResultActivity.start(YdTk2PaperActivity.this, itemBean.getLastRecordId(), YdTk2ExerciseTypeEnum.SIMULATE_EXERCISE);
    }

    public void onClickDone(Tk2PaperBean itemBean) {
        // Remembered so that a later onResume can refresh just this paper.
        clickPaperId = itemBean.getId();
        YdTk2PaperTypeActivity.start(this, subjectId, itemBean.getId(), itemBean.getId(), itemBean.getExerciseStatusEnum(), YdTk2ExerciseTypeEnum.SIMULATE_EXERCISE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unvalidated users, whose progress is merged from local storage, and a fresh login both
        // reload the whole list. Otherwise only the opened paper is fetched.
        if (isRefresh) {
            if (Setting.getInstance().isUnValidUser() || isLoginDone) {
                swipeToLoadLayout.autoRefresh();
            } else {
                //请求刷新一条
                PaperTypePresenter.getPaperTypeList(this, clickPaperId, this);
            }
        }
        // Both flags are cleared on every resume, so a burst of events causes at most one refresh.
        isRefresh = false;
        isLoginDone = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof YdTK2TopicDone || event instanceof YdTK2UpdateExerciseStatus) {
            isRefresh = true;
        } else if (event instanceof RegisterLoginEvent) {
            isRefresh = true;
            isLoginDone = true;
        }
    }
}
