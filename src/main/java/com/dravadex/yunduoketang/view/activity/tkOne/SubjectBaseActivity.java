/*
 * Base for question-bank screens that read a per-subject SQLite file. The subclass supplies
 * getDaoSession for the main database, which is used for topic config and for the TikuDBVersion
 * table. getGartaroSubjectDb looks up the file path for mSubjectId, opens it read-only and caches
 * it. getGartaroSubjectDaoSession caches a session built on that database. reSetDB closes and
 * clears both caches, and onDestroy calls it.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.database.sqlite.SQLiteDatabase;

import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.database.GartaroSubjectOpenHelper;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.dao.DaoMaster;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuDBVersionDao;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;

import java.util.List;
import java.util.Map;

public abstract class SubjectBaseActivity extends BaseActivity {
    public int mTikuId;
    /**
     * Must be set before the first getGartaroSubjectDb call, because the path lookup uses it and
     * the result is cached afterwards.
     */
    public int mSubjectId;

    public static final String KEY_TIKUID = "tikuId";
    public static final String KEY_SUBJECTID = "subjectId";

    public int getTikuId() {
        return mTikuId;
    }

    public void setTikuId(int mTikuId) {
        this.mTikuId = mTikuId;
    }

    public int getSubjectId() {
        return mSubjectId;
    }

    public void setSubjectId(int mSubjectId) {
        this.mSubjectId = mSubjectId;
    }

    /**
     *  获取当前科目的数据配置
     */
    public Map<String, Object> getGartaroSubjectTikuConfig() {
        return SqlUtil.getTopicConfig(getDaoSession());
    }

    /**
     * 章节内是否有小节
     *
     */
    public boolean isOpenSectionInChapter(){

        return SqlUtil.isOpenSectionInChapter(getDaoSession());
    }

    SQLiteDatabase gartaroSubjectDb;

    /**
     * 获取 GartaroTopic 科目题库sqlite数据库
     *
     */
    public SQLiteDatabase getGartaroSubjectDb() {
        // When no version row matches the subject, the field stays null, null is returned and the
        // next call queries again.
        if (CheckUtil.isEmpty(gartaroSubjectDb)) {
            List<TikuDBVersion> TikuDBVersions = getDaoSession().getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(mSubjectId)).list();
            if(CheckUtil.isNotEmpty(TikuDBVersions)) {
                // When several rows match the subject, the first row's path is used.
                String databasePath = TikuDBVersions.get(0).getPath();
                GartaroSubjectOpenHelper helper = new GartaroSubjectOpenHelper(this, databasePath);
                gartaroSubjectDb = helper.getReadableDatabase();
            }
        }
        return gartaroSubjectDb;
    }

    DaoSession gartaroSubjectDaoSession;

    /**
     *  获取 GartaroTopic 科目题库sqlite数据库的 daoSession
     */
    public DaoSession getGartaroSubjectDaoSession() {
        // The session is cached together with the database. A session built from a null database
        // is not cached, so the next call tries again.
        if (CheckUtil.isEmpty(gartaroSubjectDaoSession)) {
            SQLiteDatabase gartaroSubjectDb = getGartaroSubjectDb();
            DaoMaster daoMaster = new DaoMaster(gartaroSubjectDb);
            DaoSession session = daoMaster.newSession();
            if (gartaroSubjectDb == null) {
                return session;
            }
            gartaroSubjectDaoSession = session;
        }
        return gartaroSubjectDaoSession;
    }

    /**
     * Closes the cached database only when it is open, then clears both caches so the next getter
     * opens the file for the current mSubjectId, for example after setSubjectId.
     */
    public void reSetDB() {
        if (gartaroSubjectDb != null && gartaroSubjectDb.isOpen()) {
            Logger.d("关闭数据库连接");
            gartaroSubjectDb.close();
        }
        gartaroSubjectDb = null;
        gartaroSubjectDaoSession = null;
    }

    @Override
    protected void onDestroy() {
        // Runs after the superclass teardown so the connection is closed last.
        super.onDestroy();
        // 关闭数据库连接
        reSetDB();
    }


    /**
     * Session for the main database, not the per-subject file; it serves the config lookups and
     * the version-table query.
     */
    public abstract DaoSession getDaoSession();

}
