/*
 * Upgrades greenDAO tables one DAO class at a time. For each, an existing table is renamed to its
 * name plus _TEMP, and the DAO's static createTable builds the new schema. Rows are then copied
 * for the columns both versions share, and the temp table is dropped. A table that did not exist
 * before is just created.
 */
package com.dravadex.yunduoketang.data.database;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库升级：按新的表结构重建表，保留旧数据中新旧表都有的列
 */
public class MigrationHelper {

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = "\"" + config.tablename + "\"";
            String temp = "\"" + config.tablename + "_TEMP\"";
            List<String> oldColumns = getColumns(db, config.tablename);
            if (!oldColumns.isEmpty()) {
                // Removes a leftover temp table so the rename cannot collide with it.
                db.execSQL("DROP TABLE IF EXISTS " + temp);
                db.execSQL("ALTER TABLE " + table + " RENAME TO " + temp);
            }
            try {
                // createTable is static, hence the null target, and true means CREATE TABLE IF NOT
                // EXISTS. The rename must come first, or the old table would survive unchanged.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
            } catch (Exception e) {
                throw new RuntimeException("createTable failed for " + config.tablename, e);
            }
            if (oldColumns.isEmpty()) continue;
            List<String> into = new ArrayList<>();
            List<String> from = new ArrayList<>();
            // Walks the new schema, so columns that exist only in the old table are dropped.
            // Example: old (_id, NAME), new (_id, NAME, AGE int, NOTE String) inserts from SELECT
            // "_id","NAME",0 and leaves NOTE null.
            for (Property property : config.properties) {
                if (oldColumns.contains(property.columnName)) {
                    into.add("\"" + property.columnName + "\"");
                    from.add("\"" + property.columnName + "\"");
                } else if (property.type.isPrimitive()) {
                    // 新增的基本类型列为 NOT NULL，旧数据补 0
                    into.add("\"" + property.columnName + "\"");
                    from.add("0");
                }
            }
            // When the two versions share no column, no INSERT runs and the old rows are discarded
            // with the temp table.
            if (!into.isEmpty()) {
                db.execSQL("INSERT INTO " + table + " (" + TextUtils.join(",", into) + ") SELECT "
                        + TextUtils.join(",", from) + " FROM " + temp);
            }
            db.execSQL("DROP TABLE " + temp);
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        // Returns one row per column. The column's name is read from the row's "name" field.
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + tableName + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}
