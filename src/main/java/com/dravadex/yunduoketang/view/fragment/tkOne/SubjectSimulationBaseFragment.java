/*
 * Base for the screens that list simulated exam papers. getInstance picks the layout variant from
 * the theme mode, setData stores the papers and the per-paper exercise records, then hands off to
 * the subclass's fillData. The navigation methods are called back from the list items and all open
 * TopicActivity. They read the hosting activity through subjectPaperTypeBaseActivity, which the
 * subclasses assign in initView, so they only work once the fragment's view has been created.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.content.Intent;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.activity.tkOne.TopicActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.List;
import java.util.Map;

public abstract class SubjectSimulationBaseFragment extends BaseFragment {
    public SubjectPaperTypeBaseActivity subjectPaperTypeBaseActivity;
    List<TikuPaper> exams;
    Map<Integer, TikuUserExerciseNet> userExercisMap;

    public SubjectPaperTypeBaseActivity getSubjectPaperTypeBaseActivity() {
        return subjectPaperTypeBaseActivity;
    }

    /**
     * MODE_TWO gives the card-pager variant; every other mode falls to the default branch and gets
     * the two-column grid variant.
     */
    public static SubjectSimulationBaseFragment getInstance(ThemeModeEnum mode) {
        SubjectSimulationBaseFragment fragment = null;
        switch (mode) {
            case MODE_TWO:
                fragment = new SubjectSimulationTwoFragment();
                break;
            default:
                fragment = new SubjectSimulationOneFragment();
                break;
        }
        return fragment;
    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    protected void setListener() {

    }


    /**
     * 资源的填充
     */
    public void setData(List<TikuPaper> data, Map<Integer, TikuUserExerciseNet> netUserExercises) {
        // This can run before initView has bound the views. Each subclass's fillData checks its
        // views first, so the data stored here waits until initView calls fillData again.
        exams = data;
        userExercisMap = netUserExercises;
        fillData();
    }

    /**
     * 去继续控件信息
     */
    public void toContinuePage(TikuUserExerciseNet tikuUserExerciseNet, TikuPaper exam) {
        // Picks the id TopicActivity uses to find the record: a local record (isNet 0) uses its
        // database id, a server record (isNet 1) uses its remote id. Any other isNet value leaves
        // 0.
        int exerciseId = 0;
        if (tikuUserExerciseNet.getIsNet() == 0) {
            exerciseId = tikuUserExerciseNet.getId().intValue();
        } else if (tikuUserExerciseNet.getIsNet() == 1) {
            exerciseId = tikuUserExerciseNet.getRemoteId().intValue();
        }
        // The paper's remote id is passed as the batch id, so toNextPage checks its topic count
        // again before opening.
        toNextPage(exerciseId, exam.getRemote_id(), exam.getPaper_name(), tikuUserExerciseNet.getIsNet());
    }

    /**
     * 批量创建题信息
     */
    public void createBatchTopic(TikuPaper exam) {
        int chapterId = exam.getRemote_id();
        // Counts the paper's topics in the subject database before anything is written. A count of
        // zero or less shows a toast and stores no exercise record.
        int topicNum = SqlUtil.getPaperTopicNum(chapterId, getSubjectPaperTypeBaseActivity().getGartaroSubjectDb());
        if (topicNum <= 0) {
            YDToastUtil.showStringToast(getSubjectPaperTypeBaseActivity(), "您选择的试卷内暂无试题");
            return;
        }
        TikuUserExercise tikuUserExercise = new TikuUserExercise();
        tikuUserExercise.setExerciseId(chapterId);
        tikuUserExercise.setUserId((int) Setting.getInstance().getUserId());
        tikuUserExercise.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName());
        tikuUserExercise.setStartTime(DateUtil.getNow().getTime());
        tikuUserExercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        tikuUserExercise.setTotalTopic(topicNum);
        tikuUserExercise.setCategoryId(getSubjectPaperTypeBaseActivity().getTikuId());
        tikuUserExercise.setSubjectId(getSubjectPaperTypeBaseActivity().getSubjectId());
        tikuUserExercise.setCompanyId((int) Setting.getInstance().getCompanyId());
        tikuUserExercise.setTopicMode(2);
        // insertOrReplace returns the row id, narrowed to int. It becomes the exercise id, with
        // isNet 0, so TopicActivity opens the record just created as a local one.
        int id = (int) getSubjectPaperTypeBaseActivity().getDaoSession().getTikuUserExerciseDao().insertOrReplace(tikuUserExercise);
        toNextPage(id, chapterId, exam.getPaper_name(), 0);
    }

    public void toNextPage(int exerciseId, int batchId, String titleName, int isNet) {
        // Every path that opens a paper goes through this check, including resuming from
        // toContinuePage, so a paper that is now empty never opens.
        int topicNum = SqlUtil.getPaperTopicNum(batchId, getSubjectPaperTypeBaseActivity().getGartaroSubjectDb());
        if (topicNum <= 0) {
            YDToastUtil.showStringToast(getSubjectPaperTypeBaseActivity(), "您选择的试卷内暂无试题");
            return;
        }
        Intent intent = new Intent(getSubjectPaperTypeBaseActivity(), TopicActivity.class);
        // MODE is 0 here, while toCkjxPage passes 1 for the same activity.
        intent.putExtra("MODE", 0);
        intent.putExtra("CHAPTERMODE", ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getCode());
        intent.putExtra("BATCHID", batchId);
        intent.putExtra("KEY_EXERCISEID", exerciseId);
        intent.putExtra("BATCHID_ORG", isNet);
        intent.putExtra("key_title_name", titleName);
        intent.putExtra("key_subjectId", getSubjectPaperTypeBaseActivity().getSubjectId());
        intent.putExtra("key_tikuId", getSubjectPaperTypeBaseActivity().getTikuId());
        getSubjectPaperTypeBaseActivity().startActivity(intent);
    }

    /**
     * 跳转到解析页面
     */
    public void toCkjxPage(TikuUserExerciseNet node) {
        SubjectPaperTypeBaseActivity context = getSubjectPaperTypeBaseActivity();
        // A user id of zero or less shows a toast and opens the login flow instead of the analysis
        // page.
        if (Setting.getInstance().getUserId() <= 0) {
            YDToastUtil.showToast(context, R.string.login_after_examine);
            ModeController.startLogin(this.context);
            return;
        }
        int exerciseId = 0;
        // Unlike toContinuePage, every isNet value other than 0 uses the remote id here.
        if (node.getIsNet() == 0) {
            exerciseId = node.getId().intValue();
        } else {
            exerciseId = node.getRemoteId().intValue();
        }

        // The chapter mode comes from the record's own exercise type name, and the subject and
        // tiku ids come from the record rather than from the activity, so records of other
        // exercise types open with their own settings.
        ExerciseTypeEnum exerciseEnumByName = ExerciseTypeEnum.getTypeEnumByName(node.getExerciseType());
        Intent intent = new Intent(getSubjectPaperTypeBaseActivity(), TopicActivity.class);
        intent.putExtra("MODE", 1);
        intent.putExtra("CHAPTERMODE", exerciseEnumByName.getCode());
        intent.putExtra("BATCHID", node.getExerciseId());
        intent.putExtra("KEY_EXERCISEID", exerciseId);
        intent.putExtra("BATCHID_ORG", node.getIsNet());
        intent.putExtra("key_title_name", node.getExerciseName());
        intent.putExtra("key_subjectId", node.getSubjectId());
        intent.putExtra("key_tikuId", node.getCategoryId());
        getSubjectPaperTypeBaseActivity().startActivity(intent);
    }

    public abstract void fillData();
}
