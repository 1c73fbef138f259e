/*
 * Maps SearchPackageHistory objects to the SEARCH_PACKAGE_HISTORY table through greenDAO's
 * AbstractDao, keyed by a Long row id in "_id". Rows carry a name and an optional schoolId, in the
 * same layout the search-history table uses but stored in their own table. createTable and
 * dropTable handle the schema, bindValues and readEntity convert between entity fields and
 * numbered parameters or cursor columns, and updateKeyAfterInsert copies the generated row id
 * back.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.SearchPackageHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SEARCH_PACKAGE_HISTORY".
*/
public class SearchPackageHistoryDao extends AbstractDao<SearchPackageHistory, Long> {

    public static final String TABLENAME = "SEARCH_PACKAGE_HISTORY";

    /**
     * Properties of entity SearchPackageHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property at ordinal 0, held in column "_id" and generated by SQLite when left null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Nullable Long, bound only when set.
         */
        public final static Property SchoolId = new Property(2, Long.class, "schoolId", false, "SCHOOL_ID");
    }


    public SearchPackageHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public SearchPackageHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IF NOT EXISTS is added only when ifNotExists is true; column order here must match the
        // Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_PACKAGE_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SCHOOL_ID\" INTEGER);"); // 2: schoolId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // A plain DROP TABLE fails when the table does not exist, so pass ifExists true when
        // unsure.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_PACKAGE_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchPackageHistory entity) {
        // Wipes old bindings first; otherwise a null name or schoolId would reuse the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // No id means parameter 1 stays NULL and the insert gets a generated row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            // Name binds at 2 (ordinal 1 + 1) and only when non-null.
            stmt.bindString(2, name);
        }
 
        Long schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindLong(3, schoolId);
        }
    }

    /**
     * Platform SQLiteStatement version of the same binding; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchPackageHistory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Long schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindLong(3, schoolId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 0, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchPackageHistory readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the three columns in ordinal order, mapping SQL NULL to null.
        SearchPackageHistory entity = new SearchPackageHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // schoolId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchPackageHistory entity, int offset) {
        // Writes the row's values into an instance the caller already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSchoolId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchPackageHistory entity, long rowId) {
        // Saves the generated row id in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchPackageHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchPackageHistory entity) {
        // Calls getId on the argument directly, so it must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
