/*
 * Maps TikuUserExercise objects to rows of one SQLite table through greenDAO's AbstractDao, keyed
 * by a Long in the _id column. createTable and dropTable create and remove the table. The two
 * bindValues overloads write an entity's 20 fields into a prepared statement for insert or update,
 * and the readEntity methods turn a cursor row into a new entity or copy it onto an existing one.
 * The Properties ordinals, the column list in createTable, the bind indexes and the cursor offsets
 * all follow one order, so Properties ordinal N is column N, statement parameter N+1 and cursor
 * column offset+N, and any schema change must keep all four aligned.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserExercise;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_EXERCISE".
*/
public class TikuUserExerciseDao extends AbstractDao<TikuUserExercise, Long> {

    /**
     * Table name constant; createTable and dropTable repeat it as a quoted literal, so all three
     * have to agree.
     */
    public static final String TABLENAME = "TIKU_USER_EXERCISE";

    /**
     * Properties of entity TikuUserExercise.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal in each Property must match the column position in createTable, the cursor
         * index in readEntity and, minus one, the parameter index in bindValues; only Id is
         * flagged as primary key, mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExerciseId = new Property(1, Integer.class, "exerciseId", false, "EXERCISE_ID");
        /**
         * Text-valued fields (type, name, status) use TEXT columns with bindString and getString.
         */
        public final static Property ExerciseType = new Property(2, String.class, "exerciseType", false, "EXERCISE_TYPE");
        public final static Property ExerciseName = new Property(3, String.class, "exerciseName", false, "EXERCISE_NAME");
        public final static Property UserId = new Property(4, Integer.class, "userId", false, "USER_ID");
        public final static Property CompanyId = new Property(5, Integer.class, "companyId", false, "COMPANY_ID");
        public final static Property CategoryId = new Property(6, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property SubjectId = new Property(7, Integer.class, "subjectId", false, "SUBJECT_ID");
        public final static Property ChapterId = new Property(8, Integer.class, "chapterId", false, "CHAPTER_ID");
        /**
         * SectionId, StartTime and EndTime are the Long fields besides Id; they are bound with
         * bindLong and read with getLong, while the Integer fields are read back with getInt.
         */
        public final static Property SectionId = new Property(9, Long.class, "sectionId", false, "SECTION_ID");
        public final static Property TopicMode = new Property(10, Integer.class, "topicMode", false, "TOPIC_MODE");
        public final static Property Status = new Property(11, String.class, "status", false, "STATUS");
        public final static Property StartTime = new Property(12, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(13, Long.class, "endTime", false, "END_TIME");
        public final static Property UseTime = new Property(14, Integer.class, "useTime", false, "USE_TIME");
        public final static Property TotalTopic = new Property(15, Integer.class, "totalTopic", false, "TOTAL_TOPIC");
        public final static Property CorrectTopic = new Property(16, Integer.class, "correctTopic", false, "CORRECT_TOPIC");
        public final static Property ErrorTopic = new Property(17, Integer.class, "errorTopic", false, "ERROR_TOPIC");
        /**
         * ExerciseScore is the single Double field, stored in a REAL column.
         */
        public final static Property ExerciseScore = new Property(18, Double.class, "exerciseScore", false, "EXERCISE_SCORE");
        public final static Property SyncFlag = new Property(19, Integer.class, "syncFlag", false, "SYNC_FLAG");
    }


    /**
     * Leaves the DAO without a DaoSession; the other constructor hands one to AbstractDao.
     */
    public TikuUserExerciseDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserExerciseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated call harmless; without it, creating an existing table
        // throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Twenty columns in ordinal order. An INTEGER PRIMARY KEY AUTOINCREMENT _id means a NULL
        // key on insert is replaced by a new, never-reused rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_EXERCISE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EXERCISE_ID\" INTEGER," + // 1: exerciseId
                "\"EXERCISE_TYPE\" TEXT," + // 2: exerciseType
                "\"EXERCISE_NAME\" TEXT," + // 3: exerciseName
                "\"USER_ID\" INTEGER," + // 4: userId
                "\"COMPANY_ID\" INTEGER," + // 5: companyId
                "\"CATEGORY_ID\" INTEGER," + // 6: categoryId
                "\"SUBJECT_ID\" INTEGER," + // 7: subjectId
                "\"CHAPTER_ID\" INTEGER," + // 8: chapterId
                "\"SECTION_ID\" INTEGER," + // 9: sectionId
                "\"TOPIC_MODE\" INTEGER," + // 10: topicMode
                "\"STATUS\" TEXT," + // 11: status
                "\"START_TIME\" INTEGER," + // 12: startTime
                "\"END_TIME\" INTEGER," + // 13: endTime
                "\"USE_TIME\" INTEGER," + // 14: useTime
                "\"TOTAL_TOPIC\" INTEGER," + // 15: totalTopic
                "\"CORRECT_TOPIC\" INTEGER," + // 16: correctTopic
                "\"ERROR_TOPIC\" INTEGER," + // 17: errorTopic
                "\"EXERCISE_SCORE\" REAL," + // 18: exerciseScore
                "\"SYNC_FLAG\" INTEGER);"); // 19: syncFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_EXERCISE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserExercise entity) {
        // The statement can be reused between entities. Clearing resets all parameters to NULL, so
        // fields that are null on this entity and skipped below are stored as NULL rather than
        // left over from the previous bind.
        stmt.clearBindings();
 
