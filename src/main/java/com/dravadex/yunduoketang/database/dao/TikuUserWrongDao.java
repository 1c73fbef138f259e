/*
 * Maps TikuUserWrong objects to and from the 14-column TIKU_USER_WRONG table through greenDAO's
 * AbstractDao, keyed by a Long row id. The Properties ordinals, the createTable column order, the
 * bind indices in both bindValues overloads (ordinal plus one) and the readEntity cursor offsets
 * (offset plus ordinal) describe the same columns and must change together. Inserting with a null
 * id lets SQLite generate the key, and updateKeyAfterInsert copies it back into the entity.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserWrong;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_WRONG".
*/
public class TikuUserWrongDao extends AbstractDao<TikuUserWrong, Long> {

    /**
     * Same name that createTable and dropTable spell out inline, so a rename must touch all three.
     */
    public static final String TABLENAME = "TIKU_USER_WRONG";

    /**
     * Properties of entity TikuUserWrong.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key mapped to _id. Ordinals equal readEntity cursor offsets and
         * are one less than bind indices.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property ClientId = new Property(2, Integer.class, "clientId", false, "CLIENT_ID");
        public final static Property UserId = new Property(3, Integer.class, "userId", false, "USER_ID");
        public final static Property TopicId = new Property(4, Integer.class, "topicId", false, "TOPIC_ID");
        public final static Property ParentId = new Property(5, Integer.class, "parentId", false, "PARENT_ID");
        public final static Property TopicType = new Property(6, String.class, "topicType", false, "TOPIC_TYPE");
        /**
         * Stored as TEXT and written with bindString; a null value is left unbound and stored as
         * NULL.
         */
        public final static Property UserAnswer = new Property(7, String.class, "userAnswer", false, "USER_ANSWER");
        /**
         * Long-typed, so it is bound without narrowing and read with getLong at offset+8.
         */
        public final static Property AddTime = new Property(8, Long.class, "addTime", false, "ADD_TIME");
        public final static Property CompanyId = new Property(9, Integer.class, "companyId", false, "COMPANY_ID");
        public final static Property CategoryId = new Property(10, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property SubjectId = new Property(11, Integer.class, "subjectId", false, "SUBJECT_ID");
        public final static Property DelFlag = new Property(12, Integer.class, "delFlag", false, "DEL_FLAG");
        public final static Property SyncFlag = new Property(13, Integer.class, "syncFlag", false, "SYNC_FLAG");
    }


    /**
     * Passes the config to the base class without a session.
     */
    public TikuUserWrongDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also gives the owning DaoSession to the base class.
     */
    public TikuUserWrongDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "TIKU_USER_WRONG"
        // (...), which does nothing when the table exists; with false an existing table makes
        // SQLite report an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes a NULL key receive a rowid larger than any used before in
        // this table. All other columns accept NULL and have no default.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_WRONG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"CLIENT_ID\" INTEGER," + // 2: clientId
                "\"USER_ID\" INTEGER," + // 3: userId
                "\"TOPIC_ID\" INTEGER," + // 4: topicId
                "\"PARENT_ID\" INTEGER," + // 5: parentId
                "\"TOPIC_TYPE\" TEXT," + // 6: topicType
                "\"USER_ANSWER\" TEXT," + // 7: userAnswer
                "\"ADD_TIME\" INTEGER," + // 8: addTime
                "\"COMPANY_ID\" INTEGER," + // 9: companyId
                "\"CATEGORY_ID\" INTEGER," + // 10: categoryId
                "\"SUBJECT_ID\" INTEGER," + // 11: subjectId
                "\"DEL_FLAG\" INTEGER," + // 12: delFlag
                "\"SYNC_FLAG\" INTEGER);"); // 13: syncFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps a missing table from being an error; dropping discards all of the
        // table's rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_WRONG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserWrong entity) {
        // Clears bindings left from an earlier entity, so a null field below ends up as NULL
        // instead of the old value.
        stmt.clearBindings();
 
        // An unbound id lets SQLite generate the key; a set id is inserted as given.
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
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
 
        Integer topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(5, topicId);
        }
 
        Integer parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(6, parentId);
        }
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindString(7, topicType);
        }
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(8, userAnswer);
        }
 
        Long addTime = entity.getAddTime();
        if (addTime != null) {
            // Trace for one column: AddTime has ordinal 8, is the 9th column in createTable, binds
            // at index 9 and is read at offset+8.
            stmt.bindLong(9, addTime);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(10, companyId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(11, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(12, subjectId);
        }
 
        Integer delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindLong(13, delFlag);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            // Index 14 is the last placeholder, matching the 14 columns.
            stmt.bindLong(14, syncFlag);
        }
    }

    /**
     * Same mapping on Android's SQLiteStatement. The base class may use either overload, so
     * indices and null handling must stay identical to the one above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserWrong entity) {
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
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
 
        Integer topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(5, topicId);
        }
 
        Integer parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(6, parentId);
        }
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindString(7, topicType);
        }
 
        String userAnswer = entity.getUserAnswer();
        if (userAnswer != null) {
            stmt.bindString(8, userAnswer);
        }
 
        Long addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindLong(9, addTime);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(10, companyId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(11, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(12, subjectId);
        }
 
        Integer delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindLong(13, delFlag);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(14, syncFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the first of this entity's columns, starting at offset; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserWrong readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order exactly, and the isNull checks keep
        // SQL NULL as Java null rather than a numeric value.
        TikuUserWrong entity = new TikuUserWrong( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // clientId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // topicId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // parentId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // topicType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userAnswer
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // addTime
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // companyId
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // categoryId
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // subjectId
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // delFlag
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // syncFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserWrong entity, int offset) {
        // Overwrites every field of an existing instance from the row, in the same column order as
        // the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setClientId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTopicId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setParentId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTopicType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserAnswer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCompanyId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCategoryId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSubjectId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setDelFlag(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSyncFlag(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserWrong entity, long rowId) {
        // Writes the generated key back so that later updates and deletes address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserWrong entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserWrong entity) {
        // False while id is null, the state in which an insert lets SQLite assign the key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares these entities mutable to the base class, consistent with the setters used
        // after insert and when refilling.
        return true;
    }
    
}
