/*
 * Maps TikuChapter objects to the TIKU_CHAPTER table for greenDAO's AbstractDao. The key id and
 * the five integer fields are primitives on NOT NULL columns, so bindValues writes them
 * unconditionally and readEntity reads them without null checks. Only del_flag and chapter_name
 * can be null. updateKeyAfterInsert copies the row id back into id after an insert. hasKey cannot
 * give an answer, because a primitive id is never null.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuChapter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_CHAPTER".
*/
public class TikuChapterDao extends AbstractDao<TikuChapter, Long> {

    public static final String TABLENAME = "TIKU_CHAPTER";

    /**
     * Properties of entity TikuChapter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key maps to a lower-case id column, not _id, and its type is the primitive long, so
         * it always holds a value.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Remote_id = new Property(1, int.class, "remote_id", false, "REMOTE_ID");
        public final static Property Tiku_category_id = new Property(2, int.class, "tiku_category_id", false, "TIKU_CATEGORY_ID");
        public final static Property Tiku_subject_id = new Property(3, int.class, "tiku_subject_id", false, "TIKU_SUBJECT_ID");
        public final static Property Chapter_order = new Property(4, int.class, "chapter_order", false, "CHAPTER_ORDER");
        /**
         * Del_flag and Chapter_name are the only String properties and the only ones that may be
         * null.
         */
        public final static Property Del_flag = new Property(5, String.class, "del_flag", false, "DEL_FLAG");
        public final static Property Chapter_name = new Property(6, String.class, "chapter_name", false, "CHAPTER_NAME");
        public final static Property Company_id = new Property(7, int.class, "company_id", false, "COMPANY_ID");
    }


    public TikuChapterDao(DaoConfig config) {
        super(config);
    }
    
    public TikuChapterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL constraints line up with the primitive fields. bindValues always binds
        // those fields, so an insert never sends NULL to them.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_CHAPTER\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"REMOTE_ID\" INTEGER NOT NULL ," + // 1: remote_id
                "\"TIKU_CATEGORY_ID\" INTEGER NOT NULL ," + // 2: tiku_category_id
                "\"TIKU_SUBJECT_ID\" INTEGER NOT NULL ," + // 3: tiku_subject_id
                "\"CHAPTER_ORDER\" INTEGER NOT NULL ," + // 4: chapter_order
                "\"DEL_FLAG\" TEXT," + // 5: del_flag
                "\"CHAPTER_NAME\" TEXT," + // 6: chapter_name
                "\"COMPANY_ID\" INTEGER NOT NULL );"); // 7: company_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_CHAPTER\"";
        db.execSQL(sql);
    }

    /**
     * Each bind index is the ordinal plus one, so company_id (ordinal 7) binds at 8.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuChapter entity) {
        stmt.clearBindings();
        // The id is always bound, so an insert stores whatever value the entity holds as the key
        // instead of leaving SQLite to assign one.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getRemote_id());
        stmt.bindLong(3, entity.getTiku_category_id());
        stmt.bindLong(4, entity.getTiku_subject_id());
        stmt.bindLong(5, entity.getChapter_order());
 
        // Null strings are skipped, and clearBindings above makes them NULL.
        String del_flag = entity.getDel_flag();
        if (del_flag != null) {
            stmt.bindString(6, del_flag);
        }
 
        String chapter_name = entity.getChapter_name();
        if (chapter_name != null) {
            stmt.bindString(7, chapter_name);
        }
        stmt.bindLong(8, entity.getCompany_id());
    }

    /**
     * Mirror of the DatabaseStatement version for a raw SQLiteStatement; the two must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuChapter entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getRemote_id());
        stmt.bindLong(3, entity.getTiku_category_id());
        stmt.bindLong(4, entity.getTiku_subject_id());
        stmt.bindLong(5, entity.getChapter_order());
 
        String del_flag = entity.getDel_flag();
        if (del_flag != null) {
            stmt.bindString(6, del_flag);
        }
 
        String chapter_name = entity.getChapter_name();
        if (chapter_name != null) {
            stmt.bindString(7, chapter_name);
        }
        stmt.bindLong(8, entity.getCompany_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The column is NOT NULL, so the key is read directly with no isNull check.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TikuChapter readEntity(Cursor cursor, int offset) {
        // Primitives are read straight through getInt and getLong; only the text columns at
        // offset+5 and offset+6 turn NULL into null.
        TikuChapter entity = new TikuChapter( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // remote_id
            cursor.getInt(offset + 2), // tiku_category_id
            cursor.getInt(offset + 3), // tiku_subject_id
            cursor.getInt(offset + 4), // chapter_order
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // del_flag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chapter_name
            cursor.getInt(offset + 7) // company_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuChapter entity, int offset) {
        // Updates an existing instance field by field, in the same column order as the constructor
        // call above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setRemote_id(cursor.getInt(offset + 1));
        entity.setTiku_category_id(cursor.getInt(offset + 2));
        entity.setTiku_subject_id(cursor.getInt(offset + 3));
        entity.setChapter_order(cursor.getInt(offset + 4));
        entity.setDel_flag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChapter_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompany_id(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuChapter entity, long rowId) {
        // Copies the row id from the insert into the entity's primitive id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuChapter entity) {
        // For any non-null entity the result is the primitive id boxed, so it is never null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuChapter entity) {
        // A primitive id is never null, so it cannot show whether the entity is already stored;
        // any base-class call that needs hasKey fails with this exception.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
