/*
 * Maps TikuUserExerciseNet objects to and from the TIKU_USER_EXERCISE_NET SQLite table through
 * greenDAO's AbstractDao, keyed by a Long row id. The Properties ordinals, the column order in
 * createTable, the bind indices in both bindValues overloads and the cursor offsets in readEntity
 * all describe the same 23 columns. Column n sits at Property ordinal n, bind index n+1 and cursor
 * position offset+n. On insert a null id lets SQLite pick the key, and updateKeyAfterInsert copies
 * it back. Adding or moving a column means changing all four places in the same order.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_EXERCISE_NET".
*/
public class TikuUserExerciseNetDao extends AbstractDao<TikuUserExerciseNet, Long> {

    /**
     * Same name that createTable and dropTable spell out inline, so renaming the table needs all
     * three changed together.
     */
    public static final String TABLENAME = "TIKU_USER_EXERCISE_NET";

    /**
     * Properties of entity TikuUserExerciseNet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is flagged as the primary key (fourth argument true) and maps the id field to
         * the _id column. Each ordinal here equals the cursor offset used in readEntity and is one
         * less than the bind index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property ClientId = new Property(2, Integer.class, "clientId", false, "CLIENT_ID");
        public final static Property ExerciseId = new Property(3, Integer.class, "exerciseId", false, "EXERCISE_ID");
        public final static Property ExerciseType = new Property(4, String.class, "exerciseType", false, "EXERCISE_TYPE");
        public final static Property ExerciseName = new Property(5, String.class, "exerciseName", false, "EXERCISE_NAME");
        public final static Property UserId = new Property(6, Integer.class, "userId", false, "USER_ID");
        public final static Property CompanyId = new Property(7, Integer.class, "companyId", false, "COMPANY_ID");
        public final static Property CategoryId = new Property(8, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property SubjectId = new Property(9, Integer.class, "subjectId", false, "SUBJECT_ID");
        public final static Property ChapterId = new Property(10, Integer.class, "chapterId", false, "CHAPTER_ID");
        /**
         * Apart from _id, SECTION_ID is the only id-like column typed Long, so it is read with
         * getLong and kept as a Long; the other ids are Integer and read with getInt.
         */
        public final static Property SectionId = new Property(11, Long.class, "sectionId", false, "SECTION_ID");
        public final static Property TopicMode = new Property(12, Integer.class, "topicMode", false, "TOPIC_MODE");
        public final static Property Status = new Property(13, String.class, "status", false, "STATUS");
        public final static Property StartTime = new Property(14, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(15, Long.class, "endTime", false, "END_TIME");
        public final static Property UseTime = new Property(16, Integer.class, "useTime", false, "USE_TIME");
        public final static Property TotalTopic = new Property(17, Integer.class, "totalTopic", false, "TOTAL_TOPIC");
        public final static Property CorrectTopic = new Property(18, Integer.class, "correctTopic", false, "CORRECT_TOPIC");
        public final static Property ErrorTopic = new Property(19, Integer.class, "errorTopic", false, "ERROR_TOPIC");
        /**
         * The only REAL column, written with bindDouble and read with getDouble at offset+20.
         */
        public final static Property ExerciseScore = new Property(20, Double.class, "exerciseScore", false, "EXERCISE_SCORE");
        public final static Property IsNet = new Property(21, Integer.class, "isNet", false, "IS_NET");
        public final static Property SyncFlag = new Property(22, Integer.class, "syncFlag", false, "SYNC_FLAG");
    }


