/*
 * Shows a paged list of chapter practice items for the host activity's subject and category, and
 * starts or resumes an ordered exercise when one is tapped. Pull-to-refresh resets currentPage to
 * 1, and load-more reuses it. getChapter sends the query, fillData merges the records into the
 * adapter and advances the page, and updateNullView shows the empty or error view and ends both
 * refresh states. Tapping an item either reopens its last record or asks the server to generate a
 * new paper. The chosen record id is kept in clickRecordId so that onResume schedules a refresh
 * when the user comes back, while the two changeState overloads patch one row in place without
 * reloading.
 */
package com.dravadex.yunduoketang.view.fragment.tkTwo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.bean.Tk2ListBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2ChapterActivity;
import com.dravadex.yunduoketang.view.adapter.Tk2ChapterTwoAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2ChapterBean;
import com.dravadex.yunduoketang.view.bean.Tk2LastExerciseBean;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @Description 章节练习列表
 */
public class YdTk2ChapterTwoFragment extends BaseFragment {

    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;

    /**
     * Holds the rows; its data list is the shared state that fillData, generateOrderSuccess and
     * both changeState overloads read and change.
     */
    Tk2ChapterTwoAdapter mAdapter;
    /**
     * Next page to request, starting at 1; it is reset on pull-to-refresh and incremented only
     * after a non-empty page is shown, so a failed or empty load-more asks for the same page
     * again.
     */
    int currentPage = 1;
    /**
     * Outcome of the last request as passed to updateNullView; it is only stored here.
     */
    RequestType type;
    /**
     * Record id of the exercise last opened from this list; non-zero makes onResume schedule a
     * refresh, and refreshRun resets it to 0.
     */
    long clickRecordId = 0;

    /**
     * Supplies the subject and category ids read by getChapter and generateOrder, so those methods
     * need the fragment to be attached to a YdTk2ChapterActivity.
     */
    YdTk2ChapterActivity chapterActivity;


