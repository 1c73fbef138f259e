/*
 * Shows an exam's introduction and decides whether the user may start it. onCreate reads the exam
 * id, state and type from the Intent, then loadData fetches the exam detail. setData fills the
 * header, score lines and question-type list, and then checkExamStatus refreshes the button state
 * from the server. Pressing the right button passes a login check and a ProtocolManager step, then
 * shows the notice dialog; dismissing it queries the user's exam count, and checkResult either
 * posts joinExam and opens the topic screen with the returned record id, or shows a message.
 * dataBean and mTk2NoticeDialog stay null until the detail request succeeds, so every later step
 * depends on that request.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.data.ProtocolManager;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.bean.ExamIntroduceBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.YdTk2ExamPresenter;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2PaperDeleteActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2PaperTypeActivity;
import com.dravadex.yunduoketang.view.adapter.YdTk2ExamIntroduceListAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2ExamCountBean;
import com.dravadex.yunduoketang.view.bean.Tk2PayStatusBean;
import com.dravadex.yunduoketang.view.dialog.TK2NoticeDialog;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExamStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExamTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YdTk2ExamIntroduceActivity extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_right)
    Button toolbarRight;
    @BindView(R.id.tool_bar_double_layout)
    FrameLayout toolBarDoubleLayout;
    @BindView(R.id.toolbar_bottom)
    View toolbarBottom;
    @BindView(R.id.yd_tk2_exam_type)
    TextView ydTk2ExamType;
    @BindView(R.id.yd_tk2_text_introduce_title)
    TextView ydTk2TextIntroduceTitle;
    @BindView(R.id.yd_tk2_text_introduce_time)
    TextView ydTk2TextIntroduceTime;
    @BindView(R.id.yd_tk2_text_introduce_score)
    TextView ydTk2TextIntroduceScore;
    @BindView(R.id.yd_tk2_id_exam_line)
    TextView ydTk2ExamLine;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.mode5_linear_button)
    LinearLayout mode5LinearButton;
    @BindView(R.id.yd_tk2_btn_left_action)
    TextView ydTk2BtnLeftAction;
    @BindView(R.id.yd_tk2_btn_right_action)
    TextView ydTk2BtnRightAction;

    /**
     * Read from the Intent in initView; examType selects the title, the score layout, the
     * eligibility rules and the exercise type opened after joining.
     */
    String examId;
    int examType;
    /**
     * Starts as the Intent value and is replaced by the server's examStatus in checkExamStatus;
     * updateStatus maps it to the bottom buttons.
     */
    private int examState;
    /**
     * Set only by setData; paperId and the question-type list come from here, so checkExamCount
     * and checkExamStatus return early while it is null.
     */
    private ExamIntroduceBean.DataBean dataBean;
    /**
     * Created in loadData only when the detail has data; showNoticeDialog treats null as a data
     * error.
     */
    private TK2NoticeDialog mTk2NoticeDialog;

    /**
     * The extra keys "examId", "examState" and "examType" must match the ones initView reads back.
     */
    public static void startActivity(Context context, String examId, int examState, int examType) {
        Intent intent = new Intent(context, YdTk2ExamIntroduceActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("examState", examState);
        intent.putExtra("examType", examType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_exam_introduce_activity);
        ButterKnife.bind(this);
        initView();
        // The flag is cleared so that a later launch of this screen does not treat itself as
        // started from a URL.
        if (Common.IS_URL_STARTAPP) {
            setUrlStartAppViewState();
        }
    }

    /**
     * Loads the exam detail; the path carries examId and the same id is also sent as a parameter.
     */
    private void loadData(String examId) {
        Map<String, String> map = new HashMap<>();
        map.put("examId", examId);
        NetTikuManager.getApiDataNoCache("question/api/v1/front/exam/queryDetail/" + examId, map).subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // If parsing gives no bean, nothing happens and the screen keeps its empty header.
                ExamIntroduceBean mCurrentDetailBean = JsonUtil.json2Bean(response.body(), new TypeToken<ExamIntroduceBean>(){});
                if (CheckUtil.isNotEmpty(mCurrentDetailBean)) {
                    // This endpoint compares the code as the string "1", while the other requests
                    // here compare an int 1.
                    if (mCurrentDetailBean.getCode().equals("1")) {
                        if (CheckUtil.isNotEmpty(mCurrentDetailBean.getData())) {
                            mTk2NoticeDialog = new TK2NoticeDialog(mCtx, examType, mCurrentDetailBean.getData());
                        }
                        // setData runs even when data is empty; it returns early in that case, so
                        // dataBean stays null.
                        setData(mCurrentDetailBean);
                    } else {
                        noticeError(mCurrentDetailBean.getMessage());
                    }
                }
            }
        });
    }

    private void setUrlStartAppViewState() {
        Common.IS_URL_STARTAPP = false;
    }

    private void initView() {
        examId = getIntent().getStringExtra("examId");
        examType = getIntent().getIntExtra("examType",0);
        examState = getIntent().getIntExtra("examState",0);
        // The title comes from the exam type before any network data arrives.
        title.setText(YdTk2ExamTypeEnum.getTypeEnumByName(examType));
        title.setTextColor(Color.BLACK);
        setCompoundDrawablesById(toolbarLeft, R.mipmap.fanhui, R.color.black, LEFT);
        // loadData is asynchronous, so updateStatus below first uses the Intent's examState and
        // runs again once checkExamStatus returns.
        loadData(examId);
        updateStatus();
        GradientDrawable aDrawable = DrawableUtils.getSolidDrawable(R.color.blue, 2);
        ydTk2ExamLine.setBackground(aDrawable);
        GradientDrawable rightDrawable = DrawableUtils.getSolidDrawable(R.color.blue, 4);
        // One drawable instance serves as the background of both action buttons.
        ydTk2BtnLeftAction.setBackground(rightDrawable);
        ydTk2BtnRightAction.setBackground(rightDrawable);
        // Registered here for RegisterLoginEvent and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }
    private void updateStatus() {
        // EXAM_ALL and EXAM_WAIT_EXAM show only "take exam". Passed, not-passed and invalid states
        // also show the "exam record" button. Any other status leaves the buttons as they are.
        switch (YdTk2ExamStatusEnum.getTypeEnumByCode(examState)) {
            case EXAM_ALL:
            case EXAM_WAIT_EXAM:
                ydTk2BtnLeftAction.setVisibility(View.GONE);
                ydTk2BtnRightAction.setText("参加考试");
                break;
            case EXAM_PASS:
            case EXAM_NO_PASS:
            case EXAM_INVALID:
                ydTk2BtnLeftAction.setVisibility(View.VISIBLE);
                ydTk2BtnLeftAction.setText("考试记录");
                ydTk2BtnRightAction.setText("参加考试");
                //点左侧按钮考试记录
                break;
        }
    }

    /**
     * toolbar_right is bound here but has no case in the switch, so clicking it does nothing.
     */
    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.yd_tk2_btn_left_action, R.id.yd_tk2_btn_right_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.yd_tk2_btn_left_action:
                //点左侧按钮考试记录
                Intent intent=new Intent(mCtx, YdTk2ExamRecordActivity.class);
                intent.putExtra("examId",examId);
                intent.putExtra("examType",examType);
                startActivity(intent);
                break;
            case R.id.yd_tk2_btn_right_action:
                // A user that Setting marks invalid is sent to login instead of starting the exam;
                // onEvent handles the state after login.
                if (Setting.getInstance().isUnValidUser()) {
                    ModeController.startLogin(mCtx);
                } else {
                    // The callback is installed before doExamPerfect so that it is in place when
                    // the protocol step moves on to the notice dialog.
                    ProtocolManager.setCallback2(new ProtocolManager.ProtocolManage2Callback() {
                        @Override
                        public void toNextStep() {
                            showNoticeDialog();
                        }
                    });
                    ProtocolManager.doExamPerfect(this, "SceneExamType", -1);
                }
                break;
        }
    }

    private void showNoticeDialog() {
        // The dialog is missing when the detail request failed or returned no data, so the exam
        // cannot start.
        if (CheckUtil.isEmpty(mTk2NoticeDialog)) {
            YDToastUtil.show("数据错误");
            return;
        }

        // The listener is set on every press and fires on any dismissal of the dialog, so closing
        // it always leads to the exam-count check.
        mTk2NoticeDialog.setOnDismissListener(dialog -> checkExamCount());
        mTk2NoticeDialog.show();
    }

    private void checkExamCount() {
        if (dataBean == null) return;
        Map<String, String> map = BasicBean.getBaseMap();
        // With examId "e1" and paperId 7 the path becomes
        // "question/api/v1/front/exam/queryUserExamCount/e1/7"; checkExamStatus builds the same
        // path.
        String httpGetUrl = String.format("question/api/v1/front/exam/queryUserExamCount/%s/%s", examId, dataBean.getPaperId());
        NetTikuManager.getApiDataNoCache(httpGetUrl, map).subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                TkApiResult<Tk2ExamCountBean> tkApiResult = JsonUtil.json2Bean(response.body(), new TypeToken<TkApiResult<Tk2ExamCountBean>>() {
                });
                // Only a code of 1 reaches checkResult; any other code shows the server message
                // and the exam is not joined.
                if (tkApiResult.getCode() == 1) {
                    checkResult(tkApiResult.getData());
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, tkApiResult.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable throwable) {
                super.onHandleError(throwable);
            }
        });
    }

    /**
     * Checks run in order and the first match wins: question count, publish status, deleted paper,
     * date window, then the attempt rules. Example: a non-pay exam with totalExamCount 3,
     * userExamCount 3, not passed and unDoneRecordId 15 joins again, while unDoneRecordId 0 shows
     * that the attempts are used up.
     */
    private void checkResult(Tk2ExamCountBean data) {
        if (!checkTiCount(dataBean.getIntroduceDTOList())) {
            noticeError(getString(R.string.yd_tk2_paper_no_topic));
        } else if (data.getPublishStatus() != 2) {
            noticeError("考试未开始");
        } else if (data.getPaperDelete() != 0) {
            YdTk2PaperDeleteActivity.start(this);
        } else if (data.getExamDateLimit() == 1) {
            noticeError("考试未开始");
        } else if (data.getExamDateLimit() == 2) {
            noticeError("考试已结束");
        } else if (examType == YdTk2ExamTypeEnum.EXAM_STATE_PAY.getCode()) {
            if (data.getUserExamCount() == 0) {
                generatingQuestion();
            } else if (data.getExamStatus() == YdTk2ExamStatusEnum.EXAM_PASS.getCode()) {
                noticeError("您已通过考试！");
            } else {
                generatingQuestion();
            }
        } else if (data.getTotalExamCount() > data.getUserExamCount()) {
            if (data.getUserExamCount() == 0) {
                generatingQuestion();
            } else if (data.getExamStatus() == YdTk2ExamStatusEnum.EXAM_PASS.getCode()) {
                noticeError("您已通过考试！");
            } else {
                generatingQuestion();
            }
        } else if (data.getTotalExamCount() == 0) {
            if (data.getExamStatus() == YdTk2ExamStatusEnum.EXAM_PASS.getCode()) {
                noticeError("您已通过考试");
            } else {
                checkClassStudy(data);
            }
        } else if (data.getExamStatus() == YdTk2ExamStatusEnum.EXAM_PASS.getCode()) {
            noticeError("您已通过考试！");
        } else if (data.getUnDoneRecordId() > 0) {
            generatingQuestion();
        } else {
            noticeError("很抱歉，您考试次数已用完");
        }
    }

    /**
     * Returns true when at least one question type has a count above 0; a null or empty list
     * returns false.
     */
    private boolean checkTiCount(List<ExamIntroduceBean.DataBean.IntroduceDTOListBean> introduceDTOList) {
        if (CheckUtil.isEmpty(introduceDTOList)) {
            return false;
        }
        for (ExamIntroduceBean.DataBean.IntroduceDTOListBean bean : introduceDTOList) {
            if (bean.getQuestionTypeNumber() > 0) {
                return true;
            }
        }
        return false;
    }

    private void checkClassStudy(Tk2ExamCountBean data) {
        // Only certificate exams check qualification; every other type joins directly.
        if(examType == YdTk2ExamTypeEnum.EXAM_STATE_CERTIFICATE.getCode()){
            // Any examQualification other than 1 blocks the exam and shows the server's
            // explanation.
            if (data.getExamQualification() != 1) {
                noticeError(data.getExamQualificationInfo());
            } else {
                // allowUserExam 2 requires the class-study check before joining.
                if (data.getAllowUserExam() == 2) {
                    requestClassStudy();
                } else {
                    generatingQuestion();
                }
            }
        } else {
            generatingQuestion();
        }
    }

    private void requestClassStudy() {
        Map<String, String> map = BasicBean.getBaseMap();
        // The study check is keyed by exam, user and company, with the user and company ids taken
        // from Setting.
        map.put("examId", examId);
        map.put("userId", String.valueOf(Setting.getInstance().getUserId()));
        map.put("companyId", String.valueOf(Setting.getInstance().getCompanyId()));
        NetTikuManager.getApiDataNoCache("external/api/v1/classType/study/over", map).subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                TkApiResult<String> tkApiResult = JsonUtil.json2Bean(response.body(), new TypeToken<TkApiResult<String>>() {
                });
                if (tkApiResult.getCode() == 1) {
                    // Empty data counts as a pass. Otherwise the data string is parsed as a JSON
                    // object, and an empty "msg" or "success" lets the user join; any other msg is
                    // shown as the error.
                    if (CheckUtil.isEmpty(tkApiResult.getData())) {
                        generatingQuestion();
                    } else {
                        JsonParser parser = new JsonParser();
                        JsonObject paramJsonObject = parser.parse(tkApiResult.getData()).getAsJsonObject();
                        String msg = paramJsonObject.get("msg").getAsString();
                        if (CheckUtil.isEmpty(msg) || "success".equals(msg)) {
                            generatingQuestion();
                        } else {
                            noticeError(msg);
                        }
                    }
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, tkApiResult.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable throwable) {
                super.onHandleError(throwable);
            }
        });
    }

    /**
     * Posts examId, examType and paperId to join the exam. dataBean is non-null here because every
     * caller sits behind checkExamCount's null guard.
     */
    private void generatingQuestion() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("examId", examId);
        jsonObject.addProperty("examType", examType);
        jsonObject.addProperty("paperId", dataBean.getPaperId());
        NetTikuManager.postApiDataNoCache("question/api/v1/front/exam/joinExam", jsonObject).subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                TkApiResult<String> mDoneRecordBean = JsonUtil.json2Bean(response.body(), new TypeToken<TkApiResult<String>>() {
                });
                if (mDoneRecordBean.getCode() == 1) {
                    // This screen closes before the topic screen opens, so the topic screen
                    // replaces it.
                    finish();
                    // The response data is the new record id as a decimal string.
                    long recordId = Long.parseLong(mDoneRecordBean.getData());
                    // Type 1 opens the certificate exercise, 2 the random exercise and 3 the pay
                    // exercise; any other type only closes this screen.
                    if (examType == 1) {
                        ModeController.startYdTk2TopicActivityActivity(mCtx, YdTk2ExerciseTypeEnum.EXAM_CERT_EXERCISE, recordId);
                    } else if (examType == 2) {
                        ModeController.startYdTk2TopicActivityActivity(mCtx, YdTk2ExerciseTypeEnum.EXAM_RANDOM_EXERCISE, recordId);
                    } else if (examType == 3) {
                        ModeController.startYdTk2TopicActivityActivity(mCtx, YdTk2ExerciseTypeEnum.EXAM_PAY_EXERCISE, recordId);
                    }
                } else {
                    YDToastUtil.showStringToast(mCtx, mDoneRecordBean.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable throwable) {
                super.onHandleError(throwable);
            }
        });
    }

    private void setData(ExamIntroduceBean mCurrentDetailBean) {
        dataBean = mCurrentDetailBean.getData();
        if (dataBean == null) return;
        ydTk2TextIntroduceTitle.setText(dataBean.getExamName()+"   ");
        YdTk2PaperTypeActivity.setNameIcon(this,ydTk2TextIntroduceTitle,dataBean.getExamDescribe());
        TextViewUtils.setTextStyle(ydTk2TextIntroduceTitle,Typeface.BOLD);

        // paperScore is cast to int, which drops any fraction: a score of 99.5 shows as "总分:99分".
        ydTk2TextIntroduceTime.setText("时长:" + dataBean.getUseTime() +"分钟   "+ "总分:" + (int)dataBean.getPaperScore()+"分");
        // Pay exams omit the pass score and show only the highest and average scores.
        if (examType == YdTk2ExamTypeEnum.EXAM_STATE_PAY.getCode()) {
            ydTk2TextIntroduceScore.setText("最高分:" + DateUtil.getScoreFormat(dataBean.getMaxScore()) +"分  "+ "平均分:" + DateUtil.getScoreFormat(dataBean.getAvgScore()) + "分"  );
        } else {
            ydTk2TextIntroduceScore.setText("合格分:" + (int)dataBean.getPassScore()+"分   " + "最高分:" + DateUtil.getScoreFormat(dataBean.getMaxScore()) +"分  "+ "平均分:" + DateUtil.getScoreFormat(dataBean.getAvgScore()) + "分" );
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Nested scrolling is off so that the list scrolls together with the page around it.
        swipeTarget.setNestedScrollingEnabled(false);
        YdTk2ExamIntroduceListAdapter adapter=new YdTk2ExamIntroduceListAdapter(this,dataBean.getIntroduceDTOList());
        swipeTarget.setAdapter(adapter);
        // The status refresh needs paperId, so it can only run after dataBean is set.
        checkExamStatus();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Runs on the main thread after a login or registration event, refreshing state for the newly
     * signed-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegisterLoginEvent event) {
        if (examType == YdTk2ExamTypeEnum.EXAM_STATE_PAY.getCode()) {
            YdTk2ExamPresenter.queryPayInfo(this, examId, new YdTk2ExamPresenter.QueryPayInfoInterface() {
                @Override
                public void onResult(Tk2PayStatusBean payStatusBean) {
                    // A recordId of 0 means there is no record, so the screen stays. Mark status 4
                    // or 5 opens the pay screen, and 6 opens the result screen as invalid; in both
                    // cases this screen closes first.
                    if (payStatusBean.getRecordId() != 0) {
                        if (payStatusBean.getMarkStatus() == 5 || payStatusBean.getMarkStatus() == 4) {
                            finish();
                            YdTk2ExamPayActivity.startActivity(YdTk2ExamIntroduceActivity.this, payStatusBean.getRecordId());
                        } else if (payStatusBean.getMarkStatus() == 6) {
                            finish();
                            YdTk2ExamResultActivity.start(mCtx, payStatusBean.getRecordId(), YdTk2ExerciseTypeEnum.EXAM_PAY_EXERCISE, YdTk2ExamStatusEnum.EXAM_INVALID.getCode());
                        }
                    }
                }
            });
        } else if(examType == YdTk2ExamTypeEnum.EXAM_STATE_RANDOM.getCode()){
            checkExamStatus();
        }
    }

    private void checkExamStatus() {
        if (dataBean == null) return;
        Map<String, String> map = BasicBean.getBaseMap();
        String httpGetUrl = String.format("question/api/v1/front/exam/queryUserExamCount/%s/%s", examId, dataBean.getPaperId());
        NetTikuManager.getApiDataNoCache(httpGetUrl, map).subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                TkApiResult<Tk2ExamCountBean> tkApiResult = JsonUtil.json2Bean(response.body(), new TypeToken<TkApiResult<Tk2ExamCountBean>>() {
                });
                if (tkApiResult.getCode() == 1) {
                    // The server's examStatus replaces the Intent value, and the buttons are
                    // redrawn to match it.
                    examState = tkApiResult.getData().getExamStatus();
                    updateStatus();
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, tkApiResult.getMessage());
                }
            }

            @Override
            protected void onHandleError(Throwable throwable) {
                super.onHandleError(throwable);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering events to this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
