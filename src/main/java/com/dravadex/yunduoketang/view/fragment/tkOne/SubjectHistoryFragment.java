/*
 * Lists the user's records for one exercise type within the host activity's current subject,
 * reading the local databases through the activity's DAO sessions off the main thread. newInstance
 * supplies the activity and the exercise type, and also copies the type into arguments so initView
 * can restore it after the fragment is recreated. Every load is wrapped in showProgressDialog and
 * hideProgressDialog keyed by the type, on both the success and the error path. Data is loaded in
 * initView and again from onUserVisible. A tap turns the chosen record into a TopicActivity
 * intent.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectHistoryActivity;
import com.dravadex.yunduoketang.view.activity.tkOne.TopicActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 做题记录的一个页签：当前科目下某种练习的记录，未完成的在前。未完成的点击继续作答，
 * 已完成的点击查看解析。
 */
public class SubjectHistoryFragment extends BaseFragment {
    @BindView(R.id.subject_history_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_course_empty)
    EmptyHintView mEmptyView;

    private static final String KEY_EXERCISE_TYPE = "exercise_type";

    /**
     * Set directly by newInstance. This is lost when the system recreates the fragment, so
     * initView refills it from getActivity, which must then be a SubjectHistoryActivity.
     */
    private SubjectHistoryActivity mActivity;
    private ExerciseTypeEnum mExerciseType;
    private HistoryAdapter mAdapter;

    public static SubjectHistoryFragment newInstance(SubjectHistoryActivity activity, ExerciseTypeEnum exerciseType) {
        SubjectHistoryFragment fragment = new SubjectHistoryFragment();
        fragment.mActivity = activity;
        fragment.mExerciseType = exerciseType;
        Bundle args = new Bundle();
        args.putSerializable(KEY_EXERCISE_TYPE, exerciseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Restores what newInstance set directly but a recreated fragment lacks. The type comes
        // back from the Serializable argument, and the activity from the current host.
        if (mActivity == null) {
            mActivity = (SubjectHistoryActivity) getActivity();
        }
        if (mExerciseType == null && getArguments() != null) {
            mExerciseType = (ExerciseTypeEnum) getArguments().getSerializable(KEY_EXERCISE_TYPE);
        }
        setContentView(R.layout.fragment_subject_history);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new HistoryAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> toTopicPage(mAdapter.getItem(position)));
        mEmptyView.setHintContent(R.string.subject_history_empty);
        loadData();
    }

