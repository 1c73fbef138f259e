/*
 * Shows one question-bank subject's home page: weekly stats, a today's-practice card, the last
 * unfinished exercise, and entry points to the chapter, paper, quick-exercise and record screens.
 * start() asks SubjectDetailPresenter whether the subject may be opened and launches the activity
 * only from its showTitle callback, passing ids, names and the daily-practice flag as extras.
 * onCreate reads those extras, then initData fetches data; the presenters answer through
 * updateWeek, updateTodayPractice, updateLastExercise, updateName and updateNullView. EventBus
 * events mark the page stale so the next onResume reloads it, and picking another subject in the
 * change fragment resets the ids and reloads. Users without a valid login are sent to login for
 * most actions, but quick practice can resume from a locally cached record.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.Tk2UnLoginSubject;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DialogUtils;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.FileUtils;
import com.dravadex.yunduoketang.util.SqlUtilsTk2;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.DailyPractivcePresenter;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectDetailPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectUnLoginPresenter;
import com.dravadex.yunduoketang.view.bean.Tk2Bean;
import com.dravadex.yunduoketang.view.bean.Tk2LastExerciseBean;
import com.dravadex.yunduoketang.view.bean.Tk2Subject;
import com.dravadex.yunduoketang.view.bean.Tk2TodayPracticeBean;
import com.dravadex.yunduoketang.view.bean.Tk2WeekBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.event.YdTK2TopicDone;
import com.dravadex.yunduoketang.view.fragment.tkTwo.YdTk2SubjectChangeFragment;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 学科主页
 */

public class YdTk2SubjectDetailActivity extends BaseActivity implements SubjectDetailPresenter.SubjectDetailInterface, DailyPractivcePresenter.DailyPractivceInterface, SubjectUnLoginPresenter.SubjectUnLoginInterface {

    /**
     * Intent extra keys written by start() and read in initView(). If a key changes on only one
     * side, the reader gets its default value: 0, null or false.
     */
    public final static String CATEGORYID = "categoryid";
    public final static String CATEGORYNAME = "categoryname";
    public final static String SUBJECTID = "subjectid";
    public final static String SUBJECTNAME = "subjectname";
    public static final String HASDAILYPRACTICE = "hasDailyPractice";
    @BindView(R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.yd_tiku2_tk_name)
    TextView ydTk2Name;
    @BindView(R.id.yd_tk2_id_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.yd_tk2_id_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.yd_tk2_id_duration)
    TextView tvDuration;
    @BindView(R.id.yd_tk2_id_question_count_title)
    TextView tvQuestionCountTitle;
    @BindView(R.id.yd_tk2_id_accuracy_title)
    TextView tvAccuracyTitle;
    @BindView(R.id.yd_tk2_id_duration_title)
    TextView tvDurationTitle;

    @BindView(R.id.yd_tk2_chapter_name)
    TextView tvChapterName;
    @BindView(R.id.yd_tk2_paper_name)
    TextView tvPaperName;
    @BindView(R.id.yd_tk2_quick_name)
    TextView tvQuickName;

    @BindView(R.id.yd_tk2_id_today_practice_view)
    View todayPracticeView;
    @BindView(R.id.yd_tk2_id_today_practice_btn)
    TextView todayPracticeBtn;

    @BindView(R.id.yd_tk2_id_today_practice_hint)
    TextView todayPracticeHint;
    @BindView(R.id.yd_tk2_id_day_practice_title)
    TextView tvDayPracticeTitle;
    @BindView(R.id.yd_tk2_id_day_practice_rank)
    TextView tvDayPracticeRank;
    @BindView(R.id.yd_tk2_id_day_practice_score)
    TextView tvDayPracticeScore;
    @BindView(R.id.yd_tk2_id_people_num)
    TextView tvPeopleNum;

