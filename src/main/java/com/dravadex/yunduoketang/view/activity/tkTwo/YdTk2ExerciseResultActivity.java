/*
 * Shows the report for one finished practice or exam record: a semicircle score dial, a list of
 * answer cards grouped by question type, the earned points, and buttons that open either all
 * analyses or only wrong answers. start packs the record id and type enum into the intent;
 * initView reads them back, prepares the list, registers with EventBus and calls initData. Users
 * flagged by isUnValidUser get the report from a local file named by the record id. Others get it
 * from ExerciseReportPresenter, which calls back updateExerciseReport and getScoreData. Both
 * report paths group child cards with addChildren, fill the adapter, and then call updateScoreView
 * and updateNullView; syncStatus, set here and by onEvent, gates the two analysis buttons.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.NetworkUtils;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.Tk2UnLoginSubject;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.FileUtils;
import com.dravadex.yunduoketang.util.SqlUtilsTk2;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.ExerciseReportPresenter;
import com.dravadex.yunduoketang.view.adapter.YdTk2CardTypeAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2BaseCardBean;
import com.dravadex.yunduoketang.view.bean.Tk2CardBean;
import com.dravadex.yunduoketang.view.bean.Tk2CardTypeBean;
import com.dravadex.yunduoketang.view.bean.Tk2ExerciseReportBean;
import com.dravadex.yunduoketang.view.bean.Tk2UnLoginCardBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.YdTK2UnLoginSyncFinish;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2CardEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;
import com.dravadex.yunduoketang.view.widget.tk.YdTk2SemicircleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YdTk2ExerciseResultActivity extends BaseActivity implements ExerciseReportPresenter.ExerciseReportInterface,
        ExerciseReportPresenter.ScoreInterface {
    /**
     * Tag for Logger output from the button handlers.
     */
    public static final String TAG = "YdTk2ExerciseResultActivity";
    public static final String RECORDID = "recordId";
    public long getRecordId() {
        return recordId;
    }
    /**
     * The type enum travels as a Serializable extra under "key_typeenum_code", the same literal
     * key initView reads; renaming one side loses the type.
     */
    public static void start(Context context, long recordId, YdTk2ExerciseTypeEnum typeEnum) {
        Intent intent = new Intent(context, YdTk2ExerciseResultActivity.class);
        intent.putExtra(RECORDID, recordId);
        intent.putExtra("key_typeenum_code", typeEnum);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.yd_tk2_id_semicircle_view)
    YdTk2SemicircleView semicircleView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    /**
     * Its data list is what checkError and updateNullView inspect, so setNewData must happen
     * before updateScoreView on both loading paths.
     */
    YdTk2CardTypeAdapter mAdapter;

    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;

    @BindView(R.id.yd_tk2_id_scrollview)
    NestedScrollView scrollView;

    @BindView(R.id.yd_tk2_id_all_analyzing)
    TextView tvAllAnalyzing;
    @BindView(R.id.yd_tk2_id_error_analyzing)
    TextView tvErrorAnalyzing;

    @BindView(R.id.yd_tk2_id_analyzing_button)
    View viewAnalyzingButton;

    @BindView(R.id.yd_tk2_id_datika)
    TextView tvDatika;

    @BindView(R.id.yd_tk2_id_half_cnv)
    View idHalfVnv;
    @BindView(R.id.yd_tk2_id_tv_half)
    View tvHalf;
    @BindView(R.id.yd_tk2_id_name)
    TextView tvName;
    @BindView(R.id.yd_tk2_id_submit_time)
    TextView tvSubmitTime;


    /**
     * Defaults to 0 when the extra is absent, and onEvent may replace it once a local record has
     * synced.
     */
    long recordId;
    YdTk2ExerciseTypeEnum typeEnum;
    Tk2ExerciseReportBean bean;
    /**
     * Status 1 makes both analysis buttons show a wait notice and 3 a failure notice; 0 and 2 let
     * them open the analysis screen.
     */
    int syncStatus;//同步数据  0 默认 1拉取 2 拉取成功 3拉取失败
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_exam_result);
        // Binding must follow setContentView, and initView right after it relies on every bound
        // field being set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        typeEnum = (YdTk2ExerciseTypeEnum) BundleUtil.getSerializableFormBundle(bundle, "key_typeenum_code");
        recordId = BundleUtil.getLongFormBundle(bundle, RECORDID, 0);

        mToolbar.setTitle(getString(R.string.yd_tiku2_practice_report));
        mToolbar.showBackIcon();

        TextViewUtils.setTextStyle(tvDatika, Typeface.BOLD);
        // One drawable instance is given to both analysis buttons.
        GradientDrawable blueBgHintDrawable = DrawableUtils.getSolidDrawable(R.color.blue, 4);
        tvAllAnalyzing.setBackground(blueBgHintDrawable);
        tvErrorAnalyzing.setBackground(blueBgHintDrawable);

        mAdapter = new YdTk2CardTypeAdapter(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // the outer view scrolls the whole page.
        recyclerView.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.custom_divider);
        decoration.setDrawable(drawable);
        recyclerView.addItemDecoration(decoration);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // From here on onEvent can change syncStatus and recordId; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initData();
    }


    public void initData(){
        if (Setting.getInstance().isUnValidUser()) {
            // The local path starts at 1, so the analysis buttons ask the user to wait until a
            // YdTK2UnLoginSyncFinish event changes syncStatus.
            syncStatus = 1;
            getUnLoginData();
        } else {
            syncStatus = 0;
            // Report and score are two separate requests answered through different callbacks.
            ExerciseReportPresenter.getExerciseReport(this, recordId, this);
            ExerciseReportPresenter.getScore(recordId, this);
        }
    }


    private void getUnLoginData() {
        // The file is named by the record id as text, so record 42 reads "42"; if the content is
        // empty nothing is shown and syncStatus stays at 1.
        String jsonString = FileUtils.getFileContent(String.valueOf(recordId));
        if (CheckUtil.isNotEmpty(jsonString)) {
            Tk2UnLoginSubject recordItem = SqlUtilsTk2.getRecordItem(recordId);
            bean = JsonUtil.json2Bean(jsonString, Tk2ExerciseReportBean.class);
            if (recordItem != null) {
                bean.setExerciseName(recordItem.getName());//设置名字
            }
            // A zero submit time is replaced by the current time so the report shows a real
            // submission time.
            if (bean.getSubmitTime() == 0) {
                bean.setSubmitTime(System.currentTimeMillis());
            }
            // Integer math truncates: 7 correct of 9 gives 700 / 9 = 77. With no correct answers
            // the percent stays whatever the file held, and a zero total never reaches the
            // division.
            if (bean.getCorrectCount() > 0 && bean.getTotalCount() > 0) {
                bean.setPercent(bean.getCorrectCount() * 100 / bean.getTotalCount());
            }

            // Local reports carry cards in getQuestionList with childrenDTO, so addChildren runs
            // with false; the remote path uses getQuestionCountList and true.
            List<Tk2CardTypeBean> data = bean.getQuestionList();
            addChildren(data, false);
            // An empty list leaves the adapter as it was, and updateNullView then decides from
            // that data whether to show the empty view.
            if (CheckUtil.isNotEmpty(data)) {
                mAdapter.setNewData(data);
            }
            updateScoreView(bean);
            updateNullView(RequestType.REQUESTSUCCESS);
        }
    }

    /**
     * Fills each type's questionsChild from the second-level cards of its questions. With true
     * every card's children are appended; with false only the first question of each childrenDTO
     * entry is taken, so entries holding [a, b], [] and [c] give [a, c]. A type whose cards yield
     * nothing keeps its questionsChild untouched, and a null list is ignored.
     */
    private void addChildren(List<Tk2CardTypeBean> data, boolean isChildren) {
        if (data == null) {
            return;
        }
        for (Tk2CardTypeBean da : data) {
            if (CheckUtil.isNotEmpty(da.getQuestions())) {
                // Created lazily so a type without any children never gets an empty list assigned.
                List<Tk2BaseCardBean> childList = null;
                for (Tk2CardBean childe : da.getQuestions()) {
                    if (isChildren) {
                        if (CheckUtil.isNotEmpty(childe.getChildren())) {
                            //添加子对象
                            if (childList == null) {
                                childList = new ArrayList<>();
                            }
                            childList.addAll(childe.getChildren());
                        }

                    } else {
                        if (CheckUtil.isNotEmpty(childe.getChildrenDTO())) {
                            //添加子对象
                            if (childList == null) {
                                childList = new ArrayList<>();
                            }
                            for (Tk2UnLoginCardBean cardBean : childe.getChildrenDTO()) {
                                List<Tk2BaseCardBean> questions = cardBean.getQuestions();
                                if (CheckUtil.isNotEmpty(questions)) {
                                    childList.add(questions.get(0));
                                }
                            }
                        }
                    }
                }
                if (CheckUtil.isNotEmpty(childList)) {
                    da.setQuestionsChild(childList);
                }
            }
        }
    }


    /**
     * Returns true as soon as any card is wrong by YdTk2CardEnum.isWrong. For each type,
     * questionsChild is checked when it has entries, otherwise the top-level questions are, so a
     * wrong top-level card goes unseen when children exist.
     */
    private boolean checkError(List<Tk2CardTypeBean> data) {
        boolean isError = false;
        for(Tk2CardTypeBean typeBean:data){
            if(CheckUtil.isNotEmpty(typeBean.getQuestionsChild())){
                for(Tk2BaseCardBean base:typeBean.getQuestionsChild()){
                    if(YdTk2CardEnum.isWrong(base.getCorrectFlag())){
                        isError = true;
                        break;
                    }
                }
            }else if(CheckUtil.isNotEmpty(typeBean.getQuestions())){

                for(Tk2CardBean base:typeBean.getQuestions()){
                    if(YdTk2CardEnum.isWrong(base.getCorrectFlag())){
                        isError = true;
                        break;
                    }
                }
            }
            // The inner break only leaves the card loop; this one stops the scan over types.
            if(isError){
                break;
            }
        }
        return isError;
    }

    /**
     * 练习报告
     */
    @Override
    public void updateExerciseReport(Tk2ExerciseReportBean bean) {
        // Stored so the analysis buttons get past their null check.
        this.bean = bean;
        List<Tk2CardTypeBean> data = bean.getQuestionCountList();
        addChildren(data, true);
        if (CheckUtil.isNotEmpty(data)) {
            mAdapter.setNewData(data);
        }
        updateScoreView(bean);
        updateNullView(RequestType.REQUESTSUCCESS);
    }

    private void updateScoreView(Tk2ExerciseReportBean bean) {
        // Exam records show score against total: 45 of 60 gives 45 / 60 * 100 = 75 on the dial,
        // truncated toward zero, and the half-score views appear. Any other type shows the stored
        // percent and hides them.
        if (typeEnum.getType().equals("isExam")) {
            double score = bean.getScore();//当前得分
            double totalScore = bean.getTotalScore();//总分
            semicircleView.setContentScore(DateUtil.getScoreFormat(score));
            semicircleView.setContentHint("总分" + ((int) totalScore) + "分");
            semicircleView.setProgress((int) ((score / totalScore) * 100));
            idHalfVnv.setVisibility(View.VISIBLE);
            tvHalf.setVisibility(View.VISIBLE);
        } else {
            double percent = bean.getPercent();//正确率
            semicircleView.setContentScore(String.valueOf((int) percent));
            semicircleView.setProgress((int) percent);
            semicircleView.setContentHint("正确率%");
            idHalfVnv.setVisibility(View.GONE);
            tvHalf.setVisibility(View.GONE);
        }
        //判断是否有错误解析展示
        if(!checkError(mAdapter.getData())){
            tvErrorAnalyzing.setVisibility(View.GONE);
        }

        //显示 全部解析 错误解析 按钮
        viewAnalyzingButton.setVisibility(View.VISIBLE);

        semicircleView.setContentTime("用时："+ DateUtil.getCostTime(bean.getCostTime()));
        tvName.setText("练习类型："+bean.getExerciseName());
        // The submit time is in epoch milliseconds and is formatted with DateUtil.FORMATDIAN.
        tvSubmitTime.setText("交卷时间："+ DateUtil.FORMATDIAN.format(bean.getSubmitTime()));

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            scrollView.scrollTo(0, 0); //每次跳转RecycleView默认focus,会滚动到RecycleView位置
        }
    }

    @Override
    public void updateNullView(RequestType requestType) {
        // The retry callback reloads through initData only when a network is connected, hiding the
        // empty view first; offline it just shows the network error text.
        emptyView.showView(mAdapter.getData(), requestType, new YdTk2NullView.NetErrListener() {
            @Override
            public void netErr(View view) {
                if (NetworkUtils.isConnected(YdTk2ExerciseResultActivity.this)) {
                    emptyView.setVisibility(View.GONE);
                    initData();
                } else {
                    noticeError(getString(R.string.network_error));
                }
            }
        });
    }

    @OnClick({R.id.yd_tk2_id_all_analyzing, R.id.yd_tk2_id_error_analyzing})
    public void onViewClicked(View view) {
        // Both buttons run the same checks (login, a loaded bean, and syncStatus not 1 or 3) and
        // differ only in the mode string, "analyse" or "wrong".
        switch (view.getId()) {
            case R.id.yd_tk2_id_all_analyzing:// 进入解析模式
                // bean is null until a report has loaded.
                if (!needLogin()) {
                    if (bean == null) {
                        return;
                    }
                    // initData sets 1 only on the local path, and onEvent can replace it with the
                    // event's status.
                    if (syncStatus == 1) {
                        noticeError("请稍等，信息生成中...");
                        return;
                    }
                    if (syncStatus == 3) {
                        noticeError("信息生成失败");
                        Logger.t(TAG).d("练习报告页-->信息生成失败");
                        return;
                    }
                    ModeController.startYdTk2TopicActivityActivity(YdTk2ExerciseResultActivity.this,
                            typeEnum,
                            recordId,
                            "analyse");
                }

                break;
            case R.id.yd_tk2_id_error_analyzing:// 只看错题
                if (!needLogin()) {
                    if (bean == null) {
                        return;
                    }
                    if (syncStatus == 1) {
                        noticeError("请稍等，信息生成中...");
                        return;
                    }
                    if (syncStatus == 3) {
                        noticeError("信息生成失败");
                        Logger.t(TAG).d("练习报告页-->信息生成失败");
                        return;
                    }
                    ModeController.startYdTk2TopicActivityActivity(YdTk2ExerciseResultActivity.this,
                            typeEnum,
                            recordId,
                            "wrong");
                }
                break;
        }
    }


    /**
     * A user id of zero or less counts as logged out: the dialog is shown and true is returned, so
     * the tapped action is dropped. The right button only opens login, and the user must tap again
     * afterwards.
     */
    private boolean needLogin() {
        if (Setting.getInstance().getUserId() <= 0) {
            ConfirmDialog confirmDialog = new ConfirmDialog(
                    YdTk2ExerciseResultActivity.this);
            confirmDialog.setText(getString(R.string.pls_login),
                    getString(R.string.login_tishi_analysis));
            confirmDialog.setLeftBtnText(getString(R.string.zan_no));
            confirmDialog.setRightBtnText(getString(R.string.go_login));
            confirmDialog.setOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModeController.startLogin(YdTk2ExerciseResultActivity.this);
                }
            });
            confirmDialog.show();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops onEvent from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YdTK2UnLoginSyncFinish event) {
        // Delivered on the main thread. Status 2 also adopts the event's record id, so later
        // analysis opens the synced record; other statuses keep the current id.
        syncStatus = event.getSyncStatus();
        if(syncStatus==2){
            this.recordId = event.getRecordId();
        }
    }

    @Override
    public void getScoreData(int Score) {
        // A score of 0 hides the line; the text is set either way.
        ydTk2IdScore.setVisibility(Score==0?View.GONE:View.VISIBLE);
        ydTk2IdScore.setText("共获得积分: "+Score+"分");
    }

    /**
     * Declared after the methods but bound with the rest in onCreate's ButterKnife.bind call.
     */
    @BindView(R.id.yd_tk2_id_score)
    TextView ydTk2IdScore;
}
