/*
 * Maps TikuSection objects to rows of the TIKU_SECTION table through AbstractDao, binding fields
 * by ordinal and reading them back by cursor offset. Unlike TIKU_LIST, every column except
 * SECTION_NAME is NOT NULL and backed by a primitive field. The key id is a primitive long at
 * ordinal 7, not the first column. Because the key can never be null, every write binds an
 * explicit id, and hasKey throws instead of answering.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuSection;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TIKU_SECTION".
*/
public class TikuSectionDao extends AbstractDao<TikuSection, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "TIKU_SECTION";

    /**
     * Properties of entity TikuSection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal and the cursor offset; chapter_id is ordinal 0,
         * so it binds at index 1.
         */
        public final static Property Chapter_id = new Property(0, int.class, "chapter_id", false, "CHAPTER_ID");
        public final static Property Section_name = new Property(1, String.class, "section_name", false, "SECTION_NAME");
        public final static Property Section_order = new Property(2, int.class, "section_order", false, "SECTION_ORDER");
        public final static Property Del_flag = new Property(3, int.class, "del_flag", false, "DEL_FLAG");
        public final static Property Company_id = new Property(4, int.class, "company_id", false, "COMPANY_ID");
        public final static Property Tiku_category_id = new Property(5, int.class, "tiku_category_id", false, "TIKU_CATEGORY_ID");
        public final static Property Tiku_subject_id = new Property(6, int.class, "tiku_subject_id", false, "TIKU_SUBJECT_ID");
        /**
         * The primary key sits at ordinal 7 and is a primitive long, so an entity always carries
         * some id value.
         */
        public final static Property Id = new Property(7, long.class, "id", true, "id");
        public final static Property Remote_id = new Property(8, int.class, "remote_id", false, "REMOTE_ID");
    }


    public TikuSectionDao(DaoConfig config) {
        super(config);
    }
    
    public TikuSectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, IF NOT EXISTS is inserted so repeated creation does not fail.
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_SECTION\" (" +
                "\"CHAPTER_ID\" INTEGER NOT NULL ," + // 0: chapter_id
                "\"SECTION_NAME\" TEXT," + // 1: section_name
                "\"SECTION_ORDER\" INTEGER NOT NULL ," + // 2: section_order
                "\"DEL_FLAG\" INTEGER NOT NULL ," + // 3: del_flag
                "\"COMPANY_ID\" INTEGER NOT NULL ," + // 4: company_id
                "\"TIKU_CATEGORY_ID\" INTEGER NOT NULL ," + // 5: tiku_category_id
                "\"TIKU_SUBJECT_ID\" INTEGER NOT NULL ," + // 6: tiku_subject_id
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 7: id
                "\"REMOTE_ID\" INTEGER NOT NULL );"); // 8: remote_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_SECTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuSection entity) {
        // Clearing matters only for section_name, the one parameter that may be left unbound;
        // without it a stale name from a previous entity would be written.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getChapter_id());
 
        String section_name = entity.getSection_name();
        // A null name leaves parameter 2 as NULL, which the TEXT column allows.
        if (section_name != null) {
            stmt.bindString(2, section_name);
        }
        stmt.bindLong(3, entity.getSection_order());
        stmt.bindLong(4, entity.getDel_flag());
        stmt.bindLong(5, entity.getCompany_id());
        stmt.bindLong(6, entity.getTiku_category_id());
        stmt.bindLong(7, entity.getTiku_subject_id());
        // The id is always bound, even for a new entity, so the insert stores that value as the
        // rowid instead of letting SQLite pick one. Callers must therefore set a distinct id
        // before inserting.
        stmt.bindLong(8, entity.getId());
        stmt.bindLong(9, entity.getRemote_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuSection entity) {
        // Performs the same bindings as the DatabaseStatement overload; the two must stay
        // identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getChapter_id());
 
        String section_name = entity.getSection_name();
        if (section_name != null) {
            stmt.bindString(2, section_name);
        }
        stmt.bindLong(3, entity.getSection_order());
        stmt.bindLong(4, entity.getDel_flag());
        stmt.bindLong(5, entity.getCompany_id());
        stmt.bindLong(6, entity.getTiku_category_id());
        stmt.bindLong(7, entity.getTiku_subject_id());
        stmt.bindLong(8, entity.getId());
        stmt.bindLong(9, entity.getRemote_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset + 7 without an isNull check, because the id column is NOT
        // NULL.
        return cursor.getLong(offset + 7);
    }    

    /** @inheritdoc */
    @Override
    public TikuSection readEntity(Cursor cursor, int offset) {
        // Only section_name is null-checked; the other columns are NOT NULL and map to primitive
        // constructor parameters.
        TikuSection entity = new TikuSection(
            cursor.getInt(offset + 0), // chapter_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // section_name
            cursor.getInt(offset + 2), // section_order
            cursor.getInt(offset + 3), // del_flag
            cursor.getInt(offset + 4), // company_id
            cursor.getInt(offset + 5), // tiku_category_id
            cursor.getInt(offset + 6), // tiku_subject_id
            cursor.getLong(offset + 7), // id
            cursor.getInt(offset + 8) // remote_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TikuSection entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor path.
        entity.setChapter_id(cursor.getInt(offset + 0));
        entity.setSection_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSection_order(cursor.getInt(offset + 2));
        entity.setDel_flag(cursor.getInt(offset + 3));
        entity.setCompany_id(cursor.getInt(offset + 4));
        entity.setTiku_category_id(cursor.getInt(offset + 5));
        entity.setTiku_subject_id(cursor.getInt(offset + 6));
        entity.setId(cursor.getLong(offset + 7));
        entity.setRemote_id(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TikuSection entity, long rowId) {
        // Since id aliases the rowid, rowId equals the id that was bound or assigned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TikuSection entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TikuSection entity) {
        // Throws for every entity: with a primitive key there is no unkeyed state to report, so
        // code using this DAO must not call hasKey.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write values back into existing objects, as
        // readEntity(cursor, entity, offset) and updateKeyAfterInsert do.
        return true;
    }
    
}
