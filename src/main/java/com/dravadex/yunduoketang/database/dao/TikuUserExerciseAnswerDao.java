/*
 * Stores TikuUserExerciseAnswer entities in the fifteen-column TIKU_USER_EXERCISE_ANSWER table,
 * keyed by a Long _id. The columns hold integers, two TEXT fields (topicType and userAnswer) and
 * one REAL field (score), so the bind and read steps switch between long, string and double calls
 * by column. The base class fills insert and update statements through bindValues and builds or
 * refreshes entities from cursor rows through readEntity. It gives the entity its new row id
 * through updateKeyAfterInsert. Each field's ordinal in Properties, its place in createTable, its
 * bind index minus one and its cursor offset are the same number.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_EXERCISE_ANSWER".
*/
public class TikuUserExerciseAnswerDao extends AbstractDao<TikuUserExerciseAnswer, Long> {

    public static final String TABLENAME = "TIKU_USER_EXERCISE_ANSWER";

    /**
     * Properties of entity TikuUserExerciseAnswer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClientId = new Property(1, Integer.class, "clientId", false, "CLIENT_ID");
        public final static Property UserExerciseId = new Property(2, Integer.class, "userExerciseId", false, "USER_EXERCISE_ID");
        public final static Property TopicId = new Property(3, Integer.class, "topicId", false, "TOPIC_ID");
        public final static Property ParentId = new Property(4, Integer.class, "parentId", false, "PARENT_ID");
        public final static Property TopicType = new Property(5, String.class, "topicType", false, "TOPIC_TYPE");
        public final static Property UserAnswer = new Property(6, String.class, "userAnswer", false, "USER_ANSWER");
        public final static Property CorrectFlag = new Property(7, Integer.class, "correctFlag", false, "CORRECT_FLAG");
        /**
         * Score is the only Double property; it maps to a REAL column and uses bindDouble and
         * getDouble.
         */
        public final static Property Score = new Property(8, Double.class, "score", false, "SCORE");
        public final static Property KeyMarker = new Property(9, Integer.class, "keyMarker", false, "KEY_MARKER");
        public final static Property UserId = new Property(10, Integer.class, "userId", false, "USER_ID");
        /**
         * CompanyId is an Integer here and maps to an INTEGER column.
         */
        public final static Property CompanyId = new Property(11, Integer.class, "companyId", false, "COMPANY_ID");
        public final static Property CategoryId = new Property(12, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property SubjectId = new Property(13, Integer.class, "subjectId", false, "SUBJECT_ID");
        /**
         * SyncFlag, ordinal 14, is the last column; it is bound as parameter 15 and read from
         * offset + 14.
         */
        public final static Property SyncFlag = new Property(14, Integer.class, "syncFlag", false, "SYNC_FLAG");
    }


    public TikuUserExerciseAnswerDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserExerciseAnswerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column besides _id has a constraint, so any answer field may be NULL; AUTOINCREMENT
        // keeps ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_EXERCISE_ANSWER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLIENT_ID\" INTEGER," + // 1: clientId
                "\"USER_EXERCISE_ID\" INTEGER," + // 2: userExerciseId
                "\"TOPIC_ID\" INTEGER," + // 3: topicId
                "\"PARENT_ID\" INTEGER," + // 4: parentId
                "\"TOPIC_TYPE\" TEXT," + // 5: topicType
                "\"USER_ANSWER\" TEXT," + // 6: userAnswer
                "\"CORRECT_FLAG\" INTEGER," + // 7: correctFlag
                "\"SCORE\" REAL," + // 8: score
                "\"KEY_MARKER\" INTEGER," + // 9: keyMarker
                "\"USER_ID\" INTEGER," + // 10: userId
                "\"COMPANY_ID\" INTEGER," + // 11: companyId
                "\"CATEGORY_ID\" INTEGER," + // 12: categoryId
                "\"SUBJECT_ID\" INTEGER," + // 13: subjectId
                "\"SYNC_FLAG\" INTEGER);"); // 14: syncFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table and its rows; with ifExists false, a missing table raises an SQLite
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_EXERCISE_ANSWER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserExerciseAnswer entity) {
        // Cleared first because each null field below is skipped, and a skipped parameter must
        // read as NULL rather than keep a value bound for an earlier entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With no id, _id stays unbound on insert and SQLite assigns one.
            stmt.bindLong(1, id);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(2, clientId);
        }
 
        Integer userExerciseId = entity.getUserExerciseId();
        if (userExerciseId != null) {
            stmt.bindLong(3, userExerciseId);
        }
 
        Integer topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(4, topicId);
        }
 
        Integer parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(5, parentId);
        }
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            // topicType and userAnswer are TEXT, bound with bindString at parameters 6 and 7.
            stmt.bindString(6, topicType);
        }
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(7, userAnswer);
        }
 
        Integer correctFlag = entity.getCorrectFlag();
        if (correctFlag != null) {
            stmt.bindLong(8, correctFlag);
        }
 
        Double score = entity.getScore();
        if (score != null) {
            // score goes in as a double at parameter 9, so fractional values such as 2.5 are kept.
            stmt.bindDouble(9, score);
        }
 
        Integer keyMarker = entity.getKeyMarker();
        if (keyMarker != null) {
            stmt.bindLong(10, keyMarker);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(11, userId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(12, companyId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(13, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(14, subjectId);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            // Fifteen parameters in all, one per column, matching the fifteen columns in
            // createTable.
            stmt.bindLong(15, syncFlag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserExerciseAnswer entity) {
        // Binds the same fifteen parameters as the overload above, but for Android's
        // SQLiteStatement; changes must be made to both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(2, clientId);
        }
 
        Integer userExerciseId = entity.getUserExerciseId();
        if (userExerciseId != null) {
            stmt.bindLong(3, userExerciseId);
        }
 
        Integer topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(4, topicId);
        }
 
        Integer parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(5, parentId);
        }
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindString(6, topicType);
        }
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(7, userAnswer);
        }
 
        Integer correctFlag = entity.getCorrectFlag();
        if (correctFlag != null) {
            stmt.bindLong(8, correctFlag);
        }
 
        Double score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(9, score);
        }
 
        Integer keyMarker = entity.getKeyMarker();
        if (keyMarker != null) {
            stmt.bindLong(10, keyMarker);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(11, userId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(12, companyId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(13, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(14, subjectId);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(15, syncFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key from column offset + 0, returning null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserExerciseAnswer readEntity(Cursor cursor, int offset) {
        // Column positions are relative to offset: with offset 5, the answer's _id is read from
        // cursor column 5, userAnswer from 11 and syncFlag from 19.
        TikuUserExerciseAnswer entity = new TikuUserExerciseAnswer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // clientId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // userExerciseId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // topicId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // parentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // topicType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userAnswer
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // correctFlag
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // score
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // keyMarker
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // userId
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // companyId
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // categoryId
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // subjectId
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // syncFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserExerciseAnswer entity, int offset) {
        // Writes the row's values into an existing entity, using the same offsets as the
        // constructor call above; a NULL column sets the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClientId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUserExerciseId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTopicId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setParentId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTopicType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserAnswer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCorrectFlag(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        // score is read with getDouble, matching the REAL column and the bindDouble call.
        entity.setScore(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setKeyMarker(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCompanyId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCategoryId(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSubjectId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setSyncFlag(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserExerciseAnswer entity, long rowId) {
        // Because _id is the INTEGER PRIMARY KEY, the rowId returned by the insert is the _id; an
        // insert returning 7 leaves the entity with id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserExerciseAnswer entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserExerciseAnswer entity) {
        // Needs a non-null entity; false means the entity has no id yet, so the base class has no
        // key to address a row by.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh calls for these entities.
        return true;
    }
    
}
