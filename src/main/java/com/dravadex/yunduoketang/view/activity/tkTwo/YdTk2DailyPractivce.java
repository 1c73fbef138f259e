/*
 * Drives the daily practice screen: today's counts and button label come from one presenter call,
 * and a paged ranking list from another. Each onResume runs both requests again through initData,
 * and the presenter reports back through the two callback interfaces this class implements, with
 * updateNullView used for both empty and failed results. Because the two replies can arrive in
 * either order, the user's own ranking row is built from today's result and placed at the top by
 * whichever callback runs second, guarded by beanSelf and haveSelf. The start button either opens
 * the analysis of a submitted practice or goes to the paper screen to begin one.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.DailyPractivcePresenter;
import com.dravadex.yunduoketang.view.adapter.YdTk2DailyRankingListAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2RankingDailyBean;
import com.dravadex.yunduoketang.view.bean.Tk2TodayPracticeBean;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;
import com.dravadex.yunduoketang.view.widget.pageRecyclerView.AutoLinearLayoutManager;

import java.util.List;

/**
 * description : 每日一练
 */
public class YdTk2DailyPractivce extends BaseActivity implements DailyPractivcePresenter.DailyPractivceInterface, DailyPractivcePresenter.DailyPractivceRankInterface {

    @BindView(R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_right)
    Button toolbarRight;
    @BindView(R.id.tool_bar_double_layout)
    FrameLayout toolBarDoubleLayout;
    @BindView(R.id.toolbar_bottom)
    View toolbar_bottom;
    @BindView(R.id.tv_top_view)
    TextView tvTopView;
    @BindView(R.id.yd_tk2_exam_score_name)
    TextView ydTk2ExamScoreName;
    @BindView(R.id.yd_tk2_exam_score)
    TextView ydTk2ExamScore;
    @BindView(R.id.yd_tk2_exam_number_name)
    TextView ydTk2ExamNumberName;
    @BindView(R.id.yd_tk2_exam_number)
    TextView ydTk2ExamNumber;
    @BindView(R.id.yd_tk2_exam_time_name)
    TextView ydTk2DailyRankNumber;
    @BindView(R.id.yd_tk2_exam_time)
    TextView ydTk2ExamTime;
    @BindView(R.id.yd_tk2_text_study_number)
    TextView ydTk2TextStudyNumber;
    @BindView(R.id.yd_tk2_text_study_people)
    TextView ydTk2TextStudyPeople;
    @BindView(R.id.yd_tk2_btn_begin_study)
    TextView ydTk2BtnBeginStudy;
    @BindView(R.id.yd_tiku2_id_detail_daogou)
    RelativeLayout ydTk2DetailDaogou;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView ydTk2IdNullView;
    @BindView(R.id.yd_tk2_rl_rank)
    RelativeLayout ydTk2RlRank;
    /**
     * Created in initView; its request methods take this activity as the callback.
     */
    DailyPractivcePresenter mPresenter;
    private long categoryId;
    private long subjectId;
    /**
     * Read from the launching intent, defaulting to 0; passed to the rank request and to the paper
     * screen.
     */
    private long dailyPracticeId;
    /**
     * Latest non-null today result; the start button does nothing until it is set.
     */
    Tk2TodayPracticeBean bean;
    /**
     * Set only when today's result is SUBMITTED and kept afterwards; 0 means no record, which
     * routes the button to the paper screen.
     */
    private long dailyPracticeLastRecordId;
    private YdTk2DailyRankingListAdapter mOrderAdapter;

    /**
     * Page sent with the rank request; reset to 1 by initData and advanced after each non-empty
     * page.
     */
    int currentPage = 1;

    /**
     * Holds the current user's own ranking row, built from today's result. haveSelf becomes true
     * once the user is found in the server list or the row has been inserted. It is reset whenever
     * the rank list is replaced, so the row is added at most once per list.
     */
    Tk2RankingDailyBean beanSelf = null;

    boolean haveSelf = false;

