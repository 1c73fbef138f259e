/*
 * Maps QaSaveData objects to rows of the QA_SAVE_DATA table and back through greenDAO's
 * AbstractDao, keyed by a Long row id. The static createTable and dropTable manage the schema.
 * bindValues copies an entity into the positional parameters of a prepared statement, and the
 * readEntity overloads rebuild or refill an entity from a cursor row. Column order is shared by
 * the Properties ordinals, the CREATE TABLE list, the bind indices (ordinal plus one) and the
 * cursor offsets, so all four must change together.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.QaSaveData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QA_SAVE_DATA".
*/
public class QaSaveDataDao extends AbstractDao<QaSaveData, Long> {

    public static final String TABLENAME = "QA_SAVE_DATA";

    /**
     * Properties of entity QaSaveData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes this the entity key, stored in "_id", which
         * SQLite fills through AUTOINCREMENT when no id is given.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * type and targetId are primitives with NOT NULL columns, so they always hold a value,
         * zero if never set.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property TargetId = new Property(2, long.class, "targetId", false, "TARGET_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property ImgPaths = new Property(5, String.class, "imgPaths", false, "IMG_PATHS");
    }


    public QaSaveDataDao(DaoConfig config) {
        super(config);
    }
    
    public QaSaveDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "QA_SAVE_DATA", so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QA_SAVE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"TARGET_ID\" INTEGER NOT NULL ," + // 2: targetId
                "\"TITLE\" TEXT," + // 3: title
                "\"CONTENT\" TEXT," + // 4: content
                "\"IMG_PATHS\" TEXT);"); // 5: imgPaths
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QA_SAVE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QaSaveData entity) {
        // Clears values left by the previous entity bound to this statement; without it a null
        // field here would keep an older value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, i.e. NULL, so an insert lets SQLite assign a fresh
        // row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter index is the Property ordinal plus one: type (ordinal 1) binds at 2, targetId
        // at 3.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTargetId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String imgPaths = entity.getImgPaths();
        if (imgPaths != null) {
            stmt.bindString(6, imgPaths);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; both overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QaSaveData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTargetId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String imgPaths = entity.getImgPaths();
        if (imgPaths != null) {
            stmt.bindString(6, imgPaths);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key column sits at offset + 0; a non-zero offset lets this entity's columns start later
        // in a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QaSaveData readEntity(Cursor cursor, int offset) {
        // type and targetId are read without a null check because their columns are NOT NULL; the
        // other columns turn SQL NULL into null.
        QaSaveData entity = new QaSaveData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getLong(offset + 2), // targetId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // imgPaths
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QaSaveData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTargetId(cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImgPaths(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QaSaveData entity, long rowId) {
        // Stores the row id SQLite assigned on insert, so later updates and deletes of this object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QaSaveData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QaSaveData entity) {
        // Unlike getKey, this calls getId directly and so needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
