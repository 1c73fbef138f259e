/*
 * Shows the result report for a finished exam or practice test, identified by a record id passed
 * in the launching Intent. The report type from the Intent picks one of three loads. Paid-exam and
 * regular-exam reports are fetched over the network and drawn by updateExamReport; practice-test
 * reports are requested through ExerciseReportPresenter, which calls back into
 * updateExerciseReport. Every load also asks the presenter for earned points, which arrive in
 * getScoreData. Successful draws set the empty view to success, failures set it to failure, and
 * its retry action re-runs initData; the bottom buttons open the answer analysis or leave the
 * screen.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.ExerciseReportPresenter;
import com.dravadex.yunduoketang.view.adapter.YdTk2ExamResultTypeAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2BaseCardBean;
import com.dravadex.yunduoketang.view.bean.Tk2CardBean;
import com.dravadex.yunduoketang.view.bean.Tk2CardTypeBean;
import com.dravadex.yunduoketang.view.bean.Tk2ExamReportBean;
import com.dravadex.yunduoketang.view.bean.Tk2ExamReportTypeBean;
import com.dravadex.yunduoketang.view.bean.Tk2ExerciseReportBean;
import com.dravadex.yunduoketang.view.bean.Tk2UnLoginCardBean;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2CardEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExamStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 考试结果
 */
