/*
 * Maps CourseAfterTestResult objects to rows of COURSE_AFTER_TEST_RESULT through greenDAO's
 * AbstractDao. Besides the autoincrement key, the table stores testId and userId as Long fields
 * and passFlag and isNet as Integer fields, all in INTEGER columns. Every member relies on one
 * shared column order: id, testId, userId, passFlag, isNet. The bind positions are that order's
 * ordinals plus one, and the cursor reads use offset plus the ordinal.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.CourseAfterTestResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_AFTER_TEST_RESULT".
*/
public class CourseAfterTestResultDao extends AbstractDao<CourseAfterTestResult, Long> {

    public static final String TABLENAME = "COURSE_AFTER_TEST_RESULT";

    /**
     * Properties of entity CourseAfterTestResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id has the primary-key flag set, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TestId = new Property(1, Long.class, "testId", false, "TEST_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        /**
         * passFlag and isNet are Integer fields, read with getInt and written with bindLong.
         */
        public final static Property PassFlag = new Property(3, Integer.class, "passFlag", false, "PASS_FLAG");
        public final static Property IsNet = new Property(4, Integer.class, "isNet", false, "IS_NET");
    }


    public CourseAfterTestResultDao(DaoConfig config) {
        super(config);
    }
    
    public CourseAfterTestResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating over an existing table is silently skipped instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the ordinals in Properties and the offsets used by
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_AFTER_TEST_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEST_ID\" INTEGER," + // 1: testId
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"PASS_FLAG\" INTEGER," + // 3: passFlag
                "\"IS_NET\" INTEGER);"); // 4: isNet
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_AFTER_TEST_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseAfterTestResult entity) {
        // Without this clear, a skipped null field would keep whatever value a reused statement
        // last held at that position.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long testId = entity.getTestId();
        if (testId != null) {
            // testId has ordinal 1, so it binds at position 2.
            stmt.bindLong(2, testId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        Integer passFlag = entity.getPassFlag();
        if (passFlag != null) {
            // The Integer is unboxed and widened to long for binding.
            stmt.bindLong(4, passFlag);
        }
 
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            // isNet has ordinal 4 and binds at position 5, the last parameter.
            stmt.bindLong(5, isNet);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseAfterTestResult entity) {
        // Identical binding for the Android statement type; any change must be made in both
        // overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long testId = entity.getTestId();
        if (testId != null) {
            stmt.bindLong(2, testId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        Integer passFlag = entity.getPassFlag();
        if (passFlag != null) {
            stmt.bindLong(4, passFlag);
        }
 
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            stmt.bindLong(5, isNet);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset plus 0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CourseAfterTestResult readEntity(Cursor cursor, int offset) {
        // The constructor receives the five columns in ordinal order; isNull keeps NULL columns as
        // null instead of 0.
        CourseAfterTestResult entity = new CourseAfterTestResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // testId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // passFlag
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // isNet
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseAfterTestResult entity, int offset) {
        // Rewrites every field of the passed instance, including id, from the cursor row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTestId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPassFlag(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIsNet(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CourseAfterTestResult entity, long rowId) {
        // The rowid returned by the insert becomes the entity's id. For example, after three
        // inserts into an empty table, the third entity holds id 3.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CourseAfterTestResult entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseAfterTestResult entity) {
        // Throws NullPointerException for a null entity; otherwise true only when id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that these entities can be updated.
        return true;
    }
    
}
