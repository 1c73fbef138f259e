/*
 * Lists the exam records for one exam, page by page. initView() reads examId and examType from the
 * intent, sets up the list and the refresh and load-more listeners, and requests the first page.
 * loadData() asks the server for a numbered page; a response is passed to setData(), which
 * replaces or appends rows and switches between the list and the empty view. A failure is passed
 * to onRequestFailed(), which rolls the page number back. The two paths share index. Tapping a
 * submitted record opens its result screen.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.ExamRecordBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.YdTk2ExamRecordListAdapter;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExamTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class YdTk2ExamRecordActivity extends BaseActivity {
    @BindView(com.dravadex.yunduoketang.R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(com.dravadex.yunduoketang.R.id.title)
    TextView title;
    @BindView(com.dravadex.yunduoketang.R.id.toolbar_right)
    Button toolbarRight;
    @BindView(com.dravadex.yunduoketang.R.id.tool_bar_double_layout)
    FrameLayout toolBarDoubleLayout;

    /**
     * This id comes from the app package's R, while the other ids use com.dravadex.yunduoketang.R.
     * Both must resolve to views in the same layout.
     */
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout mSwipeToLoadLayout;
    @BindView(com.dravadex.yunduoketang.R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Appended to the request path, so each query is for records of this one exam.
     */
    private String examId;
    /**
     * Shown when no page has produced any record.
     */
    @BindView(com.dravadex.yunduoketang.R.id.yd_tk2_id_null_view)
    YdTk2NullView myCourseEmpty;
    @Inject
    NetTikuManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    /**
     * Created after the first loadData(true) call; the response that uses it arrives later through
     * the subscriber.
     */
    private YdTk2ExamRecordListAdapter mAdapter;
    /**
     * One-based number of the page most recently requested.
     */
    private int index = 1;
    /**
     * Defaults to 0 when the extra is absent, and is mapped to an exercise type only when a record
     * is opened.
     */
    private int examType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravadex.yunduoketang.R.layout.yd_tk2_my_exam_activity);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        examId = getIntent().getStringExtra("examId");
        examType = getIntent().getIntExtra("examType", 0);
        title.setText("考试记录");
        setCompoundDrawablesById(toolbarLeft, com.dravadex.yunduoketang.R.mipmap.fanhui, com.dravadex.yunduoketang.R.color.navigation_title_color, LEFT);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(manager);
        loadData(true);
        // Pull to refresh restarts at page 1, and load-more requests the page after index.
        mSwipeToLoadLayout.setOnRefreshListener((refreshLayout) -> loadData(true));
        mSwipeToLoadLayout.setOnLoadMoreListener((refreshLayout) -> loadData(false));
        // Starts with no data; the first successful response fills it through setData().
        mAdapter = new YdTk2ExamRecordListAdapter(this,null);
        swipeTarget.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExamRecordBean.DataBean.RecordsBean bean = mAdapter.getData().get(position);
                // A record with paperSubCode 0 has not been submitted, so an error notice is shown
                // instead of the report.
                if (bean.getPaperSubCode() == 0) {
                    noticeError("您暂未交卷不支持查看报告");
                } else {
                    // The exercise type comes from the activity's examType, not from the record,
                    // so every record on this screen opens with the same type.
                    YdTk2ExerciseTypeEnum exerciseTypeEnum = YdTk2ExamTypeEnum.getTypeExerciseByCode(examType);
                    YdTk2ExamResultActivity.start(YdTk2ExamRecordActivity.this,bean.getRecordId(),exerciseTypeEnum);
                }

            }
        });
    }

    private void loadData(boolean isRefresh) {
        Map<String, String> params = BasicBean.getBaseMap();
        if (isRefresh) {
            // Example: a refresh sets index to 1, and two load-mores raise it to 3. If a third
            // load-more fails, index goes to 4 here and onRequestFailed() then brings it back to
            // 3.
            index = 1;
        } else {
            index = index + 1;
        }
        params.put("pageIndex", String.valueOf(index));
        // Each page holds up to 16 records.
        params.put("pageSize", String.valueOf(16));
        mNetManager.getApiDataNoCache("question/api/v1/front/exam/queryExamRecord/" + examId, params)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        ExamRecordBean bean = JsonUtil.json2Bean(response.body(), new TypeToken<ExamRecordBean>() {
                        });
                        // If the body does not parse to a bean with data, the page is treated as
                        // empty. On load-more, index stays advanced in this case.
                        if (CheckUtil.isNotEmpty(bean) && CheckUtil.isNotEmpty(bean.getData())) {
                            // Only code "1" counts as success. Any other code rolls back the page
                            // and shows the server's message.
                            if (bean.getCode().equals("1")) {
                                setData(isRefresh, bean.getData().getRecords());
                            } else {
                                onRequestFailed(isRefresh);
                                noticeError(bean.getMessage());
                            }

                        } else {
                            setData(isRefresh, null);
                        }

                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        // Runs after the parent's error handling so that both refresh and
                        // load-more indicators are stopped.
                        onRequestFailed(isRefresh);
                    }
                });
    }

    private void onRequestFailed(boolean isRefresh) {
        // A failed load-more keeps the same page for the next attempt.
        if (!isRefresh) {
            index--;
        }
        mSwipeToLoadLayout.finishLoadMore();
        // Both indicators are stopped, because this method does not track which one was started.
        mSwipeToLoadLayout.finishRefresh();
    }

    private void setData(boolean isRefresh, List<ExamRecordBean.DataBean.RecordsBean> result) {
        mSwipeToLoadLayout.finishLoadMore();
        mSwipeToLoadLayout.finishRefresh();
        // A null page counts as zero records.
        int size = result == null ? 0 : result.size();
        if (isRefresh) {
            // A refresh replaces the whole list, so a refresh with no records empties it.
            mAdapter.setNewData(result);
        } else {
            if (size > 0) {
                // On load-more an empty page changes nothing, so the rows already shown stay.
                mAdapter.addData(result);
            }
        }
        // show the empty view if nothing was loaded, otherwise the list
        // The item count covers every page loaded so far, so the empty view appears only when
        // no page had a record.
        if (mAdapter.getItemCount() > 0) {
            myCourseEmpty.setVisibility(View.GONE);
            swipeTarget.setVisibility(View.VISIBLE);
        } else {
            myCourseEmpty.showEmpty();
            swipeTarget.setVisibility(View.GONE);
        }
    }

    @Override
    protected void createComponent() {
        // Fills the @Inject fields. mNetManager must be set before initView() calls loadData().
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({com.dravadex.yunduoketang.R.id.toolbar_left, com.dravadex.yunduoketang.R.id.toolbar_right})
    public void onViewClicked(View view) {
        // Only toolbar_left has a case; it closes the screen.
        switch (view.getId()) {
            case com.dravadex.yunduoketang.R.id.toolbar_left:
                finish();
                break;
        }
    }

}
