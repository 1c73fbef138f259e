/*
 * Connects a greenDAO database to the app's entity tables at schema version 31. A DaoMaster wraps
 * an open database and registers each DAO class, which puts that DAO's config into the shared
 * daoConfigMap. It then hands out DaoSession objects built from that map. The static
 * createAllTables and dropAllTables run each DAO's table statements in one fixed order. OpenHelper
 * calls createAllTables when the database file is first created, and DevOpenHelper, on a version
 * change upward, drops every table and builds them again, which throws away all stored rows.
 */
package com.dravadex.yunduoketang.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 31): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers and the AbstractDaoMaster constructor both receive this value. When a
     * database file stored at a lower version is opened, onUpgrade runs, so raising it after an
     * entity change leads DevOpenHelper to wipe and rebuild every table.
     */
    public static final int SCHEMA_VERSION = 31;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each table is created only if it is missing, so the call is safe
        // to repeat on a populated file. A new entity needs a line here, one in dropAllTables and
        // a registration in the constructor; otherwise its table is never built or dropped, or its
        // DAO never reaches a session.
        SubmitStudyProgressBeanDao.createTable(db, ifNotExists);
        TikuUserExerciseDao.createTable(db, ifNotExists);
        TikuListDao.createTable(db, ifNotExists);
        TikuUserWrongDao.createTable(db, ifNotExists);
        TikuUserExerciseAnswerDao.createTable(db, ifNotExists);
        CourseVideoDao.createTable(db, ifNotExists);
        OpenCourseDao.createTable(db, ifNotExists);
        SchoolDao.createTable(db, ifNotExists);
        VideoCourseBeanDao.createTable(db, ifNotExists);
        SubjectDao.createTable(db, ifNotExists);
        TikuPaperDao.createTable(db, ifNotExists);
        CourseAfterTestHisDao.createTable(db, ifNotExists);
        MarqueeBeanDao.createTable(db, ifNotExists);
        TopicOptionCategoryDao.createTable(db, ifNotExists);
        MyExamDao.createTable(db, ifNotExists);
        TikuUserBatchNetDao.createTable(db, ifNotExists);
        WaterHomePageDao.createTable(db, ifNotExists);
        InviteCheckStudentBeanDao.createTable(db, ifNotExists);
        TikuUserBatchTopicNetDao.createTable(db, ifNotExists);
        TikuTopicOptionDao.createTable(db, ifNotExists);
        SubjectDetailDao.createTable(db, ifNotExists);
        LivePlayBeanDao.createTable(db, ifNotExists);
        TikuUserBatchDao.createTable(db, ifNotExists);
        SearchPackageHistoryDao.createTable(db, ifNotExists);
        CourseLiveDao.createTable(db, ifNotExists);
        TopicOptionTypeDao.createTable(db, ifNotExists);
        TikuTopicDao.createTable(db, ifNotExists);
        MeetNumInfoDao.createTable(db, ifNotExists);
        TopicOptionConfigDao.createTable(db, ifNotExists);
        SearchSubjectHistoryDao.createTable(db, ifNotExists);
        SaveMeetHourBeanDao.createTable(db, ifNotExists);
        TikuUserExerciseAnswerNetDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        QaSaveDataDao.createTable(db, ifNotExists);
        TeacherHourBeanDao.createTable(db, ifNotExists);
        TikuTopicConfigDao.createTable(db, ifNotExists);
        TikuDBVersionDao.createTable(db, ifNotExists);
        CourseListDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        TemplateStyleDao.createTable(db, ifNotExists);
        TikuUserCollectDao.createTable(db, ifNotExists);
        DownLoadVideoDao.createTable(db, ifNotExists);
        QaHistoryDao.createTable(db, ifNotExists);
        MenuBarBeanDao.createTable(db, ifNotExists);
        Tk2UnLoginSubjectDao.createTable(db, ifNotExists);
        CourseFaceDao.createTable(db, ifNotExists);
        CourseDao.createTable(db, ifNotExists);
        LessonsBeanDao.createTable(db, ifNotExists);
        CompanyDao.createTable(db, ifNotExists);
        MeetFunctionSetBeanDao.createTable(db, ifNotExists);
        TikuChapterDao.createTable(db, ifNotExists);
        TikuSectionDao.createTable(db, ifNotExists);
        TikuUserBatchTopicDao.createTable(db, ifNotExists);
        DownLoadVideoPermissionDao.createTable(db, ifNotExists);
        CourseAfterTestResultDao.createTable(db, ifNotExists);
        AdInfoDao.createTable(db, ifNotExists);
        TikuUserExerciseNetDao.createTable(db, ifNotExists);
        InviteConfigBeanDao.createTable(db, ifNotExists);
        SysConfigServiceDao.createTable(db, ifNotExists);
        TikuPaperTopicDao.createTable(db, ifNotExists);
        MaterialInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table that is already gone is skipped. With false, the first
        // missing table raises an SQL error, and the drops after it in this list never run.
        SubmitStudyProgressBeanDao.dropTable(db, ifExists);
        TikuUserExerciseDao.dropTable(db, ifExists);
        TikuListDao.dropTable(db, ifExists);
        TikuUserWrongDao.dropTable(db, ifExists);
        TikuUserExerciseAnswerDao.dropTable(db, ifExists);
        CourseVideoDao.dropTable(db, ifExists);
        OpenCourseDao.dropTable(db, ifExists);
        SchoolDao.dropTable(db, ifExists);
        VideoCourseBeanDao.dropTable(db, ifExists);
        SubjectDao.dropTable(db, ifExists);
        TikuPaperDao.dropTable(db, ifExists);
        CourseAfterTestHisDao.dropTable(db, ifExists);
        MarqueeBeanDao.dropTable(db, ifExists);
        TopicOptionCategoryDao.dropTable(db, ifExists);
        MyExamDao.dropTable(db, ifExists);
        TikuUserBatchNetDao.dropTable(db, ifExists);
        WaterHomePageDao.dropTable(db, ifExists);
        InviteCheckStudentBeanDao.dropTable(db, ifExists);
        TikuUserBatchTopicNetDao.dropTable(db, ifExists);
        TikuTopicOptionDao.dropTable(db, ifExists);
        SubjectDetailDao.dropTable(db, ifExists);
        LivePlayBeanDao.dropTable(db, ifExists);
        TikuUserBatchDao.dropTable(db, ifExists);
        SearchPackageHistoryDao.dropTable(db, ifExists);
        CourseLiveDao.dropTable(db, ifExists);
        TopicOptionTypeDao.dropTable(db, ifExists);
        TikuTopicDao.dropTable(db, ifExists);
        MeetNumInfoDao.dropTable(db, ifExists);
        TopicOptionConfigDao.dropTable(db, ifExists);
        SearchSubjectHistoryDao.dropTable(db, ifExists);
        SaveMeetHourBeanDao.dropTable(db, ifExists);
        TikuUserExerciseAnswerNetDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        QaSaveDataDao.dropTable(db, ifExists);
        TeacherHourBeanDao.dropTable(db, ifExists);
        TikuTopicConfigDao.dropTable(db, ifExists);
        TikuDBVersionDao.dropTable(db, ifExists);
        CourseListDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        TemplateStyleDao.dropTable(db, ifExists);
        TikuUserCollectDao.dropTable(db, ifExists);
        DownLoadVideoDao.dropTable(db, ifExists);
        QaHistoryDao.dropTable(db, ifExists);
        MenuBarBeanDao.dropTable(db, ifExists);
        Tk2UnLoginSubjectDao.dropTable(db, ifExists);
        CourseFaceDao.dropTable(db, ifExists);
        CourseDao.dropTable(db, ifExists);
        LessonsBeanDao.dropTable(db, ifExists);
        CompanyDao.dropTable(db, ifExists);
        MeetFunctionSetBeanDao.dropTable(db, ifExists);
        TikuChapterDao.dropTable(db, ifExists);
        TikuSectionDao.dropTable(db, ifExists);
        TikuUserBatchTopicDao.dropTable(db, ifExists);
        DownLoadVideoPermissionDao.dropTable(db, ifExists);
        CourseAfterTestResultDao.dropTable(db, ifExists);
        AdInfoDao.dropTable(db, ifExists);
        TikuUserExerciseNetDao.dropTable(db, ifExists);
        InviteConfigBeanDao.dropTable(db, ifExists);
        SysConfigServiceDao.dropTable(db, ifExists);
        TikuPaperTopicDao.dropTable(db, ifExists);
        MaterialInfoDao.dropTable(db, ifExists);
    }

    /**
     * Opens the file through DevOpenHelper, so a file saved at an older schema version loses all
     * its data here. getWritableDb is the call that triggers onCreate or onUpgrade. The helper is
     * not kept; the returned session holds the open database.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase, so both kinds of handle
     * go through the same registration constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The superclass keeps db and the schema version. Each registerDaoClass call below adds a
        // DaoConfig for that class to daoConfigMap, and sessions build their DAO instances from
        // that map. A DAO left out here cannot be obtained from any DaoSession, even if its table
        // exists.
        super(db, SCHEMA_VERSION);
        registerDaoClass(SubmitStudyProgressBeanDao.class);
        registerDaoClass(TikuUserExerciseDao.class);
        registerDaoClass(TikuListDao.class);
        registerDaoClass(TikuUserWrongDao.class);
        registerDaoClass(TikuUserExerciseAnswerDao.class);
        registerDaoClass(CourseVideoDao.class);
        registerDaoClass(OpenCourseDao.class);
        registerDaoClass(SchoolDao.class);
        registerDaoClass(VideoCourseBeanDao.class);
        registerDaoClass(SubjectDao.class);
        registerDaoClass(TikuPaperDao.class);
        registerDaoClass(CourseAfterTestHisDao.class);
        registerDaoClass(MarqueeBeanDao.class);
        registerDaoClass(TopicOptionCategoryDao.class);
        registerDaoClass(MyExamDao.class);
        registerDaoClass(TikuUserBatchNetDao.class);
        registerDaoClass(WaterHomePageDao.class);
        registerDaoClass(InviteCheckStudentBeanDao.class);
        registerDaoClass(TikuUserBatchTopicNetDao.class);
        registerDaoClass(TikuTopicOptionDao.class);
        registerDaoClass(SubjectDetailDao.class);
        registerDaoClass(LivePlayBeanDao.class);
        registerDaoClass(TikuUserBatchDao.class);
        registerDaoClass(SearchPackageHistoryDao.class);
        registerDaoClass(CourseLiveDao.class);
        registerDaoClass(TopicOptionTypeDao.class);
        registerDaoClass(TikuTopicDao.class);
        registerDaoClass(MeetNumInfoDao.class);
        registerDaoClass(TopicOptionConfigDao.class);
        registerDaoClass(SearchSubjectHistoryDao.class);
        registerDaoClass(SaveMeetHourBeanDao.class);
        registerDaoClass(TikuUserExerciseAnswerNetDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(QaSaveDataDao.class);
        registerDaoClass(TeacherHourBeanDao.class);
        registerDaoClass(TikuTopicConfigDao.class);
        registerDaoClass(TikuDBVersionDao.class);
        registerDaoClass(CourseListDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(TemplateStyleDao.class);
        registerDaoClass(TikuUserCollectDao.class);
        registerDaoClass(DownLoadVideoDao.class);
        registerDaoClass(QaHistoryDao.class);
        registerDaoClass(MenuBarBeanDao.class);
        registerDaoClass(Tk2UnLoginSubjectDao.class);
        registerDaoClass(CourseFaceDao.class);
        registerDaoClass(CourseDao.class);
        registerDaoClass(LessonsBeanDao.class);
        registerDaoClass(CompanyDao.class);
        registerDaoClass(MeetFunctionSetBeanDao.class);
        registerDaoClass(TikuChapterDao.class);
        registerDaoClass(TikuSectionDao.class);
        registerDaoClass(TikuUserBatchTopicDao.class);
        registerDaoClass(DownLoadVideoPermissionDao.class);
        registerDaoClass(CourseAfterTestResultDao.class);
        registerDaoClass(AdInfoDao.class);
        registerDaoClass(TikuUserExerciseNetDao.class);
        registerDaoClass(InviteConfigBeanDao.class);
        registerDaoClass(SysConfigServiceDao.class);
        registerDaoClass(TikuPaperTopicDao.class);
        registerDaoClass(MaterialInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Each call builds a new DaoSession that shares db and daoConfigMap but has its own
        // identity scope. Session scope means that loading the same key twice in one session
        // returns the same cached entity object, so changes made to that object are seen by later
        // reads in that session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The caller picks the scope; IdentityScopeType.None turns off entity caching, so every
        // query builds fresh objects.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // name is the database file name given to Android's open helper. Passing
            // SCHEMA_VERSION here makes upgrade detection follow this class's constant.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The factory is handed on to SQLiteOpenHelper to build cursors; null gives the
            // default cursor type.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only when the file has no schema version yet. ifNotExists is false, so a
            // leftover table with the same name makes creation fail rather than quietly keeping
            // its old columns.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            // The version passed on is always SCHEMA_VERSION, set by OpenHelper's constructor.
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Example: a file stored at version 30 and opened by this build runs this method with
            // 30 and 31, whatever the gap, because no migration steps are defined.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come before onCreate. onCreate creates tables with ifNotExists false,
            // so any table still present would make it fail.
            dropAllTables(db, true);
            // Builds a fresh, empty copy of every table, using the same path as first creation.
            // Android's open helper wraps the upgrade in a transaction, so a failure here leaves
            // the old version in place.
            onCreate(db);
        }
    }

}