    /**
     * Passes the config, which carries the table and column metadata, to the base class without a
     * session.
     */
    public TikuUserExerciseNetDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor but also hands the owning DaoSession to the base class.
     */
    public TikuUserExerciseNetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "TIKU_USER_EXERCISE_NET" (...) and does nothing when the table is already there; with
        // false, creating an existing table makes SQLite report an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL there makes SQLite assign a
        // rowid larger than any it has used for this table. Every other column is nullable and has
        // no default.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_EXERCISE_NET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"CLIENT_ID\" INTEGER," + // 2: clientId
                "\"EXERCISE_ID\" INTEGER," + // 3: exerciseId
                "\"EXERCISE_TYPE\" TEXT," + // 4: exerciseType
                "\"EXERCISE_NAME\" TEXT," + // 5: exerciseName
                "\"USER_ID\" INTEGER," + // 6: userId
                "\"COMPANY_ID\" INTEGER," + // 7: companyId
                "\"CATEGORY_ID\" INTEGER," + // 8: categoryId
                "\"SUBJECT_ID\" INTEGER," + // 9: subjectId
                "\"CHAPTER_ID\" INTEGER," + // 10: chapterId
                "\"SECTION_ID\" INTEGER," + // 11: sectionId
                "\"TOPIC_MODE\" INTEGER," + // 12: topicMode
                "\"STATUS\" TEXT," + // 13: status
                "\"START_TIME\" INTEGER," + // 14: startTime
                "\"END_TIME\" INTEGER," + // 15: endTime
                "\"USE_TIME\" INTEGER," + // 16: useTime
                "\"TOTAL_TOPIC\" INTEGER," + // 17: totalTopic
                "\"CORRECT_TOPIC\" INTEGER," + // 18: correctTopic
                "\"ERROR_TOPIC\" INTEGER," + // 19: errorTopic
                "\"EXERCISE_SCORE\" REAL," + // 20: exerciseScore
                "\"IS_NET\" INTEGER," + // 21: isNet
                "\"SYNC_FLAG\" INTEGER);"); // 22: syncFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps a missing table from being an error; dropping discards every row stored
        // in this table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_EXERCISE_NET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserExerciseNet entity) {
        // A statement object can be bound for more than one entity, so old bindings are cleared
        // first. A null field is then left unbound, which SQLite treats as NULL, instead of
        // carrying over the previous entity's value.
        stmt.clearBindings();
 
        // Leaving id unbound lets SQLite generate the AUTOINCREMENT key; an id that is already set
        // is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            // Integer fields widen to long for bindLong. Index 2 is ordinal 1 plus one because
            // SQLite parameters start at 1.
            stmt.bindLong(2, remoteId);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(3, clientId);
        }
 
        Integer exerciseId = entity.getExerciseId();
        if (exerciseId != null) {
            stmt.bindLong(4, exerciseId);
        }
 
        String exerciseType = entity.getExerciseType();
        if (exerciseType != null) {
            stmt.bindString(5, exerciseType);
        }
 
        String exerciseName = entity.getExerciseName();
        if (exerciseName != null) {
            stmt.bindString(6, exerciseName);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(7, userId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(8, companyId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(9, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(10, subjectId);
        }
 
        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(11, chapterId);
        }
 
        Long sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindLong(12, sectionId);
        }
 
        Integer topicMode = entity.getTopicMode();
        if (topicMode != null) {
            stmt.bindLong(13, topicMode);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            // Trace for one column: Status has ordinal 13, is the 14th column in createTable,
            // binds at index 14 and is read back at offset+13.
            stmt.bindString(14, status);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(15, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(16, endTime);
        }
 
        Integer useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindLong(17, useTime);
        }
 
        Integer totalTopic = entity.getTotalTopic();
        if (totalTopic != null) {
            stmt.bindLong(18, totalTopic);
        }
 
        Integer correctTopic = entity.getCorrectTopic();
        if (correctTopic != null) {
            stmt.bindLong(19, correctTopic);
        }
 
        Integer errorTopic = entity.getErrorTopic();
        if (errorTopic != null) {
            stmt.bindLong(20, errorTopic);
        }
 
        Double exerciseScore = entity.getExerciseScore();
        if (exerciseScore != null) {
            stmt.bindDouble(21, exerciseScore);
        }
 
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            stmt.bindLong(22, isNet);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            // Index 23 is the last placeholder, one for each of the 23 columns.
            stmt.bindLong(23, syncFlag);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, written against Android's SQLiteStatement.
     * The base class may call either overload, so both must keep identical indices and null
     * handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserExerciseNet entity) {
        // Cleared so that null fields end up NULL rather than keeping an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(3, clientId);
        }
 
        Integer exerciseId = entity.getExerciseId();
        if (exerciseId != null) {
            stmt.bindLong(4, exerciseId);
        }
 
        String exerciseType = entity.getExerciseType();
        if (exerciseType != null) {
            stmt.bindString(5, exerciseType);
        }
 
        String exerciseName = entity.getExerciseName();
        if (exerciseName != null) {
            stmt.bindString(6, exerciseName);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(7, userId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(8, companyId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(9, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(10, subjectId);
        }
 
        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(11, chapterId);
        }
 
        Long sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindLong(12, sectionId);
        }
 
        Integer topicMode = entity.getTopicMode();
        if (topicMode != null) {
            stmt.bindLong(13, topicMode);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(14, status);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(15, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(16, endTime);
        }
 
        Integer useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindLong(17, useTime);
        }
 
        Integer totalTopic = entity.getTotalTopic();
        if (totalTopic != null) {
            stmt.bindLong(18, totalTopic);
        }
 
        Integer correctTopic = entity.getCorrectTopic();
        if (correctTopic != null) {
            stmt.bindLong(19, correctTopic);
        }
 
        Integer errorTopic = entity.getErrorTopic();
        if (errorTopic != null) {
            stmt.bindLong(20, errorTopic);
        }
 
        Double exerciseScore = entity.getExerciseScore();
        if (exerciseScore != null) {
            stmt.bindDouble(21, exerciseScore);
        }
 
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            stmt.bindLong(22, isNet);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(23, syncFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so one row can carry more
        // than one entity's columns, with _id first. A NULL _id yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserExerciseNet readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-field constructor, whose parameter order must match
        // the column order. Each isNull check keeps SQL NULL as Java null instead of letting
        // getInt, getLong or getDouble turn it into a number.
        TikuUserExerciseNet entity = new TikuUserExerciseNet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // clientId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // exerciseId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // exerciseType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // exerciseName
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // userId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // companyId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // categoryId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // subjectId
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // chapterId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // sectionId
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // topicMode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // status
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // startTime
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // endTime
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // useTime
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // totalTopic
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // correctTopic
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // errorTopic
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // exerciseScore
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // isNet
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22) // syncFlag
        );
        // The new entity is not yet tied to any identity scope; the base class decides that after
        // this returns.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserExerciseNet entity, int offset) {
        // Refills an existing instance in place instead of allocating a new one, in the same
        // column order as the constructor call above. Every field is overwritten, including
        // setting it to null when the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setClientId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setExerciseId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setExerciseType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExerciseName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCompanyId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCategoryId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setSubjectId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setChapterId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSectionId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTopicMode(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStartTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setEndTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setUseTime(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setTotalTopic(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCorrectTopic(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setErrorTopic(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setExerciseScore(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setIsNet(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setSyncFlag(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserExerciseNet entity, long rowId) {
        // rowId is the key SQLite returned for the insert; storing it lets later updates and
        // deletes find the row. For example, a new entity with id null inserted into a freshly
        // created table comes back with id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserExerciseNet entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserExerciseNet entity) {
        // False while id is null, which is the state in which an insert lets SQLite assign the
        // key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares entities of this type mutable to the base class, consistent with
        // updateKeyAfterInsert and the refilling readEntity, which both change an existing
        // instance.
        return true;
    }
    
}