    /**
     * Reads on a worker thread; the activity keeps its progress dialog up until every tab is done.
     */
    private void loadData() {
        // The dialog is keyed by exercise type. Each tab can therefore register and clear its own
        // load without hiding another tab's.
        mActivity.showProgressDialog(mExerciseType);
        // queryHistory runs on a new thread, and the result is delivered on the main thread, where
        // the views can be touched.
        Observable.fromCallable(this::queryHistory)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mActivity.hideProgressDialog(mExerciseType);
                    showData(list);
                }, throwable -> {
                    mActivity.hideProgressDialog(mExerciseType);
                    showData(new ArrayList<>());
                });
    }

    /**
     * Order of the result: every unfinished record of this subject first, then the finished ones
     * as the finish query returns them.
     */
    private List<TikuUserExerciseNet> queryHistory() {
        List<TikuUserExerciseNet> result = new ArrayList<>();
        // Without the subject database the chapter and paper names cannot be read.
        if (mActivity.getGartaroSubjectDb() == null) {
            return result;
        }
        // Both queries accept a list of type names. Here it always holds just this tab's type.
        List<String> types = Collections.singletonList(mExerciseType.getName());
        int userId = (int) Setting.getInstance().getUserId();
        int subjectId = mActivity.getSubjectId();
        List<TikuUserExerciseNet> unFinish = SqlUtil.getUnFinshUserExerciseByType(mActivity.getGartaroSubjectDaoSession(), mActivity.getDaoSession(), userId, types);
        // The unfinished query takes no subject id, so records are filtered here. One with a null
        // subject id is dropped rather than unboxed, which would throw.
        for (TikuUserExerciseNet exercise : unFinish) {
            if (exercise.getSubjectId() != null && exercise.getSubjectId() == subjectId) {
                result.add(exercise);
            }
        }
        // The finished query filters by subjectId itself, so its rows are appended as they are.
        result.addAll(SqlUtil.getFinshUserExerciseByType(mActivity.getGartaroSubjectDaoSession(), mActivity.getDaoSession(), userId, types, subjectId));
        return result;
    }

    private void showData(List<TikuUserExerciseNet> list) {
        // The query can finish after the view was unbound and these fields nulled. Showing nothing
        // is then the only safe outcome.
        if (mRecyclerView == null) {
            return;
        }
        mAdapter.setNewData(list);
        mEmptyView.setVisibility(CheckUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(CheckUtil.isEmpty(list) ? View.GONE : View.VISIBLE);
    }

    private static boolean isFinish(TikuUserExerciseNet exercise) {
        // A record counts as finished only when its status equals the finish enum's name. Any
        // other value, including null, is treated as unfinished.
        return ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName().equals(exercise.getStatus());
    }

    /**
     * 未完成的继续作答，已完成的查看解析（需要登录）
     */
    private void toTopicPage(TikuUserExerciseNet exercise) {
        if (exercise == null) {
            return;
        }
        boolean finish = isFinish(exercise);
        // Only viewing a finished record needs a logged-in user. An unfinished one can be resumed
        // with a user id of 0.
        if (finish && Setting.getInstance().getUserId() <= 0) {
            YDToastUtil.showToast(context, R.string.login_after_examine);
            ModeController.startLogin(context);
            return;
        }
        // Records with isNet 0 are addressed by their local primary key; any other value uses the
        // remote id. getId must not be null for local records.
        int exerciseId = exercise.getIsNet() == 0 ? exercise.getId().intValue() : exercise.getRemoteId();
        // Example: a chapter record with topicMode 1 sends chapter mode 4 instead of the chapter
        // type's code. Every other case sends the type's code unchanged.
        int chapterMode = mExerciseType.getCode();
        // A chapter exercise in practice mode shows the answer button.
        if (mExerciseType == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER && CheckUtil.isNotEmpty(exercise.getTopicMode()) && exercise.getTopicMode() == 1) {
            chapterMode = 4;
        }
        Intent intent = new Intent(mActivity, TopicActivity.class);
        // Mode 1 opens the record for review and 0 resumes answering. This must agree with
        // isFinish, or a finished record would be reopened for answering.
        intent.putExtra(TopicActivity.KEY_MODE, finish ? 1 : 0);
        intent.putExtra(TopicActivity.KEY_CHAPTERMODE, chapterMode);
        intent.putExtra(TopicActivity.KEY_BATCHID, exercise.getExerciseId());
        intent.putExtra(TopicActivity.KEY_EXERCISEID, exerciseId);
        intent.putExtra(TopicActivity.KEY_BATCHID_ISNET, exercise.getIsNet());
        intent.putExtra(TopicActivity.KEY_TITLE_NAME, exercise.getExerciseName());
        intent.putExtra(TopicActivity.KEY_SUBJECT_ID, mActivity.getSubjectId());
        intent.putExtra(TopicActivity.KEY_TIKU_ID, mActivity.getTikuId());
        startActivity(intent);
    }

    @Override
    public void onUserVisible() {
        // A record may have been finished in TopicActivity.
        loadData();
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

    /**
     * Row adapter, an inner class so it can use the fragment's getString and the static isFinish
     * check.
     */
    private class HistoryAdapter extends BaseQuickAdapter<TikuUserExerciseNet, BaseViewHolder> {

        HistoryAdapter() {
            super(R.layout.item_subject_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, TikuUserExerciseNet item) {
            // A missing start time is shown as epoch zero formatted by FORMATOR_HM, not left
            // blank.
            long startTime = item.getStartTime() == null ? 0 : item.getStartTime();
            helper.setText(R.id.item_subject_history_name, item.getExerciseName());
            helper.setText(R.id.item_subject_history_time, DateUtil.getString(new Date(startTime), DateUtil.FORMATOR_HM));
            if (isFinish(item)) {
                // Null counts become 0, so a finished record with no totals reads as 0 of 0 rather
                // than crashing on unboxing.
                int total = item.getTotalTopic() == null ? 0 : item.getTotalTopic();
                int correct = item.getCorrectTopic() == null ? 0 : item.getCorrectTopic();
                helper.setText(R.id.item_subject_history_state, getString(R.string.subject_history_finish, correct, total));
            } else {
                helper.setText(R.id.item_subject_history_state, R.string.subject_history_unfinish);
            }
        }
    }
}
