/*
 * Loads one subject's chapters, sections and published past and model papers from a per-subject
 * database, together with the user's exercise history, and hands them to three fragments.
 * setFragment must be called before any load, because the posted UI work dereferences the
 * fragments, and the chapter and simulation ones are used even when no database exists. initData
 * stores the subject id, reads the config, then calls refreshData. refreshData runs every query
 * synchronously on the calling thread and then posts the results with runOnUiThread. Topic and
 * answer counts come from SqlUtil lists filtered by the paperType and allowTopicRange found in the
 * activity's config.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import android.database.sqlite.SQLiteDatabase;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.bean.TikuChapter;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuSection;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuChapterDao;
import com.dravadex.yunduoketang.database.dao.TikuPaperDao;
import com.dravadex.yunduoketang.database.dao.TikuSectionDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.bean.TikuChapterInfoBean;
import com.dravadex.yunduoketang.view.fragment.tkOne.SubjectChapterBaseFragment;
import com.dravadex.yunduoketang.view.fragment.tkOne.SubjectQuickBaseFragment;
import com.dravadex.yunduoketang.view.fragment.tkOne.SubjectSimulationBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectPagerPresenter {
    private SubjectPaperTypeBaseActivity mSubjectPaperTypeActivity;
    private DaoSession mDaoSession;
    private NetManager mNetManager;

    private SubjectChapterBaseFragment mSubjectChapterFragment;
    private SubjectQuickBaseFragment mSubjectQuickFragment;
    private SubjectSimulationBaseFragment mSubjectSimulationOneFragment;

    /**
     * Filled by getTikuConfig, which initData calls before each full load.
     */
    Map<String, Object> configMap;
    /**
     * 科目ID
     */
    private int subjectId;
    /**
     * 题库Id
     */
    private int tikuId;
    /**
     * Replaced with a new list on every refresh. The posted runnable reads this field, not a local
     * variable.
     */
    List<TikuPaper> exams = new ArrayList<>();

    public SubjectPagerPresenter(SubjectPaperTypeBaseActivity mSubjectPaperTypeActivity, DaoSession daoSession, NetManager netManager) {
        this.mDaoSession = daoSession;
        this.mNetManager = netManager;
        this.mSubjectPaperTypeActivity = mSubjectPaperTypeActivity;
    }

    public void setFragment(SubjectChapterBaseFragment fragment1, SubjectQuickBaseFragment fragment2, SubjectSimulationBaseFragment fragment3) {
        this.mSubjectChapterFragment = fragment1;
        this.mSubjectQuickFragment = fragment2;
        this.mSubjectSimulationOneFragment = fragment3;
    }

    public void getTikuConfig() {
        configMap = mSubjectPaperTypeActivity.getGartaroSubjectTikuConfig();
    }

    /**
     * Stores the bank id and gives the activity the subject list SqlUtil returns for that bank.
     */
    public void initSubjectData(int tikuId) {
        this.tikuId = tikuId;
        List<Subject> subjectData = SqlUtil.querySubjectData(mDaoSession, tikuId);
        mSubjectPaperTypeActivity.setSubjectData(subjectData);
    }

    /**
     * 初始化 所有数据
     *
     * @param subjectId 科目ID
     */
    public void initData(int subjectId) {
        this.subjectId = subjectId;
        getTikuConfig();
        refreshData();
    }

    public void refreshData() {
        // Fresh containers are made on each refresh so the runnable shows only this run's results.
        // The chapter list and exercise map are locals captured by the runnable.
        List<TikuChapterInfoBean> chapterinfos = new ArrayList<>();
        exams = new ArrayList<>(); // 仿真实战
        Map<Integer, TikuUserExerciseNet> userExercisMap = new HashMap<>();

        SQLiteDatabase db = mSubjectPaperTypeActivity.getGartaroSubjectDb();

        // Without a subject database, the chapter and simulation fragments get empty data with
        // sections closed. The quick fragment is not initialised, and setInitFragmentDataFinished
        // is never called on this path.
        if (CheckUtil.isEmpty(db)) {
            mSubjectPaperTypeActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSubjectChapterFragment.setData(new ArrayList<MultiItemEntity>(chapterinfos), false);
                    mSubjectSimulationOneFragment.setData(exams, userExercisMap);
                }
            });
            return;
        }

        // 获取对应章
        List<TikuChapter> list = mSubjectPaperTypeActivity.getGartaroSubjectDaoSession().getTikuChapterDao().queryBuilder().where(TikuChapterDao.Properties.Del_flag.eq("0"), TikuChapterDao.Properties.Tiku_subject_id.eq(subjectId)).orderAsc(TikuChapterDao.Properties.Chapter_order).list();

        Map<String, Object> tkConfigMap = mSubjectPaperTypeActivity.getGartaroSubjectTikuConfig();

        String paperType = (String) tkConfigMap.get("paperType");
        // The casts assume the config stores paperType as a String and allowTopicRange as a List
        // of String.
        List<String> allowTopicRange = (List<String>) tkConfigMap.get("allowTopicRange");

        boolean open = mSubjectPaperTypeActivity.isOpenSectionInChapter();
        // The user's latest chapter-type exercise for the activity's subject. It is used below to
        // flag the chapter, and the section, whose ids match it.
        TikuUserExerciseNet chapterTikuUserExercise = SqlUtil.getLastUserExerciseWithType(mSubjectPaperTypeActivity.getDaoSession(), mSubjectPaperTypeActivity.getGartaroSubjectDaoSession(), (int) Setting.getInstance().getUserId(), mSubjectPaperTypeActivity.getSubjectId(), ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER);

        if (CheckUtil.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                TikuChapterInfoBean bean = TikuChapterInfoBean.TikuChapter2TikuChapterInfoBean(list.get(i));
                // Counts the chapter's topics under the config filters, passing section 0 and a
                // null type.
                List<Integer> topicids = SqlUtil.getTopicListbyConfigWithChapterAndSectionAndType(mSubjectPaperTypeActivity, mSubjectPaperTypeActivity.getGartaroSubjectDb(), paperType, allowTopicRange, bean.getRemote_id(), 0, null);
                int topic_num = topicids.size();
                // Chapters with no matching topics are dropped. With 5 chapters of which 2 are
                // empty, 3 remain and get positions 0 to 2.
                if (topic_num > 0) {
                    bean.setTopic_num(topic_num);
                    List<Integer> list3 = SqlUtil.getUserHistoryTopicidList(topicids, mSubjectPaperTypeActivity.getDaoSession(), (int) Setting.getInstance().getUserId());
                    // The answered count is the size of the user's history list for this chapter's
                    // topic ids.
                    int answer_num = list3.size();
                    bean.setAnswer_num(answer_num);
                    chapterinfos.add(bean);
                }
            }

            for (int i = 0; i < chapterinfos.size(); i++) {
                TikuChapterInfoBean bean = chapterinfos.get(i);
                bean.setCurrentPostion(i);
                // Stores the last index, not the count: with 3 kept chapters, each gets 2.
                bean.setAllPostion(chapterinfos.size() - 1);

                // The record's chapter id is compared only when a record exists.
                if (CheckUtil.isNotEmpty(chapterTikuUserExercise) && bean.getRemote_id() == chapterTikuUserExercise.getChapterId().intValue()) {
                    bean.setUnfinishChapterTikuUserExercise(true);
                }

                if (open) {
                    // Sections are loaded only when the activity opens sections inside chapters.
                    // The flag marks the final kept chapter.
                    handChapterSection(bean, db, paperType, allowTopicRange, chapterTikuUserExercise, i == chapterinfos.size() - 1);
                }
            }
        }

        // An unchanging copy of open, so the runnable can capture it.
        final boolean isOpen = open;

        // 获取对应的真题与模拟试卷
        exams = mSubjectPaperTypeActivity.getGartaroSubjectDaoSession().getTikuPaperDao().queryBuilder().where(TikuPaperDao.Properties.Paper_status.eq("PAPER_STATUS_PUBLISH"), TikuPaperDao.Properties.Paper_type.in("PAPER_TYPE_PAST", "PAPER_TYPE_MODEL"), TikuPaperDao.Properties.Tku_subject_id.eq(subjectId)).list();
        // For each paper, an unfinished record is preferred and a finished one is the fallback.
        // Papers with neither are left out of the map, which is keyed by the paper's remote id.
        if (CheckUtil.isNotEmpty(exams)) {
            for (TikuPaper p : exams) {
                TikuUserExerciseNet tikuUserExercise = SqlUtil.getUnFINISHUserExerciseByPaper(mSubjectPaperTypeActivity.getDaoSession(), (int) Setting.getInstance().getUserId(), p.getRemote_id(), false);
                if (CheckUtil.isNotEmpty(tikuUserExercise)) {
                    userExercisMap.put(p.getRemote_id(), tikuUserExercise);
                } else {
                    tikuUserExercise = SqlUtil.getFINISHUserExerciseByPaper(mSubjectPaperTypeActivity.getDaoSession(), (int) Setting.getInstance().getUserId(), p.getRemote_id());
                    if (CheckUtil.isNotEmpty(tikuUserExercise)) {
                        userExercisMap.put(p.getRemote_id(), tikuUserExercise);
                    }
                }
            }
        }

        // On the UI thread the chapter list, quick fragment and simulation list are set first, and
        // only then is loading marked finished.
        mSubjectPaperTypeActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSubjectChapterFragment.setData(new ArrayList<MultiItemEntity>(chapterinfos), isOpen);
                mSubjectQuickFragment.initData();
                mSubjectSimulationOneFragment.setData(exams, userExercisMap);
                mSubjectPaperTypeActivity.setInitFragmentDataFinished(true);
            }
        });
    }

    /**
     * Loads the chapter's sections whose Del_flag is not 1, ordered by section order. setSections
     * receives them all, but only those with matching topics become sub items.
     */
    private void handChapterSection(TikuChapterInfoBean bean, SQLiteDatabase db, String paperType, List<String> allowTopicRange, TikuUserExerciseNet tikuUserExercise, boolean isLast) {
        // 获取对应节
        List<TikuSection> list2 = mSubjectPaperTypeActivity.getGartaroSubjectDaoSession().getTikuSectionDao().queryBuilder().where(TikuSectionDao.Properties.Chapter_id.eq(bean.getRemote_id()), TikuSectionDao.Properties.Del_flag.notEq(1)).orderAsc(TikuSectionDao.Properties.Section_order).list();
        bean.setSections(list2);
        if (CheckUtil.isNotEmpty(list2)) {
            for (int j = 0; j < list2.size(); j++) {
                TikuSection section = list2.get(j);
                // The count query sets topic_num. The topic list is then fetched separately to
                // count the answered ones.
                int topic_num = SqlUtil.getTopicNumberbyConfigWithChapterAndSection(mSubjectPaperTypeActivity, db, paperType, allowTopicRange, bean.getRemote_id(), section.getRemote_id());
                if (topic_num > 0) {
                    section.setTopic_num(topic_num);
                    List<Integer> topicids = SqlUtil.getTopicListbyConfigWithChapterAndSectionAndType(mSubjectPaperTypeActivity, mSubjectPaperTypeActivity.getGartaroSubjectDb(), paperType, allowTopicRange, bean.getRemote_id(), section.getRemote_id(), null);
                    int answer_num = SqlUtil.getUserHistoryTopicidList(topicids, mSubjectPaperTypeActivity.getDaoSession(), (int) Setting.getInstance().getUserId()).size();
                    section.setAnswer_num(answer_num);

                    // A section whose id matches the exercise record is flagged, and its id is
                    // saved on the chapter. Every other section is explicitly set to false.
                    if (CheckUtil.isNotEmpty(tikuUserExercise) && section.getRemote_id() == tikuUserExercise.getSectionId().longValue()) {
                        section.setUnfinishTikuUserExercise(true);
                        bean.setUnfinishSectionId(section.getRemote_id());
                    } else {
                        section.setUnfinishTikuUserExercise(false);
                    }
                    bean.addSubItem(section);
                }
            }

            // Positions count only the kept sections, and allPostion again holds the last index.
            // isLast is copied onto every section of the final chapter.
            if (CheckUtil.isNotEmpty(bean.getSubItems())) {
                for (int k = 0; k < bean.getSubItems().size(); k++) {
                    TikuSection section = bean.getSubItems().get(k);
                    section.setCurrentPostion(k);
                    section.setAllPostion(bean.getSubItems().size() - 1);
                    section.setLastChapter(isLast);
                }
            }
        }
    }
}
