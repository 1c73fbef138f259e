/*
 * Maps TeacherHourBean objects to rows of the TEACHER_HOUR_BEAN SQLite table for greenDAO's
 * AbstractDao, which builds the SQL and calls these methods as hooks. createTable and dropTable
 * manage the schema. The two bindValues overloads copy the entity's fourteen fields into a
 * prepared statement in column order. The readEntity overloads copy a cursor row back, either into
 * a new object or into an existing one. Every column, including the Long key realId, is nullable,
 * so each value is checked for null both ways. After an insert, the base class passes the new row
 * id to updateKeyAfterInsert, which stores it in realId.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TeacherHourBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEACHER_HOUR_BEAN".
*/
public class TeacherHourBeanDao extends AbstractDao<TeacherHourBean, Long> {

    /**
     * Must match the quoted table name used in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "TEACHER_HOUR_BEAN";

    /**
     * Properties of entity TeacherHourBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. Ordinals run from 0 to 13 and match the cursor offsets in readEntity; plus one,
         * they are the bind indexes in bindValues. RealId is the only key and maps to the _id
         * column.
         */
        public final static Property RealId = new Property(0, Long.class, "realId", true, "_id");
        /**
         * Id is an ordinary nullable ID column, separate from the RealId key, so querying by Id
         * does not look rows up by primary key.
         */
        public final static Property Id = new Property(1, Integer.class, "id", false, "ID");
        public final static Property TeacherId = new Property(2, Integer.class, "teacherId", false, "TEACHER_ID");
        public final static Property Teachername = new Property(3, String.class, "teachername", false, "TEACHERNAME");
        public final static Property HeadpicUrl = new Property(4, String.class, "headpicUrl", false, "HEADPIC_URL");
        /**
         * TimeDate is the only Long property besides the key, so it is bound and read as a long
         * rather than an int.
         */
        public final static Property TimeDate = new Property(5, Long.class, "timeDate", false, "TIME_DATE");
        public final static Property TimeBegin = new Property(6, String.class, "timeBegin", false, "TIME_BEGIN");
        public final static Property TimeEnd = new Property(7, String.class, "timeEnd", false, "TIME_END");
        public final static Property TimeLenth = new Property(8, Integer.class, "timeLenth", false, "TIME_LENTH");
        public final static Property Status = new Property(9, Integer.class, "status", false, "STATUS");
        public final static Property StuId = new Property(10, Integer.class, "stuId", false, "STU_ID");
        public final static Property IsHasMeetHour = new Property(11, Integer.class, "isHasMeetHour", false, "IS_HAS_MEET_HOUR");
        public final static Property ErrorType = new Property(12, Integer.class, "errorType", false, "ERROR_TYPE");
        public final static Property ErrorMsg = new Property(13, String.class, "errorMsg", false, "ERROR_MSG");
    }


    /**
     * Builds the DAO from a configuration alone, with no session.
     */
    public TeacherHourBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO and passes its owning DaoSession to the base class.
     */
    public TeacherHourBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay in step with the Properties ordinals and with the bind and
        // read indexes. _id has no NOT NULL, so a NULL key lets SQLite assign the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_HOUR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: realId
                "\"ID\" INTEGER," + // 1: id
                "\"TEACHER_ID\" INTEGER," + // 2: teacherId
                "\"TEACHERNAME\" TEXT," + // 3: teachername
                "\"HEADPIC_URL\" TEXT," + // 4: headpicUrl
                "\"TIME_DATE\" INTEGER," + // 5: timeDate
                "\"TIME_BEGIN\" TEXT," + // 6: timeBegin
                "\"TIME_END\" TEXT," + // 7: timeEnd
                "\"TIME_LENTH\" INTEGER," + // 8: timeLenth
                "\"STATUS\" INTEGER," + // 9: status
                "\"STU_ID\" INTEGER," + // 10: stuId
                "\"IS_HAS_MEET_HOUR\" INTEGER," + // 11: isHasMeetHour
                "\"ERROR_TYPE\" INTEGER," + // 12: errorType
                "\"ERROR_MSG\" TEXT);"); // 13: errorMsg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER_HOUR_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Used for statements through greenDAO's Database wrapper. Each bind index is the property
     * ordinal plus one, so errorMsg (ordinal 13) binds at 14.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TeacherHourBean entity) {
        // Statements are reused, so clearing first makes every field skipped below as null go in
        // as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long realId = entity.getRealId();
        // A null realId leaves index 1 NULL, so an insert lets SQLite pick the _id; a realId that
        // is set is written as given.
        if (realId != null) {
            stmt.bindLong(1, realId);
        }
 
        Integer id = entity.getId();
        // Integer values are widened to long for binding, which loses nothing.
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Integer teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindLong(3, teacherId);
        }
 
        String teachername = entity.getTeachername();
        if (teachername != null) {
            stmt.bindString(4, teachername);
        }
 
        String headpicUrl = entity.getHeadpicUrl();
        if (headpicUrl != null) {
            stmt.bindString(5, headpicUrl);
        }
 
        Long timeDate = entity.getTimeDate();
        if (timeDate != null) {
            stmt.bindLong(6, timeDate);
        }
 
        String timeBegin = entity.getTimeBegin();
        if (timeBegin != null) {
            stmt.bindString(7, timeBegin);
        }
 
        String timeEnd = entity.getTimeEnd();
        if (timeEnd != null) {
            stmt.bindString(8, timeEnd);
        }
 
        Integer timeLenth = entity.getTimeLenth();
        if (timeLenth != null) {
            stmt.bindLong(9, timeLenth);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
 
        Integer stuId = entity.getStuId();
        if (stuId != null) {
            stmt.bindLong(11, stuId);
        }
 
        Integer isHasMeetHour = entity.getIsHasMeetHour();
        if (isHasMeetHour != null) {
            stmt.bindLong(12, isHasMeetHour);
        }
 
        Integer errorType = entity.getErrorType();
        if (errorType != null) {
            stmt.bindLong(13, errorType);
        }
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(14, errorMsg);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement; a
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TeacherHourBean entity) {
        stmt.clearBindings();
 
        Long realId = entity.getRealId();
        if (realId != null) {
            stmt.bindLong(1, realId);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Integer teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindLong(3, teacherId);
        }
 
        String teachername = entity.getTeachername();
        if (teachername != null) {
            stmt.bindString(4, teachername);
        }
 
        String headpicUrl = entity.getHeadpicUrl();
        if (headpicUrl != null) {
            stmt.bindString(5, headpicUrl);
        }
 
        Long timeDate = entity.getTimeDate();
        if (timeDate != null) {
            stmt.bindLong(6, timeDate);
        }
 
        String timeBegin = entity.getTimeBegin();
        if (timeBegin != null) {
            stmt.bindString(7, timeBegin);
        }
 
        String timeEnd = entity.getTimeEnd();
        if (timeEnd != null) {
            stmt.bindString(8, timeEnd);
        }
 
        Integer timeLenth = entity.getTimeLenth();
        if (timeLenth != null) {
            stmt.bindLong(9, timeLenth);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
 
        Integer stuId = entity.getStuId();
        if (stuId != null) {
            stmt.bindLong(11, stuId);
        }
 
        Integer isHasMeetHour = entity.getIsHasMeetHour();
        if (isHasMeetHour != null) {
            stmt.bindLong(12, isHasMeetHour);
        }
 
        Integer errorType = entity.getErrorType();
        if (errorType != null) {
            stmt.bindLong(13, errorType);
        }
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(14, errorMsg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at the row's starting offset, and turns a NULL _id into null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeacherHourBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row. With offset 0 it reads columns 0
        // to 13; with offset 14, as when another entity's columns come first, it reads columns 14
        // to 27. Each NULL becomes a Java null, not a primitive default.
        TeacherHourBean entity = new TeacherHourBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // realId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // teacherId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // teachername
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headpicUrl
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // timeDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // timeBegin
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // timeEnd
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // timeLenth
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // stuId
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // isHasMeetHour
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // errorType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // errorMsg
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeacherHourBean entity, int offset) {
        // Overwrites every field of the existing entity, key included, so a field the row holds as
        // NULL is cleared rather than kept.
        entity.setRealId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTeacherId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTeachername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadpicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimeDate(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTimeBegin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimeEnd(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimeLenth(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setStuId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIsHasMeetHour(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setErrorType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setErrorMsg(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeacherHourBean entity, long rowId) {
        // rowId is SQLite's new row id, which equals _id because an INTEGER PRIMARY KEY column
        // holds the row id, so the entity now carries its stored key.
        entity.setRealId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TeacherHourBean entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getRealId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeacherHourBean entity) {
        // True only once realId is set, either by the caller or by updateKeyAfterInsert.
        return entity.getRealId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type may be changed in place, matching the
        // setters that the three-argument readEntity calls.
        return true;
    }
    
}
