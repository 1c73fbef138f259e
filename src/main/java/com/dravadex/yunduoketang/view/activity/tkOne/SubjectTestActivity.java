/*
 * Short-lived screen that builds a test for one subject. onCreate reads the tiku and subject ids
 * and asks the presenter to check the local question bank. When progressOver runs, it resets the
 * database, decides how many topics to draw, creates a quick batch and opens TopicActivity on it,
 * then always finishes.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.content.Intent;
import android.os.Bundle;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.module.SubjectTestModule;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectTestPresenter;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.List;

import javax.inject.Inject;

/**
 * 科目测验：先让 presenter 把本科目的题库更新到本地，再随机抽题组成一次测验并打开做题页。
 * 需要 extras tikuId、subjectId。
 */
public class SubjectTestActivity extends SubjectBaseActivity {

    @Inject
    SubjectTestPresenter mPresenter;
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids default to -1 when the extra is missing, and nothing here rejects that value.
        mTikuId = getIntent().getIntExtra(KEY_TIKUID, -1);
        mSubjectId = getIntent().getIntExtra(KEY_SUBJECTID, -1);
        // mPresenter is used right after super.onCreate, so injection must have happened by the
        // time it returns.
        mPresenter.checkTikuVersion();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().plus(new SubjectTestModule(this)).inject(this);
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 题库已是最新（或刚下载解压完）
     */
    public void progressOver() {
        // The archive may just have replaced the database file.
        reSetDB();
        // For example, no config rows, or a first row with 0, leaves 15, while a first row with 20
        // draws 20 topics; only the first row is read.
        int topicNum = 15;
        List<TikuTopicConfig> configs = mDaoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(configs) && configs.get(0).getGetTopicNum() > 0) {
            topicNum = configs.get(0).getGetTopicNum();
        }
        int[] batch = SqlUtil.createQuickBatch(this, topicNum, mSubjectId);
        // With a null batch no topic page opens, but the activity still finishes below.
        if (batch != null) {
            Intent intent = new Intent(this, TopicActivity.class);
            intent.putExtra(TopicActivity.KEY_MODE, 0);
            intent.putExtra(TopicActivity.KEY_CHAPTERMODE, ExerciseTypeEnum.EXERCISE_TYPE_15.getCode());
            // batch[0] is passed as the batch id and batch[1] as the exercise id, so a non-null
            // result must hold at least two entries.
            intent.putExtra(TopicActivity.KEY_BATCHID, batch[0]);
            intent.putExtra(TopicActivity.KEY_EXERCISEID, batch[1]);
            intent.putExtra(TopicActivity.KEY_BATCHID_ISNET, 0);
            intent.putExtra(TopicActivity.KEY_TITLE_NAME, ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
            intent.putExtra(TopicActivity.KEY_SUBJECT_ID, mSubjectId);
            intent.putExtra(TopicActivity.KEY_TIKU_ID, mTikuId);
            startActivity(intent);
        }
        finish();
    }
}
