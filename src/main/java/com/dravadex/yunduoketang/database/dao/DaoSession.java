/*
 * Builds and holds one data-access object per entity type over a single database handle, and lets
 * callers reach each DAO through its getter or through the base session's lookup by entity class.
 * The constructor runs in three fixed stages: it copies each DAO's config from the shared map and
 * sets up that copy's identity scope, then builds each DAO on its copy with this session attached,
 * then registers each DAO under its entity class. The per-DAO configs are the shared state: each
 * DAO is built on its config, and clear() empties the identity scopes held in those same configs.
 * Nothing here opens, closes or changes the database itself.
 */
package com.dravadex.yunduoketang.database.dao;

import com.dravadex.yunduoketang.database.bean.AdInfo;
import com.dravadex.yunduoketang.database.bean.Company;
import com.dravadex.yunduoketang.database.bean.Course;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestHis;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestResult;
import com.dravadex.yunduoketang.database.bean.CourseFace;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.database.bean.CourseLive;
import com.dravadex.yunduoketang.database.bean.CourseVideo;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.database.bean.InviteCheckStudentBean;
import com.dravadex.yunduoketang.database.bean.InviteConfigBean;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.dravadex.yunduoketang.database.bean.LivePlayBean;
import com.dravadex.yunduoketang.database.bean.MarqueeBean;
import com.dravadex.yunduoketang.database.bean.MaterialInfo;
import com.dravadex.yunduoketang.database.bean.MeetFunctionSetBean;
import com.dravadex.yunduoketang.database.bean.MeetNumInfo;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.MyExam;
import com.dravadex.yunduoketang.database.bean.OpenCourse;
import com.dravadex.yunduoketang.database.bean.QaHistory;
import com.dravadex.yunduoketang.database.bean.QaSaveData;
import com.dravadex.yunduoketang.database.bean.SaveMeetHourBean;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.SearchHistory;
import com.dravadex.yunduoketang.database.bean.SearchPackageHistory;
import com.dravadex.yunduoketang.database.bean.SearchSubjectHistory;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.bean.SubjectDetail;
import com.dravadex.yunduoketang.database.bean.SubmitStudyProgressBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.database.bean.TikuChapter;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.bean.TikuList;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuPaperTopic;
import com.dravadex.yunduoketang.database.bean.TikuSection;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuTopicOption;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.bean.Tk2UnLoginSubject;
import com.dravadex.yunduoketang.database.bean.TopicOptionCategory;
import com.dravadex.yunduoketang.database.bean.TopicOptionConfig;
import com.dravadex.yunduoketang.database.bean.TopicOptionType;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.bean.VideoCourseBean;
import com.dravadex.yunduoketang.database.bean.WaterHomePage;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-local configs, one per DAO, each being the clone made in the constructor and
     * carrying the identity scope that belongs to this session. They are kept as fields, apart
     * from the DAOs, so that clear() can reach every scope directly. All are final, so each must
     * be assigned exactly once in the constructor or the class will not compile.
     */
    private final DaoConfig submitStudyProgressBeanDaoConfig;
    private final DaoConfig tikuUserExerciseDaoConfig;
    private final DaoConfig tikuListDaoConfig;
    private final DaoConfig tikuUserWrongDaoConfig;
    private final DaoConfig tikuUserExerciseAnswerDaoConfig;
    private final DaoConfig courseVideoDaoConfig;
    private final DaoConfig openCourseDaoConfig;
    private final DaoConfig schoolDaoConfig;
    private final DaoConfig videoCourseBeanDaoConfig;
    private final DaoConfig subjectDaoConfig;
    private final DaoConfig tikuPaperDaoConfig;
    private final DaoConfig courseAfterTestHisDaoConfig;
    private final DaoConfig marqueeBeanDaoConfig;
    private final DaoConfig topicOptionCategoryDaoConfig;
    private final DaoConfig myExamDaoConfig;
    private final DaoConfig tikuUserBatchNetDaoConfig;
    private final DaoConfig waterHomePageDaoConfig;
    private final DaoConfig inviteCheckStudentBeanDaoConfig;
    private final DaoConfig tikuUserBatchTopicNetDaoConfig;
    private final DaoConfig tikuTopicOptionDaoConfig;
    private final DaoConfig subjectDetailDaoConfig;
    private final DaoConfig livePlayBeanDaoConfig;
    private final DaoConfig tikuUserBatchDaoConfig;
    private final DaoConfig searchPackageHistoryDaoConfig;
    private final DaoConfig courseLiveDaoConfig;
    private final DaoConfig topicOptionTypeDaoConfig;
    private final DaoConfig tikuTopicDaoConfig;
    private final DaoConfig meetNumInfoDaoConfig;
    private final DaoConfig topicOptionConfigDaoConfig;
    private final DaoConfig searchSubjectHistoryDaoConfig;
    private final DaoConfig saveMeetHourBeanDaoConfig;
    private final DaoConfig tikuUserExerciseAnswerNetDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig qaSaveDataDaoConfig;
    private final DaoConfig teacherHourBeanDaoConfig;
    private final DaoConfig tikuTopicConfigDaoConfig;
    private final DaoConfig tikuDBVersionDaoConfig;
    private final DaoConfig courseListDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig templateStyleDaoConfig;
    private final DaoConfig tikuUserCollectDaoConfig;
    private final DaoConfig downLoadVideoDaoConfig;
    private final DaoConfig qaHistoryDaoConfig;
    private final DaoConfig menuBarBeanDaoConfig;
    private final DaoConfig tk2UnLoginSubjectDaoConfig;
    private final DaoConfig courseFaceDaoConfig;
    private final DaoConfig courseDaoConfig;
    private final DaoConfig lessonsBeanDaoConfig;
    private final DaoConfig companyDaoConfig;
    private final DaoConfig meetFunctionSetBeanDaoConfig;
    private final DaoConfig tikuChapterDaoConfig;
    private final DaoConfig tikuSectionDaoConfig;
    private final DaoConfig tikuUserBatchTopicDaoConfig;
    private final DaoConfig downLoadVideoPermissionDaoConfig;
    private final DaoConfig courseAfterTestResultDaoConfig;
    private final DaoConfig adInfoDaoConfig;
    private final DaoConfig tikuUserExerciseNetDaoConfig;
    private final DaoConfig inviteConfigBeanDaoConfig;
    private final DaoConfig sysConfigServiceDaoConfig;
    private final DaoConfig tikuPaperTopicDaoConfig;
    /**
     * Adding an entity type means touching seven places that move in step: a config field like
     * this, a DAO field, the clone and initIdentityScope pair, the DAO construction, the
     * registerDao call, a clearIdentityScope line and a getter. Leaving out the clear line would
     * leave that scope untouched by clear(), and leaving out registration would make the entity
     * unreachable through the base session's class-keyed methods while its getter still worked.
     */
    private final DaoConfig materialInfoDaoConfig;

    /**
     * One DAO per entity type, each built on the matching config above and bound to this session.
     * Final and assigned once, so each getter hands back the same instance for the session's whole
     * life and all callers share that DAO's identity scope.
     */
    private final SubmitStudyProgressBeanDao submitStudyProgressBeanDao;
    private final TikuUserExerciseDao tikuUserExerciseDao;
    private final TikuListDao tikuListDao;
    private final TikuUserWrongDao tikuUserWrongDao;
    private final TikuUserExerciseAnswerDao tikuUserExerciseAnswerDao;
    private final CourseVideoDao courseVideoDao;
    private final OpenCourseDao openCourseDao;
    private final SchoolDao schoolDao;
    private final VideoCourseBeanDao videoCourseBeanDao;
    private final SubjectDao subjectDao;
    private final TikuPaperDao tikuPaperDao;
    private final CourseAfterTestHisDao courseAfterTestHisDao;
    private final MarqueeBeanDao marqueeBeanDao;
    private final TopicOptionCategoryDao topicOptionCategoryDao;
    private final MyExamDao myExamDao;
    private final TikuUserBatchNetDao tikuUserBatchNetDao;
    private final WaterHomePageDao waterHomePageDao;
    private final InviteCheckStudentBeanDao inviteCheckStudentBeanDao;
    private final TikuUserBatchTopicNetDao tikuUserBatchTopicNetDao;
    private final TikuTopicOptionDao tikuTopicOptionDao;
    private final SubjectDetailDao subjectDetailDao;
    private final LivePlayBeanDao livePlayBeanDao;
    private final TikuUserBatchDao tikuUserBatchDao;
    private final SearchPackageHistoryDao searchPackageHistoryDao;
    private final CourseLiveDao courseLiveDao;
    private final TopicOptionTypeDao topicOptionTypeDao;
    private final TikuTopicDao tikuTopicDao;
    private final MeetNumInfoDao meetNumInfoDao;
    private final TopicOptionConfigDao topicOptionConfigDao;
    private final SearchSubjectHistoryDao searchSubjectHistoryDao;
    private final SaveMeetHourBeanDao saveMeetHourBeanDao;
    private final TikuUserExerciseAnswerNetDao tikuUserExerciseAnswerNetDao;
    private final SearchHistoryDao searchHistoryDao;
    private final QaSaveDataDao qaSaveDataDao;
    private final TeacherHourBeanDao teacherHourBeanDao;
    private final TikuTopicConfigDao tikuTopicConfigDao;
    private final TikuDBVersionDao tikuDBVersionDao;
    private final CourseListDao courseListDao;
    private final UserInfoDao userInfoDao;
    private final TemplateStyleDao templateStyleDao;
    private final TikuUserCollectDao tikuUserCollectDao;
    private final DownLoadVideoDao downLoadVideoDao;
    private final QaHistoryDao qaHistoryDao;
    private final MenuBarBeanDao menuBarBeanDao;
    private final Tk2UnLoginSubjectDao tk2UnLoginSubjectDao;
    private final CourseFaceDao courseFaceDao;
    private final CourseDao courseDao;
    private final LessonsBeanDao lessonsBeanDao;
    private final CompanyDao companyDao;
    private final MeetFunctionSetBeanDao meetFunctionSetBeanDao;
    private final TikuChapterDao tikuChapterDao;
    private final TikuSectionDao tikuSectionDao;
    private final TikuUserBatchTopicDao tikuUserBatchTopicDao;
    private final DownLoadVideoPermissionDao downLoadVideoPermissionDao;
    private final CourseAfterTestResultDao courseAfterTestResultDao;
    private final AdInfoDao adInfoDao;
    private final TikuUserExerciseNetDao tikuUserExerciseNetDao;
    private final InviteConfigBeanDao inviteConfigBeanDao;
    private final SysConfigServiceDao sysConfigServiceDao;
    private final TikuPaperTopicDao tikuPaperTopicDao;
    private final MaterialInfoDao materialInfoDao;

    /**
     * Expects db to be the database all DAOs will use, type to choose the kind of identity scope,
     * and daoConfigMap to hold an entry keyed by every DAO class used below. A missing entry makes
     * get return null, so the chained clone() throws NullPointerException and no session is built.
     * The map is only read: its entries are cloned, and the scope setup goes onto the clones, so
     * one map can seed several sessions, even with different scope types.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires the superclass constructor first; the base session keeps db for its
        // transaction helpers and holds the entity-class-to-DAO map that the registerDao calls at
        // the end of this constructor fill in.
        super(db);

        // Cloning gives this session its own DaoConfig rather than the map's shared template, so
        // the identity scope set up on the next line belongs to this session only, and two
        // sessions made from the same map keep separate caches. Each later entry repeats this
        // clone-then-scope pair for its own DAO class.
        submitStudyProgressBeanDaoConfig = daoConfigMap.get(SubmitStudyProgressBeanDao.class).clone();
        // With IdentityScopeType.None no scope is kept and each load builds a fresh object; with
        // IdentityScopeType.Session loads by key go through a cache held in this config, so the
        // same row comes back as the same Java object until clear() runs. All scopes are set up
        // before any DAO is constructed, so each DAO receives a config whose scope is already in
        // place.
        submitStudyProgressBeanDaoConfig.initIdentityScope(type);

        // The pairs in this block are independent of one another: each touches only its own map
        // entry and its own field, so their order among themselves does not matter, only that the
        // block as a whole runs before the DAOs are built.
        tikuUserExerciseDaoConfig = daoConfigMap.get(TikuUserExerciseDao.class).clone();
        tikuUserExerciseDaoConfig.initIdentityScope(type);

        tikuListDaoConfig = daoConfigMap.get(TikuListDao.class).clone();
        tikuListDaoConfig.initIdentityScope(type);

        tikuUserWrongDaoConfig = daoConfigMap.get(TikuUserWrongDao.class).clone();
        tikuUserWrongDaoConfig.initIdentityScope(type);

        tikuUserExerciseAnswerDaoConfig = daoConfigMap.get(TikuUserExerciseAnswerDao.class).clone();
        tikuUserExerciseAnswerDaoConfig.initIdentityScope(type);

        courseVideoDaoConfig = daoConfigMap.get(CourseVideoDao.class).clone();
        courseVideoDaoConfig.initIdentityScope(type);

        openCourseDaoConfig = daoConfigMap.get(OpenCourseDao.class).clone();
        openCourseDaoConfig.initIdentityScope(type);

        schoolDaoConfig = daoConfigMap.get(SchoolDao.class).clone();
        schoolDaoConfig.initIdentityScope(type);

        videoCourseBeanDaoConfig = daoConfigMap.get(VideoCourseBeanDao.class).clone();
        videoCourseBeanDaoConfig.initIdentityScope(type);

        subjectDaoConfig = daoConfigMap.get(SubjectDao.class).clone();
        subjectDaoConfig.initIdentityScope(type);

        tikuPaperDaoConfig = daoConfigMap.get(TikuPaperDao.class).clone();
        tikuPaperDaoConfig.initIdentityScope(type);

        courseAfterTestHisDaoConfig = daoConfigMap.get(CourseAfterTestHisDao.class).clone();
        courseAfterTestHisDaoConfig.initIdentityScope(type);

        marqueeBeanDaoConfig = daoConfigMap.get(MarqueeBeanDao.class).clone();
        marqueeBeanDaoConfig.initIdentityScope(type);

        topicOptionCategoryDaoConfig = daoConfigMap.get(TopicOptionCategoryDao.class).clone();
        topicOptionCategoryDaoConfig.initIdentityScope(type);

        myExamDaoConfig = daoConfigMap.get(MyExamDao.class).clone();
        myExamDaoConfig.initIdentityScope(type);

        tikuUserBatchNetDaoConfig = daoConfigMap.get(TikuUserBatchNetDao.class).clone();
        tikuUserBatchNetDaoConfig.initIdentityScope(type);

        waterHomePageDaoConfig = daoConfigMap.get(WaterHomePageDao.class).clone();
        waterHomePageDaoConfig.initIdentityScope(type);

        inviteCheckStudentBeanDaoConfig = daoConfigMap.get(InviteCheckStudentBeanDao.class).clone();
        inviteCheckStudentBeanDaoConfig.initIdentityScope(type);

        tikuUserBatchTopicNetDaoConfig = daoConfigMap.get(TikuUserBatchTopicNetDao.class).clone();
        tikuUserBatchTopicNetDaoConfig.initIdentityScope(type);

        tikuTopicOptionDaoConfig = daoConfigMap.get(TikuTopicOptionDao.class).clone();
        tikuTopicOptionDaoConfig.initIdentityScope(type);

        subjectDetailDaoConfig = daoConfigMap.get(SubjectDetailDao.class).clone();
        subjectDetailDaoConfig.initIdentityScope(type);

        livePlayBeanDaoConfig = daoConfigMap.get(LivePlayBeanDao.class).clone();
        livePlayBeanDaoConfig.initIdentityScope(type);

        tikuUserBatchDaoConfig = daoConfigMap.get(TikuUserBatchDao.class).clone();
        tikuUserBatchDaoConfig.initIdentityScope(type);

        searchPackageHistoryDaoConfig = daoConfigMap.get(SearchPackageHistoryDao.class).clone();
        searchPackageHistoryDaoConfig.initIdentityScope(type);

        courseLiveDaoConfig = daoConfigMap.get(CourseLiveDao.class).clone();
        courseLiveDaoConfig.initIdentityScope(type);

        topicOptionTypeDaoConfig = daoConfigMap.get(TopicOptionTypeDao.class).clone();
        topicOptionTypeDaoConfig.initIdentityScope(type);

        tikuTopicDaoConfig = daoConfigMap.get(TikuTopicDao.class).clone();
        tikuTopicDaoConfig.initIdentityScope(type);

        meetNumInfoDaoConfig = daoConfigMap.get(MeetNumInfoDao.class).clone();
        meetNumInfoDaoConfig.initIdentityScope(type);

        topicOptionConfigDaoConfig = daoConfigMap.get(TopicOptionConfigDao.class).clone();
        topicOptionConfigDaoConfig.initIdentityScope(type);

        searchSubjectHistoryDaoConfig = daoConfigMap.get(SearchSubjectHistoryDao.class).clone();
        searchSubjectHistoryDaoConfig.initIdentityScope(type);

        saveMeetHourBeanDaoConfig = daoConfigMap.get(SaveMeetHourBeanDao.class).clone();
        saveMeetHourBeanDaoConfig.initIdentityScope(type);

        // Entries with and without the Net suffix, such as TikuUserExerciseAnswer and
        // TikuUserExerciseAnswerNet, are separate DAO classes with separate config clones, so
        // their identity scopes never share objects.
        tikuUserExerciseAnswerNetDaoConfig = daoConfigMap.get(TikuUserExerciseAnswerNetDao.class).clone();
        tikuUserExerciseAnswerNetDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        qaSaveDataDaoConfig = daoConfigMap.get(QaSaveDataDao.class).clone();
        qaSaveDataDaoConfig.initIdentityScope(type);

        teacherHourBeanDaoConfig = daoConfigMap.get(TeacherHourBeanDao.class).clone();
        teacherHourBeanDaoConfig.initIdentityScope(type);

        tikuTopicConfigDaoConfig = daoConfigMap.get(TikuTopicConfigDao.class).clone();
        tikuTopicConfigDaoConfig.initIdentityScope(type);

        tikuDBVersionDaoConfig = daoConfigMap.get(TikuDBVersionDao.class).clone();
        tikuDBVersionDaoConfig.initIdentityScope(type);

        courseListDaoConfig = daoConfigMap.get(CourseListDao.class).clone();
        courseListDaoConfig.initIdentityScope(type);

        // Worked case: with type set to IdentityScopeType.Session, loading the same UserInfo key
        // twice through userInfoDao yields one object, so a field changed on it in memory is seen
        // by the second caller even before it is saved; after clear() the second load reads the
        // row again and returns a new object.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        templateStyleDaoConfig = daoConfigMap.get(TemplateStyleDao.class).clone();
        templateStyleDaoConfig.initIdentityScope(type);

        tikuUserCollectDaoConfig = daoConfigMap.get(TikuUserCollectDao.class).clone();
        tikuUserCollectDaoConfig.initIdentityScope(type);

        downLoadVideoDaoConfig = daoConfigMap.get(DownLoadVideoDao.class).clone();
        downLoadVideoDaoConfig.initIdentityScope(type);

        qaHistoryDaoConfig = daoConfigMap.get(QaHistoryDao.class).clone();
        qaHistoryDaoConfig.initIdentityScope(type);

        menuBarBeanDaoConfig = daoConfigMap.get(MenuBarBeanDao.class).clone();
        menuBarBeanDaoConfig.initIdentityScope(type);

        tk2UnLoginSubjectDaoConfig = daoConfigMap.get(Tk2UnLoginSubjectDao.class).clone();
        tk2UnLoginSubjectDaoConfig.initIdentityScope(type);

        courseFaceDaoConfig = daoConfigMap.get(CourseFaceDao.class).clone();
        courseFaceDaoConfig.initIdentityScope(type);

        courseDaoConfig = daoConfigMap.get(CourseDao.class).clone();
        courseDaoConfig.initIdentityScope(type);

        lessonsBeanDaoConfig = daoConfigMap.get(LessonsBeanDao.class).clone();
        lessonsBeanDaoConfig.initIdentityScope(type);

        companyDaoConfig = daoConfigMap.get(CompanyDao.class).clone();
        companyDaoConfig.initIdentityScope(type);

        meetFunctionSetBeanDaoConfig = daoConfigMap.get(MeetFunctionSetBeanDao.class).clone();
        meetFunctionSetBeanDaoConfig.initIdentityScope(type);

        tikuChapterDaoConfig = daoConfigMap.get(TikuChapterDao.class).clone();
        tikuChapterDaoConfig.initIdentityScope(type);

        tikuSectionDaoConfig = daoConfigMap.get(TikuSectionDao.class).clone();
        tikuSectionDaoConfig.initIdentityScope(type);

        tikuUserBatchTopicDaoConfig = daoConfigMap.get(TikuUserBatchTopicDao.class).clone();
        tikuUserBatchTopicDaoConfig.initIdentityScope(type);

        downLoadVideoPermissionDaoConfig = daoConfigMap.get(DownLoadVideoPermissionDao.class).clone();
        downLoadVideoPermissionDaoConfig.initIdentityScope(type);

        courseAfterTestResultDaoConfig = daoConfigMap.get(CourseAfterTestResultDao.class).clone();
        courseAfterTestResultDaoConfig.initIdentityScope(type);

        adInfoDaoConfig = daoConfigMap.get(AdInfoDao.class).clone();
        adInfoDaoConfig.initIdentityScope(type);

        tikuUserExerciseNetDaoConfig = daoConfigMap.get(TikuUserExerciseNetDao.class).clone();
        tikuUserExerciseNetDaoConfig.initIdentityScope(type);

        inviteConfigBeanDaoConfig = daoConfigMap.get(InviteConfigBeanDao.class).clone();
        inviteConfigBeanDaoConfig.initIdentityScope(type);

        sysConfigServiceDaoConfig = daoConfigMap.get(SysConfigServiceDao.class).clone();
        sysConfigServiceDaoConfig.initIdentityScope(type);

        tikuPaperTopicDaoConfig = daoConfigMap.get(TikuPaperTopicDao.class).clone();
        tikuPaperTopicDaoConfig.initIdentityScope(type);

        // With this pair done, every config field is assigned, which the DAO constructions below
        // depend on: they read these final fields, and reading a blank final field before it is
        // definitely assigned would not compile.
        materialInfoDaoConfig = daoConfigMap.get(MaterialInfoDao.class).clone();
        materialInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is ready; each takes its session-local config and
        // this session, so the DAO is tied to this session rather than to any other made from the
        // same map. The registrations below have not yet run here, so a lookup by entity class on
        // this session during DAO construction would find nothing.
        submitStudyProgressBeanDao = new SubmitStudyProgressBeanDao(submitStudyProgressBeanDaoConfig, this);
        tikuUserExerciseDao = new TikuUserExerciseDao(tikuUserExerciseDaoConfig, this);
        tikuListDao = new TikuListDao(tikuListDaoConfig, this);
        tikuUserWrongDao = new TikuUserWrongDao(tikuUserWrongDaoConfig, this);
        tikuUserExerciseAnswerDao = new TikuUserExerciseAnswerDao(tikuUserExerciseAnswerDaoConfig, this);
        courseVideoDao = new CourseVideoDao(courseVideoDaoConfig, this);
        openCourseDao = new OpenCourseDao(openCourseDaoConfig, this);
        schoolDao = new SchoolDao(schoolDaoConfig, this);
        videoCourseBeanDao = new VideoCourseBeanDao(videoCourseBeanDaoConfig, this);
        subjectDao = new SubjectDao(subjectDaoConfig, this);
        tikuPaperDao = new TikuPaperDao(tikuPaperDaoConfig, this);
        courseAfterTestHisDao = new CourseAfterTestHisDao(courseAfterTestHisDaoConfig, this);
        marqueeBeanDao = new MarqueeBeanDao(marqueeBeanDaoConfig, this);
        topicOptionCategoryDao = new TopicOptionCategoryDao(topicOptionCategoryDaoConfig, this);
        myExamDao = new MyExamDao(myExamDaoConfig, this);
        tikuUserBatchNetDao = new TikuUserBatchNetDao(tikuUserBatchNetDaoConfig, this);
        waterHomePageDao = new WaterHomePageDao(waterHomePageDaoConfig, this);
        inviteCheckStudentBeanDao = new InviteCheckStudentBeanDao(inviteCheckStudentBeanDaoConfig, this);
        tikuUserBatchTopicNetDao = new TikuUserBatchTopicNetDao(tikuUserBatchTopicNetDaoConfig, this);
        tikuTopicOptionDao = new TikuTopicOptionDao(tikuTopicOptionDaoConfig, this);
        subjectDetailDao = new SubjectDetailDao(subjectDetailDaoConfig, this);
        livePlayBeanDao = new LivePlayBeanDao(livePlayBeanDaoConfig, this);
        tikuUserBatchDao = new TikuUserBatchDao(tikuUserBatchDaoConfig, this);
        searchPackageHistoryDao = new SearchPackageHistoryDao(searchPackageHistoryDaoConfig, this);
        courseLiveDao = new CourseLiveDao(courseLiveDaoConfig, this);
        topicOptionTypeDao = new TopicOptionTypeDao(topicOptionTypeDaoConfig, this);
        tikuTopicDao = new TikuTopicDao(tikuTopicDaoConfig, this);
        meetNumInfoDao = new MeetNumInfoDao(meetNumInfoDaoConfig, this);
        topicOptionConfigDao = new TopicOptionConfigDao(topicOptionConfigDaoConfig, this);
        searchSubjectHistoryDao = new SearchSubjectHistoryDao(searchSubjectHistoryDaoConfig, this);
        saveMeetHourBeanDao = new SaveMeetHourBeanDao(saveMeetHourBeanDaoConfig, this);
        tikuUserExerciseAnswerNetDao = new TikuUserExerciseAnswerNetDao(tikuUserExerciseAnswerNetDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        qaSaveDataDao = new QaSaveDataDao(qaSaveDataDaoConfig, this);
        teacherHourBeanDao = new TeacherHourBeanDao(teacherHourBeanDaoConfig, this);
        tikuTopicConfigDao = new TikuTopicConfigDao(tikuTopicConfigDaoConfig, this);
        tikuDBVersionDao = new TikuDBVersionDao(tikuDBVersionDaoConfig, this);
        courseListDao = new CourseListDao(courseListDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        templateStyleDao = new TemplateStyleDao(templateStyleDaoConfig, this);
        tikuUserCollectDao = new TikuUserCollectDao(tikuUserCollectDaoConfig, this);
        downLoadVideoDao = new DownLoadVideoDao(downLoadVideoDaoConfig, this);
        qaHistoryDao = new QaHistoryDao(qaHistoryDaoConfig, this);
        menuBarBeanDao = new MenuBarBeanDao(menuBarBeanDaoConfig, this);
        tk2UnLoginSubjectDao = new Tk2UnLoginSubjectDao(tk2UnLoginSubjectDaoConfig, this);
        courseFaceDao = new CourseFaceDao(courseFaceDaoConfig, this);
        courseDao = new CourseDao(courseDaoConfig, this);
        lessonsBeanDao = new LessonsBeanDao(lessonsBeanDaoConfig, this);
        companyDao = new CompanyDao(companyDaoConfig, this);
        meetFunctionSetBeanDao = new MeetFunctionSetBeanDao(meetFunctionSetBeanDaoConfig, this);
        tikuChapterDao = new TikuChapterDao(tikuChapterDaoConfig, this);
        tikuSectionDao = new TikuSectionDao(tikuSectionDaoConfig, this);
        tikuUserBatchTopicDao = new TikuUserBatchTopicDao(tikuUserBatchTopicDaoConfig, this);
        downLoadVideoPermissionDao = new DownLoadVideoPermissionDao(downLoadVideoPermissionDaoConfig, this);
        courseAfterTestResultDao = new CourseAfterTestResultDao(courseAfterTestResultDaoConfig, this);
        adInfoDao = new AdInfoDao(adInfoDaoConfig, this);
        tikuUserExerciseNetDao = new TikuUserExerciseNetDao(tikuUserExerciseNetDaoConfig, this);
        inviteConfigBeanDao = new InviteConfigBeanDao(inviteConfigBeanDaoConfig, this);
        sysConfigServiceDao = new SysConfigServiceDao(sysConfigServiceDaoConfig, this);
        tikuPaperTopicDao = new TikuPaperTopicDao(tikuPaperTopicDaoConfig, this);
        // After this construction every DAO field is assigned, so the registerDao calls below
        // never pass null.
        materialInfoDao = new MaterialInfoDao(materialInfoDaoConfig, this);

        // Registration keys the base session's lookup map by entity class, whereas the
        // constructor's input map was keyed by DAO class. Generic session calls such as
        // insert(entity) or load(Class, key) find their DAO here: insert on a UserInfo object
        // resolves UserInfo.class to userInfoDao. An entity class with no registerDao call cannot
        // be handled by those generic calls, though its DAO getter still works.
        registerDao(SubmitStudyProgressBean.class, submitStudyProgressBeanDao);
        registerDao(TikuUserExercise.class, tikuUserExerciseDao);
        registerDao(TikuList.class, tikuListDao);
        registerDao(TikuUserWrong.class, tikuUserWrongDao);
        registerDao(TikuUserExerciseAnswer.class, tikuUserExerciseAnswerDao);
        registerDao(CourseVideo.class, courseVideoDao);
        registerDao(OpenCourse.class, openCourseDao);
        registerDao(School.class, schoolDao);
        registerDao(VideoCourseBean.class, videoCourseBeanDao);
        registerDao(Subject.class, subjectDao);
        registerDao(TikuPaper.class, tikuPaperDao);
        registerDao(CourseAfterTestHis.class, courseAfterTestHisDao);
        registerDao(MarqueeBean.class, marqueeBeanDao);
        registerDao(TopicOptionCategory.class, topicOptionCategoryDao);
        registerDao(MyExam.class, myExamDao);
        registerDao(TikuUserBatchNet.class, tikuUserBatchNetDao);
        registerDao(WaterHomePage.class, waterHomePageDao);
        registerDao(InviteCheckStudentBean.class, inviteCheckStudentBeanDao);
        registerDao(TikuUserBatchTopicNet.class, tikuUserBatchTopicNetDao);
        registerDao(TikuTopicOption.class, tikuTopicOptionDao);
        registerDao(SubjectDetail.class, subjectDetailDao);
        registerDao(LivePlayBean.class, livePlayBeanDao);
        registerDao(TikuUserBatch.class, tikuUserBatchDao);
        registerDao(SearchPackageHistory.class, searchPackageHistoryDao);
        registerDao(CourseLive.class, courseLiveDao);
        registerDao(TopicOptionType.class, topicOptionTypeDao);
        registerDao(TikuTopic.class, tikuTopicDao);
        registerDao(MeetNumInfo.class, meetNumInfoDao);
        registerDao(TopicOptionConfig.class, topicOptionConfigDao);
        registerDao(SearchSubjectHistory.class, searchSubjectHistoryDao);
        registerDao(SaveMeetHourBean.class, saveMeetHourBeanDao);
        registerDao(TikuUserExerciseAnswerNet.class, tikuUserExerciseAnswerNetDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(QaSaveData.class, qaSaveDataDao);
        registerDao(TeacherHourBean.class, teacherHourBeanDao);
        registerDao(TikuTopicConfig.class, tikuTopicConfigDao);
        registerDao(TikuDBVersion.class, tikuDBVersionDao);
        registerDao(CourseList.class, courseListDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(TemplateStyle.class, templateStyleDao);
        registerDao(TikuUserCollect.class, tikuUserCollectDao);
        registerDao(DownLoadVideo.class, downLoadVideoDao);
        registerDao(QaHistory.class, qaHistoryDao);
        registerDao(MenuBarBean.class, menuBarBeanDao);
        registerDao(Tk2UnLoginSubject.class, tk2UnLoginSubjectDao);
        registerDao(CourseFace.class, courseFaceDao);
        registerDao(Course.class, courseDao);
        registerDao(LessonsBean.class, lessonsBeanDao);
        registerDao(Company.class, companyDao);
        registerDao(MeetFunctionSetBean.class, meetFunctionSetBeanDao);
        registerDao(TikuChapter.class, tikuChapterDao);
        registerDao(TikuSection.class, tikuSectionDao);
        registerDao(TikuUserBatchTopic.class, tikuUserBatchTopicDao);
        registerDao(DownLoadVideoPermission.class, downLoadVideoPermissionDao);
        registerDao(CourseAfterTestResult.class, courseAfterTestResultDao);
        registerDao(AdInfo.class, adInfoDao);
        registerDao(TikuUserExerciseNet.class, tikuUserExerciseNetDao);
        registerDao(InviteConfigBean.class, inviteConfigBeanDao);
        registerDao(SysConfigService.class, sysConfigServiceDao);
        registerDao(TikuPaperTopic.class, tikuPaperTopicDao);
        // This is the final step of construction; from here the session serves both the typed
        // getters and the class-keyed calls of the base session.
        registerDao(MaterialInfo.class, materialInfoDao);
    }
    
    /**
     * Empties the identity scope of each config this session cloned, dropping every cached entity
     * object; database rows are untouched. Later loads read rows afresh and build new objects,
     * while objects callers already hold are left as they are, with no refresh. Run it after rows
     * change by means other than these DAOs, or cached objects would keep showing the old values.
     */
    public void clear() {
        // Each call touches only its own config, so the order of these lines does not matter.
        submitStudyProgressBeanDaoConfig.clearIdentityScope();
        tikuUserExerciseDaoConfig.clearIdentityScope();
        tikuListDaoConfig.clearIdentityScope();
        tikuUserWrongDaoConfig.clearIdentityScope();
        tikuUserExerciseAnswerDaoConfig.clearIdentityScope();
        courseVideoDaoConfig.clearIdentityScope();
        openCourseDaoConfig.clearIdentityScope();
        schoolDaoConfig.clearIdentityScope();
        videoCourseBeanDaoConfig.clearIdentityScope();
        subjectDaoConfig.clearIdentityScope();
        tikuPaperDaoConfig.clearIdentityScope();
        courseAfterTestHisDaoConfig.clearIdentityScope();
        marqueeBeanDaoConfig.clearIdentityScope();
        topicOptionCategoryDaoConfig.clearIdentityScope();
        myExamDaoConfig.clearIdentityScope();
        tikuUserBatchNetDaoConfig.clearIdentityScope();
        waterHomePageDaoConfig.clearIdentityScope();
        inviteCheckStudentBeanDaoConfig.clearIdentityScope();
        tikuUserBatchTopicNetDaoConfig.clearIdentityScope();
        tikuTopicOptionDaoConfig.clearIdentityScope();
        subjectDetailDaoConfig.clearIdentityScope();
        livePlayBeanDaoConfig.clearIdentityScope();
        tikuUserBatchDaoConfig.clearIdentityScope();
        searchPackageHistoryDaoConfig.clearIdentityScope();
        courseLiveDaoConfig.clearIdentityScope();
        topicOptionTypeDaoConfig.clearIdentityScope();
        tikuTopicDaoConfig.clearIdentityScope();
        meetNumInfoDaoConfig.clearIdentityScope();
        topicOptionConfigDaoConfig.clearIdentityScope();
        searchSubjectHistoryDaoConfig.clearIdentityScope();
        saveMeetHourBeanDaoConfig.clearIdentityScope();
        tikuUserExerciseAnswerNetDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        qaSaveDataDaoConfig.clearIdentityScope();
        teacherHourBeanDaoConfig.clearIdentityScope();
        tikuTopicConfigDaoConfig.clearIdentityScope();
        tikuDBVersionDaoConfig.clearIdentityScope();
        courseListDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        templateStyleDaoConfig.clearIdentityScope();
        tikuUserCollectDaoConfig.clearIdentityScope();
        downLoadVideoDaoConfig.clearIdentityScope();
        qaHistoryDaoConfig.clearIdentityScope();
        menuBarBeanDaoConfig.clearIdentityScope();
        tk2UnLoginSubjectDaoConfig.clearIdentityScope();
        courseFaceDaoConfig.clearIdentityScope();
        courseDaoConfig.clearIdentityScope();
        lessonsBeanDaoConfig.clearIdentityScope();
        companyDaoConfig.clearIdentityScope();
        meetFunctionSetBeanDaoConfig.clearIdentityScope();
        tikuChapterDaoConfig.clearIdentityScope();
        tikuSectionDaoConfig.clearIdentityScope();
        tikuUserBatchTopicDaoConfig.clearIdentityScope();
        downLoadVideoPermissionDaoConfig.clearIdentityScope();
        courseAfterTestResultDaoConfig.clearIdentityScope();
        adInfoDaoConfig.clearIdentityScope();
        tikuUserExerciseNetDaoConfig.clearIdentityScope();
        inviteConfigBeanDaoConfig.clearIdentityScope();
        sysConfigServiceDaoConfig.clearIdentityScope();
        tikuPaperTopicDaoConfig.clearIdentityScope();
        // Clearing covers the same set of configs the constructor cloned, one line per config
        // field in the same order, so no DAO's cache outlives a clear() call.
        materialInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built once in the constructor, so repeated calls give the same
     * instance and the same identity scope; no getter creates or checks anything, and none returns
     * null once construction has succeeded.
     */
    public SubmitStudyProgressBeanDao getSubmitStudyProgressBeanDao() {
        return submitStudyProgressBeanDao;
    }

    public TikuUserExerciseDao getTikuUserExerciseDao() {
        return tikuUserExerciseDao;
    }

    public TikuListDao getTikuListDao() {
        return tikuListDao;
    }

    public TikuUserWrongDao getTikuUserWrongDao() {
        return tikuUserWrongDao;
    }

    public TikuUserExerciseAnswerDao getTikuUserExerciseAnswerDao() {
        return tikuUserExerciseAnswerDao;
    }

    public CourseVideoDao getCourseVideoDao() {
        return courseVideoDao;
    }

    public OpenCourseDao getOpenCourseDao() {
        return openCourseDao;
    }

    public SchoolDao getSchoolDao() {
        return schoolDao;
    }

    public VideoCourseBeanDao getVideoCourseBeanDao() {
        return videoCourseBeanDao;
    }

    public SubjectDao getSubjectDao() {
        return subjectDao;
    }

    public TikuPaperDao getTikuPaperDao() {
        return tikuPaperDao;
    }

    public CourseAfterTestHisDao getCourseAfterTestHisDao() {
        return courseAfterTestHisDao;
    }

    public MarqueeBeanDao getMarqueeBeanDao() {
        return marqueeBeanDao;
    }

    public TopicOptionCategoryDao getTopicOptionCategoryDao() {
        return topicOptionCategoryDao;
    }

    public MyExamDao getMyExamDao() {
        return myExamDao;
    }

    public TikuUserBatchNetDao getTikuUserBatchNetDao() {
        return tikuUserBatchNetDao;
    }

    public WaterHomePageDao getWaterHomePageDao() {
        return waterHomePageDao;
    }

    public InviteCheckStudentBeanDao getInviteCheckStudentBeanDao() {
        return inviteCheckStudentBeanDao;
    }

    public TikuUserBatchTopicNetDao getTikuUserBatchTopicNetDao() {
        return tikuUserBatchTopicNetDao;
    }

    public TikuTopicOptionDao getTikuTopicOptionDao() {
        return tikuTopicOptionDao;
    }

    public SubjectDetailDao getSubjectDetailDao() {
        return subjectDetailDao;
    }

    public LivePlayBeanDao getLivePlayBeanDao() {
        return livePlayBeanDao;
    }

    public TikuUserBatchDao getTikuUserBatchDao() {
        return tikuUserBatchDao;
    }

    public SearchPackageHistoryDao getSearchPackageHistoryDao() {
        return searchPackageHistoryDao;
    }

    public CourseLiveDao getCourseLiveDao() {
        return courseLiveDao;
    }

    public TopicOptionTypeDao getTopicOptionTypeDao() {
        return topicOptionTypeDao;
    }

    public TikuTopicDao getTikuTopicDao() {
        return tikuTopicDao;
    }

    public MeetNumInfoDao getMeetNumInfoDao() {
        return meetNumInfoDao;
    }

    public TopicOptionConfigDao getTopicOptionConfigDao() {
        return topicOptionConfigDao;
    }

    public SearchSubjectHistoryDao getSearchSubjectHistoryDao() {
        return searchSubjectHistoryDao;
    }

    public SaveMeetHourBeanDao getSaveMeetHourBeanDao() {
        return saveMeetHourBeanDao;
    }

    /**
     * Returns the Net variant, a different DAO from getTikuUserExerciseAnswerDao with its own
     * config clone, so objects loaded through one are never served from the other's cache.
     */
    public TikuUserExerciseAnswerNetDao getTikuUserExerciseAnswerNetDao() {
        return tikuUserExerciseAnswerNetDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public QaSaveDataDao getQaSaveDataDao() {
        return qaSaveDataDao;
    }

    public TeacherHourBeanDao getTeacherHourBeanDao() {
        return teacherHourBeanDao;
    }

    public TikuTopicConfigDao getTikuTopicConfigDao() {
        return tikuTopicConfigDao;
    }

    public TikuDBVersionDao getTikuDBVersionDao() {
        return tikuDBVersionDao;
    }

    public CourseListDao getCourseListDao() {
        return courseListDao;
    }

    /**
     * Returns the same instance the base session resolves for UserInfo.class, so typed access
     * through this getter and generic access such as insert or load by class share one set of
     * cached objects.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public TemplateStyleDao getTemplateStyleDao() {
        return templateStyleDao;
    }

    public TikuUserCollectDao getTikuUserCollectDao() {
        return tikuUserCollectDao;
    }

    public DownLoadVideoDao getDownLoadVideoDao() {
        return downLoadVideoDao;
    }

    public QaHistoryDao getQaHistoryDao() {
        return qaHistoryDao;
    }

    public MenuBarBeanDao getMenuBarBeanDao() {
        return menuBarBeanDao;
    }

    public Tk2UnLoginSubjectDao getTk2UnLoginSubjectDao() {
        return tk2UnLoginSubjectDao;
    }

    public CourseFaceDao getCourseFaceDao() {
        return courseFaceDao;
    }

    /**
     * CourseDao, CourseListDao, CourseVideoDao and the other course-named DAOs are each separate
     * instances with separate configs; nothing in this class links their caches, so clearing or
     * loading through one has no effect on the others except through clear(), which empties all of
     * them.
     */
    public CourseDao getCourseDao() {
        return courseDao;
    }

    public LessonsBeanDao getLessonsBeanDao() {
        return lessonsBeanDao;
    }

    public CompanyDao getCompanyDao() {
        return companyDao;
    }

    public MeetFunctionSetBeanDao getMeetFunctionSetBeanDao() {
        return meetFunctionSetBeanDao;
    }

    public TikuChapterDao getTikuChapterDao() {
        return tikuChapterDao;
    }

    public TikuSectionDao getTikuSectionDao() {
        return tikuSectionDao;
    }

    public TikuUserBatchTopicDao getTikuUserBatchTopicDao() {
        return tikuUserBatchTopicDao;
    }

    public DownLoadVideoPermissionDao getDownLoadVideoPermissionDao() {
        return downLoadVideoPermissionDao;
    }

    public CourseAfterTestResultDao getCourseAfterTestResultDao() {
        return courseAfterTestResultDao;
    }

    public AdInfoDao getAdInfoDao() {
        return adInfoDao;
    }

    public TikuUserExerciseNetDao getTikuUserExerciseNetDao() {
        return tikuUserExerciseNetDao;
    }

    public InviteConfigBeanDao getInviteConfigBeanDao() {
        return inviteConfigBeanDao;
    }

    public SysConfigServiceDao getSysConfigServiceDao() {
        return sysConfigServiceDao;
    }

    public TikuPaperTopicDao getTikuPaperTopicDao() {
        return tikuPaperTopicDao;
    }

    /**
     * Like the other getters, returns the field directly; a caller that keeps the DAO across a
     * clear() still holds a usable DAO, since clear() empties scopes but never replaces DAOs.
     */
    public MaterialInfoDao getMaterialInfoDao() {
        return materialInfoDao;
    }

}
