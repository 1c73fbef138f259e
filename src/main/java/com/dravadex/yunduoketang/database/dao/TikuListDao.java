/*
 * Maps TikuList objects to rows of the SQLite table TIKU_LIST through greenDAO's AbstractDao,
 * which calls bindValues to write a row and readKey or readEntity to load one from a cursor. A
 * column's position is shared by four things: its Properties ordinal, its place in CREATE TABLE,
 * its 1-based bind index and its 0-based cursor offset. Adding or moving a column therefore means
 * changing all four together. The key is the nullable Long tikuId; a null key lets SQLite assign a
 * row id, which updateKeyAfterInsert then writes back into the entity.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIKU_LIST".
*/
public class TikuListDao extends AbstractDao<TikuList, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TIKU_LIST";

    /**
     * Properties of entity TikuList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal, the same as the cursor offset read below, and
         * true marks the primary key; sort is a primitive int, which is why its column is NOT
         * NULL.
         */
        public final static Property Sort = new Property(0, int.class, "sort", false, "SORT");
        /**
         * Unlike the other columns, this name keeps its lower-case spelling "tikuId", so raw SQL
         * must quote it exactly; queries built from Properties get it right.
         */
        public final static Property TikuId = new Property(1, Long.class, "tikuId", true, "tikuId");
        public final static Property ItemOneId = new Property(2, Integer.class, "itemOneId", false, "ITEM_ONE_ID");
        public final static Property ItemSecondId = new Property(3, Integer.class, "itemSecondId", false, "ITEM_SECOND_ID");
        public final static Property TikuName = new Property(4, String.class, "tikuName", false, "TIKU_NAME");
        public final static Property TikuDesc = new Property(5, String.class, "tikuDesc", false, "TIKU_DESC");
        public final static Property IconUrl = new Property(6, String.class, "iconUrl", false, "ICON_URL");
        public final static Property Subjects = new Property(7, String.class, "subjects", false, "SUBJECTS");
        public final static Property AllowUse = new Property(8, Integer.class, "allowUse", false, "ALLOW_USE");
        public final static Property Sets = new Property(9, String.class, "sets", false, "SETS");
    }


    public TikuListDao(DaoConfig config) {
        super(config);
    }
    
    public TikuListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TIKU_LIST"
        // (...), so it can run on every open without failing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_LIST\" (" +
                "\"SORT\" INTEGER NOT NULL ," + // 0: sort
                "\"tikuId\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: tikuId
                "\"ITEM_ONE_ID\" INTEGER," + // 2: itemOneId
                "\"ITEM_SECOND_ID\" INTEGER," + // 3: itemSecondId
                "\"TIKU_NAME\" TEXT," + // 4: tikuName
                "\"TIKU_DESC\" TEXT," + // 5: tikuDesc
                "\"ICON_URL\" TEXT," + // 6: iconUrl
                "\"SUBJECTS\" TEXT," + // 7: subjects
                "\"ALLOW_USE\" INTEGER," + // 8: allowUse
                "\"SETS\" TEXT);"); // 9: sets
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuList entity) {
        // The statement is reused across entities, so bindings must be cleared first; otherwise a
        // null field skipped below would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
        // Bind index is the ordinal plus one: sort, at ordinal 0, binds at index 1.
        stmt.bindLong(1, entity.getSort());
 
        Long tikuId = entity.getTikuId();
        // A null tikuId leaves parameter 2 as NULL, so an insert into the INTEGER PRIMARY KEY
        // column receives a freshly assigned rowid.
        if (tikuId != null) {
            stmt.bindLong(2, tikuId);
        }
 
        Integer itemOneId = entity.getItemOneId();
        if (itemOneId != null) {
            stmt.bindLong(3, itemOneId);
        }
 
        Integer itemSecondId = entity.getItemSecondId();
        if (itemSecondId != null) {
            stmt.bindLong(4, itemSecondId);
        }
 
        String tikuName = entity.getTikuName();
        if (tikuName != null) {
            stmt.bindString(5, tikuName);
        }
 
        String tikuDesc = entity.getTikuDesc();
        if (tikuDesc != null) {
            stmt.bindString(6, tikuDesc);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(7, iconUrl);
        }
 
        String subjects = entity.getSubjects();
        if (subjects != null) {
            stmt.bindString(8, subjects);
        }
 
        Integer allowUse = entity.getAllowUse();
        if (allowUse != null) {
            stmt.bindLong(9, allowUse);
        }
 
        String sets = entity.getSets();
        if (sets != null) {
            stmt.bindString(10, sets);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuList entity) {
        // Performs the same bindings as the DatabaseStatement overload, for the platform
        // SQLiteStatement; the two must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSort());
 
        Long tikuId = entity.getTikuId();
        if (tikuId != null) {
            stmt.bindLong(2, tikuId);
        }
 
        Integer itemOneId = entity.getItemOneId();
        if (itemOneId != null) {
            stmt.bindLong(3, itemOneId);
        }
 
        Integer itemSecondId = entity.getItemSecondId();
        if (itemSecondId != null) {
            stmt.bindLong(4, itemSecondId);
        }
 
        String tikuName = entity.getTikuName();
        if (tikuName != null) {
            stmt.bindString(5, tikuName);
        }
 
        String tikuDesc = entity.getTikuDesc();
        if (tikuDesc != null) {
            stmt.bindString(6, tikuDesc);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(7, iconUrl);
        }
 
        String subjects = entity.getSubjects();
        if (subjects != null) {
            stmt.bindString(8, subjects);
        }
 
        Integer allowUse = entity.getAllowUse();
        if (allowUse != null) {
            stmt.bindLong(9, allowUse);
        }
 
        String sets = entity.getSets();
        if (sets != null) {
            stmt.bindString(10, sets);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which is nonzero when
        // other columns come first; tikuId is ordinal 1, so with offset 10 the key is read from
        // column 11.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public TikuList readEntity(Cursor cursor, int offset) {
        // Arguments follow the TikuList constructor order, which must match the ordinals; nullable
        // columns are checked with isNull first because getInt or getLong on a NULL cell cannot
        // return null.
        TikuList entity = new TikuList(
            cursor.getInt(offset + 0), // sort
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // tikuId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // itemOneId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // itemSecondId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tikuName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tikuDesc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // iconUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // subjects
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // allowUse
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // sets
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TikuList entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor path
        // above.
        entity.setSort(cursor.getInt(offset + 0));
        entity.setTikuId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setItemOneId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setItemSecondId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTikuName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTikuDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIconUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSubjects(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAllowUse(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setSets(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TikuList entity, long rowId) {
        // Because tikuId aliases the rowid, the rowId returned by the insert is exactly the stored
        // key.
        entity.setTikuId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TikuList entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getTikuId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TikuList entity) {
        // A null tikuId means the entity has no key yet; unlike getKey, this dereferences entity,
        // so it must not be null.
        return entity.getTikuId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write values back into existing objects, as
        // readEntity(cursor, entity, offset) and updateKeyAfterInsert do.
        return true;
    }
    
}
