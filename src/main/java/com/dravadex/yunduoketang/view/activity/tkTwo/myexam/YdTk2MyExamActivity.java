/*
 * Shows the user's exams as a paged, pull-to-refresh list filtered by exam type and exam state,
 * and opens a different screen for each item depending on its state. initView wires the refresh
 * layout and the adapter and starts the first load with both filters at 0. Every load goes through
 * getOnlineData, which stores the filter in examType and examState and tracks the page in index.
 * Both success and failure paths end in updateNullView. A YdTK2TopicDone event only sets
 * isRefresh, and onResume turns that flag into one automatic refresh.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.MyExamBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.YdTk2MyExamListAdapter;
import com.dravadex.yunduoketang.view.event.YdTK2TopicDone;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExamStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExamTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.YdTk2MyExamTypeView;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 题库 我的考试
 */
@Route(path = "/yd/YdTk2MyExamActivity")
public class YdTk2MyExamActivity extends BaseActivity {

    @BindView(com.dravadex.yunduoketang.R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(com.dravadex.yunduoketang.R.id.title)
    TextView title;
    @BindView(com.dravadex.yunduoketang.R.id.toolbar_right)
    Button toolbarRight;
    @BindView(com.dravadex.yunduoketang.R.id.tool_bar_double_layout)
    FrameLayout toolBarDoubleLayout;
    @BindView(com.dravadex.yunduoketang.R.id.yd_tk2_id_null_view)
    YdTk2NullView myCourseEmpty;
    @BindView(com.dravadex.yunduoketang.R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout mSwipeToLoadLayout;
    @BindView(com.dravadex.yunduoketang.R.id.yd_tk2_exam_sort_layout)
    FrameLayout yd_tk2_exam_sort_layout;
    private YdTk2MyExamListAdapter mAdapter;

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetTikuManager mNetManager;

    /**
     * Flag set by onEvent and consumed by onResume; not the same as the isRefresh parameters of
     * getOnlineData and setData, which shadow it.
     */
    boolean isRefresh;
    /**
     * Number of the last page requested, starting at 1; a refresh resets it and a load-more
     * advances it.
     */
    private int index = 1;

    /**
     * Filter of the last request; the refresh and load-more listeners send these values again, so
     * scrolling and pulling keep the current filter.
     */
    int examState;
    int examType;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of this screen in
     * the task.
     */
    public static void startTop(Context ctx) {
        Intent intent = new Intent(ctx, YdTk2MyExamActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravadex.yunduoketang.R.layout.yd_tk2_my_exam_activity);
        // Binding must come before initView, which uses the bound views right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("我的考试");
        setCompoundDrawablesById(toolbarLeft, com.dravadex.yunduoketang.R.mipmap.fanhui, com.dravadex.yunduoketang.R.color.navigation_title_color, LEFT);
        setCompoundDrawablesById(toolbarRight, com.dravadex.yunduoketang.R.mipmap.yd_tk2_icon_more, com.dravadex.yunduoketang.R.color.navigation_title_color, RIGHT);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(layoutManager);

        // The lambdas read examType and examState when they fire, not when they are created;
        // refresh reloads page 1, load-more asks for the next page, and neither shows a progress
        // dialog.
        mSwipeToLoadLayout.setOnRefreshListener(refreshlayout -> getOnlineData(true, false,examType,examState));
        mSwipeToLoadLayout.setOnLoadMoreListener(refreshlayout -> getOnlineData(false, false,examType,examState));

        // Starts with no data; rows arrive only through setData.
        mAdapter = new YdTk2MyExamListAdapter(this,null);
        swipeTarget.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               // Fetches the tapped record; the switch picks the destination screen from its
               // examState code.
               MyExamBean.DataBean.RecordsBean recordsBean = (MyExamBean.DataBean.RecordsBean) adapter.getData().get(position);
                switch (YdTk2ExamStatusEnum.getTypeEnumByCode(recordsBean.getExamState())){
                    case EXAM_PASS:
                    case EXAM_NO_PASS:
                    case EXAM_WAIT_EXAM:
                        YdTk2ExamIntroduceActivity.startActivity(mCtx,recordsBean.getExamId(),recordsBean.getExamState(),recordsBean.getExamType());
                        break;
                    case EXAM_INVALID:
                        // An invalid exam opens the result screen, keyed by the user exercise id,
                        // only when it is the pay exam type; other types go to the introduction
                        // screen by exam id.
                        if(recordsBean.getExamType() == YdTk2ExamTypeEnum.EXAM_STATE_PAY.getCode()){
                            YdTk2ExamResultActivity.start(mCtx,recordsBean.getUserExerciseId(), YdTk2ExerciseTypeEnum.EXAM_PAY_EXERCISE,recordsBean.getExamState());
                        }else{
                            YdTk2ExamIntroduceActivity.startActivity(mCtx,recordsBean.getExamId(),recordsBean.getExamState(),recordsBean.getExamType());
                        }
                        break;
                    // Both view states open the pay screen by user exercise id; states not listed
                    // in this switch open nothing.
                    case EXAM_WAIT_VIEW:
                    case EXAM_VIEW:
                        YdTk2ExamPayActivity.startActivity(mCtx,recordsBean.getUserExerciseId());
                        break;
                }
            }
        });

