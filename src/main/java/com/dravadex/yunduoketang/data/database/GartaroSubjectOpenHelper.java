package com.dravadex.yunduoketang.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens one subject's question-bank database: the file that ExaminationManager downloads and
 * unzips, at the path kept in TikuDBVersion. The file arrives with its tables (tiku_topic,
 * tiku_paper, tiku_chapter, ...), so nothing is created, upgraded or downgraded here.
 */
public class GartaroSubjectOpenHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;

    /**
     * @param path absolute path of the subject database file
     */
    public GartaroSubjectOpenHelper(Context context, String path) {
        super(context, path, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 题库文件自带数据表
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A file written with a higher version number is opened as it is.
    }
}
