/*
 * Stores TikuUserCollect entities in the eleven-column TIKU_USER_COLLECT table, keyed by a Long
 * _id. Most fields are INTEGER columns, but topicType and companyId are TEXT and addTime is a
 * Long. Those three therefore use bindString, getString and getLong instead of the int-based
 * calls. The base class calls bindValues before insert and update statements and readEntity when
 * turning query rows into entities, and updateKeyAfterInsert feeds the inserted row id back to the
 * entity. Each column position appears in Properties, createTable, bindValues and readEntity, and
 * the positions must match in every place.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserCollect;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_COLLECT".
*/
public class TikuUserCollectDao extends AbstractDao<TikuUserCollect, Long> {

    public static final String TABLENAME = "TIKU_USER_COLLECT";

    /**
     * Properties of entity TikuUserCollect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property UserId = new Property(2, Integer.class, "userId", false, "USER_ID");
        public final static Property TopicId = new Property(3, Integer.class, "topicId", false, "TOPIC_ID");
        /**
         * TopicType is a String and maps to a TEXT column, unlike the numeric fields around it.
         */
        public final static Property TopicType = new Property(4, String.class, "topicType", false, "TOPIC_TYPE");
        /**
         * AddTime is a Long, read with getLong, so it keeps values beyond int range; the Integer
         * fields here are read with getInt.
         */
        public final static Property AddTime = new Property(5, Long.class, "addTime", false, "ADD_TIME");
        /**
         * CompanyId is a String and is stored as TEXT.
         */
        public final static Property CompanyId = new Property(6, String.class, "companyId", false, "COMPANY_ID");
        public final static Property CategoryId = new Property(7, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property SubjectId = new Property(8, Integer.class, "subjectId", false, "SUBJECT_ID");
        public final static Property DelFlag = new Property(9, Integer.class, "delFlag", false, "DEL_FLAG");
        public final static Property SyncFlag = new Property(10, Integer.class, "syncFlag", false, "SYNC_FLAG");
    }


    public TikuUserCollectDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserCollectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the ordinals: COMPANY_ID, seventh in the list, is ordinal 6
        // and bind parameter 7.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_COLLECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"TOPIC_ID\" INTEGER," + // 3: topicId
                "\"TOPIC_TYPE\" TEXT," + // 4: topicType
                "\"ADD_TIME\" INTEGER," + // 5: addTime
                "\"COMPANY_ID\" TEXT," + // 6: companyId
                "\"CATEGORY_ID\" INTEGER," + // 7: categoryId
                "\"SUBJECT_ID\" INTEGER," + // 8: subjectId
                "\"DEL_FLAG\" INTEGER," + // 9: delFlag
                "\"SYNC_FLAG\" INTEGER);"); // 10: syncFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error; either way, the table's rows are
        // lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_COLLECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserCollect entity) {
        // Cleared first because each null field below is left unbound, and SQLite reads that as
        // NULL only when no earlier value remains on the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id to SQLite, which numbers the new row.
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        Integer topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(4, topicId);
        }
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            // TEXT columns take bindString at their index, here parameter 5 for TOPIC_TYPE.
            stmt.bindString(5, topicType);
        }
 
        Long addTime = entity.getAddTime();
        if (addTime != null) {
            // addTime is bound as a full long, with no narrowing.
            stmt.bindLong(6, addTime);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(7, companyId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(8, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(9, subjectId);
        }
 
        Integer delFlag = entity.getDelFlag();
        if (delFlag != null) {
            // delFlag is stored like any other integer; a null leaves the column NULL.
            stmt.bindLong(10, delFlag);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(11, syncFlag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserCollect entity) {
        // Binds exactly as the DatabaseStatement overload above, but for Android's
        // SQLiteStatement; a change to one must be made in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        Integer topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(4, topicId);
        }
 
        String topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindString(5, topicType);
        }
 
        Long addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindLong(6, addTime);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(7, companyId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(8, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(9, subjectId);
        }
 
        Integer delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindLong(10, delFlag);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(11, syncFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key alone from column offset + 0; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserCollect readEntity(Cursor cursor, int offset) {
        // The arguments follow column order. With offset 0, topicType comes from cursor column 4
        // and syncFlag from column 10, and NULL columns become null, not 0 or an empty string.
        TikuUserCollect entity = new TikuUserCollect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // topicId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topicType
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // addTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // companyId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // categoryId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // subjectId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // delFlag
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // syncFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserCollect entity, int offset) {
        // Sets each field of the given entity from the same columns as the constructor call above,
        // so an entity can be refreshed without being replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTopicId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTopicType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCompanyId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategoryId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSubjectId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDelFlag(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSyncFlag(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserCollect entity, long rowId) {
        // The insert's rowId is the _id, because _id is the INTEGER PRIMARY KEY; the entity gets
        // it so that getKey and hasKey report it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserCollect entity) {
        // Tolerates a null entity by returning null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserCollect entity) {
        // Throws on a null entity; returns true only once an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables updates and in-place refresh in the base class.
        return true;
    }
    
}