    @BindView(R.id.yd_tk2_id_last_record)
    View viewLastRecord;
    @BindView(R.id.yd_tk2_id_last_name)
    TextView lastRecordName;
    @BindView(R.id.yd_tk2_id_last_num)
    TextView lastRecordNum;
    @BindView(R.id.yd_tk2_id_last_pb)
    RoundCornerProgressBar  lastRecordPb;

    @BindView(R.id.yd_tk2_id_statistics_view)
    View statisticsView;

    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;

    @BindView(R.id.yd_tk2_id_subject_change_fra)
    FrameLayout subjectChangeFra;

    @BindView(R.id.yd_tiku2_tv_dataSet)
    TextView ydTvDataSet;

    @BindView(R.id.yd_tk2_problem_record)
    LinearLayout ydProblemRecord;

    /**
     * presenter receives this activity in its constructor. dailyPresenter has none and is handed
     * the callback on each getTodayPractice call instead.
     */
    SubjectDetailPresenter presenter;
    DailyPractivcePresenter dailyPresenter;
    YdTk2SubjectChangeFragment changeFragment;

    /**
     * categoryId and subjectId start from the intent extras and are overwritten by onClickItem on
     * a subject switch. Every later request and navigation call reads the current values.
     */
    private long categoryId;
    private long subjectId;
    private String categoryName;
    private String subjectName;
    boolean hasDailyPractice;
    /**
     * Stays -1 until updateLastExercise stores the id of a resumable record, together with
     * lastExerciseType; the continue button passes both as they stand.
     */
    long lastExerciseId = -1;
    int lastExerciseType;
    /**
     * Set from the today's-practice bean. It is never set for users who are not logged in, but the
     * button that reads it first passes isLogin.
     */
    private long dailyPracticeId;
    /**
     * isRefresh is set by onEvent. isOnCreate is true only between creation and the first
     * onResume, so that first resume does not reload what initData just loaded.
     */
    boolean isRefresh;
    boolean isOnCreate;