    public static void start(Context context, long categoryId, long subjectId, long dailyPracticeId) {
        Intent intent = new Intent(context, YdTk2DailyPractivce.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("dailyPracticeId", dailyPracticeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_dailypractivce_activity);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPresenter = new DailyPractivcePresenter();
        setCompoundDrawablesById(toolbarLeft, R.mipmap.fanhui, R.color.white, LEFT);
        title.setText("每日一练");
        title.setTextColor(Color.WHITE);
        toolbar_bottom.setVisibility(View.GONE);

        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mOrderAdapter = new YdTk2DailyRankingListAdapter();
        swipeTarget.setAdapter(mOrderAdapter);
        // This AutoLinearLayoutManager takes over from the LinearLayoutManager set above, since
        // the list keeps only the last manager set; nested scrolling is then turned off.
        swipeTarget.setLayoutManager(new AutoLinearLayoutManager(YunApplation.context));
        swipeTarget.setNestedScrollingEnabled(false);

        CommonUtil.setGradientDrawable(ydTk2BtnBeginStudy, R.color.blue);
        // The ids are read after the views are set up; none of them is used until onResume starts
        // the requests.
        categoryId = getIntent().getLongExtra("categoryId", 0);
        subjectId = getIntent().getLongExtra("subjectId", 0);
        dailyPracticeId = getIntent().getLongExtra("dailyPracticeId", 0);

        changeStatusBar(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests run on every resume, not only on create, so today's result and the ranking are
        // fetched again each time the screen comes back to the foreground.
        initData();
    }

    private void initData() {
        mPresenter.getTodayPractice(categoryId, subjectId, this);
        // The page is reset before the rank request, so a reload always fetches the first page
        // again.
        currentPage = 1;
        getRankData();
    }

    private void getRankData() {
        mPresenter.getRankData(categoryId, subjectId, dailyPracticeId, currentPage, this);
    }

    @Override
    public void updateTodayPractice(Tk2TodayPracticeBean bean) {
        // A null result is treated as a failed request and shown through the null view.
        if (bean != null) {
            this.bean = bean;
            ydTk2ExamScore.setText(String.valueOf(bean.getDoneQsNum()));
            ydTk2ExamNumber.setText(String.valueOf(bean.getCorrectQsNum()));
            ydTk2ExamTime.setText(DateUtil.getScoreFormat(bean.getScore()));
            ydTk2TextStudyNumber.setText(String.valueOf(bean.getAccumulatedDays()));
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("累计练习天数 | 今日参与人数")
                    .setForegroundColor(CommonUtil.getColor(R.color.black_2a))
                    .setFontSize(YDAutoSizeUtils.sp2px(12))
                    .append("  ")
                    .append(String.valueOf(bean.getPeopleNum()))
                    .setForegroundColor(CommonUtil.getColor(R.color.blue))
                    .setFontSize(YDAutoSizeUtils.sp2px(12))
                    .append(" 人")
                    .setForegroundColor(CommonUtil.getColor(R.color.black_2a))
                    .setFontSize(YDAutoSizeUtils.sp2px(12));

            ydTk2TextStudyPeople.setText(spanUtils.create());
            int exerciseStatus = bean.getExerciseStatus();

            // Not started, exercising and pausing all get the same label; only SUBMITTED switches
            // to the review label and records the last record id.
            if (exerciseStatus == YdTk2ExerciseSatusEnum.NOT_START.getCode()) {
                ydTk2BtnBeginStudy.setText("开始练习");
            } else if (exerciseStatus == YdTk2ExerciseSatusEnum.EXERCISING.getCode()) {
                ydTk2BtnBeginStudy.setText("开始练习");
            } else if (exerciseStatus == YdTk2ExerciseSatusEnum.PAUSING.getCode()) {
                ydTk2BtnBeginStudy.setText("开始练习");
            } else if (exerciseStatus == YdTk2ExerciseSatusEnum.SUBMITTED.getCode()) {
                ydTk2BtnBeginStudy.setText("今天做过了，查看解析");
                dailyPracticeLastRecordId = bean.getLastRecordId();
                // The self row is built once per activity: if the ranking already arrived and
                // contained the user, haveSelf is true and nothing is built.
                if (beanSelf == null && !haveSelf) {
                    beanSelf = new Tk2RankingDailyBean();
                    beanSelf.setUserId(Setting.getInstance().getUserId());
                    beanSelf.setCostTime(bean.getCostTime());
                    beanSelf.setRankNum(bean.getRankNum());
                    beanSelf.setScore(bean.getScore());
                    beanSelf.setBlack(true);
                    // Nickname and avatar come from the first stored user row; with no rows the
                    // self row keeps neither.
                    List<UserInfo> list = DaggerAppComponent.builder().build().getDaoSession().getUserInfoDao().loadAll();
                    if (list.size() > 0) {
                        UserInfo userInfo = list.get(0);
                        beanSelf.setNickName(CommonUtil.getUserNickName(userInfo));
                        beanSelf.setUserHeadImg(userInfo.getHeadPicMax());
                    }

                    // If the ranking already filled the adapter, the row goes on top now;
                    // otherwise updateTodayPracticeRank adds it when the list arrives.
                    if (mOrderAdapter.getData().size() > 0) {
                        mOrderAdapter.addData(0, beanSelf);
                        mOrderAdapter.notifyDataSetChanged();
                    }
                }
            }
            TextViewUtils.setTextStyle(tvTopView, Typeface.BOLD);
        } else {
            updateNullView(RequestType.REQUESTFAIL);
        }
    }

    @Override
    public void updateTodayPracticeRank(List<Tk2RankingDailyBean> list) {
        // The adapter is emptied first so each reply replaces the list instead of appending to it.
        mOrderAdapter.setNewData(null);
        // Reset for each list so the membership check below starts over; beanSelf itself is kept.
        haveSelf = false;
        if (CheckUtil.isNotEmpty(list)) {
            long userId = Setting.getInstance().getUserId();
            for (Tk2RankingDailyBean dailyBean : list) {
                // If the server list already holds the user's row, no self row is inserted, so the
                // user appears at most once.
                if (dailyBean.getUserId() == userId) {
                    haveSelf = true;
                    break;
                }
            }
            if (!haveSelf && beanSelf != null) {
                // The self row is added to the received list itself, at index 0, before that list
                // goes into the adapter.
                list.add(0, beanSelf);
                haveSelf = true;
            }

            mOrderAdapter.addData(list);
            // An empty or null list leaves the page number unchanged.
            currentPage++;
        }
        updateNullView(RequestType.REQUESTSUCCESS);
    }

    @Override
    public void updateNullView(RequestType requestType) {
        // The guide and rank panels show only on a successful reply with at least one row; a
        // failure hides them even if old rows remain.
        if (requestType == RequestType.REQUESTSUCCESS && mOrderAdapter.getData().size() > 0) {
            ydTk2DetailDaogou.setVisibility(View.VISIBLE);
            ydTk2RlRank.setVisibility(View.VISIBLE);
        } else {
            ydTk2DetailDaogou.setVisibility(View.GONE);
            ydTk2RlRank.setVisibility(View.GONE);
        }
        ydTk2IdNullView.showView(mOrderAdapter.getData(), requestType, new YdTk2NullView.NetErrListener() {
            @Override
            public void netErr(View v) {
                // Retry reruns both requests and resets the page to 1.
                initData();
            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.yd_tk2_btn_begin_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                // The right toolbar button is bound but has no action.
                break;
            case R.id.yd_tk2_btn_begin_study:
                if (bean != null) {
                    // Review opens only when the practice is submitted and a record id was
                    // captured; otherwise, including a submitted status with a record id of 0, the
                    // paper screen starts with the current status.
                    if (bean.getExerciseStatus() == YdTk2ExerciseSatusEnum.SUBMITTED.getCode() && dailyPracticeLastRecordId != 0) {
                        ModeController.startYdTk2TopicActivityActivity(this, YdTk2ExerciseTypeEnum.EVERY_DAY_EXERCISE, dailyPracticeLastRecordId, "analyse");
                    } else {
                        YdTk2PaperTypeActivity.start(this, subjectId, dailyPracticeId, bean.getPaperId(), bean.getExerciseStatus(), YdTk2ExerciseTypeEnum.EVERY_DAY_EXERCISE);
                    }

                }
                break;
        }
    }
}
