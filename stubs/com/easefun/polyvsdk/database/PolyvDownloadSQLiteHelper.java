// Stand-in for a class of the Polyv demo app (absent from the served Polyv aars): only the members this app calls.
package com.easefun.polyvsdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;

/** Keeps the Polyv video downloads in their own SQLite table, one row a video, bit rate and file type. */
public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "polyv_downloadlist.db";
    private static final String TABLE = "downloadlist";
    private static PolyvDownloadSQLiteHelper instance;

    private PolyvDownloadSQLiteHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized PolyvDownloadSQLiteHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PolyvDownloadSQLiteHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (vid TEXT NOT NULL, duration TEXT, filesize INTEGER,"
                + " bitrate INTEGER NOT NULL, fileType INTEGER NOT NULL DEFAULT 0, title TEXT,"
                + " percent INTEGER NOT NULL DEFAULT 0, total INTEGER NOT NULL DEFAULT 0,"
                + " PRIMARY KEY (vid, bitrate, fileType))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(PolyvDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("duration", info.getDuration());
        values.put("filesize", info.getFilesize());
        values.put("bitrate", info.getBitrate());
        values.put("fileType", info.getFileType());
        values.put("title", info.getTitle());
        values.put("percent", info.getPercent());
        values.put("total", info.getTotal());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(PolyvDownloadInfo info) {
        getWritableDatabase().delete(TABLE, "vid=? AND bitrate=? AND fileType=?", keyOf(info));
    }

    /** Stores the progress: percent bytes of total done. */
    public void update(PolyvDownloadInfo info, long percent, long total) {
        ContentValues values = new ContentValues();
        values.put("percent", percent);
        values.put("total", total);
        getWritableDatabase().update(TABLE, values, "vid=? AND bitrate=? AND fileType=?", keyOf(info));
    }

    public boolean isAdd(PolyvDownloadInfo info) {
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"vid"},
                "vid=? AND bitrate=? AND fileType=?", keyOf(info), null, null, null)) {
            return c.moveToFirst();
        }
    }

    /** The first row of the video, or null. */
    public PolyvDownloadInfo getDownloadFileByVid(String vid) {
        if (vid == null) {
            return null;
        }
        try (Cursor c = getReadableDatabase().query(TABLE, null, "vid=?", new String[]{vid},
                null, null, null, "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            PolyvDownloadInfo info = new PolyvDownloadInfo(
                    c.getString(c.getColumnIndexOrThrow("vid")),
                    c.getString(c.getColumnIndexOrThrow("duration")),
                    c.getLong(c.getColumnIndexOrThrow("filesize")),
                    c.getInt(c.getColumnIndexOrThrow("bitrate")),
                    c.getString(c.getColumnIndexOrThrow("title")));
            info.setFileType(c.getInt(c.getColumnIndexOrThrow("fileType")));
            info.setPercent(c.getLong(c.getColumnIndexOrThrow("percent")));
            info.setTotal(c.getLong(c.getColumnIndexOrThrow("total")));
            return info;
        }
    }

    private static String[] keyOf(PolyvDownloadInfo info) {
        return new String[]{info.getVid(), String.valueOf(info.getBitrate()), String.valueOf(info.getFileType())};
    }
}