    /**
     * Opens nothing by itself. The Intent is built only when the presenter calls showTitle, and
     * that callback supplies the category name, subject name and daily-practice flag.
     */
    public static void start(BaseActivity preContext, long categoryId, long subjectId) {
        SubjectDetailPresenter.getSubjectAllow(preContext, categoryId, subjectId,new SubjectDetailPresenter.SubjectAllowUseInterface() {
            @Override
            public void showTitle(String categoryName, String subjectName, boolean hasDailyPractice) {
                Intent intent = new Intent(preContext, YdTk2SubjectDetailActivity.class);
                intent.putExtra(CATEGORYID, categoryId);
                intent.putExtra(SUBJECTID, subjectId);
                intent.putExtra(CATEGORYNAME, categoryName);
                intent.putExtra(SUBJECTNAME, subjectName);
                intent.putExtra(HASDAILYPRACTICE, hasDailyPractice);
                preContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_subject_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // Hands DialogUtils the guide layout, the id of the image view inside it, and a key
        // string.
        DialogUtils.showGuideDialog(this, R.layout.yd_tk2_guide_object, R.id.yd_tk2_guide_object_text_iv, "isShowGuideObject");
        isOnCreate = true;
        presenter = new SubjectDetailPresenter(this);
        dailyPresenter = new DailyPractivcePresenter();
        // Missing extras read as 0 or null, which the id check below relies on.
        categoryId = getIntent().getLongExtra(CATEGORYID, 0);
        subjectId = getIntent().getLongExtra(SUBJECTID, 0);
        categoryName = getIntent().getStringExtra(CATEGORYNAME);
        subjectName = getIntent().getStringExtra(SUBJECTNAME);
        hasDailyPractice = getIntent().getBooleanExtra(HASDAILYPRACTICE,false);
        // A 0 id means the caller supplied no subject. The method warns, finishes and returns,
        // skipping the toolbar, title and EventBus setup below.
        if (categoryId == 0 || subjectId == 0) {
            noticeError("科目不能为空");
            finish();
            return;
        }
        setCompoundDrawablesById(toolbarLeft,R.mipmap.fanhui, R.color.white, LEFT);
        changeStatusBar(false);
        /**
         * 进入每日一练
         */
        GradientDrawable btnBg =  DrawableUtils.getSolidDrawable(R.color.blue,17);
        todayPracticeBtn.setBackground(btnBg);
        GradientDrawable bg = DrawableUtils.getSolidDrawable(R.color.blue_t10,new float[]{0,0,100,100,100,100,0,0});
        todayPracticeHint.setBackground(bg);
        // setTitle and setName are reused by onClickItem, so these steps repeat on every subject
        // switch.
        setTitle(categoryName);
        setName(subjectName);
        tvQuestionCountTitle.setText("做题数(道)");
        tvAccuracyTitle.setText("正确率(%)");
        tvDurationTitle.setText("学习时长(分)");
        // Registration is paired with unregister in onDestroy. Without it, onEvent never runs and
        // the page never refreshes after returning.
        EventBus.getDefault().register(this);
    }

    /**
     * An empty or null title leaves the previous title. Titles over 15 characters are cut: a
     * 20-character name becomes its first 15 characters plus "...", 18 characters in all.
     */
    private void setTitle(String title){
        if (!TextUtils.isEmpty(title)) {
            /**
             *  设置题库标题
             */
            if (title.length() > 15) {
                title = title.substring(0, 15)+"...";
            }
            tvTitle.setText(title);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Appends three spaces, then covers the last two with an ImageSpan of the arrow icon, leaving
     * one space before it. For "Math" the text "Math   " has length 7, so the span covers indexes
     * 5 to 7. Clearing the text and appending the SpannableString puts the styled version on
     * screen; setBounds is needed because ImageSpan draws at the drawable's bounds, which start
     * empty.
     */
    private void setName(String subjectName) {
        ydTk2Name.setText(subjectName + "   ");
        SpannableString spannableString = new SpannableString(ydTk2Name.getText());
        Drawable drawable = getResources().getDrawable(R.mipmap.yd_tiku2_icon_xiabiao);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new ImageSpan(drawable), ydTk2Name.getText().length() - 2, ydTk2Name.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ydTk2Name.setText("");
        ydTk2Name.append(spannableString);
        ydTk2Name.setMovementMethod(LinkMovementMethod.getInstance());
        TextViewUtils.setTextStyle(ydTk2Name, Typeface.BOLD);
    }

    /**
     * Runs on creation, on the null-view retry and after a subject switch. The onResume refresh
     * calls only updateData, so getByGroup is not repeated there.
     */
    private void initData() {
        updateData();
        presenter.getByGroup();
    }

    /**
     * Logged-in users get three requests: weekly stats, the last exercise and today's practice.
     * Otherwise nothing is requested, and the daily card is shown locally only if the subject has
     * one. updateView runs in both branches, so the data label follows the login state after a
     * RegisterLoginEvent refresh.
     */
    private void updateData() {
        if (!Setting.getInstance().isUnValidUser()) {
            presenter.getWeeks(subjectId, this);
            presenter.getLastExerciseRecord(categoryId, subjectId, this);
            dailyPresenter.getTodayPractice(categoryId, subjectId, this);
        }else {
            if (hasDailyPractice) {
                unLoginTodayPractice();
            }
        }
        updateView();
    }

    /**
     * setCompoundDrawables uses the bounds already set on each drawable rather than intrinsic
     * sizes. Both drawables get bounds first, or they would draw at zero size.
     */
    private void updateView(){
        Drawable drawable =  getResources().getDrawable(R.mipmap.arrow_text_right);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The right arrow appears in both states; only a logged-in user also gets the left data
        // icon.
        if (Setting.getInstance().isUnValidUser()) {
            ydTvDataSet.setText("登录/注册");
            ydTvDataSet.setCompoundDrawables(null, null, drawable, null);
        }else{
            ydTvDataSet.setText(getString(R.string.yd_tiku2_data_middle));
            Drawable drawable1 =  getResources().getDrawable(R.mipmap.yd_tiku2_icon_shuju);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            ydTvDataSet.setCompoundDrawables(drawable1, null, drawable, null);
        }
    }

    /**
     * A static card with no participant count, rank or score. Its button still leads through
     * isLogin in onViewClicked.
     */
    private void unLoginTodayPractice() {
        todayPracticeView.setVisibility(View.VISIBLE);
        tvPeopleNum.setText("");
        tvDayPracticeTitle.setVisibility(View.VISIBLE);
        tvDayPracticeRank.setVisibility(View.GONE);
        tvDayPracticeScore.setVisibility(View.GONE);
        todayPracticeBtn.setText("进入每日一练");
    }

    /**
     * Subscribing to Object delivers every event type posted on the default bus, so the instanceof
     * check picks the two that matter. The reload itself waits for the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final Object event) {
        if (event instanceof YdTK2TopicDone ||
                event instanceof RegisterLoginEvent) {
            isRefresh = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate, isOnCreate is true and nothing reloads. After a
        // YdTK2TopicDone or login event, isOnCreate is false and isRefresh is true, so updateData
        // runs once. Both flags are then cleared, so one or more events give one reload.
        if (!isOnCreate&&isRefresh) {
            updateData();
        }
        isRefresh = false;
        isOnCreate = false;
    }

    @Override
    public void updateWeek(Tk2WeekBean bean) {
        // A null bean leaves the previous numbers on screen.
        if (bean != null) {
            tvQuestionCount.setText(bean.getQuestionCount());
            tvAccuracy.setText(DateUtil.getScoreFormat(bean.getAccuracy()));
            // The (int) cast drops any fraction; a duration of 12.9 shows as "12".
            tvDuration.setText(String.valueOf((int) bean.getDuration()));
        }
    }

    @Override
    public void updateTodayPractice(Tk2TodayPracticeBean bean) {
        // A null bean hides the whole card. Otherwise the id is kept for the button, and a
        // SUBMITTED status swaps the title for rank and score and relabels the button.
        if (bean != null) {
            todayPracticeView.setVisibility(View.VISIBLE);
            tvPeopleNum.setText("参与人数：" + bean.getPeopleNum() + "人");
            dailyPracticeId = bean.getId();
            if (bean.getExerciseStatus() == YdTk2ExerciseSatusEnum.SUBMITTED.getCode()) {
                tvDayPracticeTitle.setVisibility(View.GONE);
                tvDayPracticeRank.setVisibility(View.VISIBLE);
                tvDayPracticeScore.setVisibility(View.VISIBLE);
                tvDayPracticeRank.setText("今日排名：" + bean.getRankNum() + "名");
                tvDayPracticeScore.setText("成绩：" + DateUtil.getScoreFormat(bean.getScore()) + "分    "
                        + "用时：" + DateUtil.getCostTime(bean.getCostTime()));
                todayPracticeBtn.setText("查看更多");
            } else {
                tvDayPracticeTitle.setVisibility(View.VISIBLE);
                tvDayPracticeRank.setVisibility(View.GONE);
                tvDayPracticeScore.setVisibility(View.GONE);
                todayPracticeBtn.setText("进入每日一练");
            }
        } else {
            todayPracticeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateName(Map<Integer, String> names) {
        // The map keys 16, 17 and 14 supply the chapter, paper and quick labels. An empty or
        // missing entry leaves that label as it was.
        String chapter = names.get(16);
        if (CheckUtil.isNotEmpty(chapter)) {
            tvChapterName.setText(chapter);
            // 设置之后的名称
            YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE.setDesc(chapter);
            YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE_EXAM.setDesc(chapter);
        }

        String simulate = names.get(17);
        if (CheckUtil.isNotEmpty(simulate)) {
            tvPaperName.setText(simulate);
            // 设置之后的名称
            YdTk2ExerciseTypeEnum.SIMULATE_EXERCISE.setDesc(simulate);
        }

        String quick = names.get(14);
        if (CheckUtil.isNotEmpty(quick)) {
            tvQuickName.setText(quick);
            // 设置之后的名称
            YdTk2ExerciseTypeEnum.QUICK_EXERCISE.setDesc(quick);
        }

        TextViewUtils.setTextStyle(tvChapterName, Typeface.BOLD);
        TextViewUtils.setTextStyle(tvPaperName, Typeface.BOLD);
        TextViewUtils.setTextStyle(tvQuickName, Typeface.BOLD);
    }

    @Override
    public void updateLastExercise(Tk2LastExerciseBean bean) {
        // A null or empty bean, or a NOT_START, SUBMITTED or INVALID status, hides the card
        // because there is nothing to continue. A card dismissed through the cancel button stays
        // hidden via the Setting flag. Only the five listed exercise types are shown.
        if (CheckUtil.isNotEmpty(bean)) {
            if (bean.getExerciseStatus() == YdTk2ExerciseSatusEnum.NOT_START.getCode() ||
                    bean.getExerciseStatus() == YdTk2ExerciseSatusEnum.SUBMITTED.getCode() ||
                    bean.getExerciseStatus() == YdTk2ExerciseSatusEnum.INVALID.getCode()) {
                // 没有需要继续答题的记录，隐藏最近答题按钮
                viewLastRecord.setVisibility(View.GONE);
                return;
            }
            if (!Setting.getInstance().getLastRecordShow()) {
                viewLastRecord.setVisibility(View.GONE);
                return;
            }
            lastExerciseType = bean.getExerciseType();
            if (lastExerciseType == YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE.getCode()
                    || lastExerciseType == YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE_EXAM.getCode()
                    || lastExerciseType == YdTk2ExerciseTypeEnum.QUICK_EXERCISE.getCode()
                    || lastExerciseType == YdTk2ExerciseTypeEnum.SIMULATE_EXERCISE.getCode()
                    || lastExerciseType == YdTk2ExerciseTypeEnum.ORDER_EXERCISE.getCode()) {
                // The id and type stored here are what the continue click later opens.
                lastExerciseId = bean.getId();
                viewLastRecord.setVisibility(View.VISIBLE);
                lastRecordName.setText("最近做题：" + bean.getExerciseName());
                lastRecordNum.setText(bean.getDoneQsNum() + "/" + bean.getTotalCount());
                lastRecordPb.setMax(100);
                // The division is in float and the result truncated: 7 of 20 done gives 0.35, so
                // 35; 1 of 3 gives 33. The guard keeps a total of 0 from producing NaN, so the bar
                // then stays at 0.
                int percent = 0;
                if (bean.getDoneQsNum() != 0 && bean.getTotalCount() != 0) {
                    float p = (float) bean.getDoneQsNum() / bean.getTotalCount();
                    percent = (int) (p * 100);
                }
                lastRecordPb.setProgress(percent);
            } else {
                viewLastRecord.setVisibility(View.GONE);
            }
        } else {
            viewLastRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void generateQuickSuccess(String exerciseId) {
        // Without a valid login, a local Tk2UnLoginSubject is built: quick type, exercising
        // status, the returned id and the current quick label as its name. The topic screen opens
        // with that record. Long.parseLong throws NumberFormatException if exerciseId is not
        // numeric.
        if (Setting.getInstance().isUnValidUser()) {
            Tk2UnLoginSubject tk2Subject = new Tk2UnLoginSubject();
            tk2Subject.setSubjectId(subjectId);
            tk2Subject.setExerciseType(YdTk2ExerciseTypeEnum.QUICK_EXERCISE.getCode());
            tk2Subject.setExerciseSatus(YdTk2ExerciseSatusEnum.EXERCISING.getCode());
            tk2Subject.setId(Long.parseLong(exerciseId));
            tk2Subject.setName(tvQuickName.getText().toString());
            ModeController.startYdTk2TopicActivityActivity(this, Long.parseLong(exerciseId), tk2Subject);
        } else {
            ModeController.startYdTk2TopicActivityActivity(this, YdTk2ExerciseTypeEnum.QUICK_EXERCISE, Long.parseLong(exerciseId));
        }
    }

    @Override
    public void submitCacheSuccess(long exerciseId, Object obj) {
        // obj is the record that the quick-item click passed into submitCache, so this cast
        // depends on that caller.
        ModeController.startYdTk2TopicActivityActivity(this, exerciseId, (Tk2UnLoginSubject) obj);
    }

    @Override
    public void updateNullView(RequestType requestType) {
        // On REQUESTFAIL the retry listener hides the empty view and reruns initData, so both the
        // stats and the group names are requested again. Any other request type just hides the
        // empty view.
        if (requestType == RequestType.REQUESTFAIL) {
            emptyView.showView(requestType, new YdTk2NullView.NetErrListener() {
                @Override
                public void netErr(View view) {
                    emptyView.setVisibility(View.GONE);
                    initData();
                }
            });
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.toolbar_left, R.id.yd_tiku2_tk_name, R.id.yd_tk2_id_chapter_item, R.id.yd_tk2_id_paper_item,
            R.id.yd_tk2_id_quick_item, R.id.yd_tk2_id_last_continue, R.id.yd_tk2_id_last_cancle,
            R.id.yd_tk2_id_today_practice_btn,R.id.yd_tk2_problem_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.yd_tiku2_tk_name:
                showChangePage();
                break;
            case R.id.yd_tk2_id_chapter_item:
                YdTk2ChapterActivity.toTk2ChapterActivity(this, categoryId, subjectId);
                break;
            case R.id.yd_tk2_id_paper_item:
                YdTk2PaperActivity.toTk2PaperActivity(this, categoryId, subjectId);
                break;
            case R.id.yd_tk2_id_quick_item:
                // For a user who is not logged in and has a local quick record with a non-empty
                // cache file named by its id, the cache is submitted first and the method returns.
                // submitCacheSuccess then opens the topic. In every other case it falls through to
                // generateQuick, which answers in generateQuickSuccess.
                if (Setting.getInstance().isUnValidUser()) {
                    Tk2UnLoginSubject record = SqlUtilsTk2.getRecordItem(YdTk2ExerciseTypeEnum.QUICK_EXERCISE.getCode(), subjectId);
                    if (record != null) {
                        long exerciseId = record.getId();
                        String body = FileUtils.getFileContent(String.valueOf(exerciseId));
                        if (!TextUtils.isEmpty(body)) {
                            SubjectUnLoginPresenter.submitCache(this, exerciseId, body, record, this);
                            return;
                        }
                    }
                }
                presenter.generateQuick(this, categoryId, subjectId);
                break;
            case R.id.yd_tk2_id_last_continue:
                // Reuses the type and id stored by updateLastExercise; the id is still -1 if none
                // was stored.
                ModeController.startYdTk2TopicActivityActivity(this, YdTk2ExerciseTypeEnum.getTypeEnumByCode(lastExerciseType), lastExerciseId);
                break;
            case R.id.yd_tk2_id_last_cancle:
                // The flag is stored in Setting with no subject id, so updateLastExercise hides
                // the card on later loads for every subject.
                Setting.getInstance().setLastRecordShow(false);
                viewLastRecord.setVisibility(View.GONE);
                break;
            case R.id.yd_tk2_id_today_practice_btn:
                // For a user who is not logged in, isLogin shows the login prompt and returns
                // false, so nothing opens here.
                if (!isLogin()) { return; }
                YdTk2DailyPractivce.start(this, categoryId, subjectId, dailyPracticeId);
                break;
            case R.id.yd_tk2_problem_record:
                if (Setting.getInstance().isUnValidUser()) {
                    ModeController.startLogin(this);
                    return;
                }
                YdTk2ProblemRecordActivity.toTk2ProblemRecordActivity(this, categoryId, subjectId);
                break;
            default:
                break;
        }
    }

    /**
     * Called from the subject change fragment. Picking the current subject only closes the
     * overlay. Otherwise the ids and names are replaced, the header is redrawn, the overlay is
     * closed and everything reloads through initData.
     */
    public void onClickItem( Tk2Bean bean ,Tk2Subject subject) {
        if (subjectId == subject.getId()) {
            hideChangePage();
            return;
        }
        subjectId = subject.getId();
        categoryId = subject.getCategoryId();
        subjectName = subject.getSubjectName();
        categoryName = bean.getKbName();
        setTitle(categoryName);
        setName(subjectName);
        hideChangePage();
        initData();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the change overlay when it is showing; only then does it leave the
        // activity.
        if (changeFragment != null && changeFragment.isVisible()) {
            hideChangePage();
        } else {
            super.onBackPressed();
        }
    }

    private void showChangePage() {
        // The fragment is created once, with the ids current at that moment, and the same instance
        // is re-added on later opens.
        if (CheckUtil.isEmpty(changeFragment)) {
            changeFragment = YdTk2SubjectChangeFragment.newInstance(categoryId, subjectId);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.dialog_enter_anim, 0);
        ft.add(R.id.yd_tk2_id_subject_change_fra, changeFragment);
        try{
            // After onSaveInstanceState a plain commit throws IllegalStateException, so the
            // state-saved check picks commitAllowingStateLoss instead.
            if (getSupportFragmentManager().isStateSaved()) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        }catch (IllegalStateException e){
            e.printStackTrace();
            ft.commitAllowingStateLoss();
        }
        // changeStatusBar(true) while the overlay is open; hideChangePage and initView pass false.
        changeStatusBar(true);
    }

    /**
     * Removes the overlay with the exit animation, allowing state loss. The changeFragment
     * reference is kept, so showChangePage can add the same instance again.
     */
    public void hideChangePage() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(0, R.anim.dialog_exit_anim);
        ft.remove(changeFragment);
        ft.commitAllowingStateLoss();
        changeStatusBar(false);
    }

    @OnClick(R.id.yd_tiku2_tv_dataSet)
    void toTikuDataSet() { // 未登录时去登录，否则打开数据统计
        // Without a valid login this entry leads to the login screen instead of the data
        // statistics.
        if (Setting.getInstance().isUnValidUser()) {
            ModeController.startLogin(this);
        } else {
            YdTk2DataSetActivity.startTikuDataSetActivity(this, subjectId);
        }
    }

    @OnClick(R.id.yd_tiku2_tv_collectionsOfWrong)
    void toWrongCollections() {
        // Wrong-question collection is gated on login in the same way.
        if (Setting.getInstance().isUnValidUser()) {
            ModeController.startLogin(this);
        } else {
            YdTk2CollectionsActivity.startCollectionsOfWrongActivity(this, categoryId, subjectId);
        }
    }

    @OnClick(R.id.yd_tiku2_tv_collectionsOfFavor)
    void toFavorCollections() {
        // Favorites collection is gated on login in the same way.
        if (Setting.getInstance().isUnValidUser()) {
            ModeController.startLogin(this);
        } else {
            YdTk2CollectionsActivity.startCollectionsOfFavorActivity(this, categoryId, subjectId);
        }
    }

    /**
     * Returns true for a logged-in user. Otherwise it shows a confirm dialog whose right button
     * opens login, and returns false at once without waiting for the user's choice.
     */
    private boolean isLogin() {
        if (Setting.getInstance().isUnValidUser()){
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setText(getString(R.string.pls_login), getString(R.string.login_tishi_one));
            dialog.setLeftBtnText(getString(R.string.zan_no));
            dialog.setRightBtnText(getString(R.string.go_login));
            dialog.setMtextColor(CommonUtil.getColor(R.color.blue));
            dialog.setOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModeController.startLogin(YdTk2SubjectDetailActivity.this);
                }
            });
            dialog.show();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus no longer holds this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
