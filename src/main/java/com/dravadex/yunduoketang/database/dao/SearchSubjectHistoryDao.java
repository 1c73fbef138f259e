/*
 * Maps SearchSubjectHistory objects to the SEARCH_SUBJECT_HISTORY table through greenDAO's
 * AbstractDao, with the name text itself as the String primary key. The table has no generated row
 * id column, so a row exists once per distinct name. createTable and dropTable manage the schema,
 * bindValues and readEntity move the single name field, and updateKeyAfterInsert ignores the
 * SQLite row id because the key is already known before the insert.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.SearchSubjectHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SEARCH_SUBJECT_HISTORY".
*/
public class SearchSubjectHistoryDao extends AbstractDao<SearchSubjectHistory, String> {

    public static final String TABLENAME = "SEARCH_SUBJECT_HISTORY";

    /**
     * Properties of entity SearchSubjectHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make name the key; its column is TEXT, not an integer
         * id.
         */
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
    }


    public SearchSubjectHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public SearchSubjectHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PRIMARY KEY NOT NULL means every row needs a name and no two rows share one; a plain
        // insert of an existing name violates the key.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_SUBJECT_HISTORY\" (" + //
                "\"NAME\" TEXT PRIMARY KEY NOT NULL );"); // 0: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_SUBJECT_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchSubjectHistory entity) {
        // Clears earlier bindings so a null name is sent as NULL, which the NOT NULL column then
        // rejects.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            // Name is both the data and the key, bound at parameter 1.
            stmt.bindString(1, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchSubjectHistory entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Key is a String here, read from column offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SearchSubjectHistory readEntity(Cursor cursor, int offset) {
        SearchSubjectHistory entity = new SearchSubjectHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchSubjectHistory entity, int offset) {
        // Overwrites the name, and therefore the key, of an existing instance.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(SearchSubjectHistory entity, long rowId) {
        // rowId is not stored anywhere; the key is the name that was inserted, e.g. inserting
        // "math" returns "math".
        return entity.getName();
    }
    
    @Override
    public String getKey(SearchSubjectHistory entity) {
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchSubjectHistory entity) {
        // A null name means no key; the entity itself must be non-null.
        return entity.getName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
