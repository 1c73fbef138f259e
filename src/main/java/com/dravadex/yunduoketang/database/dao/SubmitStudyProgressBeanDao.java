/*
 * Maps SubmitStudyProgressBean objects to the SUBMIT_STUDY_PROGRESS_BEAN table for greenDAO's
 * AbstractDao: ten required numeric columns, followed by a nullable Long id in "_id" as the key.
 * createTable and dropTable manage the schema, and bindValues writes the fields into a statement
 * by position. readEntity and readKey rebuild values from a cursor at an offset, and
 * updateKeyAfterInsert copies the generated row id back into the bean. Every field except id is a
 * primitive and is bound unconditionally, so only the key can be written as NULL. Positions must
 * match across Properties, the CREATE TABLE list, the bind indexes and the cursor offsets.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.SubmitStudyProgressBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUBMIT_STUDY_PROGRESS_BEAN".
*/
public class SubmitStudyProgressBeanDao extends AbstractDao<SubmitStudyProgressBean, Long> {

    public static final String TABLENAME = "SUBMIT_STUDY_PROGRESS_BEAN";

    /**
     * Properties of entity SubmitStudyProgressBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 are the positions shared with the table columns and cursor reads; the
         * key comes last, at 10.
         */
        public final static Property UserId = new Property(0, long.class, "userId", false, "USER_ID");
        public final static Property ClassTypeId = new Property(1, long.class, "classTypeId", false, "CLASS_TYPE_ID");
        public final static Property LectureId = new Property(2, long.class, "lectureId", false, "LECTURE_ID");
        public final static Property StudyLength = new Property(3, long.class, "studyLength", false, "STUDY_LENGTH");
        public final static Property ActualTime = new Property(4, long.class, "actualTime", false, "ACTUAL_TIME");
        public final static Property TotalMills = new Property(5, long.class, "totalMills", false, "TOTAL_MILLS");
        public final static Property PalyUUID = new Property(6, long.class, "palyUUID", false, "PALY_UUID");
        /**
         * historyId, historyAllId and isSync are ints, read with getInt; the seven fields before
         * them are longs.
         */
        public final static Property HistoryId = new Property(7, int.class, "historyId", false, "HISTORY_ID");
        public final static Property HistoryAllId = new Property(8, int.class, "historyAllId", false, "HISTORY_ALL_ID");
        public final static Property IsSync = new Property(9, int.class, "isSync", false, "IS_SYNC");
        public final static Property Id = new Property(10, Long.class, "id", true, "_id");
    }


    public SubmitStudyProgressBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SubmitStudyProgressBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false, creating the table a
        // second time fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every non-key column is NOT NULL, matching the primitive fields, so each insert must
        // supply all ten; bindValues always binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBMIT_STUDY_PROGRESS_BEAN\" (" + //
                "\"USER_ID\" INTEGER NOT NULL ," + // 0: userId
                "\"CLASS_TYPE_ID\" INTEGER NOT NULL ," + // 1: classTypeId
                "\"LECTURE_ID\" INTEGER NOT NULL ," + // 2: lectureId
                "\"STUDY_LENGTH\" INTEGER NOT NULL ," + // 3: studyLength
                "\"ACTUAL_TIME\" INTEGER NOT NULL ," + // 4: actualTime
                "\"TOTAL_MILLS\" INTEGER NOT NULL ," + // 5: totalMills
                "\"PALY_UUID\" INTEGER NOT NULL ," + // 6: palyUUID
                "\"HISTORY_ID\" INTEGER NOT NULL ," + // 7: historyId
                "\"HISTORY_ALL_ID\" INTEGER NOT NULL ," + // 8: historyAllId
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 9: isSync
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 10: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBMIT_STUDY_PROGRESS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubmitStudyProgressBean entity) {
        // The key bind below is conditional, so clearing is needed; without it a reused statement
        // would carry the previous bean's id at parameter 11 into the next row.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getClassTypeId());
        stmt.bindLong(3, entity.getLectureId());
        stmt.bindLong(4, entity.getStudyLength());
        stmt.bindLong(5, entity.getActualTime());
        stmt.bindLong(6, entity.getTotalMills());
        stmt.bindLong(7, entity.getPalyUUID());
        stmt.bindLong(8, entity.getHistoryId());
        stmt.bindLong(9, entity.getHistoryAllId());
        // Each bind index is the ordinal plus one: isSync, at ordinal 9, goes to parameter 10.
        stmt.bindLong(10, entity.getIsSync());
 
        Long id = entity.getId();
        // A null id leaves parameter 11 NULL after clearBindings, so SQLite's AUTOINCREMENT
        // assigns the key on insert.
        if (id != null) {
            stmt.bindLong(11, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubmitStudyProgressBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getClassTypeId());
        stmt.bindLong(3, entity.getLectureId());
        stmt.bindLong(4, entity.getStudyLength());
        stmt.bindLong(5, entity.getActualTime());
        stmt.bindLong(6, entity.getTotalMills());
        stmt.bindLong(7, entity.getPalyUUID());
        stmt.bindLong(8, entity.getHistoryId());
        stmt.bindLong(9, entity.getHistoryAllId());
        stmt.bindLong(10, entity.getIsSync());
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(11, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the last of eleven columns, at offset + 10; with offset 0, for example,
        // column 10 is read.
        return cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10);
    }    

    /** @inheritdoc */
    @Override
    public SubmitStudyProgressBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 10. Only id is checked for NULL, because the schema
        // forbids NULL in the other columns.
        SubmitStudyProgressBean entity = new SubmitStudyProgressBean( //
            cursor.getLong(offset + 0), // userId
            cursor.getLong(offset + 1), // classTypeId
            cursor.getLong(offset + 2), // lectureId
            cursor.getLong(offset + 3), // studyLength
            cursor.getLong(offset + 4), // actualTime
            cursor.getLong(offset + 5), // totalMills
            cursor.getLong(offset + 6), // palyUUID
            cursor.getInt(offset + 7), // historyId
            cursor.getInt(offset + 8), // historyAllId
            cursor.getInt(offset + 9), // isSync
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SubmitStudyProgressBean entity, int offset) {
        // Refreshes an existing bean in place, overwriting all eleven fields, the key included.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setClassTypeId(cursor.getLong(offset + 1));
        entity.setLectureId(cursor.getLong(offset + 2));
        entity.setStudyLength(cursor.getLong(offset + 3));
        entity.setActualTime(cursor.getLong(offset + 4));
        entity.setTotalMills(cursor.getLong(offset + 5));
        entity.setPalyUUID(cursor.getLong(offset + 6));
        entity.setHistoryId(cursor.getInt(offset + 7));
        entity.setHistoryAllId(cursor.getInt(offset + 8));
        entity.setIsSync(cursor.getInt(offset + 9));
        entity.setId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SubmitStudyProgressBean entity, long rowId) {
        // Stores the row id generated by SQLite in id, so the bean is keyed once the insert
        // returns.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SubmitStudyProgressBean entity) {
        if(entity != null) {
            // Returns null both for a null bean and for a bean whose id is still unassigned.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SubmitStudyProgressBean entity) {
        // Requires a non-null bean, and reports false until an id is assigned, for example by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to write cursor values into existing bean objects, as
        // the three-argument readEntity does.
        return true;
    }
    
}
