/*
 * Lists the user's records of test-type exercises for the subject held by
 * YdTk2ProblemRecordActivity, 16 per page, with pull-to-refresh and load-more. Both gestures call
 * getProblemRecordOneData. It builds an exerciseType filter from every YdTk2ExerciseTypeEnum value
 * whose type is "isTest", requests the subject's record endpoint and passes the records to
 * fillData, and each success also posts the total count on EventBus. fillData and the failure
 * paths end in updateNullView, which sets the empty view's text and retry button directly and then
 * stops both indicators. Tapping a record reopens the exercise or opens a result screen, depending
 * on its status and type.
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
import com.dravadex.yunduoketang.view.adapter.YdTk2ProblemRecordOneFragmentAdapter;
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

public class YdTk2ProblemRecordOneFragment extends BaseFragment {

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
     * Set only when the fragment is attached to YdTk2ProblemRecordActivity. The request URL reads
     * the subject id from it, so the fragment expects that host.
     */
    private YdTk2ProblemRecordActivity problemRecordActivity;
    private YdTk2ProblemRecordOneFragmentAdapter adapter;

    /**
     * Next page to send as "current", counted from 1. It is reset on refresh and advanced only
     * after a non-empty page arrives.
     */
    int currentPage = 1;

    public static YdTk2ProblemRecordOneFragment newInstance() {
        return new YdTk2ProblemRecordOneFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof YdTk2ProblemRecordActivity) {
            problemRecordActivity = (YdTk2ProblemRecordActivity) activity;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.base_list_view);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        // The views must be bound before initView uses them.
        initView();
    }

    private void initView() {
        adapter = new YdTk2ProblemRecordOneFragmentAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so that fillData replaces the rows rather than
                // appending to them.
                currentPage = 1;
                getProblemRecordOneData();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getProblemRecordOneData();
            }
        });
        // Loads the first page as soon as the views are set up, through the refresh listener
        // above.
        swipeToLoadLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Tk2RecordBean tk2RecordBean = (Tk2RecordBean) adapter.getData().get(position);
                // The record's type and status are read from the tapped row, whose position
                // indexes the adapter's current data.
                YdTk2ExerciseTypeEnum ydTk2ExerciseType = YdTk2ExerciseTypeEnum.getTypeEnumByCode(tk2RecordBean.getExerciseType());
                // Any status other than SUBMITTED reopens the exercise with its type and record
                // id; submitted records open a result screen instead.
                if (tk2RecordBean.getExerciseStatus() != YdTk2ExerciseSatusEnum.SUBMITTED.getCode()) {
                    ModeController.startYdTk2TopicActivityActivity(YdTk2ProblemRecordOneFragment.this.getActivity(), YdTk2ExerciseTypeEnum.getTypeEnumByCode(tk2RecordBean.getExerciseType()), tk2RecordBean.getId());
                } else {
                    //考后练习
                    if (ydTk2ExerciseType == YdTk2ExerciseTypeEnum.AFTER_TEST_CHAPTER_EXERCISE) {
                        // After-test chapter exercises use the exam result screen; every other
                        // submitted type uses the exercise result screen.
                        YdTk2ExamResultActivity.start(YdTk2ProblemRecordOneFragment.this.getActivity(), tk2RecordBean.getId(), ydTk2ExerciseType);
                    } else {
                        YdTk2ExerciseResultActivity.start(YdTk2ProblemRecordOneFragment.this.getActivity(), tk2RecordBean.getId(), YdTk2ExerciseTypeEnum.getTypeEnumByCode(tk2RecordBean.getExerciseType()));
                    }
                }

            }
        });
    }

    public void autoRefresh() {
        // The null check lets this be called before the views are bound or after unbind has
        // cleared them; in either case nothing happens.
        if(swipeToLoadLayout != null){
            swipeToLoadLayout.autoRefresh();
        }
    }

    private void getProblemRecordOneData() {
        Map<String, String> map = BasicBean.getBaseMap();
        StringBuffer stringBuffer = new StringBuffer();
        // Collects the code of each enum value typed as a test, each code followed by a comma.
        for (YdTk2ExerciseTypeEnum typeEnum : YdTk2ExerciseTypeEnum.values()) {
            //只取测试类的练习类型
            if (typeEnum.getType().equals("isTest")) {
                stringBuffer.append(typeEnum.getCode()).append(",");
            }
        }
        // Drops the trailing comma, which needs at least one test type to exist. For example, if
        // the codes were 5 and 7, the buffer holds "5,7," and the server gets "5,7".
        map.put("exerciseType", stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString());
        // This endpoint names its paging parameters "current" and "size", where the subject list
        // uses "page" and "pageSize".
        map.put("current", String.valueOf(currentPage));
        map.put("size", String.valueOf(16));

        // The subject id from the host activity goes into the path.
        String url = String.format("question/v1/exercise/record/%s", problemRecordActivity.getSubjectId());
        DaggerAppComponent.builder().build().getNetTikuManager();
        NetTikuManager.getApiDataNoCache(url, map)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, false) {
                               @Override
                               protected void onHandleSuccess(Response<String> stringResponse) {
                                   TkApiResult<Tk2ListBean<Tk2RecordBean>> result =
                                           JsonUtil.json2Bean(stringResponse.body(), new TypeToken<TkApiResult<Tk2ListBean<Tk2RecordBean>>>() {
                                           });
                                   // Code 1 means success; any other code shows the server message
                                   // as a toast and passes REQUESTFAIL on.
                                   if (result.getCode() == 1) {
                                       fillData(result.getData().getRecords());
                                       // Posted on every successful page, not only the first,
                                       // carrying 0 and the response's total count.
                                       EventBus.getDefault().post(new YDTK2ProblemEventBus(0, result.getData().getTotal()));
                                   } else {
                                       YDToastUtil.showStringToast(YunApplation.context,result.getMessage());
                                       updateNullView(RequestType.REQUESTFAIL);
                                   }
                               }

                               @Override
                               protected void onHandleError(Throwable e) {
                                   super.onHandleError(e);
                                   updateNullView(RequestType.REQUESTFAIL);
                               }
                           }

                );
    }

    private void fillData(List<Tk2RecordBean> recordList) {
        if (CheckUtil.isNotEmpty(recordList)) {
            // Example: page 1 with 16 records replaces the list, enables load-more and sets
            // currentPage to 2. Page 2 with 3 records appends them, disables load-more and sets
            // currentPage to 3.
            if (currentPage == 1) {
                adapter.setNewData(recordList);
            } else {
                adapter.addData(recordList);
            }
            //不足一页，不走loadMore
            if (recordList.size() < 16) {
                swipeToLoadLayout.setEnableLoadMore(false);
            } else {
                swipeToLoadLayout.setEnableLoadMore(true);
            }
            refreshComplete();
            currentPage++;
        } else {
            if (currentPage == 1) {
                // An empty first page clears the earlier rows so the empty state can show.
                adapter.setNewData(null);
            } else {
                // An empty later page only turns load-more off; currentPage stays the same.
                swipeToLoadLayout.setEnableLoadMore(false);
            }
        }
        updateNullView(RequestType.REQUESTSUCCESS);
    }

    private void updateNullView(RequestType requestType) {
        // Decided by the adapter's rows, not by this response, so a failed load-more on a
        // non-empty list just hides the empty view.
        if (CheckUtil.isEmpty(adapter.getData())) {
            emptyView.setVisibility(View.VISIBLE);
            if (requestType == RequestType.REQUESTFAIL) {
                // On failure, shows the network error text and a retry button. The button hides
                // the empty view and refetches currentPage without resetting it.
                emptyViewText.setText(getString(R.string.net_error));
                emptyViewBtn.setVisibility(View.VISIBLE);
                emptyViewBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyView.setVisibility(View.GONE);
                        getProblemRecordOneData();
                    }
                });
            } else if (requestType == RequestType.REQUESTSUCCESS) {
                // A successful but empty load switches the view to its empty state through
                // showEmpty and hides the retry button.
                emptyView.showEmpty();
                emptyViewBtn.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
        }
        refreshComplete();
    }


    /**
     * finishLoadMore always runs, so a load-more that fails or returns nothing still stops.
     */
    public void refreshComplete() {
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean visible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

}
