/*
 * Lazily builds one shared database helper and DAO session for the app, handed out through a
 * singleton.
 */
package com.dravadex.yunduoketang.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.database.GartaroOpenHelper;
import com.dravadex.yunduoketang.database.dao.DaoMaster;
import com.dravadex.yunduoketang.database.dao.DaoSession;

/**
 * 数据库操作单例.
 */

public class DaoInstance {

    /**
     * volatile lets the double-checked null test in getInstance see a fully built object from
     * other threads, so only one instance is created.
     */
    private static volatile DaoInstance instance;
    private DaoSession daoSession;

    GartaroOpenHelper openHelper;

    private void DaoInstance() {
    }

    public static DaoInstance getInstance() {
        if (instance == null) {
            synchronized (DaoInstance.class) {
                if (instance == null) {
                    instance = new DaoInstance();
                }
            }
        }

        return instance;
    }

    public DaoSession getDaoSession() {
        // The session is built once from the cached helper's writable database, always using the
        // application context, and then reused.
        if (daoSession == null) {
            SQLiteDatabase database = getOpenHelper(YunApplation.context).getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public GartaroOpenHelper getOpenHelper(Context context) {
        // The helper is created from the first context passed in; later context arguments are
        // ignored.
        if (openHelper == null) openHelper = new GartaroOpenHelper(context);
        return openHelper;
    }

    public SQLiteDatabase getReadableDatabase(Context context) {
        return getOpenHelper(context).getReadableDatabase();
    }
}
