/*
 * Shows one homework paper's details and a single action button that either opens the paper for
 * answering or opens its analysis. The injected presenter receives this view in onCreate and is
 * asked for the details on every onResume using mHomeWorkId. It calls back setDetailData, which
 * caches the status, paper URLs, course id and lesson-finished flag and then requests the score,
 * which arrives through setScoreData. goToExam reads only those cached fields, so until the first
 * setDetailData call the button just shows the finish-the-lesson toast. Opening either paper first
 * fetches a fresh question-bank token through TokenPresenter and appends it to the URL.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.data.ProtocolManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.MyWorkToExaminationContract;
import com.dravadex.yunduoketang.view.activity.presenter.MyWorkToExaminationPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.TokenPresenter;
import com.dravadex.yunduoketang.view.bean.MyWorkDetailBean;
import com.dravadex.yunduoketang.view.bean.TkGetScoreBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.WorkToExamItem;

import javax.inject.Inject;

/**
 * 作业(试题)详情
 */
@Route(path = "/yd/MyWorkToExaminationDetailActivity")
public class MyWorkToExaminationDetailActivity extends BaseActivity implements MyWorkToExaminationContract.View {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;

    @BindView(R.id.detail_tv_title)
    TextView detailTvTitle;
    @BindView(R.id.wi_work_type)
    WorkToExamItem wiWorkType;
    @BindView(R.id.wi_work_integral)
    WorkToExamItem wiWorkIntegral;
    @BindView(R.id.wi_course_name)
    WorkToExamItem wiCourseName;
    @BindView(R.id.wi_section_name)
    WorkToExamItem wiSectionName;
    @BindView(R.id.wi_work_describe)
    WorkToExamItem wiWorkDescribe;
    @BindView(R.id.wi_exam_name)
    WorkToExamItem wiExamName;
    @BindView(R.id.wi_work_score)
    WorkToExamItem wiWorkScore;
    @BindView(R.id.wi_teacher_comments)
    WorkToExamItem wiTeacherComments;

    @BindView(R.id.button_click)
    Button buttonClick;

    private int status; //0 去答卷，其他 查看试卷
    /**
     * Paper URLs taken from the detail data; toNextPage appends "&token=" to them directly.
     */
    private String goAnswerPath, goAnlysis;
    /**
     * Zero means no course id has been received, and goToExam then refuses to start answering; it
     * is only overwritten when the detail data includes a homework section.
     */
    private int courseID;

    /**
     * Filled from the "homeworkId" intent extra by the ARouter inject call in onCreate, and passed
     * to the presenter on every resume.
     */
    @Autowired(name = "homeworkId")
    public String mHomeWorkId;
    @Inject
    public MyWorkToExaminationPresenter presenter;

    /**
     * Set from the detail data; while false, any press of the action button only shows a toast
     * asking the user to finish the lesson first.
     */
    boolean finishClass;

