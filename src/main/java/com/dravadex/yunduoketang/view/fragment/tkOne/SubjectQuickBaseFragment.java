/*
 * Shows how many topics a quick practice will draw and lets the user either start a new batch or
 * resume an unfinished one for the current subject. initData reads the topic count from the first
 * topic-config row and looks up the unfinished quick exercise for the current user and subject,
 * then shows the continue button only when one exists. initData runs from initView and again from
 * onUserVisible, and returns early until the views are bound and the host activity's subject
 * database is available. start and continueExercise both work out a batch id, exercise id and
 * source flag, then hand them to toTopicPage, which opens TopicActivity.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.activity.tkOne.TopicActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.Collections;
import java.util.List;

/**
 * 快速做题：从当前科目随机抽题（优先没做过的）组成一次练习；有未完成的快速做题时可继续作答。
 */
public class SubjectQuickBaseFragment extends BaseFragment {
    @BindView(R.id.subject_quick_num)
    TextView mQuickNum;
    @BindView(R.id.subject_quick_continue)
    TextView mContinue;

    /**
     * Host activity, cast in initView; every database session, subject id and tiku id used here
     * comes from it, so it must be set before initData or the click handlers run.
     */
    public SubjectPaperTypeBaseActivity subjectPaperTypeBaseActivity;
    /**
     * 未完成的快速做题，没有时为 null
     */
    private TikuUserExerciseNet mUnFinishExercise;
    /**
     * Topics per quick batch: 15 until initData finds a config row with a positive count, and it
     * keeps the last value read.
     */
    private int mTopicNum = 15;

    /**
     * Both theme modes use this page.
     */
    public static SubjectQuickBaseFragment getInstance(ThemeModeEnum mode) {
        return new SubjectQuickBaseFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_subject_quick);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type;
        // it must come before initData, whose guard checks this field.
        subjectPaperTypeBaseActivity = (SubjectPaperTypeBaseActivity) getActivity();
        initData();
    }

    /**
     * Called by SubjectPagerPresenter once the subject database is ready, and again when the page
     * comes back, since a quick test may have been finished meanwhile.
     */
    public void initData() {
        // Covers a call before binding and a call while the host's subject database is still null;
        // the page then keeps its old text and button state until a later call.
        if (mQuickNum == null || subjectPaperTypeBaseActivity == null
                || subjectPaperTypeBaseActivity.getGartaroSubjectDb() == null) {
            return;
        }
        List<TikuTopicConfig> configs = subjectPaperTypeBaseActivity.getDaoSession().getTikuTopicConfigDao().loadAll();
        // Only the first config row is consulted; a count of zero or less keeps the current
        // mTopicNum instead of producing an empty batch.
        if (CheckUtil.isNotEmpty(configs) && configs.get(0).getGetTopicNum() > 0) {
            mTopicNum = configs.get(0).getGetTopicNum();
        }
        mQuickNum.setText(getString(R.string.subject_quick_num, mTopicNum));
        // The query is limited to one exercise type (the quick type's name) and to the host's
        // subject id; the user id is narrowed from long to int for the call.
        mUnFinishExercise = SqlUtil.getUnFinshUserExerciseWithSubject(subjectPaperTypeBaseActivity.getGartaroSubjectDaoSession(),
                subjectPaperTypeBaseActivity.getDaoSession(), (int) Setting.getInstance().getUserId(),
                Collections.singletonList(ExerciseTypeEnum.EXERCISE_TYPE_15.getName()), subjectPaperTypeBaseActivity.getSubjectId());
        // mUnFinishExercise is reassigned on every run, so the button also hides again once a
        // previously unfinished exercise is no longer returned.
        mContinue.setVisibility(CheckUtil.isNotEmpty(mUnFinishExercise) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.subject_quick_start)
    void start() {
        // A non-null result is read as {batch id, exercise id}; the new batch is opened with
        // source flag 0, the same flag continueExercise uses for a local row.
        int[] batch = SqlUtil.createQuickBatch(subjectPaperTypeBaseActivity, mTopicNum, subjectPaperTypeBaseActivity.getSubjectId());
        // createQuickBatch has already told the user when no topic is available.
        if (batch == null) {
            return;
        }
        toTopicPage(batch[0], batch[1], 0);
    }

    @OnClick(R.id.subject_quick_continue)
    void continueExercise() {
        if (CheckUtil.isEmpty(mUnFinishExercise)) {
            return;
        }
        int exerciseId = 0;
        // Flag 0 uses the local row id and flag 1 the remote id; any other flag leaves exerciseId
        // at 0 but still passes the flag through.
        if (mUnFinishExercise.getIsNet() == 0) {//本地
            exerciseId = mUnFinishExercise.getId().intValue();
        } else if (mUnFinishExercise.getIsNet() == 1) {//网络传输过来的
            exerciseId = mUnFinishExercise.getRemoteId();
        }
        toTopicPage(mUnFinishExercise.getExerciseId(), exerciseId, mUnFinishExercise.getIsNet());
    }

    /**
     * Every quick-practice launch goes through here with mode 0, the quick exercise type code and
     * the second tab title, so TopicActivity sees both new and resumed batches alike.
     */
    private void toTopicPage(int batchId, int exerciseId, int isNet) {
        Intent intent = new Intent(subjectPaperTypeBaseActivity, TopicActivity.class);
        intent.putExtra(TopicActivity.KEY_MODE, 0);
        intent.putExtra(TopicActivity.KEY_CHAPTERMODE, ExerciseTypeEnum.EXERCISE_TYPE_15.getCode());
        intent.putExtra(TopicActivity.KEY_BATCHID, batchId);
        intent.putExtra(TopicActivity.KEY_EXERCISEID, exerciseId);
        intent.putExtra(TopicActivity.KEY_BATCHID_ISNET, isNet);
        intent.putExtra(TopicActivity.KEY_TITLE_NAME, SubjectPaperTypeBaseActivity.mTabs[1]);
        intent.putExtra(TopicActivity.KEY_SUBJECT_ID, subjectPaperTypeBaseActivity.getSubjectId());
        intent.putExtra(TopicActivity.KEY_TIKU_ID, subjectPaperTypeBaseActivity.getTikuId());
        startActivity(intent);
    }

    @Override
    public void onUserVisible() {
        // Refreshes on each return so a quick test finished in TopicActivity no longer offers the
        // continue button.
        initData();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {

    }
}
