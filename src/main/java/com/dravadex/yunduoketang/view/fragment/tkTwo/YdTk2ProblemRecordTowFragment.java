/*
 * Shows a paged list of exam-type exercise records for the subject of the hosting
 * YdTk2ProblemRecordActivity, and opens a result page or the answering page when a record is
 * tapped. Pull-to-refresh resets currentPage to 1 and load-more keeps it. Both call
 * getProblemRecordTowData: a successful response goes through fillData and then updateNullView,
 * and a failure goes straight to updateNullView. currentPage is shared state that advances only
 * after a non-empty page has been shown, so a failed or empty load retries the same page. Each
 * successful response also posts its total record count on the default EventBus.
 */
package com.dravadex.yunduoketang.view.fragment.tkTwo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.bean.Tk2ListBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2ExerciseResultActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2ProblemRecordActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamResultActivity;
import com.dravadex.yunduoketang.view.adapter.YdTk2ProblemRecordTowFragmentAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2RecordBean;
import com.dravadex.yunduoketang.view.event.YDTK2ProblemEventBus;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 题库 2.0 做题记录列表（考试类型）
 */
public class YdTk2ProblemRecordTowFragment extends BaseFragment {
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;
    @BindView(R.id.yd_tk2_id_null_view_text)
    TextView emptyViewText;
    @BindView(R.id.yd_tk2_id_null_view_btn)
    TextView emptyViewBtn;

    @BindView(R.id.my_favorite_empty)
    ImageView my_favorite_empty;


    /**
     * Created in initView; fillData and updateNullView read its data list to decide between
     * replacing, appending and showing the empty view.
     */
    private YdTk2ProblemRecordTowFragmentAdapter adapter;
    /**
     * Set only when the host activity is a YdTk2ProblemRecordActivity; getProblemRecordTowData
     * reads the subject id from it, so the fragment must be attached to that activity before any
     * load starts.
     */
    private YdTk2ProblemRecordActivity problemRecordActivity;
    /**
     * 1-based page number sent as "current"; refresh resets it and fillData increments it after
     * each non-empty page.
     */
    int currentPage = 1;//默认第一页

