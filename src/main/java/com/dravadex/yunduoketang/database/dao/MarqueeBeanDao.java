/*
 * Maps MarqueeBean objects (id, content, font color, font size) to the MARQUEE_BEAN table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, and bindValues writes
 * fields into statements at indexes one above their property ordinals. readKey and the readEntity
 * pair read them back from a cursor offset, and updateKeyAfterInsert stores the generated id.
 * Column order must stay the same across the properties, the CREATE statement and the cursor
 * reads.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.MarqueeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MARQUEE_BEAN".
*/
public class MarqueeBeanDao extends AbstractDao<MarqueeBean, Long> {

    public static final String TABLENAME = "MARQUEE_BEAN";

    /**
     * Properties of entity MarqueeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property FontColor = new Property(2, String.class, "fontColor", false, "FONT_COLOR");
        /**
         * fontSize is a primitive int, so its column is NOT NULL and it is always bound. It cannot
         * be null; a missing size is simply 0.
         */
        public final static Property FontSize = new Property(3, int.class, "fontSize", false, "FONT_SIZE");
    }


    public MarqueeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MarqueeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is the auto-incremented key. CONTENT and FONT_COLOR are nullable TEXT, and FONT_SIZE
        // must hold a value.
        db.execSQL("CREATE TABLE " + constraint + "\"MARQUEE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"FONT_COLOR\" TEXT," + // 2: fontColor
                "\"FONT_SIZE\" INTEGER NOT NULL );"); // 3: fontSize
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARQUEE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MarqueeBean entity) {
        // Clearing is needed because null id, content or fontColor values are skipped below. A
        // skipped field must come out as NULL, not as the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String fontColor = entity.getFontColor();
        if (fontColor != null) {
            // fontColor is stored as text, exactly as the entity holds it.
            stmt.bindString(3, fontColor);
        }
        // Always bound: the int widens to a long, so a size of 14 is bound as 14L.
        stmt.bindLong(4, entity.getFontSize());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MarqueeBean entity) {
        // Same bindings as the DatabaseStatement overload; any column change must go into both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String fontColor = entity.getFontColor();
        if (fontColor != null) {
            stmt.bindString(3, fontColor);
        }
        stmt.bindLong(4, entity.getFontSize());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MarqueeBean readEntity(Cursor cursor, int offset) {
        // Example: with offset 0 and a row (3, "Hi", NULL, 16), this builds an entity with id 3,
        // content "Hi", a null fontColor and fontSize 16.
        MarqueeBean entity = new MarqueeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fontColor
            cursor.getInt(offset + 3) // fontSize
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MarqueeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFontColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getInt is used with no NULL check, which relies on FONT_SIZE being NOT NULL.
        entity.setFontSize(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MarqueeBean entity, long rowId) {
        // Puts the row id SQLite generated into the entity, so its key is set after an insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MarqueeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MarqueeBean entity) {
        // Calls getId on the entity directly, so a null entity must not be passed, unlike with
        // getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