        // First load: page 1, with a progress dialog, and both filters set to 0 by the
        // two-argument overload.
        getOnlineData(true, true);

        // Registration is needed for onEvent to receive YdTK2TopicDone; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        YunApplation application = (YunApplation) getApplication();
        application.getAppComponent().inject(this);
    }

    @OnClick({com.dravadex.yunduoketang.R.id.toolbar_left, com.dravadex.yunduoketang.R.id.toolbar_right})
    public void onViewClicked(View view) {
        // Both toolbar buttons route here, so the id decides: the left one closes the screen, the
        // right one opens the filter dialog.
        int id = view.getId();
        if (id == com.dravadex.yunduoketang.R.id.toolbar_left) {
            finish();
        } else if (id == com.dravadex.yunduoketang.R.id.toolbar_right) {
            showTypeView();
        }
    }

    /**
     * 筛选类型
     */
    private void showTypeView() {
        // Turns off the activity bar's keyboard handling while the dialog is open; the dismiss
        // listener turns it back on and destroys the bar state tied to the dialog.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .init();
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this, com.dravadex.yunduoketang.R.style.comment_dialog).create();
        mAlertDialog.setOnDismissListener((DialogInterface dialog) -> {
            ImmersionBar.with(YdTk2MyExamActivity.this)
                    .keyboardEnable(true)
                    .init();
            ImmersionBar.destroy(YdTk2MyExamActivity.this, mAlertDialog);
        });

        // show() comes before setContentView so the dialog's own content is installed first and
        // then replaced by the filter view.
        mAlertDialog.show();
        YdTk2MyExamTypeView view = (YdTk2MyExamTypeView) LayoutInflater.from(YdTk2MyExamActivity.this)
                .inflate(com.dravadex.yunduoketang.R.layout.yd_tk2_base_frame_layout, null);
        // Preselects the filter currently applied to the list.
        view.changeStatus(examType,examState);
        view.setDialog(mAlertDialog);
        mAlertDialog.setContentView(view);
        Window windowV = mAlertDialog.getWindow();
        if (windowV != null) {
            // Clearing these flags lets the dialog window take focus and bring up the soft
            // keyboard.
            windowV.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        int width, height;
        // On KITKAT and later getRealMetrics gives the full display size, including system bar
        // areas; the fallback gives the size of the area available to the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(metric);
            width = metric.widthPixels;  // 宽度（PX）
            height = metric.heightPixels;  // 高度（PX）
        } else {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
        }
        // Anchored at the top and sized to the measured width and height, so the dialog covers the
        // screen from the top edge.
        windowV.setGravity(Gravity.TOP);
        windowV.setWindowAnimations(com.dravadex.yunduoketang.R.style.guide_dialog_animation);
        windowV.setLayout(width, height);
        ImmersionBar.with(this, mAlertDialog)
                .navigationBarColor(com.dravadex.yunduoketang.R.color.red)
                .keyboardEnable(true)
                .init();
    }
    private void getOnlineData(boolean isRefresh, boolean isProgress) {
        // Resets the filter to type 0 and state 0 and requests the first page through the public
        // overload.
        this.getOnlineData(isRefresh,isProgress,0,0);
    }
    /**
     * 当前页面数据
     */
    public void getOnlineData(boolean isRefresh, boolean isProgress,int examType,int examState) {

        // Stored before the request so later refresh and load-more calls reuse this filter.
        this.examType = examType;
        this.examState = examState;

        Map<String, String> map = BasicBean.getBaseMap();
        map.put("examType", String.valueOf(examType));
        map.put("examState", String.valueOf(examState));

        //判断是刷新与加载更多  用来累加页数
        if (isRefresh) {
            // For example, a refresh requests page 1 and two load-mores then request pages 2 and
            // 3.
            index = 1;
        } else {
            index++;
        }

        map.put("pageIndex", String.valueOf(index));
        // The page size of 16 must match the threshold in setData that decides whether load-more
        // stays enabled.
        map.put("pageSize", String.valueOf(16));
        // Inside these callbacks isRefresh is this method's parameter, so each response is handled
        // as the kind of request that produced it.
        NetTikuManager.getApiDataNoCache("question/api/v1/front/exam/queryMyExamList", map).subscribe(new GartaroProgressSubscriber<Response<String>>(this, isProgress) {
            @Override
            protected void onHandleSuccess(Response<String> response) {

                MyExamBean bean = JsonUtil.json2Bean(response.body(), new TypeToken<MyExamBean>() {
                });

                // A missing body or missing data is treated as an empty success: setData with null
                // clears the list on a refresh, adds nothing on a load-more, and disables
                // load-more; index is not rolled back here.
                if (CheckUtil.isNotEmpty(bean) && CheckUtil.isNotEmpty(bean.getData())) {
                    // Only code "1" counts as success; any other code rolls back the page, shows
                    // the server message and shows the failure empty state.
                    if (bean.getCode().equals("1")) {
                        YdTk2MyExamActivity.this.setData(isRefresh, bean.getData().getRecords());
                    } else {
                        YdTk2MyExamActivity.this.onRequestFailed(isRefresh);
                        YdTk2MyExamActivity.this.noticeError(bean.getMessage());
                        YdTk2MyExamActivity.this.updateNullView(RequestType.REQUESTFAIL);
                    }
                } else {
                    YdTk2MyExamActivity.this.setData(isRefresh, null);
                }
            }

            @Override
            protected void onHandleError(Throwable exception) {
                // The base handling runs first, then the page is rolled back and the failure empty
                // state is shown.
                super.onHandleError(exception);
                YdTk2MyExamActivity.this.onRequestFailed(isRefresh);
                YdTk2MyExamActivity.this.updateNullView(RequestType.REQUESTFAIL);
            }
        });
    }


    /**
     * 处理考试列表数据
     */
    public void setData(boolean isRefresh, List<MyExamBean.DataBean.RecordsBean> data) {
        // Both indicators are stopped because the request may have come from either gesture.
        mSwipeToLoadLayout.finishLoadMore();
        mSwipeToLoadLayout.finishRefresh();

        int dataSize = 0;
        if (data != null) {
            dataSize = data.size();
        }
        // Load-more stays on only after a full page: 16 records enable it, 10 or none disable it,
        // since no further page is expected.
        if(dataSize < 16){
            mSwipeToLoadLayout.setEnableLoadMore(false);
        }else{
            mSwipeToLoadLayout.setEnableLoadMore(true);
        }

        // A refresh replaces the list even when data is null, which empties it; a load-more
        // appends only when records arrived.
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else if (dataSize > 0) {
            mAdapter.addData(data);
        }

        // The list is hidden whenever the adapter reports no items, leaving room for the empty
        // view.
        if (mAdapter.getItemCount() > 0) {
            swipeTarget.setVisibility(View.VISIBLE);
        } else {
            swipeTarget.setVisibility(View.GONE);
        }

        updateNullView(RequestType.REQUESTSUCCESS);
    }

    /**
     * Example: a load-more raises index from 2 to 3; if it fails, index returns to 2, so the next
     * load-more asks for page 3 again.
     */
    private void onRequestFailed(boolean isRefresh) {
        // A failed load-more keeps the same page for the next attempt.
        if (!isRefresh) {
            index--;
        }
        mSwipeToLoadLayout.finishLoadMore();
        mSwipeToLoadLayout.finishRefresh();
    }

    private void updateNullView(RequestType requestType) {
        // The empty view receives the adapter's current data and the result type; its retry
        // callback calls autoRefresh, which fires the refresh listener and reloads page 1 with the
        // current filter.
        myCourseEmpty.showView(mAdapter.getData(), requestType, new YdTk2NullView.NetErrListener() {
            @Override
            public void netErr(View view) {
                //刷新数据
                mSwipeToLoadLayout.autoRefresh();
                myCourseEmpty.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume finds the flag false, so it does not repeat the load started in
        // initView.
        if (isRefresh) {
            mSwipeToLoadLayout.autoRefresh();
        }
        // Cleared after each resume so that one event causes at most one refresh.
        isRefresh = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and only sets the flag; the reload waits until the screen resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YdTK2TopicDone ydTK2TopicDone){
        isRefresh = true;
    }
}
