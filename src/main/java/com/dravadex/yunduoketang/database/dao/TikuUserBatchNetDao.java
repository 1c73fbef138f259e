/*
 * Maps TikuUserBatchNet entities to the twelve-column TIKU_USER_BATCH_NET table through greenDAO's
 * AbstractDao. The key is a nullable Long in column "_id", and every other field is nullable as
 * well. The bindValues pair binds only non-null fields, by 1-based index. The readEntity pair
 * reads each column through an isNull check, by 0-based offset. A new entity with a null id is
 * inserted with a NULL key, so SQLite picks a row id, which updateKeyAfterInsert copies back. From
 * then on, hasKey reports true and save treats the entity as existing.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_BATCH_NET".
*/
public class TikuUserBatchNetDao extends AbstractDao<TikuUserBatchNet, Long> {

    public static final String TABLENAME = "TIKU_USER_BATCH_NET";

    /**
     * Properties of entity TikuUserBatchNet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The boxed Long key lives in column "_id", and null stands for an entity not yet stored.
         * The ordinal is the cursor offset and one less than the bind index: SyncFlag, with
         * ordinal 11, is bound at index 12.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * RemoteId and ClientId sit at ordinals 1 and 2. This shifts every later field two places
         * compared with the TIKU_USER_BATCH layout, so offsets from that table cannot be reused
         * here.
         */
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property ClientId = new Property(2, Integer.class, "clientId", false, "CLIENT_ID");
        public final static Property BatchName = new Property(3, String.class, "batchName", false, "BATCH_NAME");
        public final static Property BatchType = new Property(4, String.class, "batchType", false, "BATCH_TYPE");
        public final static Property UserId = new Property(5, Integer.class, "userId", false, "USER_ID");
        public final static Property CompanyId = new Property(6, Integer.class, "companyId", false, "COMPANY_ID");
        public final static Property CategoryId = new Property(7, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property SubjectId = new Property(8, Integer.class, "subjectId", false, "SUBJECT_ID");
        public final static Property TotalTopic = new Property(9, Integer.class, "totalTopic", false, "TOTAL_TOPIC");
        /**
         * IsNet is at ordinal 10, between TotalTopic and SyncFlag, so it is bound at index 11 and
         * read at offset+10.
         */
        public final static Property IsNet = new Property(10, Integer.class, "isNet", false, "IS_NET");
        public final static Property SyncFlag = new Property(11, Integer.class, "syncFlag", false, "SYNC_FLAG");
    }


    public TikuUserBatchNetDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserBatchNetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key column is nullable INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL there
        // makes SQLite assign a new row id. With ifNotExists true, an existing table is left as it
        // is.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_BATCH_NET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"CLIENT_ID\" INTEGER," + // 2: clientId
                "\"BATCH_NAME\" TEXT," + // 3: batchName
                "\"BATCH_TYPE\" TEXT," + // 4: batchType
                "\"USER_ID\" INTEGER," + // 5: userId
                "\"COMPANY_ID\" INTEGER," + // 6: companyId
                "\"CATEGORY_ID\" INTEGER," + // 7: categoryId
                "\"SUBJECT_ID\" INTEGER," + // 8: subjectId
                "\"TOTAL_TOPIC\" INTEGER," + // 9: totalTopic
                "\"IS_NET\" INTEGER," + // 10: isNet
                "\"SYNC_FLAG\" INTEGER);"); // 11: syncFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, IF EXISTS is added, so dropping a table that is not there does
        // not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_BATCH_NET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserBatchNet entity) {
        // Because the statement is reused, earlier values are cleared first. Every null field
        // skipped below then ends up as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves index 1 unbound, so an insert lets SQLite generate the key. A non-null
        // id targets that exact row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each Integer field is unboxed and widened to long only when present. For example, a null
        // remoteId leaves index 2 as NULL, while a value of 5 is bound as 5L.
        Integer remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Integer clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindLong(3, clientId);
        }
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(4, batchName);
        }
 
        String batchType = entity.getBatchType();
        if (batchType != null) {
            stmt.bindString(5, batchType);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(6, userId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(7, companyId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(8, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(9, subjectId);
        }
 
        Integer totalTopic = entity.getTotalTopic();
        if (totalTopic != null) {
            stmt.bindLong(10, totalTopic);
        }
 
        // isNet uses index 11 and syncFlag index 12. These must match the column order in
        // createTable and the offsets used in readEntity.
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            stmt.bindLong(11, isNet);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(12, syncFlag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserBatchNet entity) {
        // Makes the same null-aware bindings as the DatabaseStatement overload, but for Android's
        // native statement type; indices 1 to 12 must stay in step between the two.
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
 
        String batchName = entity.getBatchName();
        if (batchName != null) {
            stmt.bindString(4, batchName);
        }
 
        String batchType = entity.getBatchType();
        if (batchType != null) {
            stmt.bindString(5, batchType);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(6, userId);
        }
 
        Integer companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(7, companyId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(8, categoryId);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(9, subjectId);
        }
 
        Integer totalTopic = entity.getTotalTopic();
        if (totalTopic != null) {
            stmt.bindLong(10, totalTopic);
        }
 
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            stmt.bindLong(11, isNet);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(12, syncFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column allows NULL, so this returns null when the cursor holds no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserBatchNet readEntity(Cursor cursor, int offset) {
        // All twelve columns are nullable, so each is checked with isNull and a stored NULL comes
        // back as null rather than 0. The offset lets the row start inside a wider cursor: with
        // offset 4, isNet is read from column 14.
        TikuUserBatchNet entity = new TikuUserBatchNet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // clientId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // batchName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // batchType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // userId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // companyId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // categoryId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // subjectId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // totalTopic
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // isNet
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // syncFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserBatchNet entity, int offset) {
        // Refills an existing entity in place with the same offsets and null checks as the
        // constructor path, replacing all twelve fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setClientId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBatchName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBatchType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCompanyId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCategoryId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSubjectId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTotalTopic(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIsNet(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSyncFlag(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserBatchNet entity, long rowId) {
        // Copies the generated row id into the entity after an insert, so getKey and hasKey
        // reflect the stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserBatchNet entity) {
        // Returns null for a null entity and for an entity whose id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserBatchNet entity) {
        // True only when an id is set. greenDAO's save relies on this to update an existing row
        // instead of inserting a new one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on TikuUserBatchNet entities.
        return true;
    }
    
}