    @Override
    protected void createComponent() {
        super.createComponent();
        YunApplation application = (YunApplation) getApplication();
        application.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_work_to_examination);
        // Binding has to come after setContentView, because the view lookup searches the window's
        // decor view, and before initView, which uses the bound views.
        butterKnifeUnBinder = ButterKnife.bind(this);
        ARouterUtils.getARouter().inject(this);
        // Attaches this activity so the presenter's setDetailData and setScoreData callbacks reach
        // it; onDestroy detaches it again.
        presenter.takeView(this);
        initView();
    }

    private void initView() {
        mTitle.setText(R.string.my_work);
        Drawable leftDrawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        leftDrawable = DrawableUtils.tintDrawable(leftDrawable,
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(leftDrawable, null, null, null);
        TextViewUtils.setTextStyle(detailTvTitle, Typeface.BOLD);
    }


    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {
        finish();
    }

    @OnClick(R.id.button_click)
    void goToExam() {
        if (!finishClass){
            YDToastUtil.showStringToast(this,"请先完成课次学习");
            return;
        }
        if (Setting.getInstance().getUseQuestionBank() != 1) {
            showTipDialog();
            return;
        }
        if (status == 0) {
            if (CheckUtil.isEmpty(goAnswerPath)) {
                YDToastUtil.showStringToast(this, "没有找到答卷地址");
                return;
            }
            if (courseID == 0) {
                YDToastUtil.showStringToast(this, "没有找到课程Id");
                return;
            }
            // Registered before doExamPerfect so the callback is in place when that call runs; the
            // paper is opened for answering only inside toNextStep, and this activity is finished
            // afterwards.
            ProtocolManager.setCallback2(new ProtocolManager.ProtocolManage2Callback() {
                @Override
                public void toNextStep() {
                    toNextPage(goAnswerPath, YdTk2ExerciseTypeEnum.AFTER_HOMEWORK_PAPER_EXERCISE.getMode(), true);
                }
            });
            ProtocolManager.doExamPerfect(this, "SceneExamType", courseID);
        } else {
            if (CheckUtil.isEmpty(goAnlysis)) {
                YDToastUtil.showStringToast(this, "没有找到试卷地址");
                return;
            }
            toNextPage(goAnlysis, YdTk2ExerciseTypeEnum.AFTER_HOMEWORK_PAPER_EXERCISE.getMode(), false);
        }
    }

    /**
     * Requests a question-bank token and, only on success, opens the topic screen with it; on
     * failure nothing further happens. Example: url "paper?id=5" with stored token "abc" opens
     * "paper?id=5&token=abc". The mode passed to the topic screen is always the after-homework
     * paper mode.
     */
    private void toNextPage(String url, String mode, boolean isFinishWithCur) {
        // Clears the stored question-bank token before the request; on success the URL is built
        // from whatever value Setting holds at that moment.
        Setting.getInstance().setTiKu2Token("");
        new TokenPresenter(MyWorkToExaminationDetailActivity.this, true,
                true,
                null, new TokenPresenter.GetTokenSuccess() {
            @Override
            public void tokenSuccess(boolean isSuccess) {
                if (isSuccess) {
                    String go_url = url + "&token=" + Setting.getInstance().getTiKu2Token();
                    ModeController.startYdTk2TopicActivityActivity(mCtx,
                            go_url, YdTk2ExerciseTypeEnum.AFTER_HOMEWORK_PAPER_EXERCISE.getMode());
                    if (isFinishWithCur) {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Shown when the question-bank setting is not 1; its single button only dismisses the dialog.
     */
    private void showTipDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitle("提示");
        confirmDialog.setContentText("题库版本太旧，暂不支持，请升级新题库");
        confirmDialog.setRightBtnText("确定");
        confirmDialog.setButtonTextColor(R.color.black, R.color.black, R.color.blue);
        confirmDialog.setOnlyOnclick(view -> confirmDialog.dismiss());
        confirmDialog.show();
    }

    @Override
    public void setDetailData(MyWorkDetailBean mData) {
        status = mData.getStudentComplete().getStatus();
        goAnswerPath = mData.getGoAnswerPath();
        goAnlysis = mData.getGoAnlysis();
        finishClass = mData.isFinishClass();
        buttonClick.setText(status == 0 ? "去答卷" : "查看试卷");
        if (CheckUtil.isNotEmpty(mData.getHtr())) {
            MyWorkDetailBean.HTRBean htr = mData.getHtr();
            wiTeacherComments.setVisibility(View.VISIBLE);
            // Teacher comments are always shown once a review exists, but the score item only
            // appears for a non-zero score: 0 hides it, 12 shows "12分".
            if (htr.getPaperSAQScore()!=0){
                wiWorkScore.setVisibility(View.VISIBLE);
            }else {
                wiWorkScore.setVisibility(View.GONE);
            }
            wiWorkScore.setWorkItemContent(htr.getPaperSAQScore() + "分");
            wiTeacherComments.setWorkItemContent(htr.getContent());
        }
        if (CheckUtil.isNotEmpty(mData.getHomework())) {
            MyWorkDetailBean.HomeworkBean homework = mData.getHomework();
            detailTvTitle.setText(homework.getHomeworkName());
            wiCourseName.setWorkItemContent(homework.getCourseName());
            wiSectionName.setWorkItemContent(homework.getLessonName());
            wiWorkDescribe.setWorkItemContent(Html.fromHtml(homework.getDesciption()));
            // Only updated here, so a detail response without a homework section keeps the course
            // id from an earlier load.
            courseID = homework.getCourseId();
        }
        wiExamName.setWorkItemContent(mData.getPaper().getPaperName());

        presenter.getScore(mData.getStudentComplete().getExerciseId());
    }

    @Override
    public void setScoreData(TkGetScoreBean mData) {
        // The text is set even when the item is hidden: a score of 0 gives a hidden item reading
        // "0分".
        wiWorkIntegral.setVisibility(mData.getScore()==0?View.GONE:View.VISIBLE);
        wiWorkIntegral.setWorkItemContent(mData.getScore() + "分");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes status and the button label after the user returns
        // from the paper screen.
        presenter.getDetailData(mHomeWorkId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so that later presenter responses are not delivered to a destroyed
        // activity.
        presenter.dropView();
    }
}
