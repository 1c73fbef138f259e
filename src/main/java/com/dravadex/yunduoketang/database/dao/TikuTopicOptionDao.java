/*
 * Maps TikuTopicOption entities to the four-column TIKU_TOPIC_OPTION table through greenDAO's
 * AbstractDao. Statements are filled by the bindValues pair, using 1-based indices. Entities are
 * rebuilt by the readEntity pair, using 0-based cursor offsets. Both follow the Properties ordinal
 * order: id, topic_id, option_no, option_name.
 */
package com.dravadex.yunduoketang.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravadex.yunduoketang.database.bean.TikuTopicOption;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIKU_TOPIC_OPTION".
*/
public class TikuTopicOptionDao extends AbstractDao<TikuTopicOption, Long> {

    public static final String TABLENAME = "TIKU_TOPIC_OPTION";

    /**
     * Properties of entity TikuTopicOption.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and one less than the bind index: Option_name, with
         * ordinal 3, is read at offset+3 and bound at index 4.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "id");
        public final static Property Topic_id = new Property(1, int.class, "topic_id", false, "TOPIC_ID");
        public final static Property Option_no = new Property(2, String.class, "option_no", false, "OPTION_NO");
        public final static Property Option_name = new Property(3, String.class, "option_name", false, "OPTION_NAME");
    }


    public TikuTopicOptionDao(DaoConfig config) {
        super(config);
    }
    
    public TikuTopicOptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added, so creating an existing table does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIKU_TOPIC_OPTION\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"TOPIC_ID\" INTEGER NOT NULL ," + // 1: topic_id
                "\"OPTION_NO\" TEXT," + // 2: option_no
                "\"OPTION_NAME\" TEXT);"); // 3: option_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, IF EXISTS is added, so dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIKU_TOPIC_OPTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TikuTopicOption entity) {
        // Clears values left on the reused statement, so a null option_no or option_name is
        // written as SQL NULL rather than the previous entity's text.
        stmt.clearBindings();
        // The primitive id and topic_id are always bound; their columns are NOT NULL.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTopic_id());
 
        String option_no = entity.getOption_no();
        if (option_no != null) {
            stmt.bindString(3, option_no);
        }
 
        String option_name = entity.getOption_name();
        if (option_name != null) {
            stmt.bindString(4, option_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TikuTopicOption entity) {
        // Makes the same bindings as the DatabaseStatement overload, but for Android's native
        // statement type; the two must stay in the same order.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTopic_id());
 
        String option_no = entity.getOption_no();
        if (option_no != null) {
            stmt.bindString(3, option_no);
        }
 
        String option_name = entity.getOption_name();
        if (option_name != null) {
            stmt.bindString(4, option_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the NOT NULL key directly at the row's starting offset.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TikuTopicOption readEntity(Cursor cursor, int offset) {
        // The two text columns go through isNull so a stored NULL comes back as null. With offset
        // 2, for example, option_name is read from column 5.
        TikuTopicOption entity = new TikuTopicOption( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // topic_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // option_no
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // option_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TikuTopicOption entity, int offset) {
        // Reloads an existing entity in place, using the same offsets as the constructor path.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTopic_id(cursor.getInt(offset + 1));
        entity.setOption_no(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOption_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TikuTopicOption entity, long rowId) {
        // Puts the row id assigned on insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TikuTopicOption entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TikuTopicOption entity) {
        // Throws for every entity, so greenDAO calls that check for a key first, such as save,
        // throw as well.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on this entity type.
        return true;
    }
    
}
