/*
 * Maps TikuUserBatch entities to the TIKU_USER_BATCH table through greenDAO's AbstractDao. Unlike
 * the tables keyed by a primitive, this key is a nullable Long stored in an "_id" column, and
 * every other column is nullable too. Because of this, bindValues binds each field only when it is
 * non-null, and readEntity checks every column with isNull. An entity without an id is inserted
 * with a NULL key; SQLite assigns a new row id, which updateKeyAfterInsert writes back. hasKey
 * then reports whether an id is present.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserBatch;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_BATCH".
*/
public class TikuUserBatchDao extends AbstractDao<TikuUserBatch, Long> {

    public static final String TABLENAME = "TIKU_USER_BATCH";

    /**
     * Properties of entity TikuUserBatch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a boxed Long mapped to column "_id", and null means the entity has not been
         * stored yet. Ordinals give both the cursor offset and the bind index minus one: SyncFlag,
         * with ordinal 8, is bound at index 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BatchName = new Property(1, String.class, "batchName", false, "BATCH_NAME");
        public final static Property BatchType = new Property(2, String.class, "batchType", false, "BATCH_TYPE");
        public final static Property UserId = new Property(3, Integer.class, "userId", false, "USER_ID");
        public final static Property CompanyId = new Property(4, Integer.class, "companyId", false, "COMPANY_ID");
        public final static Property CategoryId = new Property(5, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property SubjectId = new Property(6, Integer.class, "subjectId", false, "SUBJECT_ID");
        public final static Property TotalTopic = new Property(7, Integer.class, "totalTopic", false, "TOTAL_TOPIC");
        public final static Property SyncFlag = new Property(8, Integer.class, "syncFlag", false, "SYNC_FLAG");
    }


    public TikuUserBatchDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserBatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key column has no NOT NULL, so inserting NULL into this INTEGER PRIMARY KEY
        // AUTOINCREMENT column makes SQLite choose a new row id. None of the other columns are
        // required.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_BATCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BATCH_NAME\" TEXT," + // 1: batchName
                "\"BATCH_TYPE\" TEXT," + // 2: batchType
                "\"USER_ID\" INTEGER," + // 3: userId
                "\"COMPANY_ID\" INTEGER," + // 4: companyId
                "\"CATEGORY_ID\" INTEGER," + // 5: categoryId
                "\"SUBJECT_ID\" INTEGER," + // 6: subjectId
                "\"TOTAL_TOPIC\" INTEGER," + // 7: totalTopic
                "\"SYNC_FLAG\" INTEGER);"); // 8: syncFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, IF EXISTS is added, so dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_BATCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserBatch entity) {
        // The statement is reused, so old values are cleared first. Each field skipped below
        // because it is null is then written as SQL NULL.
        stmt.clearBindings();
 
        // A null id leaves index 1 unbound, so an insert gets NULL for the key and SQLite
        // generates one. A non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(2, batchName);
        }
 
        String batchType = entity.getBatchType();
        if (batchType != null) {
            stmt.bindString(3, batchType);
        }
 
        // Integer fields are unboxed and widened to long for bindLong; a null one leaves its index
        // as NULL. For example, a null userId leaves index 4 unset.
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(5, companyId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(6, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(7, subjectId);
        }
 
        Integer totalTopic = entity.getTotalTopic();
        if (totalTopic != null) {
            stmt.bindLong(8, totalTopic);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(9, syncFlag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserBatch entity) {
        // Makes the same null-aware bindings as the DatabaseStatement overload, but for Android's
        // native statement type; both must keep indices 1 to 9 in the same order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(2, batchName);
        }
 
        String batchType = entity.getBatchType();
        if (batchType != null) {
            stmt.bindString(3, batchType);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(5, companyId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(6, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(7, subjectId);
        }
 
        Integer totalTopic = entity.getTotalTopic();
        if (totalTopic != null) {
            stmt.bindLong(8, totalTopic);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(9, syncFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column allows NULL, so it is read through isNull and can return null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserBatch readEntity(Cursor cursor, int offset) {
        // Every column can be NULL, so each one is checked before reading. A stored NULL therefore
        // becomes null in the entity instead of 0 or a default string. With offset 0, totalTopic
        // comes from column 7.
        TikuUserBatch entity = new TikuUserBatch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // batchName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // batchType
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // companyId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // categoryId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // subjectId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // totalTopic
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // syncFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserBatch entity, int offset) {
        // Overwrites all nine fields of an existing entity, keeping the same null checks and
        // offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBatchName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBatchType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCompanyId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCategoryId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSubjectId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTotalTopic(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSyncFlag(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserBatch entity, long rowId) {
        // After an insert that left the key NULL, this stores the generated row id in the entity,
        // so a later hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserBatch entity) {
        // Returns null both for a null entity and for an entity that has not been given an id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserBatch entity) {
        // True exactly when the entity already carries an id. greenDAO's save uses this to choose
        // between updating an existing row and inserting a new one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update methods run on this entity type.
        return true;
    }
    
}
