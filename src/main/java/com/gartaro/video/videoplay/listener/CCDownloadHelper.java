/*
 * Persists CC download tasks and per-video playback positions in a local SQLite database with two
 * tables. init must run before any other method, since each of them reaches the database through
 * the static helper. Every public method is static and synchronized on the class, so calls from
 * different threads run one at a time. toValues turns a DownloadInfo into a row, and
 * getDownloadInfos rebuilds DownloadInfo objects from rows.
 */
package com.gartaro.video.videoplay.listener;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gartaro.video.videoplay.cc_config.DownloadInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * CC 视频下载任务和本地播放进度的存储（SQLite）。下载任务以标题为键，播放进度以视频 id 为键。
 */
public class CCDownloadHelper {

    private static final String DB_NAME = "cc_download.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_DOWNLOAD = "downloadinfo";
    private static final String TABLE_POSITION = "videoposition";

    private static SQLiteOpenHelper helper;

    /**
     * Repeated calls keep the first helper. The application context is held so that an Activity
     * passed in is not retained.
     */
    public static synchronized void init(Context context) {
        if (helper != null) {
            return;
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs on the first getWritableDatabase or getReadableDatabase call, not inside
                // init.
                db.execSQL("CREATE TABLE " + TABLE_DOWNLOAD + " (title TEXT PRIMARY KEY, videoId TEXT,"
                        + " status INTEGER, startSize INTEGER, endSize INTEGER, definition INTEGER, createTime INTEGER)");
                db.execSQL("CREATE TABLE " + TABLE_POSITION + " (videoId TEXT PRIMARY KEY, position INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized void addDownloadInfo(DownloadInfo info) {
        // A task whose title already exists replaces that whole row, so this works as an
        // insert-or-replace.
        helper.getWritableDatabase().insertWithOnConflict(TABLE_DOWNLOAD, null, toValues(info),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static synchronized void updateDownloadInfo(DownloadInfo info) {
        // Matches on title only; if no row has that title, nothing is written.
        helper.getWritableDatabase().update(TABLE_DOWNLOAD, toValues(info), "title = ?",
                new String[]{info.getTitle()});
    }

    public static synchronized void removeDownloadInfo(String title) {
        helper.getWritableDatabase().delete(TABLE_DOWNLOAD, "title = ?", new String[]{title});
    }

    /**
     * 全部下载任务，按创建时间先后
     */
    public static synchronized List<DownloadInfo> getDownloadInfos() {
        List<DownloadInfo> infos = new ArrayList<>();
        // Rows come back ordered by createTime ascending. The projection order fixes the cursor
        // indices used below: 5 is definition and 6 is createTime.
        Cursor cursor = helper.getReadableDatabase().query(TABLE_DOWNLOAD,
                new String[]{"videoId", "title", "status", "startSize", "endSize", "definition", "createTime"},
                null, null, null, null, "createTime");
        try {
            while (cursor.moveToNext()) {
                // createTime is stored as epoch milliseconds, so a task saved with a null time
                // reads back as the epoch start.
                DownloadInfo info = new DownloadInfo(cursor.getString(0), cursor.getString(1),
                        cursor.getInt(2), cursor.getLong(3), cursor.getLong(4), new Date(cursor.getLong(6)));
                info.setDefinition(cursor.getInt(5));
                infos.add(info);
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return infos;
    }

    /**
     * 记下的播放进度（毫秒），没有记录时为 0
     */
    public static synchronized long getVideoPosition(String videoId) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE_POSITION, new String[]{"position"},
                "videoId = ?", new String[]{videoId}, null, null, null);
        try {
            // Returns 0 when the video has no record.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public static synchronized void insertVideoPosition(String videoId, long position) {
        ContentValues values = new ContentValues();
        values.put("videoId", videoId);
        values.put("position", position);
        // Replaces any existing position for the same videoId.
        helper.getWritableDatabase().insertWithOnConflict(TABLE_POSITION, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static synchronized void updateVideoPosition(String videoId, long position) {
        ContentValues values = new ContentValues();
        values.put("position", position);
        // Changes only an existing row; call insertVideoPosition first for a new video.
        helper.getWritableDatabase().update(TABLE_POSITION, values, "videoId = ?", new String[]{videoId});
    }

    private static ContentValues toValues(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("title", info.getTitle());
        values.put("videoId", info.getVideoId());
        values.put("status", info.getStatus());
        values.put("startSize", info.getStart());
        values.put("endSize", info.getEnd());
        values.put("definition", info.getDefinition());
        // A null createTime is written as 0.
        values.put("createTime", info.getCreateTime() == null ? 0 : info.getCreateTime().getTime());
        return values;
    }
}
