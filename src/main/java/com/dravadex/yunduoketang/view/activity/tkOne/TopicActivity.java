/*
 * Runs a paged question screen: launch extras pick a mode, the questions are loaded from the local
 * database, and each question is shown as a TopicFragment inside a ViewPager. The modes are 0 (my
 * exam, with a timer and hand-in), 1 (topic practice), 2 (wrong-question book) and 3 (favorites).
 * Startup runs onCreate, initData, getNetData, then an optional server sync that always ends in
 * initView, which calls initTab, initTimer and fillData and then builds the adapter.
 * toGetTopicAnswer asks the current fragment for its answer on page change, hand-in and destroy.
 * It can also block guest users past a limit with a login countdown. handExam scores the exercise,
 * stores wrong answers and opens ExamResultActivity.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuTopicDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.WeakReferenceHandler;
import com.dravadex.yunduoketang.view.adapter.TopicFragmentStatePagerAdapter;
import com.dravadex.yunduoketang.view.bean.AnswerCardBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.dialog.TopicDialog;
import com.dravadex.yunduoketang.view.event.AutoSubmitTopicEvent;
import com.dravadex.yunduoketang.view.event.TopicBackEvent;
import com.dravadex.yunduoketang.view.fragment.tkOne.TopicFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;
import com.dravadex.yunduoketang.view.widget.MyChronometer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TopicActivity extends SubjectBaseActivity {

    /**
     * Evaluates to 1002. Only the `handler` field uses it, to scroll the pager back to the page
     * that was left when moving on was blocked.
     */
    private static final int MSG_CHANGE_PAGE_VALIDE = 1001 + 1;
    /**
     * Both handlers use this code with different meanings: mAutoHandler builds the hand-in
     * confirmation dialog, while `handler` ticks the login-redirect countdown.
     */
    private final static int MSG_SUBMIT = 100;

    /*  统一 传参key */
    public final static String KEY_MODE = "MODE";
    /**
     * These keys are read in initData, and handExam forwards the same keys to ExamResultActivity.
     * KEY_BATCHID_ISNET carries the isNet sync flag.
     */
    public final static String KEY_CHAPTERMODE = "CHAPTERMODE";
    public final static String KEY_BATCHID = "BATCHID";
    public final static String KEY_BATCHID_ISNET = "BATCHID_ORG";
    public final static String KEY_EXERCISEID = "KEY_EXERCISEID";
    public final static String KEY_TITLE_NAME = "key_title_name";
    public final static String KEY_COURSE_TITLE_NAME = "key_course_title_name";
    public final static String KEY_SUBJECT_ID = "key_subjectId";
    public final static String KEY_TIKU_ID = "key_tikuId";
    public final static String KEY_COURSE_TEST_PASSMARK = "KEY_COURSE_TEST_PASSMARK";
    public final static String KEY_COURSE_TEST_ID = "KEY_COURSE_TEST_ID";
    /**
     * 自动交卷倒计时刷新间隔
     */
    private static final int MSG_UPDATE_TIME_SPACE = 1000;
    /**
     * This is a message code, not a delay; each countdown tick is posted MSG_UPDATE_TIME_SPACE
     * (1000 ms) later.
     */
    private static final int MSG_UPDATE_TIME = 10000;
    /**
     * 自动交卷倒计时时间
     */
    private static final int AUTO_SUBMIT_TIME = 5;

    @BindView(R.id.last_topic)
    TextView last_topic;
    @BindView(R.id.next_topic)
    TextView next_topic;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.topic_progress_text)
    TextView mProgressText;
    @BindView(R.id.topic_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.topic_view_pager)
    com.dravadex.yunduoketang.view.widget.ViewPager mTopicViewPager;
    @BindView(R.id.hand_exam)
    TextView hand_exam;
    @BindView(R.id.topic_answer_card)
    TextView topic_answer_card;
    @BindView(R.id.li_time)
    View li_time;
    @BindView(R.id.li_content)
    View li_content;
    /**
     * 空试图图片
     */
    @BindView(R.id.my_favorite_empty)
    ImageView emptyView;
    @BindView(R.id.exam_timer)
    MyChronometer mExamTimer;
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    /**
     * Loaded and sorted by fillData and handed to the adapter, so its index order defines the page
     * positions used by the answer card, mResult and navigation.
     */
    List<TikuTopic> tikuTopicList = new ArrayList<>();
    /**
     * Used when the topic config table is empty or reading it fails. toGetTopicAnswer compares a
     * guest user's stored answer count against it.
     */
    int nologinTopicNum = 10;
    String title = "";
    String course_title_name = "";
    /**
     * Changed through the topic dialog's text-size callback and exposed by getWebTextSize.
     */
    int webTextSize = 16;
    /**
     * Holds question remote ids in the order fillData chose; its size is the total shown in the
     * hand-in confirmation dialog.
     */
    List<Integer> topicIDList = new ArrayList<>();
    /**
     * Starts at 5, and each tick lowers it by one. The dialog shows 5 down to 0, and the tick that
     * takes it to -1 submits, so auto hand-in happens about six seconds after the dialog opens.
     */
    int currentSubmitTime = AUTO_SUBMIT_TIME;
    /**
     * Created once in createnSubmitExamDialog and reused if the timer runs out again.
     */
    ExamDialog mAutoSubmitDialog;
    /**
     * Loaded by initTimer in exam mode only; in other modes it stays null, and the mode checks
     * keep the use-time code away from it.
     */
    TikuUserExerciseNet tikuUserExerciseNet;
    /**
     * Read from the extras and compared with the score in chapter modes 5 and 6 to record a pass
     * or fail.
     */
    double course_test_passmark;
    long testId;
    /**
     * 页面模式
     */
    private int mMode = 0;
    /**
     * 当前模式
     */
    private int mChapterMode = 0;
    /**
     * 批次id
     */
    private int batchid = 0;
    /**
     * 调用接口 得到的 exerciseid
     */
    private int exerciseid = 0;
    /**
     * 是否同步过 0 否 1 是
     */
    private int isNet = 0;


    public int getExerciseid() {
        return exerciseid;
    }

    public int getIsNet() {
        return isNet;
    }

    public int getBatchid() {
        return batchid;
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public int getWebTextSize() {
        return webTextSize;
    }

    public void setWebTextSize(int webTextSize) {
        this.webTextSize = webTextSize;
    }

    /**
     * Mode values: 0 my exam, 1 topic practice, 2 wrong-question book, 3 favorites.
     */
    public int getmMode() {
        return mMode;
    }

    public int getmChapterMode() {
        return mChapterMode;
    }

    @OnClick(R.id.toolbar_left)
    void backClick() {
        onBackPressed();
    }

    @OnClick(R.id.li_time)
    void timeClick() {
        // Pausing works only in exam mode while the timer runs. The value stopTimer returns is
        // added to the stored use time and saved before the pause dialog opens. When that dialog
        // is dismissed it calls initTimer, which reloads the record and restarts from the saved
        // time.
        if (mMode == 0 && mExamTimer.isTimerRuning()) {
            int useTime = mExamTimer.stopTimer();
            useTime = (CheckUtil.isNotEmpty(tikuUserExerciseNet.getUseTime()) ? tikuUserExerciseNet.getUseTime() : 0) + useTime;
            tikuUserExerciseNet.setUseTime(useTime);
            SqlUtil.updateUserExercise(getDaoSession(), tikuUserExerciseNet, isNet);
            createPauseExamDialog();
        }
    }

    /**
     * 主要销毁页面时需要保存缓存问题的 临时数据
     */
    @Override
    protected void onDestroy() {
        // Passing exitActivity=true makes toGetTopicAnswer skip the guest-limit check, so the
        // current page's answer is still collected without a login dialog while the screen closes.
        if (CheckUtil.isNotEmpty(tikuTopicList)) {
            toGetTopicAnswer(false, true);
        }
        int useTime = mExamTimer.stopTimer();
        // Use time is only saved for an unfinished exam; handExam already stored the final time
        // and the finished status.
        if (mMode == 0 && CheckUtil.isNotEmpty(tikuUserExerciseNet) && !ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName().equals(tikuUserExerciseNet.getStatus())) {
            useTime = (CheckUtil.isNotEmpty(tikuUserExerciseNet.getUseTime()) ? tikuUserExerciseNet.getUseTime() : 0) + useTime;
            tikuUserExerciseNet.setUseTime(useTime);
            SqlUtil.updateUserExercise(getDaoSession(), tikuUserExerciseNet, isNet);
        }
        // Pending countdown, hand-in and snap-back messages are removed so no dialog or page
        // change runs after the activity is gone.
        mAutoHandler.removeMessages(MSG_UPDATE_TIME);
        mAutoHandler.removeMessages(MSG_SUBMIT);
        handler.removeMessages(MSG_SUBMIT);
        handler.removeMessages(MSG_CHANGE_PAGE_VALIDE);
        System.gc();
        super.onDestroy();
    }

    @OnClick(R.id.last_topic)
    void lastTopic() {
        // Index 0 is the first page, so there is nothing before it.
        if (mProgressCount == 0) {
            noticeError("前面木有题了!");
        } else {
            int current = mProgressCount;
            current--;
            scrollViewpager(current);
        }
    }

    @OnClick(R.id.next_topic)
    void nextTopic() {
        // The last page has index mTotalCount - 1; for example, with 10 questions, next is refused
        // on index 9.
        if (mProgressCount + 1 == mTotalCount) {
            noticeError("后面木有题了!");
        } else {
            int current = mProgressCount;
            current++;
            scrollViewpager(current);
        }
    }

    @OnClick(R.id.toolbar_right)
    void option() {
        // The status shown in the dialog depends on the mode: favorite state in modes 1, 2 and 3,
        // and the per-exercise marker in exam mode 0.
        TopicFragment itemFragment = mTopicAdapter.getItemFragment(mProgressCount);
        if (CheckUtil.isEmpty(itemFragment)) {
            return;
        }
        boolean statue = false;
        switch (mMode) {
            case 3: // 收藏
            case 1: // 考点练习
            case 2: // 错题本
                statue = SqlUtil.topicIsCollect(getDaoSession(), itemFragment.getTopic_id(), (int) Setting.getInstance().getUserId());
                break;
            case 0: // 我的考试
                statue = SqlUtil.topicIsMarker(getDaoSession(), exerciseid, itemFragment.getTopic_id(), (int) Setting.getInstance().getUserId(), isNet);
                break;
        }
        mTopicDialog.showWidthStatus(statue);
    }

    /**
     * 加载到哪一页了 作为key保存 也可以根据tag取到fragment,里面是这个position 的答案 不能直接赋值  提交了还没加载的默认空是有bug的
     */
    private String[] mResult;

    @OnClick(R.id.topic_answer_card)
    void showAnswerCard() {
        // The grouped answer-card data travels as JSON. The user's choice comes back in
        // onActivityResult, either as a page index to jump to or as a request to hand in.
        TreeMap<String, AnswerCardBean> maps = getTopicTreeMap();

        Intent intent = new Intent(this, AnswerCardActivity.class);
        intent.putExtra("key_data", JsonUtil.map2Json(maps));
        intent.putExtra("KEY_mode", mMode);
        startActivityForResult(intent, AnswerCardActivity.CODE_REQUEST);
    }

    /**
     * Groups questions by type, keyed by the type value as a string; a question with a parent id
     * goes into the case group. Because keys are strings, TreeMap orders them lexicographically,
     * so "10" would sort before "2". Each group keeps three parallel lists per question: page
     * index, stored answer record and marker flag. For example, questions [single, single, case
     * child] with the current page at 2 give a single group with positions [0,1] and a selected
     * case group with position [2].
     */
    private TreeMap<String, AnswerCardBean> getTopicTreeMap() {
        TreeMap<String, AnswerCardBean> maps = new TreeMap<>();
        if (CheckUtil.isNotEmpty(tikuTopicList)) {
            for (int i = 0; i < tikuTopicList.size(); i++) {
                TikuTopic topic = tikuTopicList.get(i);
                TopicType topicType = TopicType.getTypeByName(topic.getTopic_type());
                if (topic.getParent_id() > 0) {
                    topicType = TopicType.TOPIC_TYPE_CASE;
                }
                AnswerCardBean bean = maps.get(topicType.value() + "");
                if(CheckUtil.isEmpty(bean)){
                    bean = new AnswerCardBean();
                    // currentPosition is set only when a group is first created; every group gets
                    // the same current page.
                    bean.setCurrentPosition(mProgressCount);
                    bean.setTopicType(topicType);
                }
                List<TikuUserExerciseAnswerNet> correctList = bean.getCorrectList();
                if(CheckUtil.isEmpty(correctList)){
                    correctList = new ArrayList<>();
                }
                correctList.add(SqlUtil.getUserExerciseAnswer(getDaoSession(), exerciseid, topic.getRemote_id(), (int) Setting.getInstance().getUserId(), isNet));
                bean.setCorrectList(correctList);
                List<Integer> positionList = bean.getPositionList();
                if(CheckUtil.isEmpty(positionList)){
                    positionList = new ArrayList<>();
                }
                positionList.add(i);
                bean.setPositionList(positionList);
                // Only the group holding the current page is flagged selected.
                if(i == mProgressCount){
                    bean.setSelected(true);
                }

                List<Boolean> markerList = bean.getMarkerList();
                if(CheckUtil.isEmpty(markerList)){
                    markerList = new ArrayList<>();
                }
                markerList.add(SqlUtil.topicIsMarker(getDaoSession(), exerciseid, topic.getRemote_id(), (int) Setting.getInstance().getUserId(), isNet));
                bean.setMarkerList(markerList);

                maps.put(topicType.value() + "", bean);
            }
        }

        return maps;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A jump request carries the target page index; a submit request goes through exam(), the
        // same path as the hand-in button.
        if (requestCode == AnswerCardActivity.CODE_REQUEST && resultCode == AnswerCardActivity.CODE_RESULT_TO_TOPIC) {
            int result2Topic = data.getIntExtra("KEY_RESULT_TO_TOPIC", 0);
            mTopicViewPager.setCurrentItem(result2Topic);
        } else if (requestCode == AnswerCardActivity.CODE_REQUEST && resultCode == AnswerCardActivity.CODE_RESULT_TO_SUBMIT) {
            exam();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 交卷
     */
    @OnClick(R.id.hand_exam)
    public void exam() {
        // In exam mode, the current answer is collected first. If the guest limit did not block,
        // the confirmation dialog is posted 400 ms later, so the stored-answer count it shows is
        // read after the current page's answer was requested.
        if (mMode == 0) {
            if (!toGetTopicAnswer(false)) {
                mAutoHandler.sendEmptyMessageDelayed(MSG_SUBMIT, 400);
            }

        } else if (mMode == 2) {
            // In the wrong-question book, hand-in submits only the current page's answer, with
            // isTiJiao=true. Modes 1 and 3 do nothing here, since initTab hides the button for
            // them.
            toGetTopicAnswer(true);
        }

    }

    /**
     * 交卷
     */
    void handExam() {
        // Finalizes the exercise: adds elapsed time to the stored use time, sets the end time and
        // finished status, and sets syncFlag to 1.
        int useime = mExamTimer.stopTimer();
        useime = (CheckUtil.isNotEmpty(tikuUserExerciseNet.getUseTime()) ? tikuUserExerciseNet.getUseTime() : 0) + useime;
        tikuUserExerciseNet.setUseTime(useime);
        tikuUserExerciseNet.setEndTime(DateUtil.getTimeMillis());
        tikuUserExerciseNet.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName());
        tikuUserExerciseNet.setSyncFlag(1);
        tikuUserExerciseNet.setUserId((int) Setting.getInstance().getUserId());

        // The score comes from the stored answers. Chapter mode 5 replaces it with a percentage of
        // correct answers over loaded questions: 7 correct of 10 gives 70.0.
        double score = SqlUtil.getUserExerciseCorrectScore(getDaoSession(), exerciseid, (int) Setting.getInstance().getUserId(), isNet);
        int correctNum = SqlUtil.getUserExerciseCorrectNum(getDaoSession(), exerciseid, (int) Setting.getInstance().getUserId(), isNet);
        tikuUserExerciseNet.setCorrectTopic(correctNum);
        if (mChapterMode == 5) {
            try {
                score = 1.0 * correctNum / tikuTopicList.size() * 100;
            } catch (Exception e) {
                score = 0;
            }
        }
        // Rounds half up to one decimal, so 66.666… becomes 66.7.
        score = new BigDecimal(score).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue(); //保留一位小数
        long answerNum = SqlUtil.getUserExerciseAnswerNum(getDaoSession(), exerciseid, (int) Setting.getInstance().getUserId(), isNet, 0);
        // The wrong count is answered minus correct; 9 answered with 7 correct stores 2.
        tikuUserExerciseNet.setErrorTopic((int) (answerNum - correctNum));
        tikuUserExerciseNet.setExerciseScore(score);
        SqlUtil.updateUserExercise(getDaoSession(), tikuUserExerciseNet, isNet);

        // 添加错题
        if (CheckUtil.isNotEmpty(tikuTopicList)) {
            // Adds each answered question judged wrong to the wrong-question table. Questions with
            // no answer record, no correct flag or a correct flag of 1 are skipped.
            for (int i = 0; i < tikuTopicList.size(); i++) {
                TikuTopic item = tikuTopicList.get(i);
                TikuUserExerciseAnswerNet answerEntity = SqlUtil.getUserExerciseAnswer(getDaoSession(), exerciseid, item.getRemote_id(), ((int) Setting.getInstance().getUserId()), isNet);
                if (CheckUtil.isEmpty(answerEntity) || CheckUtil.isEmpty(answerEntity.getCorrectFlag()) || answerEntity.getCorrectFlag() == 1) {
                    // 未判定或正确 走下一个
                    continue;
                }

                String answer = CheckUtil.isNotEmpty(answerEntity) ? answerEntity.getUserAnswer() : "";
                TikuTopic topicEntity = SqlUtil.getTikuTopic(getGartaroSubjectDaoSession(), item.getRemote_id());
                if (!CheckUtil.isEmpty(topicEntity)) {
                    int parent_remote_id = 0;
                    // For a sub-question, the parent is looked up so the wrong record carries the
                    // parent's remote id; it stays 0 for a standalone question or when the parent
                    // is not found.
                    if (topicEntity.getParent_id() > 0) {
                        TikuTopic entity = SqlUtil.getTikuTopic(getGartaroSubjectDaoSession(), topicEntity.getParent_id());
                        if (CheckUtil.isNotEmpty(entity)) {
                            parent_remote_id = entity.getRemote_id();
                        }
                    }
                    TikuUserWrong userWrong = new TikuUserWrong();
                    userWrong.setUserId((int) Setting.getInstance().getUserId());
                    userWrong.setTopicId(topicEntity.getRemote_id());
                    userWrong.setParentId(parent_remote_id);
                    userWrong.setTopicType(topicEntity.getTopic_type());
                    userWrong.setAddTime(DateUtil.getTimeMillis());
                    userWrong.setUserAnswer(answer);
                    userWrong.setDelFlag(0);
                    userWrong.setCategoryId(tikuUserExerciseNet.getCategoryId());
                    userWrong.setSubjectId(tikuUserExerciseNet.getSubjectId());
                    userWrong.setCompanyId(tikuUserExerciseNet.getCompanyId());
                    userWrong.setClientId(0);
                    userWrong.setSyncFlag(1);
                    final TikuUserWrong tw = userWrong;

                    // Each wrong record is inserted in its own transaction.
                    mDaoSession.runInTx(new Runnable() {
                        @Override
                        public void run() {
                            SqlUtil.insertTikuUserWrong(getDaoSession(), tw);
                        }
                    });

                }
            }


        }

        // Course tests record pass or fail: with a pass mark of 60, a score of 59.9 stores 0 and
        // 60.0 stores 1.
        if (mChapterMode == 5 || mChapterMode == 6) {
            boolean isPass = score >= course_test_passmark;
            SqlUtil.updateCourseAfterTestResult(getDaoSession(), Setting.getInstance().getUserId(), testId, isPass ? 1 : 0);

        }
        // The result screen gets the same launch keys plus the final score and fresh answer-card
        // data. This activity then finishes, so back navigation does not return to the finished
        // exam.
        Intent intent = new Intent(mCtx, ExamResultActivity.class);
        intent.putExtra("key_data", JsonUtil.map2Json(getTopicTreeMap()));
        intent.putExtra(KEY_BATCHID_ISNET, isNet);
        intent.putExtra(KEY_MODE, mMode);
        intent.putExtra(KEY_TITLE_NAME, title);
        intent.putExtra(KEY_COURSE_TITLE_NAME, course_title_name);
        intent.putExtra(KEY_COURSE_TEST_PASSMARK, course_test_passmark);
        intent.putExtra(KEY_COURSE_TEST_ID, testId);
        intent.putExtra(KEY_EXERCISEID, exerciseid);
        intent.putExtra(KEY_BATCHID, batchid);
        intent.putExtra(KEY_CHAPTERMODE, mChapterMode);
        intent.putExtra(KEY_SUBJECT_ID, getSubjectId());
        intent.putExtra(KEY_TIKU_ID, getTikuId());
        intent.putExtra("KEY_SCORE", score);
        startActivity(intent);
        finish();

    }


    /**
     * 提示是否 交卷
     */
    private void createnIquireExamDialog() {
        if (isFinishing()) {
            return;
        }
        // The total counts ids in topicIDList, and the answered count comes from the database. For
        // example, 20 and 15 give the "finished 15 of 20" prompt, and 20 answered of 20 gives the
        // "all done" prompt.
        int toatalNum = topicIDList.size();
        long answerNum = SqlUtil.getUserExerciseAnswerNum(getDaoSession(), exerciseid, (int) Setting.getInstance().getUserId(), isNet, 0);
        String content = answerNum >= toatalNum ? "您已做完所有题目是否确认交卷" : "您只完成了" + toatalNum + "道试题中的" + answerNum + "道，\n确定交卷吗？";
        ExamDialog dialog = new ExamDialog(this).setGreenTitle("交卷").setContent(content).setLeft("再检查一下").setRight("交卷").setRightClick(new ExamDialog.RightClick() {
            @Override
            public void clickRight(ExamDialog dialog) {
                dialog.dismiss();
                handExam();
            }
        });
        dialog.show();
    }

    /**
     * 提示时间到了交卷
     */
    private void createnSubmitExamDialog() {

        // Runs when the countdown timer reaches zero. The current page's answer is collected
        // first, and the dialog is built once as non-cancelable with background clicks cleared, so
        // the only way out is hand-in.
        toGetTopicAnswer(false);

        if (CheckUtil.isEmpty(mAutoSubmitDialog)) {
            mAutoSubmitDialog = new ExamDialog(this).setGreenTitle("交卷").setSingleButton().setButtonClick(new ExamDialog.ButtonClick() {
                @Override
                public void confirm(ExamDialog dialog) {
                    autoSumbmit();
                }
            });
            mAutoSubmitDialog.setCancelable(false);
            mAutoSubmitDialog.clearBgClick();

        }

        // Any earlier tick is removed and the counter reset to 5 before the first one-second tick
        // is posted, so repeated calls never run two countdowns.
        mAutoHandler.removeMessages(MSG_UPDATE_TIME);
        currentSubmitTime = AUTO_SUBMIT_TIME;
        refreshSubmitExamDialog();
        mAutoSubmitDialog.show();
        mAutoHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, MSG_UPDATE_TIME_SPACE);

        EventBus.getDefault().post(new AutoSubmitTopicEvent());

    }

    private void refreshSubmitExamDialog() {
        String time = currentSubmitTime + "秒后将自动交卷";
        mAutoSubmitDialog.setContent(time);
    }

    /**
     * Drives both exam prompts on the main thread. MSG_SUBMIT opens the hand-in confirmation.
     * MSG_UPDATE_TIME counts down the auto hand-in dialog once a second and submits when the
     * counter drops below zero.
     */
    WeakReferenceHandler mAutoHandler = new WeakReferenceHandler<TopicActivity>(this) {
        @Override
        protected void handleMessage(Message msg, TopicActivity reference) {
            switch (msg.what) {
                case MSG_SUBMIT:
                    createnIquireExamDialog();
                    break;
                case MSG_UPDATE_TIME:
                    currentSubmitTime--;
                    if (currentSubmitTime < 0) {
                        // 交卷
                        mAutoHandler.removeMessages(MSG_UPDATE_TIME);
                        autoSumbmit();
                    } else {
                        refreshSubmitExamDialog();
                        mAutoHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, MSG_UPDATE_TIME_SPACE);
                    }
                    break;
            }
        }
    };

    /**
     * Reached from the dialog button or from the countdown. Removing the pending tick first stops
     * the countdown from calling handExam a second time after a button press.
     */
    private void autoSumbmit() {
        mAutoHandler.removeMessages(MSG_UPDATE_TIME);

        EventBus.getDefault().post(new AutoSubmitTopicEvent());

        mAutoSubmitDialog.dismiss();
        handExam();
    }

    /**
     * 暂停
     */
    private void createPauseExamDialog() {
        if (isFinishing()) {
            return;
        }
        // The dialog only offers "continue". Its dismiss listener calls initTimer, which registers
        // the finish listener again, reloads the exercise record and restarts the timer from the
        // saved use time.
        ExamDialog dialog = new ExamDialog(this).setGreenTitle("暂停").setContent("做题累了，休息一下吧").setSingleButtonTilte("继续做题");
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                initTimer();
            }
        });
        dialog.show();
    }

    private void createWongExamDialog() {
        if (isFinishing()) {
            return;
        }
        // Shown after a correct answer. "Yes" calls nextTopic, which shows a notice instead of
        // moving when already on the last page.
        ExamDialog dialog = new ExamDialog(this).setContent("回答正确，是否跳转到下一题").setLeft("是").setLeftClick(new ExamDialog.LeftClick() {
            @Override
            public void clickLeft(ExamDialog dialog) {
                dialog.dismiss();
                nextTopic();
            }
        }).setRight("否").setRightClick(new ExamDialog.RightClick() {
            @Override
            public void clickRight(ExamDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Feedback entry point: a correct answer offers to move on, and a wrong one only shows a
     * toast.
     */
    public void handleWongWithUserAnser(boolean isRight) {
        if (isRight) {
            createWongExamDialog();
        } else {
            YDToastUtil.showStringToast(this, "回答错误");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        // Views must be bound before initToolBar and the load chain touch them.
        butterKnifeUnBinder = ButterKnife.bind(this);
        initToolBar();
        initData();

        // The event is posted after loading has started.
        EventBus.getDefault().post(new TopicBackEvent());

    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);

    }

    private void initToolBar() {
        // setCompoundDrawables draws a drawable at its own bounds, so each tinted icon gets bounds
        // of its intrinsic minimum size before being attached.
        Drawable icon = CommonUtil.getDrawable(R.mipmap.fanhui);
        icon = DrawableUtils.tintDrawable(icon, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        Drawable icon2 = CommonUtil.getDrawable(R.mipmap.round_dot);
        icon2 = DrawableUtils.tintDrawable(icon2, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        icon2.setBounds(0, 0, icon2.getMinimumWidth(), icon2.getMinimumHeight());
        mBack.setCompoundDrawables(icon, null, null, null);

        mMenu.setCompoundDrawables(null, null, icon2, null);
        // Converts 3 dp to pixels: at density 3.0 this is 9 px.
        mTitle.setCompoundDrawablePadding((int) (3 * getResources().getDisplayMetrics().density));
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable thumb = CommonUtil.getDrawable(R.mipmap.progress_round_dot);
        thumb = DrawableUtils.tintDrawableWithDefault(thumb, ColorStateList.valueOf(CommonUtil.getColor(R.color.blue)));
        mSeekBar.setThumb(thumb);
    }

    /**
     * 1.初始化界面信息
     * 2.获取题目列表 是网络获取还是直接读本地的
     */
    private void initData() {
        /**
         * 未登录可答题数量
         */
        try {
            // Reads the guest question limit from the first config row. An empty table throws, and
            // the catch keeps the default of 10.
            nologinTopicNum = mDaoSession.getTikuTopicConfigDao().loadAll().get(0).getNologinTopicNum();
        } catch (Exception e) {
        }

        Bundle bundle = getIntent().getExtras();
        title = BundleUtil.getStringFormBundle(bundle, KEY_TITLE_NAME);

        course_title_name = BundleUtil.getStringFormBundle(bundle, KEY_COURSE_TITLE_NAME);

        course_test_passmark = BundleUtil.getDoubleFormBundle(bundle, KEY_COURSE_TEST_PASSMARK, 0.0);
        testId = BundleUtil.getLongFormBundle(bundle, KEY_COURSE_TEST_ID, 0L);
        // Missing mode, chapter mode and sync flag default to 0, which is exam mode with
        // batch-based loading.
        mMode = BundleUtil.getIntFormBundle(bundle, KEY_MODE, 0);
        mChapterMode = BundleUtil.getIntFormBundle(bundle, KEY_CHAPTERMODE, 0);
        batchid = BundleUtil.getIntFormBundle(bundle, KEY_BATCHID);
        exerciseid = BundleUtil.getIntFormBundle(bundle, KEY_EXERCISEID);
        isNet = BundleUtil.getIntFormBundle(bundle, KEY_BATCHID_ISNET, 0);
        mSubjectId = BundleUtil.getIntFormBundle(bundle, KEY_SUBJECT_ID);
        mTikuId = BundleUtil.getIntFormBundle(bundle, KEY_TIKU_ID);
        getNetData();

    }

    /**
     * Chooses how data is prepared before initView. Favorites first fetch missing answers; a
     * synced exam or practice fetches server records; everything else goes straight to initView.
     * Each network path calls initView on both success and error.
     */
    private void getNetData() {
        switch (mMode) {
            case 3: {// 收藏
                queryLastAnswer();
            }
            break;
            default: {
                if (isNet == 1 && (mMode == 0 || mMode == 1)) {
                    synNetUserRecord(exerciseid);

                } else {
                    initView();
                }

            }
            break;

        }

    }

    /**
     * 收藏 同步最新答案
     */
    private void queryLastAnswer() {
        // 查找收藏里面没有答案的
        List<Integer> topicIDList = SqlUtil.topicCollectList(getGartaroSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance().getUserId(), mSubjectId);
        // Collects favorite question ids with no local answer for this exercise. This local list
        // is separate from the topicIDList field that fillData fills later.
        JsonArray array = new JsonArray();
        for (int topicId : topicIDList) {
            TikuUserExerciseAnswerNet entity = SqlUtil.getUserExerciseAnswerByCollect(getDaoSession(), exerciseid, topicId, (int) Setting.getInstance().getUserId());
            if (CheckUtil.isEmpty(entity)) {
                array.add(topicId);
            }
        }
        // With nothing missing, the request is skipped.
        if (array.size() <= 0) {
            initView();
        } else {
            //  查询收藏的最新答案 array
            JsonObject postBean = BasicBean.newInstance(TopicActivity.this);
            postBean.addProperty("token", Setting.getInstance().getToken());
            postBean.addProperty("userId", Setting.getInstance().getUserId());
            postBean.add("topicIdList", array);
            NetManager.getApiData("tiku/queryLastAnswer", postBean).subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                @Override
                protected void onHandleSuccess(Response<String> response) {
                    GartaroApiResult<JsonArray> gartaroApiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<JsonArray>>() {
                    });
                    // A flag of 0 is treated as success. Other flags store nothing but still
                    // continue to initView.
                    if (gartaroApiResult.getFlag() == 0) {
                        List<TikuUserExerciseAnswerNet> answerList = JsonUtil.json2List(gartaroApiResult.getData().toString(), new TypeToken<List<TikuUserExerciseAnswerNet>>() {
                        });
                        if (CheckUtil.isNotEmpty(answerList)) {

                            for (int i = 0; i < answerList.size(); i++) {
                                TikuUserExerciseAnswerNet item = answerList.get(i);
                                // The server id moves to remoteId and id is cleared, so the local
                                // database assigns its own key. isNet=1 and syncFlag=0 mark the
                                // record as coming from the server.
                                item.setRemoteId(item.getId().intValue());
                                item.setId(null);
                                item.setIsNet(1);
                                item.setSyncFlag(0);
                                answerList.set(i, item);
                            }

                            SqlUtil.addUserExerciseAnswerForCollect(getDaoSession(), answerList);
                        }
                    }
                    initView();
                }

                @Override
                protected void onHandleError(Throwable t) {
                    super.onHandleError(t);
                    initView();
                }
            });
        }


    }

    /**
     * 进入练习同步用户数据
     *
     * @param rt 练习id
     */
    private void synNetUserRecord(int rt) {
        // If local batch-topic rows already exist for this exercise, the server is not asked
        // again.
        long topicNum = SqlUtil.getUserBatchTopicNum(getDaoSession(), rt, 0);
        if (topicNum > 0) {
            initView();
        } else {
            JsonObject postBean = BasicBean.newInstance(TopicActivity.this);
            postBean.addProperty("token", Setting.getInstance().getToken());
            postBean.addProperty("userId", Setting.getInstance().getUserId());
            postBean.addProperty("pageSize", 1);
            postBean.addProperty("thumb", 1);
            postBean.addProperty("id", rt);
            // Requests the latest exercise record without caching. The first array element holds
            // the exercise, its batch topics and its answers.
            NetManager.getApiData("tiku/queryLastExercise", postBean, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                @Override
                protected void onHandleSuccess(Response<String> baseEntityResponse) {
                    GartaroApiResult<JsonArray> gartaroApiResult = JsonUtil.json2Bean(baseEntityResponse.body(), new TypeToken<GartaroApiResult<JsonArray>>() {
                    });
                    if (gartaroApiResult.getFlag() == 0) {
                        JsonArray data = gartaroApiResult.getData();
                        if (CheckUtil.isNotEmpty(data) && data.size() > 0) {

                            JsonObject jb = data.get(0).getAsJsonObject();
                            // 做题状态
                            if (mMode == 0) {
                                TikuUserExerciseNet userExerciseNet = JsonUtil.json2Bean(jb.getAsJsonObject("tikuUserExercise").toString(), TikuUserExerciseNet.class);
                                if (CheckUtil.isNotEmpty(userExerciseNet)) {
                                    userExerciseNet.setRemoteId(userExerciseNet.getId().intValue());
                                    userExerciseNet.setId(null);
                                    userExerciseNet.setIsNet(1);
                                    userExerciseNet.setSyncFlag(0);
                                    // In exam mode, an exercise the server reports as finished is
                                    // marked locally and the screen is closed with a toast.
                                    if (ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName().equals(userExerciseNet.getStatus())) {
                                        SqlUtil.updateUserExercise(mDaoSession, (int) Setting.getInstance().getUserId(), rt, isNet);
                                        YDToastUtil.showStringToast(mCtx, "该试题已经交卷");
                                        finish();
                                    }
                                }
                            }

                            JsonArray topicListJsonArray = jb.getAsJsonArray("tikuUserBatchTopicList");
                            final List<TikuUserBatchTopicNet> tbnetList = JsonUtil.json2List(topicListJsonArray.toString(), new TypeToken<List<TikuUserBatchTopicNet>>() {
                            });
                            if (CheckUtil.isNotEmpty(tbnetList)) {
                                for (int t = 0; t < tbnetList.size(); t++) {
                                    TikuUserBatchTopicNet item = tbnetList.get(t);
                                    // Same id conversion as in queryLastAnswer: server id into
                                    // remoteId, local id cleared, isNet=1 and syncFlag=0.
                                    item.setRemoteId(item.getId().intValue());
                                    item.setId(null);
                                    item.setIsNet(1);
                                    item.setSyncFlag(0);
                                    tbnetList.set(t, item);
                                }
                            }

                            JsonArray answerListJsonArray = jb.getAsJsonArray("tikuUserExerciseAnswerList");
                            final List<TikuUserExerciseAnswerNet> teList = JsonUtil.json2List(answerListJsonArray.toString(), new TypeToken<List<TikuUserExerciseAnswerNet>>() {
                            });
                            if (CheckUtil.isNotEmpty(teList)) {
                                for (int t = 0; t < teList.size(); t++) {
                                    TikuUserExerciseAnswerNet item = teList.get(t);
                                    item.setRemoteId(item.getId().intValue());
                                    item.setId(null);
                                    item.setIsNet(1);
                                    item.setSyncFlag(0);
                                    teList.set(t, item);
                                }
                            }
                            // Batch topics and answers are written in one transaction before
                            // initView reads them through fillData.
                            mDaoSession.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    SqlUtil.addUserBatchTopic(getDaoSession(), tbnetList);
                                    SqlUtil.addUserExerciseAnswer(getDaoSession(), teList);
                                }
                            });
                        }
                    }
                    initView();
                }

                @Override
                protected void onHandleError(Throwable t) {
                    super.onHandleError(t);
                    initView();
                }
            });

        }

    }


    /**
     * Login prompt shown when a guest user reaches the question limit. It is created in initView,
     * because toGetTopicAnswer checks and shows it.
     */
    private ConfirmDialog mUpdateDialog;
    /**
     * The dialog's only button leads to the login screen.
     */
    private View.OnClickListener updateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toLoginPage();
        }
    };

    /**
     * 初始化UI 和 设置adapter
     */
    private void initView() {
        // Order matters: the login dialog must exist before any answer collection, and initTimer
        // runs before fillData. If no questions load, the method returns before the adapter, page
        // listener and topic dialog exist, and showEmpty hides the menu that would open that
        // dialog.
        mUpdateDialog = new ConfirmDialog(this);
        mUpdateDialog.setOnlyOnclick(updateListener);

        //1.设置标题
        mTitle.setText(title);
        //2.初始化标签
        initTab();
        //3.初始化计时器
        initTimer();
        //4.填充数据
        fillData();

        // 填充 adapter 没有数据显示空试图
        if (CheckUtil.isEmpty(tikuTopicList)) {
            showEmpty();
            return;
        } else {
            hideEmpty();
        }


        // The listener is added before setAdapter, so every page change, including button and
        // answer-card jumps, collects the answer of the page being left.
        mTopicViewPager.addOnPageChangeListener(mViewPagerScroolled);
        /**
         * 设置adapter
         */
        mTopicAdapter = new TopicFragmentStatePagerAdapter(getSupportFragmentManager(), this, tikuTopicList);
        mTopicViewPager.setAdapter(mTopicAdapter);
        mTotalCount = tikuTopicList.size();
        mResult = new String[mTotalCount];
        mProgressCount = 0;
        // Progress runs over page indices, so 10 questions give a maximum of 9. The bar is
        // disabled at the end, so it only displays position.
        mSeekBar.setMax(mTotalCount - 1);
        initProgress(mProgressCount);

        // 初始化 点击弹框
        mTopicDialog = new TopicDialog(this, mMode, new TopicDialog.TopicDialogListener() {
            @Override
            public void changeCollectState(int type, boolean isChecked) {
                // Type 0 toggles the per-exercise marker, which is used in exam mode; types 1 to 3
                // toggle the favorite. Both act on the current page's question and stop if its
                // fragment is not available.
                switch (type) {
                    case 0: // 标记
                        TopicFragment fragment = mTopicAdapter.getItemFragment(mProgressCount);
                        if (CheckUtil.isEmpty(fragment)) {
                            return;
                        }
                        SqlUtil.markerTopic(mCtx, getDaoSession(), exerciseid, mTikuId, mSubjectId, fragment.getTopic_id(), (int) Setting.getInstance().getUserId(), isChecked, isNet);
                        break;
                    case 1:
                    case 2:
                    case 3: // 收藏
                        TopicFragment fragment1 = mTopicAdapter.getItemFragment(mProgressCount);
                        if (CheckUtil.isEmpty(fragment1)) {
                            return;
                        }
                        SqlUtil.collectTopicWithParame(mCtx, getDaoSession(), mTikuId, mSubjectId, fragment1.getTopic_id(), fragment1.getTopicType(), (int) Setting.getInstance().getUserId(), isChecked);
                        break;
                }

            }

            @Override
            public void changeTextSize(int textSize) {
                // The size is kept for later reads through getWebTextSize and forwarded to the
                // adapter's fragments.
                webTextSize = textSize;
                mTopicAdapter.changeTextSize(textSize);
            }
        });
        mSeekBar.setEnabled(false);

    }

    /**
     * 初始化模式化 标签
     */
    private void initTab() {
        // Sets up the bottom bar per mode. Exam mode shows the timer and hand-in. Practice hides
        // both. Favorites show a question-type label and hide both. The wrong-question book shows
        // the type label and a submit button.
        switch (mMode) {
            case 1: //考点练习
                Drawable tika = getResources().getDrawable(R.mipmap.tika);
                topic_answer_card.setCompoundDrawablesWithIntrinsicBounds(null, tika, null, null);
                topic_answer_card.setText(R.string.topic_code);
                li_time.setVisibility(View.GONE);
                hand_exam.setVisibility(View.GONE);
                break;
            case 0: //我的考试
                Drawable tika2 = getResources().getDrawable(R.mipmap.tika);
                topic_answer_card.setCompoundDrawablesWithIntrinsicBounds(null, tika2, null, null);
                topic_answer_card.setText(R.string.topic_code);
                li_time.setVisibility(View.VISIBLE);
                hand_exam.setVisibility(View.VISIBLE);
                hand_exam.setText(R.string.submit_paper);
                break;
            case 3: // 收藏
                Drawable tiliang = getResources().getDrawable(R.mipmap.topic_tixing);
                topic_answer_card.setCompoundDrawablesWithIntrinsicBounds(null, tiliang, null, null);
                topic_answer_card.setText(R.string.topic_type);
                li_time.setVisibility(View.GONE);
                hand_exam.setVisibility(View.GONE);
                break;
            case 2: // 错题本
                Drawable tiliang2 = getResources().getDrawable(R.mipmap.topic_tixing);
                topic_answer_card.setCompoundDrawablesWithIntrinsicBounds(null, tiliang2, null, null);
                topic_answer_card.setText(R.string.topic_type);
                li_time.setVisibility(View.GONE);
                hand_exam.setVisibility(View.VISIBLE);
                hand_exam.setText(R.string.vote_commit);
                break;

        }
    }


    @NonNull
    private void fillData() {
        // 填充数据
        switch (mMode) {
            case 1: //考点练习
            case 0: //我的考试
                switch (mChapterMode) {
                    case 0:
                    case 1:
                    case 4:
                    case 5: { // 按批次取题
                        List<TikuUserBatchTopicNet> batchTopicNetList = SqlUtil.getBatchTopicNetByBatchId(mDaoSession, batchid, isNet);
                        if (CheckUtil.isNotEmpty(batchTopicNetList)) {
                            for (int i = 0; i < batchTopicNetList.size(); i++) {
                                TikuUserBatchTopicNet item = batchTopicNetList.get(i);
                                topicIDList.add(item.getTopicId());
                            }
                        }
                        break;
                    }
                    case 2:
                    case 6: { // 按试卷取题
                        topicIDList = SqlUtil.getBatchTopicNetByPaperId(getGartaroSubjectDaoSession(), batchid);
                        break;
                    }
                }

                break;
            case 3: // 收藏
                topicIDList = SqlUtil.topicCollectList(getGartaroSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance().getUserId(), mSubjectId);
                break;
            case 2: // 错题本
                topicIDList = SqlUtil.topicWrongList(getGartaroSubjectDaoSession(), getDaoSession(), (int) Setting.getInstance().getUserId(), mSubjectId);
                break;
        }
        // Each id is resolved to at most one question by remote id. Ids with no matching question
        // are skipped, so tikuTopicList can be shorter than topicIDList before sorting.
        tikuTopicList.clear();
        for (int i = 0; i < topicIDList.size(); i++) {
            List<TikuTopic> topicLists = getGartaroSubjectDaoSession()
                    .getTikuTopicDao()
                    .queryBuilder()
                    .where(TikuTopicDao.Properties.Remote_id.eq(topicIDList.get(i)))
                    .limit(1).list();
            if (CheckUtil.isNotEmpty(topicLists)) {
                tikuTopicList.add(topicLists.get(0));
            }
        }
        SqlUtil.sortTikuTopic(tikuTopicList);

    }


    /**
     * 初始化计时器 只有我的考试有计时器
     */
    private void initTimer() {
        // Only exam mode has a timer. Other modes leave tikuUserExerciseNet unset.
        if (mMode == 0) {
            mExamTimer.setOnTimeReduceFinishListener(new MyChronometer.TimeReduceFinishListener() {
                @Override
                public void onTimeReduceFinish() { //时间到 需要交卷
                    createnSubmitExamDialog();
                }
            });
            tikuUserExerciseNet = SqlUtil.getUserExerciseByExerciseID(getDaoSession(), (int) Setting.getInstance().getUserId(), exerciseid, isNet);
            // A missing exercise record shows the empty view and stops, so no timer starts.
            if (CheckUtil.isEmpty(tikuUserExerciseNet)) {
                showEmpty();
                YDToastUtil.showStringToast(this, "数据有误");
                return;
            }
            int useTime = (CheckUtil.isNotEmpty(tikuUserExerciseNet.getUseTime())) ? tikuUserExerciseNet.getUseTime() : 0;
            // Chapter modes 0, 1, 4 and 5 count up from the stored use time. Modes 2 and 6 count
            // down from the paper's exam_time multiplied by 60, minus the stored use time. For
            // example, exam_time 90 with 1200 used starts at 5400 - 1200 = 4200. Without a paper
            // row the countdown is not started.
            switch (mChapterMode) {
                case 0:
                case 4:
                case 1:
                case 5: // 正计时
                    mExamTimer.setTimerReduce(false);
                    mExamTimer.startTimer(useTime);
                    break;
                case 2:
                case 6: { // 按试卷时长倒计时
                    TikuPaper mTikuPaper = SqlUtil.getTikuPaperById(getGartaroSubjectDaoSession(), batchid);
                    mExamTimer.setTimerReduce(true);
                    if (!CheckUtil.isNotEmpty(mTikuPaper)) {
                        return;
                    }
                    mExamTimer.startTimer((mTikuPaper.getExam_time() * 60) - useTime);
                    break;
                }
            }
        }
    }


    private void toLoginPage() {
        ModeController.startLogin(mCtx);
    }


    /**
     * Swaps the question area for the empty image and hides the menu, so the option dialog cannot
     * be opened without loaded questions.
     */
    private void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        li_content.setVisibility(View.GONE);
        mMenu.setVisibility(View.GONE);
    }

    private void hideEmpty() {
        emptyView.setVisibility(View.GONE);
        li_content.setVisibility(View.VISIBLE);
        mMenu.setVisibility(View.VISIBLE);
    }


    /***************************** 以下为题目列表处理 ------ 此页面作用 获取指定 fragmet 的答案作答************************************************/

    public boolean toGetTopicAnswer(boolean isTiJiao) {
        // Normal call without exitActivity, so the guest limit is enforced.
        return toGetTopicAnswer(isTiJiao, false);
    }

    /**
     * @param isTiJiao 是否为提交答案     true为提交答案
     */
    public boolean toGetTopicAnswer(boolean isTiJiao, boolean exitActivity) {
        // Acts only when submitting or in exam mode; otherwise it returns false without touching
        // the fragment. It returns true only when a guest user, not leaving the screen, has stored
        // at least nologinTopicNum answers. In that case the login dialog opens once with a
        // countdown, and callers treat true as blocked. In all other cases it asks the current
        // page's fragment for its answer and returns false.
        if (isTiJiao || mMode == 0) { // 提交答案或我的考试时获取当前题目答案

            if (Setting.getInstance().isUnValidUser() && (!exitActivity) && SqlUtil.getNoLoginUserExerciseAnswerNum(mDaoSession, (int) Setting.getInstance().getUserId()) >= nologinTopicNum) {

                if (!mUpdateDialog.isShowing()) {
                    // The first message is sent at once and lowers 4 to 3. The text then shows 3,
                    // 2 and 1 a second apart, and reaching 0 opens login, about three seconds in
                    // all.
                    remainTime = 4;
                    mUpdateDialog.show();
                    handler.sendEmptyMessage(MSG_SUBMIT);
                }

                return true;
            } else { // 符合交卷

                TopicFragment itemFragment = null;
                // 获取指定的 fragment
                if (CheckUtil.isNotEmpty(mTopicAdapter)) {
                    itemFragment = mTopicAdapter.getItemFragment(mProgressCount);
                }
                if (itemFragment != null) {
                    itemFragment.getAnswer(exitActivity);
                }


            }


        }
        return false;
    }

    private int remainTime = 0;

    /**
     * MSG_SUBMIT runs the login-redirect countdown shown in mUpdateDialog. MSG_CHANGE_PAGE_VALIDE
     * scrolls back to the page saved in mProgressCountCopy and then clears it to -1.
     */
    WeakReferenceHandler<TopicActivity> handler = new WeakReferenceHandler<TopicActivity>(this) {
        @Override
        protected void handleMessage(Message msg, TopicActivity activity) {
            switch (msg.what) {
                case MSG_SUBMIT:
                    remainTime--;
                    if (remainTime <= 0) {
                        toLoginPage();
                    } else {
                        mUpdateDialog.setText("提示", "注册/登录后可继续做题，" + remainTime + "秒后跳转");
                        handler.sendEmptyMessageDelayed(MSG_SUBMIT, 1000);
                    }
                    break;
                case MSG_CHANGE_PAGE_VALIDE: //延迟切换 列表
                    if (mProgressCountCopy >= 0) {
                        scrollViewpager(mProgressCountCopy);
                        mProgressCountCopy = -1;
                    }
                    break;
            }
        }
    };

    /***************************** 以下为viewpager 处理 toolber 处理 ************************************************/
    private TopicFragmentStatePagerAdapter mTopicAdapter;


    /**
     * 加载到哪一页了 作为key保存 也可以根据tag取到fragment,里面是这个position 的答案 不能直接赋值 提交了还没加载的默认空是有bug的
     *
     * @param selectPosition
     */
    public void writeResult(int selectPosition, String answer) {
        // Stores an answer at its page index. mResult exists only after initView built the
        // adapter, so indices must be below mTotalCount.
        mResult[selectPosition] = answer;
    }

    /******************************** 以下处理 seekBar /////////////////*****/

    private int mProgressCount = 0;
    /**
     * A value of -1 means no snap-back is pending; otherwise it holds the page to return to.
     */
    private int mProgressCountCopy = -1;
    private int mTotalCount = 0;
    private TopicDialog mTopicDialog;

    /**
     * 切换页面时获取答案 受限时延迟切回原页面
     */
    private ViewPager.OnPageChangeListener mViewPagerScroolled = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        // mProgressCount still holds the page being left, so that page's answer is collected
        // before the index moves. If collection is blocked, the old page is saved and the pager
        // returns to it 500 ms later: leaving page 4 for 5 sets the copy to 4 and later scrolls
        // back to 4.
        @Override
        public void onPageSelected(int position) {
            boolean scrollValide = toGetTopicAnswer(false);
            if (scrollValide) {
                mProgressCountCopy = mProgressCount;
                handler.sendEmptyMessageDelayed(MSG_CHANGE_PAGE_VALIDE, 500);
            }
            mProgressCount = position;
            initProgress(mProgressCount);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * The text uses mProgressCount while the bar uses the parameter; callers pass the same value.
     * Index 0 of 12 shows "1/12".
     */
    private void initProgress(int position) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append((mProgressCount + 1) + "").setForegroundColor(CommonUtil.getColor(R.color.blue))
                .append("/" + mTotalCount).setForegroundColor(getResources().getColor(R.color.gray_four));
        mProgressText.setText(spanUtils.create());
        mSeekBar.setProgress(position);
    }

    /**
     * Goes through setCurrentItem, so button navigation also fires onPageSelected, with its answer
     * collection and progress update.
     */
    private void scrollViewpager(int position) {
        mTopicViewPager.setCurrentItem(position);
    }

}