    public static YdTk2ProblemRecordTowFragment newInstance() {
        return new YdTk2ProblemRecordTowFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof YdTk2ProblemRecordActivity) {
            this.problemRecordActivity = (YdTk2ProblemRecordActivity) activity;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.base_list_view);
        // Binding must happen before initView() because that method touches every bound view; the
        // unbinder is stored on the base class.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        initView();
    }

    @Override
    protected void setListener() {

    }

    private void initView() {
        adapter = new YdTk2ProblemRecordTowFragmentAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at the first page so that fillData replaces the list
                // rather than appending to it.
                currentPage = 1;
                getProblemRecordTowData();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves currentPage unchanged, because it already points at the next
                // page after the last successful fill.
                getProblemRecordTowData();
            }
        });
        // Starts the first load through the refresh listener, so it must come after the listeners
        // are registered.
        swipeToLoadLayout.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter passed to the listener is the list adapter, so its items are
                // Tk2RecordBean.
                Tk2RecordBean tk2RecordBean = (Tk2RecordBean) adapter.getData().get(position);
                YdTk2ExerciseTypeEnum type = YdTk2ExerciseTypeEnum.getTypeEnumByCode(tk2RecordBean.getExerciseType());

                // Records in the SUBMITTED or INVALID status open a result page keyed by the
                // record id, and any other status reopens answering for that record. Among those
                // result cases, the four exam-related types open the exam result page and every
                // other type opens the exercise result page.
                if (tk2RecordBean.getExerciseStatus() == YdTk2ExerciseSatusEnum.SUBMITTED.getCode() || tk2RecordBean.getExerciseStatus() == YdTk2ExerciseSatusEnum.INVALID.getCode()) {
                    //跳转查看做题记录界面
                    if (type == YdTk2ExerciseTypeEnum.EXAM_CERT_EXERCISE || type == YdTk2ExerciseTypeEnum.EXAM_RANDOM_EXERCISE
                            || type == YdTk2ExerciseTypeEnum.EXAM_PAY_EXERCISE || type == YdTk2ExerciseTypeEnum.AFTER_TEST_PAPER_EXERCISE) {
                        YdTk2ExamResultActivity.start(getActivity(), tk2RecordBean.getId(), type);

                    } else {
                        YdTk2ExerciseResultActivity.start(getActivity(), tk2RecordBean.getId(), type);
                    }
                } else {
                    //跳转做题界面
                    ModeController.startYdTk2TopicActivityActivity(getActivity(), type, tk2RecordBean.getId());
                }

            }
        });
    }

    @Override
    public void onUserVisible() {

    }


    public void autoRefresh() {
        // The field is null before ButterKnife binds and after unbind clears it, so a call from
        // the host at those times does nothing.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.autoRefresh();
        }
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void onFirstUserVisible(boolean allowRefresh) {
    }

    /**
     * 获取做题记录列表（考试类型）
     */
    private void getProblemRecordTowData() {
        Map<String, String> paramsMap = BasicBean.getBaseMap();

        // Joins with commas the codes of every exercise type whose getType() is "isExam". With two
        // matching codes A and B, the buffer becomes "A,B," and the next step trims it to "A,B".
        StringBuffer stringBuffer = new StringBuffer();
        for (YdTk2ExerciseTypeEnum ydTk2ExerciseTypeEnum : YdTk2ExerciseTypeEnum.values()) {
            if (ydTk2ExerciseTypeEnum.getType().equals("isExam")) {
                stringBuffer.append(ydTk2ExerciseTypeEnum.getCode());
                stringBuffer.append(",");
            }
        }

        // Removes the trailing comma left by the loop.
        stringBuffer = stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        paramsMap.put("exerciseType", stringBuffer.toString());
        paramsMap.put("current", String.valueOf(currentPage));
        // Page size 16 must match the threshold fillData uses to decide whether another page
        // exists.
        paramsMap.put("size", String.valueOf(16));

        String url = String.format("question/v1/exercise/record/%s", problemRecordActivity.getSubjectId());
        // A new component is built for each request to obtain the network manager.
        NetTikuManager netTikuManager = DaggerAppComponent.builder().build().getNetTikuManager();
        netTikuManager.getApiDataNoCache(url, paramsMap).subscribe(new GartaroProgressSubscriber<Response<String>>(this, false) {

            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult<Tk2ListBean<Tk2RecordBean>> tkApiResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<Tk2ListBean<Tk2RecordBean>>>() {
                });
                // Code 1 means success. Any other code shows the server message as a toast and is
                // handled like a failed request.
                if (tkApiResult.getCode() == 1) {
                    fillData(tkApiResult.getData().getRecords());
                    // The event carries the total record count from the response, not the size of
                    // this page.
                    EventBus.getDefault().post(new YDTK2ProblemEventBus(1, tkApiResult.getData().getTotal()));

                } else {
                    YDToastUtil.showStringToast(YunApplation.context, tkApiResult.getMessage());
                    updateNullView(RequestType.REQUESTFAIL);
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // The base handler runs first, then the empty view is updated for the failure.
                super.onHandleError(e);
                updateNullView(RequestType.REQUESTFAIL);
            }
        });
    }

    private void fillData(List<Tk2RecordBean> datas) {
        // Example: page 1 returns 16 records, so the list is replaced, load-more is enabled and
        // currentPage becomes 2. Page 2 then returns 5, so they are appended, load-more is
        // disabled and currentPage becomes 3. An empty first page clears the list, while an empty
        // later page only disables load-more and keeps currentPage.
        if (CheckUtil.isNotEmpty(datas)) {
            //数据不为空
            if (currentPage == 1) {
                adapter.setNewData(datas);
            } else {
                adapter.addData(datas);
            }
            //如果返回的数据不足16条，说明没有下一页了，所以将加载更多隐藏
            if (datas.size() < 16) {
                swipeToLoadLayout.setEnableLoadMore(false);
            } else {
                swipeToLoadLayout.setEnableLoadMore(true);
            }
            refreshComplete();
            currentPage++;
        } else {
            if (currentPage == 1) {
                adapter.setNewData(null);
            } else {
                swipeToLoadLayout.setEnableLoadMore(false);
            }
        }
        updateNullView(RequestType.REQUESTSUCCESS);
    }

    private void updateNullView(RequestType requestType) {
        // Only an empty list shows the placeholder, so a failed load-more keeps the records
        // already loaded visible.
        if (CheckUtil.isEmpty(adapter.getData())) {
            emptyView.setVisibility(View.VISIBLE);
            if (requestType == RequestType.REQUESTFAIL) {
                emptyViewText.setText(getString(R.string.net_error));
                emptyViewBtn.setVisibility(View.VISIBLE);
                // Retry reuses currentPage, so it requests the same page that failed.
                emptyViewBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyView.setVisibility(View.GONE);
                        getProblemRecordTowData();
                    }
                });
            } else if (requestType == RequestType.REQUESTSUCCESS) {
                emptyView.showEmpty();
                emptyViewBtn.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // Runs on every outcome so the refresh and load-more indicators stop whether the load
        // succeeded, failed or returned nothing.
        refreshComplete();
    }

    public void refreshComplete() {
        swipeToLoadLayout.finishRefresh();
        // finishLoadMore always runs, so a load-more that fails or returns nothing still stops.
        swipeToLoadLayout.finishLoadMore();

    }


}
