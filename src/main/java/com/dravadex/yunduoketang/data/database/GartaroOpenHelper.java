/*
 * A greenDAO open helper for a fixed database file that controls how the schema is upgraded
 * between versions. It extends DaoMaster.DevOpenHelper and overrides onUpgrade. The override walks
 * a fall-through switch on the old version and calls MigrationHelper.migrate for the DAO classes
 * changed at each step after it. It then asks DaoMaster to create all tables with the
 * if-not-exists flag, so any table still absent is created.
 */
package com.dravadex.yunduoketang.data.database;

import android.content.Context;

import com.dravadex.yunduoketang.database.dao.CompanyDao;
import com.dravadex.yunduoketang.database.dao.CourseDao;
import com.dravadex.yunduoketang.database.dao.DaoMaster;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoDao;
import com.dravadex.yunduoketang.database.dao.SchoolDao;
import com.dravadex.yunduoketang.database.dao.SearchHistoryDao;
import com.dravadex.yunduoketang.database.dao.SubmitStudyProgressBeanDao;
import com.dravadex.yunduoketang.database.dao.SysConfigServiceDao;
import com.dravadex.yunduoketang.database.dao.TemplateStyleDao;
import com.dravadex.yunduoketang.database.dao.TikuDBVersionDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicConfigDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.database.dao.UserInfoDao;

import org.greenrobot.greendao.database.Database;

public class GartaroOpenHelper extends DaoMaster.DevOpenHelper {

    /**
     * The file name is passed to the parent constructor. Changing it opens a different database
     * and leaves the old file unused.
     */
    private static final String DATABASE_NAME = "gartaro_greendao3.db";
    Context ctx;

    public GartaroOpenHelper(Context context) {
        // A null cursor factory leaves cursor creation to the platform default.
        super(context, DATABASE_NAME, null);
        ctx = context;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        // Cases fall through so that every migration from the old version onward is applied
        switch (oldVersion) {
            // Versions 10 through 13 share the first migration. An old version below 10 or above
            // 31 matches no case and goes straight to table creation.
            case 10:
            case 11:
            case 12:
            case 13:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
            case 14:
                // No break statements appear, so entry at any case runs every block below it. For
                // example, oldVersion 29 migrates DownLoadVideo and SysConfigService under case
                // 29, then SysConfigService again under cases 30 and 31.
                MigrationHelper.migrate(db, TikuDBVersionDao.class, TikuUserExerciseDao.class, TikuUserExerciseNetDao.class);
            case 15:
                MigrationHelper.migrate(db, CompanyDao.class, SchoolDao.class, SearchHistoryDao.class);
            case 16:
                MigrationHelper.migrate(db, TikuTopicConfigDao.class);
            case 17:
                MigrationHelper.migrate(db, UserInfoDao.class, TemplateStyleDao.class, SysConfigServiceDao.class);
            case 18:
                MigrationHelper.migrate(db, TemplateStyleDao.class);
            case 19:
                MigrationHelper.migrate(db, SysConfigServiceDao.class, TemplateStyleDao.class, SubmitStudyProgressBeanDao.class);
            case 20:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
            case 21:
                MigrationHelper.migrate(db, SysConfigServiceDao.class, TemplateStyleDao.class);
            case 22:
                MigrationHelper.migrate(db, CourseDao.class);
            case 23:
                MigrationHelper.migrate(db, DownLoadVideoDao.class);
            case 24:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
            case 25:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
            case 26:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
            case 27:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
                MigrationHelper.migrate(db, SubmitStudyProgressBeanDao.class);
            case 28:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
                MigrationHelper.migrate(db, SchoolDao.class);
            case 29:
                MigrationHelper.migrate(db, DownLoadVideoDao.class);
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
            case 30:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
            case 31:
                MigrationHelper.migrate(db, SysConfigServiceDao.class);
        }
        // With true, the create statements skip existing tables. That creates tables new in this
        // schema without touching the migrated ones.
        DaoMaster.createAllTables(db, true);
    }
}