        // Index 1 is the key. Leaving it unbound when id is null lets SQLite choose the key on
        // insert, which updateKeyAfterInsert copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each bind index is the Properties ordinal plus one because statement parameters are
        // one-based; exerciseId is ordinal 1, so it binds at 2.
        Integer exerciseId = entity.getExerciseId();
        if (exerciseId != null) {
            stmt.bindLong(2, exerciseId);
        }
 
        String exerciseType = entity.getExerciseType();
        if (exerciseType != null) {
            stmt.bindString(3, exerciseType);
        }
 
        String exerciseName = entity.getExerciseName();
        if (exerciseName != null) {
            stmt.bindString(4, exerciseName);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(5, userId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(6, companyId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(7, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(8, subjectId);
        }
 
        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(9, chapterId);
        }
 
        // sectionId is a Long field bound with bindLong, the same call used for the Integer
        // fields, which are widened.
        Long sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindLong(10, sectionId);
        }
 
        Integer topicMode = entity.getTopicMode();
        if (topicMode != null) {
            stmt.bindLong(11, topicMode);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
 
        // Start and end times are Long values bound at 13 and 14, matching ordinals 12 and 13.
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(13, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(14, endTime);
        }
 
        Integer useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindLong(15, useTime);
        }
 
        Integer totalTopic = entity.getTotalTopic();
        if (totalTopic != null) {
            stmt.bindLong(16, totalTopic);
        }
 
        Integer correctTopic = entity.getCorrectTopic();
        if (correctTopic != null) {
            stmt.bindLong(17, correctTopic);
        }
 
        Integer errorTopic = entity.getErrorTopic();
        if (errorTopic != null) {
            stmt.bindLong(18, errorTopic);
        }
 
        // exerciseScore, ordinal 18, goes to parameter 19 through bindDouble to match its REAL
        // column.
        Double exerciseScore = entity.getExerciseScore();
        if (exerciseScore != null) {
            stmt.bindDouble(19, exerciseScore);
        }
 
        // syncFlag is ordinal 19, so it binds at 20, the last of the 20 parameters.
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(20, syncFlag);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but onto the platform
     * SQLiteStatement; greenDAO can use either path, so the two bodies must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserExercise entity) {
        // Reset for the same reason as above, so that null fields bind as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer exerciseId = entity.getExerciseId();
        if (exerciseId != null) {
            stmt.bindLong(2, exerciseId);
        }
 
        String exerciseType = entity.getExerciseType();
        if (exerciseType != null) {
            stmt.bindString(3, exerciseType);
        }
 
        String exerciseName = entity.getExerciseName();
        if (exerciseName != null) {
            stmt.bindString(4, exerciseName);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(5, userId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(6, companyId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(7, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(8, subjectId);
        }
 
        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(9, chapterId);
        }
 
        Long sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindLong(10, sectionId);
        }
 
        Integer topicMode = entity.getTopicMode();
        if (topicMode != null) {
            stmt.bindLong(11, topicMode);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(13, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(14, endTime);
        }
 
        Integer useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindLong(15, useTime);
        }
 
        Integer totalTopic = entity.getTotalTopic();
        if (totalTopic != null) {
            stmt.bindLong(16, totalTopic);
        }
 
        Integer correctTopic = entity.getCorrectTopic();
        if (correctTopic != null) {
            stmt.bindLong(17, correctTopic);
        }
 
        Integer errorTopic = entity.getErrorTopic();
        if (errorTopic != null) {
            stmt.bindLong(18, errorTopic);
        }
 
        Double exerciseScore = entity.getExerciseScore();
        if (exerciseScore != null) {
            stmt.bindDouble(19, exerciseScore);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(20, syncFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, starting at offset, which lets this entity's
        // columns sit after other columns in a joined cursor; a NULL _id returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserExercise readEntity(Cursor cursor, int offset) {
        // Calls the all-fields constructor in column order. isNull is tested before each getter
        // because getInt, getLong and getDouble return 0 for SQL NULL, which would make an unset
        // value look like zero. For example, with offset 2, syncFlag comes from cursor column 21.
        TikuUserExercise entity = new TikuUserExercise( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // exerciseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // exerciseType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // exerciseName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // companyId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // categoryId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // subjectId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // chapterId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // sectionId
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // topicMode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // startTime
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // endTime
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // useTime
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // totalTopic
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // correctTopic
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // errorTopic
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // exerciseScore
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19) // syncFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserExercise entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same mapping as the
        // constructor form, so a held instance can be refreshed; NULL columns set the field to
        // null instead of keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExerciseId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setExerciseType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExerciseName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCompanyId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCategoryId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSubjectId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setChapterId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // sectionId is read with getLong to match its Long field and its bindLong write.
        entity.setSectionId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setTopicMode(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStartTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setEndTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setUseTime(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setTotalTopic(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setCorrectTopic(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setErrorTopic(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        // exerciseScore is read with getDouble from the REAL column at ordinal 18.
        entity.setExerciseScore(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setSyncFlag(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserExercise entity, long rowId) {
        // Stores the rowid SQLite assigned on insert into the entity. For example, an entity
        // inserted with a null id that lands in row 7 afterwards reports id 7, so later updates
        // and deletes can find it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserExercise entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserExercise entity) {
        // Whether the entity carries a key, whether assigned by the caller or written back after
        // insert; the entity itself must be non-null here, since it is dereferenced without a
        // check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True signals that entities can be changed after loading, which the in-place readEntity
        // overload depends on when refreshing an existing object.
        return true;
    }
    
}