public class YdTk2ExamResultActivity extends BaseActivity implements ExerciseReportPresenter.ExerciseReportInterface, ExerciseReportPresenter.ScoreInterface {
    /**
     * Intent extra key for the record id; start writes it and initView reads it back, so both
     * sides must use this same constant.
     */
    public static final String RECORDID = "recordId";
    @BindView(R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar_double_layout)
    FrameLayout toolBarDoubleLayout;
    @BindView(R.id.toolbar_bottom)
    View toolbarBottom;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.yd_tk2_text_exam_result)
    TextView ydTk2TextExamResult;
    @BindView(R.id.yd_tk2_ll_exam_remark)
    View ydTk2LlExamRemark;
    @BindView(R.id.yd_tk2_text_exam_remark)
    TextView ydTk2TextExamRemark;
    @BindView(R.id.yd_tk2_text_exam_remark_tishi)
    LinearLayout ydTk2TextExamRemarkTiShi;
    @BindView(R.id.yd_tk2_ll_exam_score)
    View ydTk2LLExamScore;
    @BindView(R.id.yd_tk2_ll_exam_score_zero)
    View ydTk2LLExamScoreZero;
    @BindView(R.id.yd_tk2_exam_score)
    TextView ydTk2ExamScore;
    @BindView(R.id.yd_tk2_exam_score_info)
    TextView ydTk2ExamScoreInfo;
    @BindView(R.id.yd_tk2_exam_number)
    TextView ydTk2ExamNumber;
    @BindView(R.id.yd_tk2_exam_number_info)
    TextView ydTk2ExamNumberInfo;
    @BindView(R.id.yd_tk2_exam_time)
    TextView ydTk2ExamTime;
    @BindView(R.id.yd_tk2_exam_time_info)
    TextView ydTk2ExamTimeInfo;
    @BindView(R.id.yd_tk2_bottom_btn)
    View ydTk2BottomBtn;
    @BindView(R.id.yd_tk2_exam_line)
    View ydTk2ExamLine;
    @BindView(R.id.yd_tk2_btn_left_action)
    TextView ydTk2BtnLeftAction;
    @BindView(R.id.yd_tk2_btn_right_action)
    TextView ydTk2BtnRightAction;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;
    @BindView(R.id.yd_tk2_exam_type)
    TextView ydTk2ExamType;
    @BindView(R.id.yd_tk2_exam_true)
    TextView ydTk2ExamTrue;
    @BindView(R.id.yd_tk2_exam_false)
    TextView ydTk2ExamFalse;
    @BindView(R.id.yd_tk2_image_exam_result)
    ImageView ydTk2ImageExamResult;
    @BindView(R.id.yd_tk2_exam_result_score)
    TextView ydTk2ExamResultScore;
    @BindView(R.id.yd_tk2_exam_number_name)
    TextView ydTk2ExamNumberName;
    @BindView(R.id.yd_tk2_exam_score_name)
    TextView ydTk2ExamScoreName;
    @BindView(R.id.yd_tk2_exam_time_name)
    TextView ydTk2ExamTimeName;
    /**
     * Exam status supplied by the caller, 0 when the caller uses the short start overload; it is
     * only compared against EXAM_INVALID when drawing a paid-exam report.
     */
    private int examState;
    public static final String TAG = "YdTk2ExamResultActivity";
    /**
     * Record whose report is shown; it is formatted into the request URLs and passed to the
     * presenter and to the analysis screen. It reads as 0 when the extra is missing.
     */
    private long recordId;
    //报告类型
    YdTk2ExerciseTypeEnum typeEnum;

    /**
     * Convenience launcher that forwards an exam state of 0, so a paid report started this way is
     * not treated as invalid unless 0 happens to equal the EXAM_INVALID code.
     */
    public static void start(Context context, long recordId, YdTk2ExerciseTypeEnum type) {
        start(context, recordId, type, 0);
    }

    /**
     * Stores the three extras that initView reads back; the report type travels as a Serializable
     * extra under "key_typeenum_code", so the key strings here and in initView must stay
     * identical.
     */
    public static void start(Context context, long recordId, YdTk2ExerciseTypeEnum type, int examState) {
        Intent intent = new Intent(context, YdTk2ExamResultActivity.class);
        intent.putExtra(RECORDID, recordId);
        intent.putExtra("key_typeenum_code", type);
        intent.putExtra("examState", examState);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before initView runs, because initView and
        // everything it calls write straight into the bound view fields.
        setContentView(R.layout.yd_tk2_exam_result_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        // Fields are read from the Intent before anything else, since the title, the paid-exam
        // image and the choice of request in initData all branch on typeEnum.
        recordId = getIntent().getLongExtra(RECORDID, 0);
        typeEnum = (YdTk2ExerciseTypeEnum) BundleUtil.getSerializableFormBundle(extras, "key_typeenum_code");
        examState = getIntent().getIntExtra("examState", 0);
        // Only the two after-test practice types get the practice title; every other type,
        // including a null typeEnum, gets the exam report title.
        if (typeEnum == YdTk2ExerciseTypeEnum.AFTER_TEST_CHAPTER_EXERCISE || typeEnum == YdTk2ExerciseTypeEnum.AFTER_TEST_PAPER_EXERCISE) {
            title.setText("练习测验");
        } else {
            title.setText("考试报告");
        }
        setCompoundDrawablesById(toolbarLeft, R.mipmap.fanhui, R.color.navigation_title_color, LEFT);

        // The same variable is reused: the first drawable goes on the divider line, and a second
        // drawable built from a different size argument is shared by both action buttons.
        GradientDrawable gd = DrawableUtils.getSolidDrawable(R.color.blue, 2);
        ydTk2ExamLine.setBackground(gd);
        gd = DrawableUtils.getSolidDrawable(R.color.blue, 4);
        ydTk2BtnLeftAction.setBackground(gd);
        ydTk2BtnRightAction.setBackground(gd);
        TextViewUtils.setTextStyle(ydTk2TextExamResult, Typeface.BOLD);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setNestedScrollingEnabled(false);
        // For paid exams the result image is made visible with the pass picture before any data
        // arrives; updateExamReport may later swap it for the no-pass picture.
        if (typeEnum == YdTk2ExerciseTypeEnum.EXAM_PAY_EXERCISE) {//付费考试试卷
            ydTk2ImageExamResult.setVisibility(View.VISIBLE);
            ydTk2ImageExamResult.setImageResource(R.mipmap.yd_tk2_exam_img_pass);
        }
        initData();
    }

    /**
     * Also serves as the retry callback of the empty view, so each call re-issues both the report
     * request and the points request.
     */
    private void initData() {
        if (typeEnum == YdTk2ExerciseTypeEnum.EXAM_PAY_EXERCISE) {//付费考试试卷
            getPayExamReport();
        } else if (typeEnum == YdTk2ExerciseTypeEnum.AFTER_TEST_CHAPTER_EXERCISE || typeEnum == YdTk2ExerciseTypeEnum.AFTER_TEST_PAPER_EXERCISE) {//闯关测试试卷
            getTestReport();
        } else {//普通考试试卷
            getExamReport();
        }
        // The points request runs for every report type and independently of which report request
        // was chosen above.
        ExerciseReportPresenter.getScore(recordId, this);
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.yd_tk2_btn_left_action, R.id.yd_tk2_btn_right_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.yd_tk2_btn_left_action: //查看解析
                // Opens the topic screen in "analyse" mode for the same type and record; for exam
                // reports this button is only visible when viewAnalysis is 2.
                ModeController.startYdTk2TopicActivityActivity(this, typeEnum, recordId, "analyse");
                break;
            case R.id.yd_tk2_btn_right_action:
                if (typeEnum == YdTk2ExerciseTypeEnum.EXAM_PAY_EXERCISE) {//付费考试试卷
                    // A paid-exam detail screen is only started when YunApplation has no activity
                    // registered under that class's simple name, so an existing one is reused
                    // instead of stacked. In every branch the screen then finishes, so after-test
                    // practice types simply close.
                    if (YunApplation.getBaseActivity(YdTk2ExamPayActivity.class.getSimpleName()) == null) {
                        YdTk2ExamPayActivity.startActivity(this, recordId);
                    }
                } else if (typeEnum != YdTk2ExerciseTypeEnum.AFTER_TEST_CHAPTER_EXERCISE && typeEnum != YdTk2ExerciseTypeEnum.AFTER_TEST_PAPER_EXERCISE) {//普通考试试卷
                    // Regular exams return to the exam list through startTop.
                    YdTk2MyExamActivity.startTop(this);
                }
                finish();
                break;
        }
    }

    /**
     * 获取考试报告
     */
    public void getExamReport() {
        Map<String, String> map = BasicBean.getBaseMap();
        // The record id is appended as a path segment, e.g. recordId 42 gives
        // "question/api/v1/front/exam/handInPaper/42".
        String url = String.format("question/api/v1/front/exam/handInPaper/%s", recordId);
        DaggerAppComponent.builder().build().getNetTikuManager();
        NetTikuManager.getApiDataNoCache(url, map).subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                TkApiResult<Tk2ExamReportBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<TkApiResult<Tk2ExamReportBean>>() {
                });
                // Only code 1 is treated as success; any other code marks the empty view as failed
                // and toasts the server's message.
                if (result.getCode() == 1) {
                    updateExamReport(false, result.getData());
                } else {
                    updateNullView(RequestType.REQUESTFAIL);
                    YDToastUtil.showStringToast(YunApplation.context, result.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // The parent handler runs first, then the empty view is switched to the failure
                // state so the retry action becomes available.
                super.onHandleError(e);
                updateNullView(RequestType.REQUESTFAIL);
            }
        });
    }

    /**
     * 获取付费考试的报告
     */
    public void getPayExamReport() {
        Map<String, String> map = BasicBean.getBaseMap();
        // Same request shape as getExamReport with a "pay" segment before the id, e.g. recordId 42
        // gives "question/api/v1/front/exam/handInPaper/pay/42".
        String url = String.format("question/api/v1/front/exam/handInPaper/pay/%s", recordId);
        DaggerAppComponent.builder().build().getNetTikuManager();
        NetTikuManager.getApiDataNoCache(url, map).subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                TkApiResult<Tk2ExamReportBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<TkApiResult<Tk2ExamReportBean>>() {
                });
                if (result.getCode() == 1) {
                    // Passing true makes updateExamReport read the paid-only fields: frontLists,
                    // user ranking, rank percent and paper comment.
                    updateExamReport(true, result.getData());
                } else {
                    Logger.t("YdTk2ExamResultActivity").d("getPayExamReport" + result.getMessage());
                    updateNullView(RequestType.REQUESTFAIL);
                    YDToastUtil.showStringToast(YunApplation.context, result.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                updateNullView(RequestType.REQUESTFAIL);
            }
        });
    }


    /**
     * 闯关测试报告
     */
    private void getTestReport() {
        // The activity is passed both as context and as the callback; the presenter's result
        // arrives at updateExerciseReport and failures can arrive at updateNullView.
        ExerciseReportPresenter.getExerciseReport(this,recordId, this);
    }

    /**
     * @param isPay true表示付费考试的报告
     * @param tk2ExamReportBean
     * 更新考试报告
     */
    private void updateExamReport(boolean isPay, Tk2ExamReportBean tk2ExamReportBean) {
        // A null bean is only logged; the empty view is not updated in that case, so it keeps
        // whatever state it already had.
        if (tk2ExamReportBean != null) {
            // Paid reports list question types under frontLists, regular ones under
            // questionTypeList; either becomes the adapter data below.
            List<Tk2ExamReportTypeBean> data = isPay ? tk2ExamReportBean.getFrontLists() : tk2ExamReportBean.getQuestionTypeList();
            ydTk2ImageExamResult.setVisibility(View.VISIBLE);
            ydTk2BottomBtn.setVisibility(View.VISIBLE);

            // The score block is hidden when a paid report is opened with the invalid exam state,
            // or when passType is 6 for either kind. In that case the bottom buttons are hidden
            // again, undoing the line above, and the no-pass text and image are shown; e.g. a
            // regular exam with passType 6 shows only the zero-score block.
            if ((isPay && examState == YdTk2ExamStatusEnum.EXAM_INVALID.getCode()) || tk2ExamReportBean.getPassType() == 6) {//不显示成绩
                ydTk2LLExamScore.setVisibility(View.GONE);
                ydTk2BottomBtn.setVisibility(View.GONE);
                ydTk2LLExamScoreZero.setVisibility(View.VISIBLE);
                ydTk2TextExamResult.setText(getString(R.string.yd_tk2_exam_no_pass));
                ydTk2ImageExamResult.setImageResource(R.mipmap.yd_tk2_exam_img_no_pass);
            } else {
                ydTk2LLExamScore.setVisibility(View.VISIBLE);
                ydTk2LLExamScoreZero.setVisibility(View.GONE);
                // Own score and average score both go through DateUtil.getScoreFormat before
                // display.
                ydTk2ExamScore.setText(DateUtil.getScoreFormat(tk2ExamReportBean.getExamScore()));
                ydTk2ExamScoreInfo.setText("平均分：" + DateUtil.getScoreFormat(tk2ExamReportBean.getExamAvgScore()) + "分");

                // Paid reports show the user's ranking and always the pass image; regular reports
                // show rankingNum and choose the image by passType.
                if (isPay) {
                    ydTk2ExamNumber.setText(String.valueOf(tk2ExamReportBean.getUserRanking()));
                    ydTk2TextExamResult.setText("此时你已击败" + tk2ExamReportBean.getRankPercent() + "的学生");
                    ydTk2ImageExamResult.setImageResource(R.mipmap.yd_tk2_exam_img_pass);
                } else {
                    ydTk2ExamNumber.setText(String.valueOf(tk2ExamReportBean.getRankingNum()));
                    // Only passType 1 counts as passed here; any other value that reached this
                    // branch shows the no-pass tip and image.
                    if (tk2ExamReportBean.getPassType() == 1) {
                        ydTk2TextExamResult.setText(tk2ExamReportBean.getExamPassTip());
                        ydTk2ImageExamResult.setImageResource(R.mipmap.yd_tk2_exam_img_pass);
                    } else {
                        ydTk2TextExamResult.setText(tk2ExamReportBean.getExamNoPassTip());
                        ydTk2ImageExamResult.setImageResource(R.mipmap.yd_tk2_exam_img_no_pass);
                    }
                }

                ydTk2ExamNumberInfo.setText("考试人数：" + tk2ExamReportBean.getExamTotalNum() + "人");
                // A ready-made time string from the server is preferred; only when it is empty is
                // examUseTime formatted through DateUtil.getCostTime.
                if (CheckUtil.isNotEmpty(tk2ExamReportBean.getExamTakeTimeApp())) {
                    ydTk2ExamTime.setText(String.valueOf(tk2ExamReportBean.getExamTakeTimeApp()));
                } else {
                    ydTk2ExamTime.setText(DateUtil.getCostTime(tk2ExamReportBean.getExamUseTime()));
                }

                ydTk2ExamTimeInfo.setText("平均用时：" + DateUtil.getCostTime(tk2ExamReportBean.getExamAvgUseTime()) + "分");
            }

            // The analysis button appears only when viewAnalysis equals 2; any other value hides
            // it.
            if (tk2ExamReportBean.getViewAnalysis() == 2) {
                ydTk2BtnLeftAction.setVisibility(View.VISIBLE);
            } else {
                ydTk2BtnLeftAction.setVisibility(View.GONE);
            }

            //数据不为null
            YdTk2ExamResultTypeAdapter adapter = new YdTk2ExamResultTypeAdapter(data);
            // The per-type list is filled in both branches above, including when the score itself
            // is hidden.
            recyclerView.setAdapter(adapter);
            // Paid reports show the remark area. An empty comment hides only the tip layout and
            // leaves the remark text unset; regular reports hide the whole remark area.
            if (isPay) {
                ydTk2BtnRightAction.setText("返回详情");
                ydTk2LlExamRemark.setVisibility(View.VISIBLE);
                String comment = tk2ExamReportBean.getPaperComment();
                if (TextUtils.isEmpty(comment)) {
                    ydTk2TextExamRemarkTiShi.setVisibility(View.GONE);
                } else {
                    ydTk2TextExamRemark.setText(comment);
                }
            } else {
                ydTk2LlExamRemark.setVisibility(View.GONE);
                ydTk2BtnRightAction.setText("返回做题");
            }
            // Reached only with a non-null bean, after all views are filled.
            updateNullView(RequestType.REQUESTSUCCESS);
        } else {
            Logger.t("YdTk2ExamResultActivity").d("updateExamReport数据为null");
        }
    }

    /**
     * 更新闯关考试报告
     */
    @Override
    public void updateExerciseReport(Tk2ExerciseReportBean tk2ExerciseReportBean) {
        // A null report or an empty questionCountList is shown as a successful load with nothing
        // drawn, not as a failure.
        if (tk2ExerciseReportBean == null || !CheckUtil.isNotEmpty(tk2ExerciseReportBean.getQuestionCountList())) {//数据为空
            updateNullView(RequestType.REQUESTSUCCESS);
            return;
        }
        // 0 means no verdict: it stays 0 for any type other than the two after-test types, leaving
        // the result text and image untouched.
        int ispass = 0;
        //数据不为null
        if (typeEnum == YdTk2ExerciseTypeEnum.AFTER_TEST_CHAPTER_EXERCISE) {
            // Chapter tests compare percent against exerciseLimit, and ties pass: percent 80 with
            // limit 60 gives 2 (pass), percent 50 gives 1. The int casts truncate, so 79.9
            // displays as "79".
            ispass = tk2ExerciseReportBean.getPercent() >= tk2ExerciseReportBean.getExerciseLimit() ? 2 : 1;
            ydTk2ExamScore.setText(String.valueOf((int) tk2ExerciseReportBean.getPercent()));
            ydTk2ExamScoreInfo.setVisibility(View.GONE);
            ydTk2ExamScoreName.setText("测验正确率(%)");
            ydTk2ExamNumber.setText(String.valueOf((int) tk2ExerciseReportBean.getExerciseLimit()));
            ydTk2ExamNumberInfo.setVisibility(View.GONE);
            ydTk2ExamNumberName.setText("达标正确率(%)");
            ydTk2ExamTime.setText(DateUtil.getCostTime(tk2ExerciseReportBean.getCostTime()));
            ydTk2ExamTimeInfo.setVisibility(View.GONE);
            ydTk2ExamTimeName.setText("做答用时(分)");
        } else if (typeEnum == YdTk2ExerciseTypeEnum.AFTER_TEST_PAPER_EXERCISE) {
            // Paper tests use the same rule on the score, e.g. score 59.5 with limit 60 gives 1
            // (fail) and displays "59".
            ispass = tk2ExerciseReportBean.getScore() >= tk2ExerciseReportBean.getExerciseLimit() ? 2 : 1;
            ydTk2ExamScore.setText(String.valueOf((int) tk2ExerciseReportBean.getScore()));
            ydTk2ExamScoreInfo.setVisibility(View.GONE);
            ydTk2ExamScoreName.setText("考试成绩(分)");
            ydTk2ExamNumber.setText(String.valueOf((int) tk2ExerciseReportBean.getExerciseLimit()));
            ydTk2ExamNumberInfo.setVisibility(View.GONE);
            ydTk2ExamNumberName.setText("达标成绩(分)");
            ydTk2ExamTime.setText(DateUtil.getCostTime(tk2ExerciseReportBean.getCostTime()));
            ydTk2ExamTimeInfo.setVisibility(View.GONE);
            ydTk2ExamTimeName.setText("做答用时(分)");
        }
        // Only a verdict of 1 or 2 changes the result text and image.
        if (ispass == 1) {
            ydTk2TextExamResult.setText(getString(R.string.yd_tk2_test_no_pass));
            ydTk2ImageExamResult.setImageResource(R.mipmap.yd_tk2_exam_img_no_pass);
        } else if (ispass == 2) {
            ydTk2TextExamResult.setText(getString(R.string.yd_tk2_test_pass));
            ydTk2ImageExamResult.setImageResource(R.mipmap.yd_tk2_exam_img_pass);
        }
        // Unlike the exam path, practice reports always show the image and bottom buttons, hide
        // the remark area and relabel the right button.
        ydTk2ImageExamResult.setVisibility(View.VISIBLE);
        ydTk2LlExamRemark.setVisibility(View.GONE);
        ydTk2BtnRightAction.setText("返回学习");
        ydTk2BottomBtn.setVisibility(View.VISIBLE);

        List<Tk2CardTypeBean> questionTypeList = tk2ExerciseReportBean.getQuestionCountList();

        // One row per question type, holding its name and its correct and error counts, built here
        // because practice reports carry per-question flags rather than totals.
        List<Tk2ExamReportTypeBean> questionsBeanList = new ArrayList<>();//获取页面显示的数据

        //遍历每一个题型
        for (Tk2CardTypeBean tk2CardTypeBean : questionTypeList) {
            String name = tk2CardTypeBean.getCustomTypeName();
            Tk2ExamReportTypeBean bean = new Tk2ExamReportTypeBean();
            bean.setName(name);
            int trueCount = 0;
            int falseCount = 0;
            // A question without children in either list is counted once by its own correctFlag;
            // any flag other than MODE_CORRECT counts as an error.
            for (Tk2CardBean tk2CardBean : tk2CardTypeBean.getQuestions()) {
                if (!CheckUtil.isNotEmpty(tk2CardBean.getChildren()) && !CheckUtil.isNotEmpty(tk2CardBean.getChildrenDTO())) {
                    if (tk2CardBean.getCorrectFlag() == YdTk2CardEnum.MODE_CORRECT.getCode()) {
                        trueCount++;
                    } else {
                        falseCount++;
                    }
                } else {
                    // A question with children is counted per child, from childrenDTO when Setting
                    // reports isUnValidUser and from getChildren otherwise. In the childrenDTO
                    // case each group is judged by the first entry of its questions, and empty
                    // groups are skipped. E.g. three children with two correct adds 2 correct and
                    // 1 error.
                    if (Setting.getInstance().isUnValidUser()) {
                        for (Tk2UnLoginCardBean cardBeans : tk2CardBean.getChildrenDTO()) {
                            List<Tk2BaseCardBean> sonBeans = cardBeans.getQuestions();
                            if (CheckUtil.isNotEmpty(sonBeans)) {
                                if (sonBeans.get(0).getCorrectFlag() == YdTk2CardEnum.MODE_CORRECT.getCode()) {
                                    trueCount++;
                                } else {
                                    falseCount++;
                                }
                            }
                        }
                    } else {
                        for (Tk2BaseCardBean cardBean : tk2CardBean.getChildren()) {
                            if (cardBean.getCorrectFlag() == YdTk2CardEnum.MODE_CORRECT.getCode()) {
                                trueCount++;
                            } else {
                                falseCount++;
                            }
                        }
                    }
                }

            }
            // Counts are per question type; a parent with children adds only its children's
            // counts, never itself.
            bean.setCorrectNum(trueCount);
            bean.setErrorNum(falseCount);
            questionsBeanList.add(bean);
        }
        // Replaces any adapter set earlier with the freshly counted rows.
        YdTk2ExamResultTypeAdapter adapter = new YdTk2ExamResultTypeAdapter(questionsBeanList);
        recyclerView.setAdapter(adapter);
        updateNullView(RequestType.REQUESTSUCCESS);
    }

    @Override
    public void updateNullView(RequestType type) {
        // The retry callback calls initData, so a retry repeats both the report request and the
        // points request.
        emptyView.showView(type, new YdTk2NullView.NetErrListener() {
            @Override
            public void netErr(View v) {
                initData();
            }
        });
    }

    @Override
    public void getScoreData(int score) {
        // A score of 0 hides the points line; the text is still set, so a later non-zero call only
        // needs to change visibility, e.g. 15 shows the line with 15.
        ydTk2ExamResultScore.setVisibility(score==0?View.GONE:View.VISIBLE);
        ydTk2ExamResultScore.setText("共获得积分: "+String.valueOf(score)+"分");
    }
}
