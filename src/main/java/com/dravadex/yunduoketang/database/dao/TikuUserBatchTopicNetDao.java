/*
 * Stores TikuUserBatchTopicNet entities in the seven-column TIKU_USER_BATCH_TOPIC_NET table, keyed
 * by a Long _id, with integer columns for the remaining six fields. Writes go through the two
 * bindValues overloads, which fill parameters 1 to 7 in column order. Reads go through readKey and
 * the two readEntity methods, which take the same columns from a cursor at a given offset. After
 * an insert, updateKeyAfterInsert puts the new row id into the entity so that getKey can return it
 * for later updates and deletes.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_USER_BATCH_TOPIC_NET".
*/
public class TikuUserBatchTopicNetDao extends AbstractDao<TikuUserBatchTopicNet, Long> {

    public static final String TABLENAME = "TIKU_USER_BATCH_TOPIC_NET";

    /**
     * Properties of entity TikuUserBatchTopicNet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Integer.class, "remoteId", false, "REMOTE_ID");
        public final static Property ClientId = new Property(2, Integer.class, "clientId", false, "CLIENT_ID");
        public final static Property BatchId = new Property(3, Integer.class, "batchId", false, "BATCH_ID");
        public final static Property TopicId = new Property(4, Integer.class, "topicId", false, "TOPIC_ID");
        public final static Property IsNet = new Property(5, Integer.class, "isNet", false, "IS_NET");
        /**
         * SyncFlag is ordinal 6, so it is the seventh column in createTable, parameter 7 in
         * bindValues and cursor column offset + 6 in readEntity; adding a column means changing
         * all four places.
         */
        public final static Property SyncFlag = new Property(6, Integer.class, "syncFlag", false, "SYNC_FLAG");
    }


    public TikuUserBatchTopicNetDao(DaoConfig config) {
        super(config);
    }
    
    public TikuUserBatchTopicNetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column besides _id is a plain nullable INTEGER; _id gets its value from SQLite
        // when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_USER_BATCH_TOPIC_NET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"CLIENT_ID\" INTEGER," + // 2: clientId
                "\"BATCH_ID\" INTEGER," + // 3: batchId
                "\"TOPIC_ID\" INTEGER," + // 4: topicId
                "\"IS_NET\" INTEGER," + // 5: isNet
                "\"SYNC_FLAG\" INTEGER);"); // 6: syncFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and its rows; with ifExists false, dropping a missing table is an
        // SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_USER_BATCH_TOPIC_NET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuUserBatchTopicNet entity) {
        // Bindings are cleared because null fields below are skipped rather than bound, and a
        // skipped parameter reads as NULL only if nothing is left over from an earlier use of the
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Without an id, _id is left unbound and SQLite numbers the row on insert.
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
 
        Integer batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindLong(4, batchId);
        }
 
        Integer topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(5, topicId);
        }
 
        Integer isNet = entity.getIsNet();
        // Only non-null values reach the statement; a null isNet stays NULL in the table and reads
        // back as null.
        if (isNet != null) {
            stmt.bindLong(6, isNet);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(7, syncFlag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuUserBatchTopicNet entity) {
        // Mirrors the overload above parameter for parameter, for Android's SQLiteStatement.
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
 
        Integer batchId = entity.getBatchId();
        if (batchId != null) {
            stmt.bindLong(4, batchId);
        }
 
        Integer topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindLong(5, topicId);
        }
 
        Integer isNet = entity.getIsNet();
        if (isNet != null) {
            stmt.bindLong(6, isNet);
        }
 
        Integer syncFlag = entity.getSyncFlag();
        if (syncFlag != null) {
            stmt.bindLong(7, syncFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset + 0 is read, so the key can be obtained without building
        // an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TikuUserBatchTopicNet readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are read from cursor positions 0 to 6; a query that puts other
        // columns first passes a larger offset.
        TikuUserBatchTopicNet entity = new TikuUserBatchTopicNet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // clientId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // batchId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // topicId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // isNet
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // syncFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuUserBatchTopicNet entity, int offset) {
        // Updates an existing entity in place, for example when it is refreshed from the database;
        // each NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setClientId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBatchId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTopicId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIsNet(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSyncFlag(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuUserBatchTopicNet entity, long rowId) {
        // The rowId is also the _id because _id is the table's INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuUserBatchTopicNet entity) {
        // Returns null both for a null entity and for an entity whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuUserBatchTopicNet entity) {
        // A null entity throws here; a false result means no id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update and refresh calls on this entity type.
        return true;
    }
    
}
