/*
 * Maps MenuBarBean objects to the MENU_BAR_BEAN table through greenDAO's AbstractDao: a nullable
 * Long id, five nullable text columns and five int fields stored as NOT NULL integers. The
 * bindValues overloads write an entity into statement parameters 1 to 11. readKey and the
 * readEntity methods read the same eleven columns from a cursor, starting at a given offset. Each
 * column keeps one position across Properties, createTable, binding and reading, so a new column
 * must go in at the same place in all of them. updateKeyAfterInsert writes the generated id back
 * after an insert.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.MenuBarBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MENU_BAR_BEAN".
*/
public class MenuBarBeanDao extends AbstractDao<MenuBarBean, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so they must change with it.
     */
    public static final String TABLENAME = "MENU_BAR_BEAN";

    /**
     * Properties of entity MenuBarBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PageType = new Property(2, String.class, "pageType", false, "PAGE_TYPE");
        /**
         * The int-typed properties, ordinals 3 to 7, map to NOT NULL columns; the String ones may
         * hold NULL.
         */
        public final static Property PageCode = new Property(3, int.class, "pageCode", false, "PAGE_CODE");
        public final static Property Sequence = new Property(4, int.class, "sequence", false, "SEQUENCE");
        public final static Property NavBarType = new Property(5, int.class, "navBarType", false, "NAV_BAR_TYPE");
        public final static Property ItemOneId = new Property(6, int.class, "itemOneId", false, "ITEM_ONE_ID");
        public final static Property ItemSecondId = new Property(7, int.class, "itemSecondId", false, "ITEM_SECOND_ID");
        public final static Property CategoryCode = new Property(8, String.class, "categoryCode", false, "CATEGORY_CODE");
        public final static Property Url = new Property(9, String.class, "url", false, "URL");
        /**
         * Last ordinal, 10, is the highest cursor offset readEntity uses and matches bind
         * parameter 11.
         */
        public final static Property Ico = new Property(10, String.class, "ico", false, "ICO");
    }


    public MenuBarBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MenuBarBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, giving a plain CREATE TABLE that fails if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MENU_BAR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PAGE_TYPE\" TEXT," + // 2: pageType
                "\"PAGE_CODE\" INTEGER NOT NULL ," + // 3: pageCode
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 4: sequence
                "\"NAV_BAR_TYPE\" INTEGER NOT NULL ," + // 5: navBarType
                "\"ITEM_ONE_ID\" INTEGER NOT NULL ," + // 6: itemOneId
                "\"ITEM_SECOND_ID\" INTEGER NOT NULL ," + // 7: itemSecondId
                "\"CATEGORY_CODE\" TEXT," + // 8: categoryCode
                "\"URL\" TEXT," + // 9: url
                "\"ICO\" TEXT);"); // 10: ico
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "MENU_BAR_BEAN", which does nothing when the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MENU_BAR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MenuBarBean entity) {
        // Clearing is required because null strings below are skipped; without it a reused
        // statement would keep the last entity's name, url or other text.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unset id leaves parameter 1 NULL so SQLite generates the AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pageType = entity.getPageType();
        if (pageType != null) {
            stmt.bindString(3, pageType);
        }
        // The five int fields are always bound, widened to long; a sequence of 2 is bound as 2L at
        // parameter 5.
        stmt.bindLong(4, entity.getPageCode());
        stmt.bindLong(5, entity.getSequence());
        stmt.bindLong(6, entity.getNavBarType());
        stmt.bindLong(7, entity.getItemOneId());
        stmt.bindLong(8, entity.getItemSecondId());
 
        // Text columns resume at parameter 9, one past property ordinal 8.
        String categoryCode = entity.getCategoryCode();
        if (categoryCode != null) {
            stmt.bindString(9, categoryCode);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(11, ico);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MenuBarBean entity) {
        // Same binding order as the DatabaseStatement overload, for Android's SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pageType = entity.getPageType();
        if (pageType != null) {
            stmt.bindString(3, pageType);
        }
        stmt.bindLong(4, entity.getPageCode());
        stmt.bindLong(5, entity.getSequence());
        stmt.bindLong(6, entity.getNavBarType());
        stmt.bindLong(7, entity.getItemOneId());
        stmt.bindLong(8, entity.getItemSecondId());
 
        String categoryCode = entity.getCategoryCode();
        if (categoryCode != null) {
            stmt.bindString(9, categoryCode);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(11, ico);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset is read; NULL gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MenuBarBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the MenuBarBean constructor's parameter order; with offset 0, url
        // is read from column 9 and ico from column 10.
        MenuBarBean entity = new MenuBarBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pageType
            cursor.getInt(offset + 3), // pageCode
            cursor.getInt(offset + 4), // sequence
            cursor.getInt(offset + 5), // navBarType
            cursor.getInt(offset + 6), // itemOneId
            cursor.getInt(offset + 7), // itemSecondId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // categoryCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // ico
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MenuBarBean entity, int offset) {
        // Refreshes an existing instance; ints are read with getInt and no null check because
        // their columns are NOT NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPageType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPageCode(cursor.getInt(offset + 3));
        entity.setSequence(cursor.getInt(offset + 4));
        entity.setNavBarType(cursor.getInt(offset + 5));
        entity.setItemOneId(cursor.getInt(offset + 6));
        entity.setItemSecondId(cursor.getInt(offset + 7));
        entity.setCategoryCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIco(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MenuBarBean entity, long rowId) {
        // Writes the new row id into the entity so later calls see it as saved.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MenuBarBean entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MenuBarBean entity) {
        // Unlike getKey, entity must not be null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