    /**
     * 构造并获取实例
     *
     * @return
     */
    public static YdTk2ChapterTwoFragment newInstance() {
        return new YdTk2ChapterTwoFragment();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.base_list_view);
        // Binding must follow setContentView so the annotated views exist before initView uses
        // them.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        initView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof YdTk2ChapterActivity) {
            chapterActivity = (YdTk2ChapterActivity) activity;
        }
    }

    /**
     * Wires the adapter and the two gestures: refresh restarts from page 1, while load-more
     * fetches currentPage as it stands, which fillData has already moved past the last shown page.
     */
    private void initView() {
        mAdapter = new Tk2ChapterTwoAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                currentPage = 1;
                getChapter();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getChapter();
            }
        });
    }


    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


    /**
     * 刷新数据
     */
    public void initRefresh() {
        // Loads only while the list is still empty, so calling it again after data has arrived
        // does not reload.
        if (CheckUtil.isEmpty(mAdapter.getData())) {
            autoRefresh();
        }
    }


    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // The null check covers calls made after the binding has cleared the views.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.autoRefresh();
        }
    }


    /**
     * 获取章节数据
     */
    private void getChapter() {
        // Requests one page of 16 chapters; the 16 must match the threshold in fillData that
        // decides whether more pages remain.
        Map<String, String> params = BasicBean.getBaseMap();
        params.put("page", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(16));
        params.put("categoryId", String.valueOf(chapterActivity.getCategoryId()));
        params.put("subjectId", String.valueOf(chapterActivity.getSubjectId()));
        // Code 1 goes to fillData. Any other code shows the server message and marks the request
        // failed, as a transport error also does, so the empty view can offer a retry.
        DaggerAppComponent.builder().build().getNetTikuManager().getApiDataNoCache("question/v1/question/front/chapterpoint/findChapterPage", params).subscribe(new GartaroProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                TkApiResult<Tk2ListBean<Tk2ChapterBean>> result = JsonUtil.json2Bean(t.body(), new TypeToken<TkApiResult<Tk2ListBean<Tk2ChapterBean>>>() {
                });
                if (result.getCode() == 1) {
                    fillData(result.getData());
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, result.getMessage());
                    updateNullView(RequestType.REQUESTFAIL);
                }
            }

            @Override
            protected void onHandleError(Throwable t) {
                super.onHandleError(t);
                updateNullView(RequestType.REQUESTFAIL);
            }
        });
    }


    /**
     * 填充数据
     *
     * @param data
     */
    private void fillData(Tk2ListBean<Tk2ChapterBean> data) {
        // Load-more is decided on the raw page size before filtering: a full page of 16 keeps it
        // on even if some rows are then removed, while 10 records turn it off.
        List<Tk2ChapterBean> content = data.getRecords();
        if (CheckUtil.isNotEmpty(content)) {
            if (content.size() < 16) {
                swipeToLoadLayout.setEnableLoadMore(false);
            } else {
                swipeToLoadLayout.setEnableLoadMore(true);
            }
            // Chapters with no ordered questions are dropped through the iterator's own remove, so
            // the list can shrink while it is walked.
            for (Iterator iterator = content.iterator(); iterator.hasNext(); ) {
                Tk2ChapterBean chapter = (Tk2ChapterBean) iterator.next();
                if (chapter.getOrderTotalQsNum() == 0) {
                    iterator.remove();
                }
            }

            // Page 1 replaces the list and later pages append; after either, the counter moves on,
            // e.g. from 2 to 3 once page 2 is shown.
            if (currentPage == 1) {
                mAdapter.setNewData(content);
            } else {
                mAdapter.addData(content);
            }
            refreshComplete();
            currentPage++;
        } else {
            // An empty first page clears the list so the empty view can show; an empty later page
            // only stops further load-more.
            if (currentPage == 1) {
                mAdapter.setNewData(null);
            } else {
                swipeToLoadLayout.setEnableLoadMore(false);
            }
        }
        // Runs in both branches, so the refresh indicators are finished through updateNullView
        // even when no records came back.
        updateNullView(RequestType.REQUESTSUCCESS);
    }

    /**
     * 无数据时显示特定空白页面
     *
     * @param type
     */
    private void updateNullView(RequestType type) {
        this.type = type;
        // The view gets the current rows and the outcome; its retry callback hides the view and
        // refetches currentPage only when the network is connected, and otherwise shows a network
        // error notice.
        emptyView.showView(mAdapter.getData(), type, new YdTk2NullView.NetErrListener() {
            @Override
            public void netErr(View v) {
                if (NetworkUtils.isConnected(getContext())) {
                    emptyView.setVisibility(View.GONE);
                    getChapter();
                } else {
                    noticeError(getString(R.string.network_error));
                }
            }
        });
        // Stops both the refresh and load-more indicators for every outcome, success or failure.
        refreshComplete();
    }

    /**
     * 刷新完成
     */
    public void refreshComplete() {
        swipeToLoadLayout.finishRefresh();
        // finishLoadMore always runs, so a load-more that fails or returns nothing still stops.
        swipeToLoadLayout.finishLoadMore();
    }



    /**
     * 生成试卷
     *
     * @param items
     */
    public void generateOrder(final Tk2ChapterBean items) {
        Map<String, String> params = BasicBean.getBaseMap();
        // The path takes the subject id and then the chapter id, so subject 3 and chapter 42 give
        // .../generate/3/42; only the base parameter map is sent with it.
        String url = String.format("question/v1/exercise/order/paper/generate/%s/%s", String.valueOf(chapterActivity.getSubjectId()), String.valueOf(items.getId()));
        // Uses the host activity for the subscriber rather than this fragment; a code other than 1
        // only shows the server message, and errors get only the subscriber's default handling.
        DaggerAppComponent.builder().build().getNetTikuManager().postApiDataNoCache(url, params).subscribe(new GartaroProgressSubscriber<Response<String>>(chapterActivity, true) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                TkApiResult<String> result = JsonUtil.json2Bean(t.body(), new TypeToken<TkApiResult<String>>() {
                });
                if (result.getCode() == 1) {
                    generateOrderSuccess(items, result.getData());
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, result.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable t) {
                super.onHandleError(t);
            }
        });
    }

    /**
     * 生产试卷成功
     *
     * @param items
     * @param pageId
     */
    private void generateOrderSuccess(Tk2ChapterBean items, String pageId) {
        // The returned data is parsed as a numeric paper id, and Long.parseLong throws
        // NumberFormatException if it is not numeric; storing it makes onResume refresh the list
        // when the user returns.
        clickRecordId = Long.parseLong(pageId);
        ModeController.startYdTk2TopicActivityActivity(context, YdTk2ExerciseTypeEnum.ORDER_EXERCISE, Long.parseLong(pageId), items.getLastOrderRecordStatus());
        // Only the first row with a matching chapter id is updated, and then the whole list is
        // redrawn.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            Tk2ChapterBean data = mAdapter.getData().get(i);
            if (data.getId() == items.getId()) {
                data.setLastOrderRecordId(Long.parseLong(pageId));
                data.setLastRecordStatus(YdTk2ExerciseSatusEnum.EXERCISING.getCode());
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 考试事件
     *
     * @param
     */
    public void onClickItem(Tk2ChapterBean data) {
        // Guests are sent to the login screen instead of starting an exercise.
        if (Setting.getInstance().isUnValidUser()) {//游客状态
            ModeController.startLogin(getActivity());
            return;
        }

        // Only an in-progress record with a known id is reopened directly; an in-progress status
        // with id 0, or any other status, makes the server generate a new paper.
        if (YdTk2ExerciseSatusEnum.EXERCISING_ORDER.getCode() == data.getLastOrderRecordStatus()) {//练习中
            if (data.getLastOrderRecordId() != 0) {
                clickRecordId = data.getLastOrderRecordId();
                ModeController.startYdTk2TopicActivityActivity(context, YdTk2ExerciseTypeEnum.ORDER_EXERCISE, data.getLastOrderRecordId(), data.getLastOrderRecordStatus());
            } else {
                generateOrder(data);
            }
        } else {
            generateOrder(data);
        }
    }


    /**
     * 改变状态
     */
    public void changeState(Tk2LastExerciseBean bean) {
        // Finds the row for the bean's chapter, copies its status, done count and record id, and
        // redraws; any exception is only printed.
        try {
            if (mAdapter != null && mAdapter.getData().size() > 0) {
                for (Tk2ChapterBean data : mAdapter.getData()) {
                    if (data.getId() == bean.getChapterId()) {
                        data.setLastRecordStatus(bean.getExerciseStatus());
                        data.setOrderDoneQsNum(bean.getDoneQsNum());
                        data.setLastOrderRecordId(bean.getId());
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变状态
     */
    public void changeState(long orderRecordId) {
        // Matches by record id instead of chapter id and marks that row submitted with all its
        // questions done, so a total of 20 sets the done count to 20.
        try {
            if (mAdapter != null && mAdapter.getData().size() > 0) {
                for (Tk2ChapterBean data : mAdapter.getData()) {
                    if (data.getLastOrderRecordId() == orderRecordId) {
                        data.setLastOrderRecordStatus(YdTk2ExerciseSatusEnum.SUBMITTED.getCode());
                        data.setOrderDoneQsNum(data.getOrderTotalQsNum());
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted from onResume; it triggers a refresh and clears clickRecordId, so the reload happens
     * once per opened exercise.
     */
    Runnable refreshRun = new Runnable() {
        @Override
        public void run() {
            if (swipeToLoadLayout != null) {
                swipeToLoadLayout.autoRefresh();

                clickRecordId = 0;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (clickRecordId != 0) {//返回刷新
            // Delays the refresh by 500 ms; onDestroy removes this callback so it does not run
            // after the fragment is destroyed.
            swipeToLoadLayout.postDelayed(refreshRun, 500);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (swipeToLoadLayout != null) {
            // Removes a refresh that onResume may still have pending.
            swipeToLoadLayout.removeCallbacks(refreshRun);
        }
    }
}
